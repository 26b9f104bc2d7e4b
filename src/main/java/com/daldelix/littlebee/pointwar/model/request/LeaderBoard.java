/*
 * Leaderboard request: each getter marked @Param supplies one query parameter for the
 * tile_battle/leaderboard endpoint.
 */
package com.daldelix.littlebee.pointwar.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "tile_battle/leaderboard")
public class LeaderBoard {
    private String type;
    private String others_user_id;
    private int page_number;

    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;
    }

    @Param(key = "page_number")
    public String getPage_number() {
        return "0";
    }

    /**
     * The page number sent is fixed at "0", while the size grows by 20 per page. For example,
     * page_number 2 gives "60", so each call fetches every row from the start up to that page.
     */
    @Param(key = "page_size")
    public String getPageSize(){
        return String.valueOf(page_number*20 + 20 );
    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    @Param(key = "type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
