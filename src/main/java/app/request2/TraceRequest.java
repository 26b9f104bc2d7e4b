package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Reports a usage trace: where and when, for which device hash and visit id.
 */
@ApiUrl(url = "/trace")
public class TraceRequest {
    private double latitude;
    private double longitude;
    private String uid;
    private String timestamp;
    private String customerId;

    @Param(key = "latitude")
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Param(key = "longitude")
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Param(key = "uid")
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Param(key = "timestamp")
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Param(key = "customer_id")
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
