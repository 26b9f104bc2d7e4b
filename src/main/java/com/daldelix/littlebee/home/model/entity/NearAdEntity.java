/*
 * Groups nearby Location lists into four categories named by the field comments: booked, unbooked,
 * not-participating and WiFi-added areas. Each list has a plain getter and setter with no default.
 * A category that was never set stays null, so callers must check before iterating.
 */
package com.daldelix.littlebee.home.model.entity;

import com.daldelix.littlebee.map.model.entity.Location;

import java.util.List;

public class NearAdEntity {

    private List<Location> isAdLocation;  //已预约区域


    private List<Location> noAdLocation;  //未预约区域


    private List<Location> noAgreeAdLocation;  //未参与区域

    private List<Location> wifiLocation;  //添加wifi区域


    public List<Location> getIsAdLocation() {
        return isAdLocation;
    }

    public List<Location> getNoAdLocation() {
        return noAdLocation;
    }

    public List<Location> getNoAgreeAdLocation() {
        return noAgreeAdLocation;
    }

    public List<Location> getWifiLocation() {
        return wifiLocation;
    }

    public void setIsAdLocation(List<Location> isAdLocation) {
        this.isAdLocation = isAdLocation;
    }

    public void setNoAdLocation(List<Location> noAdLocation) {
        this.noAdLocation = noAdLocation;
    }

    public void setNoAgreeAdLocation(List<Location> noAgreeAdLocation) {
        this.noAgreeAdLocation = noAgreeAdLocation;
    }

    public void setWifiLocation(List<Location> wifiLocation) {
        this.wifiLocation = wifiLocation;
    }
}
