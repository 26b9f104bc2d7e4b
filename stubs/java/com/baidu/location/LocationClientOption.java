/*
 * Stand-in for LocationClientOption of the Baidu location SDK (not served on any registry here).
 * Here: only the scan span matters: a started LocationClient hands on a location every scanSpan
 * milliseconds when it is 1000 or more, else once. The other settings ask for things a location
 * read from a setting can't vary (accuracy, address, altitude, POIs ...), so they are not kept.
 */
package com.baidu.location;

public final class LocationClientOption {
    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setFirstLocType(FirstLocType type) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }

    public enum FirstLocType {
        ACCURACY_IN_FIRST_LOC
    }
}
