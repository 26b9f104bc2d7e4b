package com.daldelix.littlebee.beetask.model.entity;

/**
 * 示例页的一个拍摄地点（也用来放错误原因，此时只有名称）
 */
public class TaskExampleLocationEntity {
    private String locationName;
    private String locationIcon;
    private boolean select;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationIcon() {
        return locationIcon;
    }

    public void setLocationIcon(String locationIcon) {
        this.locationIcon = locationIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
