package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks for the price of a billboard photo at a film location of an area.
 */
@ApiUrl(url = "/user/ad_task/area_price")
public class AreaPriceRequest {
    private String adCode;
    private String cityCode;
    private String filmLocation;

    @Param(key = "ad_code")
    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Param(key = "city_code")
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Param(key = "film_location")
    public String getFilmLocation() {
        return filmLocation;
    }

    public void setFilmLocation(String filmLocation) {
        this.filmLocation = filmLocation;
    }
}
