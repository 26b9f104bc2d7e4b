/*
 * Paged request for the weekly exchange statistics; page_number comes from the caller and
 * page_size is fixed at "20". Unlike the ranking requests in this package, it is Serializable.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

import java.io.Serializable;

/**
 * @Description 查看兑换积点周统计
 */
@ApiUrl(url = "/user/exchange_week_ranking")
public class ExchangeWeekRanking implements Serializable {
    private String page_number;

    @Param(key = "page_number")
    public String getPage_number() {
        return page_number;
    }

    @Param(key = "page_size")
    public String getPage_size() {
        // String.valueOf(20) yields "20" on every call.
        return String.valueOf(20);
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }
}
