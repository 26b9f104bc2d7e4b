package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks for the film locations a city supports, with their coins.
 */
@ApiUrl(url = "/user/ad_task/support_location")
public class SupportLocationRequest {
    private String cityCode;

    @Param(key = "city_code")
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
