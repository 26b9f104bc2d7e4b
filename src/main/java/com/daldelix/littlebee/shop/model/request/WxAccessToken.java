/*
 * Token request sent to the host given in @ApiUrl, with grant_type fixed to authorization_code and
 * a code supplied by the caller.
 */
package com.daldelix.littlebee.shop.model.request;

import com.daldelix.littlebee.share.wx.WxApi;

import app.request.Param;
import app.request.Index;
import app.request.ApiUrl;

//微信首部+access_token https://api.weixin.qq.com/

@Index(index = 2)
@ApiUrl(host = "https://api.weixin.qq.com/",url = "sns/oauth2/access_token")
public class WxAccessToken {

    /**
     * Copied from WxApi when the object is built, so WxApi.register must run first or appid and
     * secret are null; a later register does not update an existing instance.
     */
    private String appid = WxApi.appId;
    private String code;
    private String secret = WxApi.appSecret;
    private String grant_type = "authorization_code";

    @Param(key = "appid")
    public String getAppid() {
        return appid;
    }

    @Param(key = "code")
    public String getCode() {
        return code;
    }

    @Param(key = "grant_type")
    public String getGrant_type() {
        return grant_type;
    }

    @Param(key = "secret")
    public String getSecret() {
        return secret;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
