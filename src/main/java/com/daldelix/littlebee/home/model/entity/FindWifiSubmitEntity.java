/*
 * Carries one WiFi collection report in public fields: BSSID, SSID, location, sensor readings,
 * charge state, battery level, cell id and more. The only logic is setNearbyWifi, which packs scan
 * results into a capped JSON map kept in the private nearbyWifi string.
 */
package com.daldelix.littlebee.home.model.entity;

import android.net.wifi.ScanResult;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindWifiSubmitEntity {


    public String bssid;//采集通过手机获取的wifimac地址
    public double latitude;  //采集地的纬度
    public int token;
    public double longitude;
    public String ssid; //采集通过手机获取的wifi名称
    public double altitude;  //采集地的海拔高度
    public String user;
    public String light; //获取光感
    public String pressure; //获取压强
    public String strength; //获取磁罗盘强度
    public String direction; //获取方向角
    public int charge_state;//手机充电状态
    public String proximity;//获取距离传感器
    public String ipv6;//手机使用的IPv6或IPv4
    public String cellid;//手机获取的关联基站ID
    public String gps;//3D角度值，包括方位角、俯仰角和侧滚角
    public int electricity; //表示电池电量
    public Object indoorInfo;//室内定位SDK参数信息
    private String nearbyWifi ;//附近wifiList

    /**
     * For each scan result, the map collected so far is serialized; the entry is added only if
     * that length plus 10 plus the SSID and BSSID lengths stays under 1000. Example: a 960-char
     * map, a 10-char SSID and a 17-char BSSID give 997, so the entry is kept. BSSID is the map
     * key, so a repeated BSSID overwrites the earlier SSID. A null or empty list leaves nearbyWifi
     * unchanged.
     */
    public void setNearbyWifi(List<ScanResult> results) {
        if (results != null && results.size() > 0) {
            final Map<String, String> map = new HashMap<>();
            for (ScanResult scanResult : results) {
                String tmp = JSON.toJSONString(map);
                String name = scanResult.SSID;
                String bssid = scanResult.BSSID;
                //限制JSON总长度在1000以内
                if (tmp.length() + 10 + name.length()+bssid.length() >= 1000) {
                    break;
                }
                map.put(bssid, name);
            }
            nearbyWifi = JSON.toJSONString(map);
        }
    }

    public static class Locations implements  Serializable{
        public double latitude;
        public double longitude;
    }

    public String getNearbyWifi() {
        return nearbyWifi;
    }
}
