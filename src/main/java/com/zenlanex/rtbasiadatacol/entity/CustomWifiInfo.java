package com.zenlanex.rtbasiadatacol.entity;

/**
 * One Wi-Fi network of a scan; level is the signal in dBm as text.
 */
public class CustomWifiInfo {
    private String SSID;
    private String BSSID;
    private String level;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
