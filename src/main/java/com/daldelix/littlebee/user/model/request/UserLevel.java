/*
 * Request to /user/level for the id of one other user.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看他人等级
 */
@ApiUrl(url = "/user/level")
public class UserLevel {
    private String otherUerid;

    /**
     * The field otherUerid is sent under the key others_user_id.
     */
    @Param(key = "others_user_id")
    public String getOtherUerid() {
        return otherUerid;
    }

    public void setOtherUerid(String otherUerid) {
        this.otherUerid = otherUerid;
    }
}
