/*
 * Serializable record of one device entry: an auth login time, a city and a device model, all kept
 * as strings. Getters return the fields as stored, so any of them may be null. The time text is
 * never parsed or checked here.
 */
package com.daldelix.littlebee.user.model;

import java.io.Serializable;

public class UserDeviceEntity implements Serializable {
    private String auth_login_time;
    private String city;
    private String device_model;

    public String getAuth_login_time() {
        return auth_login_time;
    }

    public String getCity() {
        return city;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setAuth_login_time(String auth_login_time) {
        this.auth_login_time = auth_login_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

}
