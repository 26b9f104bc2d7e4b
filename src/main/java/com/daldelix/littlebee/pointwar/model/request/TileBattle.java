/*
 * Situation request for tile_battle/situation that carries only the user id given at construction.
 * Its annotated getter sends the id under the others_user_id key.
 */
package com.daldelix.littlebee.pointwar.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "tile_battle/situation")
public class TileBattle {


    String userid ;

    public TileBattle(String userid){

        this.userid = userid;

    }

    @Param(key = "others_user_id")
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
