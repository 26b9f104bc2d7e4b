/*
 * Serializable holder for a photo-location item. It carries a sample photo, a value, an icon, two
 * separate description fields, a coin count and a daily-first flag. Every field is reached through
 * a plain getter and setter, and nothing is derived.
 */
package com.daldelix.littlebee.home.model.entity;

import java.io.Serializable;

public class PhotoLocationEntity implements Serializable {
    /**
     * Starts false; it is read through isDailyFrist and written through setDailyFrist.
     */
    private boolean  isDailyFrist = false;  //是否是每日第一次
    private String sample_photo;
    private String value;
    private String icon;
    /**
     * description and desc are separate fields with their own accessors, so setting one leaves the
     * other unchanged.
     */
    private String description;
    private String desc;
    private int coinsNum;

    public int getCoinsNum() {
        return coinsNum;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getSample_photo() {
        return sample_photo;
    }

    public String getValue() {
        return value;
    }

    public boolean isDailyFrist() {
        return isDailyFrist;
    }

    public void setCoinsNum(int coinsNum) {
        this.coinsNum = coinsNum;
    }

    public void setDailyFrist(boolean dailyFrist) {
        isDailyFrist = dailyFrist;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSample_photo(String sample_photo) {
        this.sample_photo = sample_photo;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
