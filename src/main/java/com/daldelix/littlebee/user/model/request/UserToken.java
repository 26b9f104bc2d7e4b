/*
 * Request to /user/token that sends a single others_user_id string, set by the caller and null
 * until then.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

@ApiUrl(url = "/user/token")
public class UserToken {
    private String others_user_id;

    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;
    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
    }
}
