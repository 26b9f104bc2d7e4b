package com.daldelix.littlebee.map.utils;

import com.baidu.location.BDLocation;

/**
 * Callbacks for clearing, camera moves, location fixes, bearing and address. Locations arrive as
 * BDLocation from the Baidu location SDK.
 */
public interface MapListener {
    /**
     * 清除
     */
    void onClear();
    /**
     * 拖动中
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param zoomLevel 缩放等级
     */
    void onCameraMoved(double latitude, double longitude, int zoomLevel);
    /**
     * 收到位置信息
     *
     * @param location 位置
     */
    void onLocationReceived(BDLocation location);
    /**
     * 收到方位信息
     *
     * @param bearing 方位
     */
    void onBearingChanged(float bearing);
    /**
     * 位置信息改变
     *
     * @param location 位置
     */
    void onLocationChanged(BDLocation location);
    /**
     * 当前位置详细地址信息
     *
     * @param province 省
     * @param city     市
     * @param district 地区
     */
    void onAddress(String province, String city, String district);

}
