package com.daldelix.littlebee.login.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 请求 /sms_code 接口的model
 */
@ApiUrl(url = "/sms_code")
public class SmsCodeRequest {
    /**
     * Both fields stay null until their setters run. The getters return them unchanged under
     * "country_code" and "user_phone".
     */
    private String countryCode;
    private String userPhone;

    @Param(key = "country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @Param(key = "user_phone")
    public String getUserPhone() {
        return userPhone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
