package com.daldelix.littlebee.map.model.entity;

import com.daldelix.littlebee.R;

import java.io.Serializable;

/**
 * A point on the map: a task's photo spot (task_id) or a WiFi hotspot, with its state in type:
 * "1" billboard with an ad, "2" without an ad, "0" still in review, "3" WiFi.
 */
public class Location implements Serializable {
    private double latitude;
    private double longitude;
    private String task_id;
    private String type;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The marker picture for the state, the same ones the full map uses for its lists.
     */
    public int getMarker() {
        if ("1".equals(type)) {
            return R.drawable.icon_marka;
        }
        if ("3".equals(type)) {
            return R.drawable.icon_wifi;
        }
        return R.drawable.icon_mark_yellow;
    }
}
