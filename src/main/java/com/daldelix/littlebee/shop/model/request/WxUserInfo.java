/*
 * User-info request sent to the host given in @ApiUrl, with @Index(index = 2) like the token
 * request; access_token and openid are passed through as set and are null until their setters run.
 */
package com.daldelix.littlebee.shop.model.request;

import app.request.Param;
import app.request.Index;
import app.request.ApiUrl;

// https://api.weixin.qq.com/ sns/userinfo
@Index(index = 2)
@ApiUrl(host = "https://api.weixin.qq.com/",url = "sns/userinfo")
public class WxUserInfo {

    private String access_token;
    private String openid;

    @Param(key = "access_token")
    public String getAccess_token() {
        return access_token;
    }

    @Param(key = "openid")
    public String getOpenid() {
        return openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
