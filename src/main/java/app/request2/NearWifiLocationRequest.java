package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * The reported WiFi hotspots within radius metres of a spot.
 */
@ApiUrl(url = "/device/near_wifi")
public class NearWifiLocationRequest {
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
