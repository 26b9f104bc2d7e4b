/*
 * Request to user/invite/blacklist that carries one user id set by the caller.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

@ApiUrl(url = "user/invite/blacklist")
public class BlackList {
    private String other_user_id;

    /**
     * The key is "others_user_id", not the field's own name.
     */
    @Param(key = "others_user_id")
    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }
}
