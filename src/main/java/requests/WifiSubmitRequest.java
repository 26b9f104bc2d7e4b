package requests;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks whether the connected WiFi (bssid, ssid) may still be reported.
 */
@ApiUrl(url = "/device/wifi_submit")
public class WifiSubmitRequest {
    private final String bssid;
    private final String ssid;

    public WifiSubmitRequest(String bssid, String ssid) {
        this.bssid = bssid;
        this.ssid = ssid;
    }

    @Param(key = "bssid")
    public String getBssid() {
        return bssid;
    }

    @Param(key = "ssid")
    public String getSsid() {
        return ssid;
    }
}
