/*
 * Request to user/disputed_score_read that sends usc_id and user_id, each under the key that
 * matches its field; both stay null until set.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 申诉已读
 */
@ApiUrl(url = "user/disputed_score_read")
public class ReadDispute {
    private String usc_id;
    private String user_id;

    @Param(key = "usc_id")
    public String getUsc_id() {
        return usc_id;
    }

    @Param(key = "user_id")
    public String getUser_id() {
        return user_id;
    }

    public void setUsc_id(String usc_id) {
        this.usc_id = usc_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
