/*
 * Keeps one shared LocationJsonBean describing the latest Baidu location fix, merged with the
 * system Location held by BeeApplication. updateLocation writes into the bean in one of two modes
 * chosen by codeOnly: full replacement, or filling in only missing area and city codes.
 * hasValidLocation checks the stored result and toJson serializes it with Gson. The state lives in
 * a lazily created singleton whose methods, apart from getInstance, are not synchronized.
 */
package com.daldelix.littlebee.home.utils;

import android.location.Location;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.home.model.entity.LocationJsonBean;

public class LocationHolder {
    private LocationJsonBean locationBean;

    private static LocationHolder instance;

    public static synchronized LocationHolder getInstance() {
        if (instance == null) {
            instance = new LocationHolder();
        }
        return instance;
    }

    /**
     * A null fix is ignored. The bean is created once and then reused, so fields a call does not
     * write keep their earlier values; altitude is rewritten on every call.
     */
    public void updateLocation(BDLocation location) {
        if (location != null) {
            if (this.locationBean == null) {
                this.locationBean = new LocationJsonBean();
            }
            locationBean.setAlthtude(String.valueOf(location.getAltitude()));
            // Code-only mode leaves coordinates and address alone and writes a code only when the
            // stored one is empty and the fix has one, so an existing code is never replaced.
            if (codeOnly) {
                if (!ZeroPadUtils.isNotEmpty(this.locationBean.getAd_code())) {
                    if (ZeroPadUtils.isNotEmpty(location.getAdCode())) {
                        locationBean.setAd_code(location.getAdCode());
                    }
                }
                if (!ZeroPadUtils.isNotEmpty(this.locationBean.getCity_code())) {
                    if (ZeroPadUtils.isNotEmpty(location.getCityCode())) {
                        locationBean.setCity_code(location.getCityCode());
                    }
                }
            } else {
                // Full mode overwrites everything: a fix without a city code stores "" and clears
                // the old one, and a missing address becomes "未知".
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());

                String cityCode = "";
                if (ZeroPadUtils.isNotEmpty(location.getCityCode())) {
                    cityCode = location.getCityCode();
                }
                locationBean.setCity_code(cityCode);
                String adCode = "";
                if (ZeroPadUtils.isNotEmpty(location.getAdCode())) {
                    adCode = location.getAdCode();
                }
                locationBean.setAd_code(adCode);
                String address = "未知";
                if (ZeroPadUtils.isNotEmpty(location.getAddrStr())) {
                    address = location.getAddrStr();
                }
                locationBean.setAddress(address);
                locationBean.setBd_country_code(location.getCountryCode());
                locationBean.setDevice("android");
            }

            // System coordinates are copied only when present; otherwise the earlier ones stay.
            Location systemLocation = BeeApplication.getInstance().location;
            if (systemLocation != null) {
                locationBean.setLatitude_sys(String.valueOf(systemLocation.getLatitude()));
                locationBean.setLongitude_sys(String.valueOf(systemLocation.getLongitude()));
            }
        }
    }

    /**
     * Needs both codes non-empty and an altitude other than "n/a".
     */
    public boolean hasValidLocation() {
        return this.locationBean != null &&
                ZeroPadUtils.isNotEmpty(this.locationBean.getAd_code()) &&
                ZeroPadUtils.isNotEmpty(this.locationBean.getCity_code()) &&
                !"n/a".equals(this.locationBean.getAlthtude());
    }

    public LocationJsonBean getLocationBean() {
        return locationBean;
    }

    /**
     * Before any fix the bean is null, and Gson then yields the string "null".
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(locationBean);
    }

    // 为true时只补全缺失的区域编码和城市编码
    private boolean codeOnly = false;

    /**
     * Affects only later updateLocation calls.
     */
    public void setCodeOnly(boolean codeOnly) {
        this.codeOnly = codeOnly;
    }


}
