package com.daldelix.littlebee.home.model.entity;

import java.io.Serializable;

/**
 * Where the device's public IP address is, as the IP lookup answers it (JSON keys country,
 * province).
 */
public class IPLocation implements Serializable {
    private String country;
    private String province;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
