package requests;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Reports the connected WiFi: data is the FindWifiSubmitEntity as JSON, location the MockLocation
 * JSON of the fix it was taken at.
 */
@ApiUrl(url = "/device/wifi_report")
public class WifiReportRequest {
    private String data;
    private String location;

    @Param(key = "data")
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Param(key = "location")
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
