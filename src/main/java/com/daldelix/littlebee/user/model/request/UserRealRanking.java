/*
 * Paged request to /user/score_real_ranking in which both page_number and page_size come from the
 * caller as strings; neither has a default, unlike the ranking requests whose page size is fixed
 * at "20".
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看任务得分排名列表
 */
@ApiUrl(url = "/user/score_real_ranking")
public class UserRealRanking {
    private String page_number;
    private String page_size;

    @Param(key = "page_number")
    public String getPage_number() {
        return page_number;
    }

    @Param(key = "page_size")
    public String getPage_size() {
        return page_size;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
