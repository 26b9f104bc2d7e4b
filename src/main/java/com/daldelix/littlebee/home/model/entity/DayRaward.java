/*
 * Plain holder for a reward: the amount as a double, a region string, and an is_daily_first flag.
 * Each has a getter and setter, and the flag defaults to false.
 */
package com.daldelix.littlebee.home.model.entity;

public class DayRaward {
    private double award;
    private String region;
    private boolean is_daily_first;

    public double getAward() {
        return award;
    }

    public String getRegion() {
        return region;
    }

    public boolean isIs_daily_first() {
        return is_daily_first;
    }

    public void setAward(double award) {
        this.award = award;
    }

    public void setIs_daily_first(boolean is_daily_first) {
        this.is_daily_first = is_daily_first;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
