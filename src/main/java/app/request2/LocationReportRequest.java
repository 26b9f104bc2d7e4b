package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Reports where the photographer stands, to learn whether a billboard can be taken there.
 */
@ApiUrl(url = "/user/ad_task/location_report")
public class LocationReportRequest {
    private String latitude;
    private String longitude;
    private String cellId;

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

    @Param(key = "cell_id")
    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }
}
