package com.daldelix.littlebee.login.model.request;

import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.AppCatch;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "/verify_mobile")
public class VerifyMobileRequest { //请求 /verify_mobile 接口的model

    String accessCode;
    String phone;
    String ip;
    String deviceModel;
    String city;
    String countryCode;

    /**
     * All six values are fixed at construction. By contrast, imei, oaid and vaid are read when
     * their getters run.
     */
    public VerifyMobileRequest(String accessCode, String phone, String ip, String deviceModel, String city, String countryCode) {
        this.accessCode = accessCode;
        this.phone = phone;
        this.ip = ip;
        this.deviceModel = deviceModel;
        this.city = city;
        this.countryCode = countryCode;
    }

    /**
     * accessCode goes out under "accesscode", and phone under "phone" rather than the "user_phone"
     * key the other requests use.
     */
    @Param(key = "accesscode")
    public String getAccessCode() {
        return accessCode;
    }

    @Param(key = "city;")
    public String getCity() {
        return city;
    }

    @Param(key = "country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @Param(key = "device_model")
    public String getDeviceModel() {
        return deviceModel;
    }

    @Param(key = "imei")
    public String getImei() {
        // Reads IMEI slots 0 and 1 and joins them with a comma, e.g. "A,B". Both slots are always
        // included, and a null slot appears as the text "null".
        return DeviceInfo.getImei(0, BeeApplication.getAppContext()) + "," + DeviceInfo.getImei(1, BeeApplication.getAppContext());
    }

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    @Param(key = "oaid")
    public String getOaid() {
        return com.zenlanex.netrequest.catchs.CatchRecorder.getOAID();
    }

    @Param(key = "phone")
    public String getPhone() {
        return phone;
    }

    @Param(key = "vaid")
    public String getVaid() {
        return AppCatch.getVaid();
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
