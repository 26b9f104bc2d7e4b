/*
 * Paged request for the per-day task score ranking: the caller sets search_date and page_number,
 * and page_size is always "20".
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看任务得分排名列表按天
 */
@ApiUrl(url = "/user/score_daily_ranking")
public class ScoreDailyRanking {
    /**
     * Passed through unchanged as a string; this class does no date parsing or validation.
     */
    private String search_date;
    private String page_number;

    @Param(key = "page_number")
    public String getPage_number() {
        return page_number;
    }

    @Param(key = "page_size")
    public String getPage_size() {
        return String.valueOf(20);
    }

    @Param(key = "search_date")
    public String getSearch_date() {
        return search_date;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public void setSearch_date(String search_date) {
        this.search_date = search_date;
    }
}
