/*
 * Paged user search at /user/search: search_name starts as an empty string rather than null and is
 * the only getter marked @AllowEmpty, while page_number and page_size have no defaults.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.AllowEmpty;
import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查询用户
 */

@ApiUrl(url = "/user/search", host = "")
public class UserSearch {
    /**
     * Empty by default, so the getter returns null only if setSearch_name(null) is called.
     */
    private String search_name = "";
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

    @AllowEmpty
    @Param(key = "search_name")
    public String getSearch_name() {
        return search_name;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
