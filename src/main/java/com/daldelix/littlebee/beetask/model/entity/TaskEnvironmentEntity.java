/*
 * Carries environment readings named endStr, althtude, light, pressure and size in a serializable
 * bean, each one a String that its own getter and setter pass through with no parsing or checks.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

/**
 * 环境数据信息
 *
 */
public class TaskEnvironmentEntity implements Serializable {


    /**
     * Every value is a String, so the units and number format are left to the code that fills and
     * reads them.
     */
    private String endStr;

    private String althtude;

    private String light;

    private String pressure;

    private String size;

    public String getEndStr() {
        return endStr;
    }

    public String getAlthtude() {
        return althtude;
    }

    public String getLight() {
        return light;
    }

    public String getPressure() {
        return pressure;
    }

    public String getSize() {
        return size;
    }

    public void setEndStr(String endStr) {
        this.endStr = endStr;
    }

    public void setAlthtude(String althtude) {
        this.althtude = althtude;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
