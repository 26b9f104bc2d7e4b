package com.zenlanex.rtbasiadatacol;

import com.zenlanex.rtbasiadatacol.entity.DeviceBean;

/**
 * 设备信息回调接口
 */
public interface DeviceCallback {
    /**
     * 当设备信息收集完成时回调此方法
     *
     * @param deviceBean 设备信息Bean
     */
    void onDeviceInfo(DeviceBean deviceBean);
}
