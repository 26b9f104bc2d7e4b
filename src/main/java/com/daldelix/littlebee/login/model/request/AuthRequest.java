package com.daldelix.littlebee.login.model.request;

import com.zenlanex.netrequest.utils.DeviceInfoUtils;
import com.daldelix.littlebee.app.model.AppCatch;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 请求 /auth 接口的model
 */
@ApiUrl(url = "/auth")
public class AuthRequest {

    private String city;
    private String countryCode;
    private String smsCode;
    private String ip;
    private String userPhone;
    private String xingeToken;

    {
        // city and xingeToken start as empty strings, so they stay non-null unless a setter passes
        // null. The other stored fields are null until set.
        city = "";
        xingeToken = "";
    }

    @Param(key = "city")
    public String getCity() {
        return city;
    }

    @Param(key = "country_code")
    public String getCountryCode() {
        return countryCode;
    }


    /**
     * Device model, IMEI, OAID and VAID are read each time their getter runs rather than stored,
     * which is why they have no setters.
     */
    @Param(key = "device_model")
    public String getDeviceModel() {
        return DeviceInfoUtils.getDeviceModel();
    }

    @Param(key = "imei")
    public String getImei() {
        return com.daldelix.littlebee.app.model.Constants.GETIMEI;
    }

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    @Param(key = "oaid")
    public String getOaid() {
        return com.zenlanex.netrequest.catchs.CatchRecorder.getOAID();
    }

    @Param(key = "sms_code")
    public String getSmsCode() {
        return smsCode;
    }

    @Param(key = "user_phone")
    public String getUserPhone() {
        return userPhone;
    }

    @Param(key = "vaid")
    public String getVaid() {
        return AppCatch.getVaid();
    }

    @Param(key = "xinge_token")
    public String getXingeToken() {
        return xingeToken;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setXingeToken(String xingeToken) {
        this.xingeToken = xingeToken;
    }
}
