package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Reports the device, sensor, IP and location facts collected with a task, as one JSON text.
 */
@ApiUrl(url = "/device/info")
public class DeviceInfoRequest {
    private String data;

    @Param(key = "data")
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
