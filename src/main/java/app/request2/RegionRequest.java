package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Checks the billboard region the user marked on the photo (the corner points as text).
 */
@ApiUrl(url = "/user/ad_task/region")
public class RegionRequest {
    private String regionPoint;

    @Param(key = "region_point")
    public String getRegionPoint() {
        return regionPoint;
    }

    public void setRegionPoint(String regionPoint) {
        this.regionPoint = regionPoint;
    }
}
