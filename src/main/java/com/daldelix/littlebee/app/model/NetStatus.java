/*
 * Snapshot of the network connection: whether it is Wi-Fi, plus its SSID, BSSID and level as
 * strings. The constructor sets those four values, while wifiSubData is only assigned through its
 * setter and stays null until then.
 */
package com.daldelix.littlebee.app.model;

public class NetStatus {
    String ssid;
    String bssid;
    /**
     * The level is kept as text, so callers must parse it themselves before any numeric
     * comparison.
     */
    String level;
    boolean iswifi;
    String wifiSubData;

    public NetStatus(boolean iswifi, String ssid, String bssid, String level) {
        this.iswifi = iswifi;
        this.ssid = ssid;
        this.bssid = bssid;
        this.level = level;
    }

    public String getBssid() {
        return bssid;
    }

    public boolean getIswifi() {
        return iswifi;
    }

    public String getLevel() {
        return level;
    }

    public String getSsid() {
        return ssid;
    }

    public String getWifiSubData() {
        return wifiSubData;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setIswifi(boolean iswifi) {
        this.iswifi = iswifi;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setWifiSubData(String wifiSubData) {
        this.wifiSubData = wifiSubData;
    }
}
