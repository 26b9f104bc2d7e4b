package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Reports an app-start event: the device's IP, time in seconds, device hash and visit id.
 */
@ApiUrl(url = "/event")
public class EventRequest {
    private String ip;
    private String timestamp;
    private String device;
    private String uuid;

    @Param(key = "ip")
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Param(key = "timestamp")
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Param(key = "device")
    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    @Param(key = "uuid")
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
