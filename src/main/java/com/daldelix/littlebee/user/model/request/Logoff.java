package com.daldelix.littlebee.user.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * @Description 用短信验证码确认注销账号
 */
@ApiUrl(url = "user/logoff")
public class Logoff {
    private String code;

    @Param(key = "code")
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
