package com.zenlanex.rtbasiadatacol.entity;

import java.util.Map;

/**
 * The collected device data, one key a value.
 */
public class DeviceBean {
    private Map<String, Object> info;

    public Map<String, Object> getInfo() {
        return info;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }
}
