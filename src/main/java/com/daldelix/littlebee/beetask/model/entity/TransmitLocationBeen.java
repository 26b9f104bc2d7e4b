/*
 * Carries a location as a serializable bean: two latitude/longitude pairs, a city_code, an
 * ad_code, an address and a device string. Every value, coordinates included, is a String, and no
 * setter parses, validates or links the pairs, so keeping each latitude with its matching
 * longitude is up to the caller.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

public class TransmitLocationBeen implements Serializable {


    private String latitude;
    private String longitude;
    /**
     * A second coordinate pair kept next to latitude and longitude; the class never converts
     * between the two pairs, so each one must be set separately.
     */
    private String latitude_sys;
    private String longitude_sys;
    private String city_code;
    private String address;
    private String ad_code;
    private String device;

    public String getAd_code() {
        return ad_code;
    }

    public String getAddress() {
        return address;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getDevice() {
        return device;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLatitude_sys() {
        return latitude_sys;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLongitude_sys() {
        return longitude_sys;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLatitude_sys(String latitude_sys) {
        this.latitude_sys = latitude_sys;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLongitude_sys(String longitude_sys) {
        this.longitude_sys = longitude_sys;
    }
}
