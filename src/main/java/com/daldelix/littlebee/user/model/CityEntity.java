package com.daldelix.littlebee.user.model;

/**
 * A city with extra coin rewards: its code, name and the bonus shown (e.g. "+50%").
 */
public class CityEntity {
    private String code;
    private String cityName;
    private String showValus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getShowValus() {
        return showValus;
    }

    public void setShowValus(String showValus) {
        this.showValus = showValus;
    }
}
