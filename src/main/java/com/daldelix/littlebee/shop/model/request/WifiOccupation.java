/*
 * Request bound to order/wifi_occupation whose single bssid parameter is fixed at construction; no
 * setter exists.
 */
package com.daldelix.littlebee.shop.model.request;

import app.request.Param;
import app.request.ApiUrl;

@ApiUrl(url = "order/wifi_occupation")
public class WifiOccupation {

    String bssid;

    public WifiOccupation(String bssid) {
        this.bssid = bssid;
    }

    @Param(key = "bssid")
    public String getBssid() {
        return bssid;
    }
}
