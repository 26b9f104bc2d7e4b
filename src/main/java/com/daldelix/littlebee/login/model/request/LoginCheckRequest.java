package com.daldelix.littlebee.login.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Only country code and phone are sent; there are no device fields here. host is given as empty,
 * and url has no leading slash.
 */
@ApiUrl(host = "", url = "login_check")
public class LoginCheckRequest {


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
