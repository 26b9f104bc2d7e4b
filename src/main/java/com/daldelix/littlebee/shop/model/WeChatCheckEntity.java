package com.daldelix.littlebee.shop.model;

/**
 * The WeChat account a user bound for exchanges, shown when another account is used.
 */
public class WeChatCheckEntity {
    public String bind_time;
    public int gender;
    public String position;
    public String wechat_avatar;
    public String wechat_name;
}
