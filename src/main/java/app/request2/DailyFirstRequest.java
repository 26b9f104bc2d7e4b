package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks for today's first-photo reward of a city.
 */
@ApiUrl(url = "/user/ad_task/daily_first")
public class DailyFirstRequest {
    private String cityCode;

    @Param(key = "city_code")
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
