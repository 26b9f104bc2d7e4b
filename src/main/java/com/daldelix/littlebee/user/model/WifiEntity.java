/*
 * Serializable record of one network reading. It holds access point names and ids, cell and IP
 * data, location and city, device sensor and battery values, plus an owner id, an int token and a
 * submit time. Nearly all readings are stored as strings exactly as given, so no number checks or
 * parsing happen here. The only computed value is getSubmitTimeFormat, which turns the long submit
 * time into a yyyyMMdd date string.
 */
package com.daldelix.littlebee.user.model;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class WifiEntity implements Serializable {
    private String altitude;
    private String bssid;
    private String cellid;
    private String charge_state;
    private String cityCode;
    private String cityName;
    /**
     * Direction and the ids are ints defaulting to 0, unlike the string readings, which default to
     * null.
     */
    private int direction;
    private String electricity;
    private String gps;
    private int id;
    private String ip;
    private String latitude;
    private String light;
    private String longitude;
    private String pressure;
    private String proximity;
    private String ssid;
    private String strength;
    private int token;
    private int userId;

    /**
     * Held as a long and formatted by DateFormat as milliseconds since 1970. It is 0 until
     * setSubmitTime is called.
     */
    private long submitTime;

    /**
     * Builds a new SimpleDateFormat on every call, which avoids sharing that non-thread-safe
     * class, and uses the default time zone and locale. For example, 0 formats as 19700101 in a
     * UTC zone but as 19691231 in a zone behind UTC. Any exception yields an empty string instead
     * of propagating.
     */
    @SuppressLint("SimpleDateFormat")
    public String getSubmitTimeFormat() {
        try {
            return new SimpleDateFormat("yyyyMMdd").format(submitTime);
        } catch (Exception e) {
            return "";
        }
    }

    public String getAltitude() {
        return altitude;
    }

    public String getBssid() {
        return bssid;
    }

    public String getCellid() {
        return cellid;
    }

    public String getCharge_state() {
        return charge_state;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDirection() {
        return direction;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getGps() {
        return gps;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLight() {
        return light;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPressure() {
        return pressure;
    }

    public String getProximity() {
        return proximity;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Returns the stored String typed as Object, so callers must cast it or call toString. Calling
     * toString throws a NullPointerException when no strength was set.
     */
    public Object getStrength() {
        return strength;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public int getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setCellid(String cellid) {
        this.cellid = cellid;
    }

    public void setCharge_state(String charge_state) {
        this.charge_state = charge_state;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setProximity(String proximity) {
        this.proximity = proximity;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
