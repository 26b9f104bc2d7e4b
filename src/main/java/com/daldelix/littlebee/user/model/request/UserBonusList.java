/*
 * Request to user/invite/bonus that sends a date and an others_user_id, both plain strings set by
 * the caller and null until set.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看邀请好友积点
 */
@ApiUrl(url = "user/invite/bonus")
public class UserBonusList {
    /**
     * Passed through unchanged; no date format is checked here.
     */
    private String date;
    private String others_user_id;

    @Param(key = "date")
    public String getDate() {
        return date;
    }

    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
    }
}
