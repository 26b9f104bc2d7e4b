/*
 * Request for the ad-task score ranking list at /user/adtask_score_ranking; the caller sets only
 * page_number, and page_size is always sent as "20".
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看互动广告任务得分排名列表
 */
@ApiUrl(url = "/user/adtask_score_ranking")
public class AdTaskScoreRanking {
    private String page_number;

    @Param(key = "page_number")
    public String getPage_number() {
        return page_number;
    }

    @Param(key = "page_size")
    public String getPage_size() {
        // The page size is fixed here and not stored in a field.
        return String.valueOf(20);
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }
}
