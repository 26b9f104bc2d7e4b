package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks how many WiFi reports the user has left today, how long to wait before the next one, and
 * whether another user holds the area at this spot (sent as GET).
 */
@ApiUrl(url = "/device/wifi_limit")
public class WifiSubmitLimitRequest {
    private String cellId;
    private String latitude;
    private String longitude;

    @Param(key = "cellid")
    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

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
}
