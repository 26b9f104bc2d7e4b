/*
 * Request bound to /order/deal carrying goods id, number, coordinates, openid and account info,
 * plus an OrderActionExt. Each @Param getter supplies one key; the ext object is not sent as is
 * but turned into a fastjson string under order_action_ext, so getExt returns a String while
 * setExt takes the object.
 */
package com.daldelix.littlebee.shop.model.request;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.shop.model.OrderActionExt;

import app.request.Param;
import app.request.ApiUrl;

@ApiUrl(url = "/order/deal")
public class OrderDeal {

    private OrderActionExt ext;
    private String goods_id;
    /**
     * Primitive doubles, so an unset coordinate reads as 0.0, not null.
     */
    private double latitude;
    private double longitude;
    private String number;
    private String openid;
    private String wx_account_info;

    @Param(key = "order_action_ext")
    public String getExt() {
        // Serializes on every call, so changes made to the ext object after setExt still appear in
        // the returned string.
        return JSON.toJSONString(ext);
    }

    @Param(key = "goods_id")
    public String getGoods_id() {
        return goods_id;
    }

    @Param(key = "latitude")
    public double getLatitude() {
        return latitude;
    }

    @Param(key = "longitude")
    public double getLongitude() {
        return longitude;
    }

    @Param(key = "number")
    public String getNumber() {
        return number;
    }

    @Param(key = "openid")
    public String getOpenid() {
        return openid;
    }

    @Param(key = "wx_account_info")
    public String getWx_account_info() {
        return wx_account_info;
    }

    public void setExt(OrderActionExt ext) {
        this.ext = ext;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setWx_account_info(String wx_account_info) {
        this.wx_account_info = wx_account_info;
    }
}
