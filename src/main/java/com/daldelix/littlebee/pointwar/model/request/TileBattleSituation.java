/*
 * Request for tile_battle/situation2 that sends the user id from the constructor under
 * others_user_id. Apart from its URL, it matches TileBattle.
 */
package com.daldelix.littlebee.pointwar.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "tile_battle/situation2")
public class TileBattleSituation {

    String userid ;

    public TileBattleSituation(String userid){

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
