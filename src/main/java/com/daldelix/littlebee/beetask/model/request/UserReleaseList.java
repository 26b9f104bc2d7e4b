/*
 * Paged query bean for user/release_list whose type field picks one of two paging modes.
 * getMin_task_id and getPage_number read type on every call, so setType may come before or after
 * the other setters as long as it is set before the getters run.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "user/release_list")
public class UserReleaseList {
    //type 为 "0" 时按 min_task_id 查询，否则按 page_number 分页
    private String type;

    @Param(key = "min_task_id")
    public String getMin_task_id() {

        // Only type "0" sends the stored id; any other type, null included, yields an empty string
        // here.
        return "0".equals(type) ? min_task_id : "";

    }

    public void setMin_task_id(String min_task_id) {
        this.min_task_id = min_task_id;
    }

    private String min_task_id;

    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;

    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
    }

    @Param(key = "page_number")
    public String getPage_number() {
        // Mirror of getMin_task_id: type "0" blanks the page number, any other type returns the
        // stored value, which may be null.
        return "0".equals(type) ? "" : page_number;
    }

    @Param(key = "page_size")
    public String getPage_size() {
        // Page size is fixed at ten and has no setter.
        return "10";
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    private String page_number;
    private String others_user_id;

    @Param(key = "type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Param(key = "up_down")
    public String getUp_down() {
        return up_down;
    }

    public void setUp_down(String up_down) {
        this.up_down = up_down;
    }

    private String up_down;

}
