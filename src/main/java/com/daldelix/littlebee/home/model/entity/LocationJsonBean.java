/*
 * Serializable location record that stores latitude and longitude as strings for transport but
 * also hands them back as doubles. Most string getters turn null into an empty string.
 * bd_country_code is returned raw and may be null. Altitude defaults to "n/a".
 */
package com.daldelix.littlebee.home.model.entity;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.Serializable;

public class LocationJsonBean implements Serializable {

    /**
     * 纬度作为String传输
     */
    private String latitude;
    /**
     * 经度作为String传输
     */
    private String longitude;
    /**
     * 高度作为String传输
     */
    private String althtude = "n/a";

    /**
     * 省市区代码，多个用逗号分隔
     */
    private String ad_code;
    /**
     * 当前地址
     */
    private String address;

    /**
     * BD 国家编码
     */
    private String bd_country_code;

    /**
     * 城市区域代码，多个用逗号分隔
     */
    private String city_code;

    /**
     * android 为android id,iphone 为udid
     */
    private String device;
    /**
     * android 与百度标准一致，iphone 为lat
     */
    private String latitude_sys;

    /**
     * android 与百度标准一致，iphone 为lng
     */
    private String longitude_sys;

    /**
     * The String and double setter overloads write the same field; the double form stores
     * String.valueOf, so 31.5 is kept as "31.5".
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public String getAd_code() {
        // Null is read as "", so callers can append or compare without a null check; the same
        // applies to city_code, device and the _sys fields.
        return ad_code == null ? "" : ad_code;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getAlthtude() {
        return althtude;
    }

    /**
     * Unlike the neighbouring getters this one has no null-to-empty mapping.
     */
    public String getBd_country_code() {
        return bd_country_code;
    }

    public String getCity_code() {
        return city_code == null ? "" : city_code;
    }

    public String getDevice() {
        return device == null ? "" : device;
    }

    public double getLatitude() {
        // When ZeroPadUtils.isNotEmpty accepts the stored string it is parsed with Double.valueOf,
        // so "31.2" gives 31.2; otherwise 0 is returned. Text that is not numeric makes
        // Double.valueOf throw NumberFormatException.
        return ZeroPadUtils.isNotEmpty(latitude) ? Double.valueOf(latitude) : 0;
    }

    public String getLatitude_sys() {
        return latitude_sys == null ? "" : latitude_sys;
    }

    public double getLongitude() {
        return ZeroPadUtils.isNotEmpty(longitude) ? Double.valueOf(longitude) : 0;
    }

    public String getLongitude_sys() {
        return longitude_sys == null ? "" : longitude_sys;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlthtude(String althtude) {
        this.althtude = althtude;
    }

    public void setBd_country_code(String bd_country_code) {
        this.bd_country_code = bd_country_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLatitude_sys(String latitude_sys) {
        this.latitude_sys = latitude_sys;
    }

    public void setLongitude_sys(String longitude_sys) {
        this.longitude_sys = longitude_sys;
    }
}
