/*
 * Paged query bean for user/tagged_list using the same two-mode paging as the release list. Type
 * "0" sends only the stored minimum id, any other type sends only the page number, and the page
 * size is fixed at ten.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.AllowEmpty;
import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "user/tagged_list")
public class UserTaggedList {
    //type 为 "0" 时按 min_utt_id 查询，否则按 page_number 分页
    private String type;

    /**
     * Getter and field are named for a task id, but the value goes out under the min_utt_id key;
     * any type other than "0" gives an empty string.
     */
    @Param(key = "min_utt_id")
    public String getMin_task_id() {

        return "0".equals(type) ? min_task_id : "";


    }

    private String min_task_id;

    @AllowEmpty
    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;

    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
    }

    @Param(key = "page_number")
    public String getPage_number() {
        // The reverse of the min id rule, so at most one of the two paging keys carries a stored
        // value.
        return "0".equals(type) ? "" : page_number;

    }


    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    private String page_number;
    private String others_user_id;

    @Param(key = "page_size")
    public String getPage_size() {
        // Fixed at ten with no setter.
        return "10";
    }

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

    public void setMin_task_id(String min_task_id) {
        this.min_task_id = min_task_id;
    }


}
