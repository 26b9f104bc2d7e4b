/*
 * Paged request for the total score ranking; unlike the fixed-size ranking requests, page_size is
 * an int field that defaults to 20 and can be changed.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看得分总排名列表
 */
@ApiUrl(url = "/user/score_total_ranking")
public class ScoreTotalRanking {
    private String page_number;
    /**
     * Stays 20 unless setPage_size is called.
     */
    private int page_size = 20;

    @Param(key = "page_number")
    public String getPage_number() {
        return page_number;
    }

    @Param(key = "page_size")
    public int getPage_size() {
        return page_size;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
