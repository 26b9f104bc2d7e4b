/*
 * Plain holder for device, network, location, Wi-Fi and cell details that OrderDeal serializes to
 * JSON and sends as order_action_ext. Every field starts as an empty string, so an instance that
 * is never filled in still carries a string for each property; the setters store whatever they are
 * given, null included, without checks.
 */
package com.daldelix.littlebee.shop.model;

public class OrderActionExt {

    private String deviceId = "";
    private String ipv4 = "";
    private String ipv6 = "";
    /**
     * Coordinates are kept as strings here, unlike the double latitude and longitude that
     * OrderDeal sends as separate parameters.
     */
    private String longitude = "";
    private String latitude = "";
    private String wifiDirect = "";
    private String wifiNearby = "";
    //Cell基站
    private String cellid = "";

    public String getCellid() {
        return cellid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIpv4() {
        return ipv4;
    }

    public String getIpv6() {
        return ipv6;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getWifiDirect() {
        return wifiDirect;
    }

    public String getWifiNearby() {
        return wifiNearby;
    }

    public void setCellid(String cellid) {
        this.cellid = cellid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setWifiDirect(String wifiDirect) {
        this.wifiDirect = wifiDirect;
    }

    public void setWifiNearby(String wifiNearby) {
        this.wifiNearby = wifiNearby;
    }
}
