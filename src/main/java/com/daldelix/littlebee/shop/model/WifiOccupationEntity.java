package com.daldelix.littlebee.shop.model;

/**
 * The user whose exchanges already used this WiFi (/order/wifi_occupation).
 */
public class WifiOccupationEntity {
    public String user_id;
    public String user_name;
    public String user_avatar;
    public boolean is_mine;
}
