/*
 * Request to /user/score with others_user_id, select_type, min_id and page_size, each a string the
 * caller sets and null otherwise.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看积点列表
 */
@ApiUrl(url = "/user/score")
public class UserScore {
    private String others_user_id;
    private String select_type;
    private String min_id;
    private String page_size;

    /**
     * The keys match those of the disputed-score request, so both can be filled the same way.
     */
    @Param(key = "min_id")
    public String getMin_id() {
        return min_id;
    }

    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;
    }

    /**
     * Unlike the ranking requests, the page size has no fixed value here.
     */
    @Param(key = "page_size")
    public String getPage_size() {
        return page_size;
    }

    @Param(key = "select_type")
    public String getSelect_type() {
        return select_type;
    }

    public void setMin_id(String min_id) {
        this.min_id = min_id;
    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setSelect_type(String select_type) {
        this.select_type = select_type;
    }
}
