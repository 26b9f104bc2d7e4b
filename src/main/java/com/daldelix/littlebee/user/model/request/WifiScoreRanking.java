/*
 * Paged request for the WIFI score ranking; page_number comes from the caller.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看WIFI得分排名列表
 */
@ApiUrl(url = "/user/wifi_score_ranking")
public class WifiScoreRanking {
    private String page_number;

    @Param(key = "page_number")
    public String getPage_number() {
        return page_number;
    }

    @Param(key = "page_size")
    public String getPage_size() {
        // Returns the fixed literal "20", the same value the other fixed-size ranking requests
        // send.
        return "20";
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }
}
