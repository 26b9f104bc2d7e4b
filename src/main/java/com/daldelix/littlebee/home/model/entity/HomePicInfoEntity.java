package com.daldelix.littlebee.home.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照时的定位与传感器信息，随广告牌照片上报（CameraRequest 以 JSON 发送）
 */
public class HomePicInfoEntity {
    private String bdlatitude = "";//百度定位纬度
    private String bdlongitude = "";
    private String syslatitude = "";//系统定位纬度
    private String syslongitude = "";
    private List<String> accelerometerAvailable = new ArrayList<>();//加速度计采样
    private List<String> gyroAvailable = new ArrayList<>();//陀螺仪采样

    public String getBdlatitude() {
        return bdlatitude;
    }

    public void setBdlatitude(String bdlatitude) {
        this.bdlatitude = bdlatitude;
    }

    public String getBdlongitude() {
        return bdlongitude;
    }

    public void setBdlongitude(String bdlongitude) {
        this.bdlongitude = bdlongitude;
    }

    public String getSyslatitude() {
        return syslatitude;
    }

    public void setSyslatitude(String syslatitude) {
        this.syslatitude = syslatitude;
    }

    public String getSyslongitude() {
        return syslongitude;
    }

    public void setSyslongitude(String syslongitude) {
        this.syslongitude = syslongitude;
    }

    public List<String> getAccelerometerAvailable() {
        return accelerometerAvailable;
    }

    /**
     * 追加一段加速度计采样（null 忽略）
     */
    public void addAccelerometerAvailable(List<String> values) {
        if (values != null) {
            accelerometerAvailable.addAll(values);
        }
    }

    public List<String> getGyroAvailable() {
        return gyroAvailable;
    }

    public void setGyroAvailable(List<String> gyroAvailable) {
        this.gyroAvailable = gyroAvailable == null ? new ArrayList<>() : new ArrayList<>(gyroAvailable);
    }
}
