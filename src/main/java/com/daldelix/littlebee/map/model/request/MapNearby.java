package com.daldelix.littlebee.map.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 附近的广告牌、WiFi 和蜂友: what lies within radius metres of a place on the full map.
 */
@ApiUrl(url = "map/nearby")
public class MapNearby {
    private String latitude;
    private String longitude;
    private String radius;

    @Param(key = "latitude")
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Param(key = "longitude")
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Param(key = "radius")
    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
