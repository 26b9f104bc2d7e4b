/*
 * Request to /user/device_switch_info that sends one others_user_id supplied through its setter;
 * the value is null until set.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看他人设备切换信息
 */

@ApiUrl(url = "/user/device_switch_info")
public class UserSwichDevice {
    private String others_user_id;

    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;
    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
    }
}
