/*
 * Serializable description of one exchangeable goods item: an int exchange_token value, an int
 * type code, and a string id, name, description, picture and sponsor. Getters hand back the fields
 * as stored, so the strings may be null and the ints default to 0.
 */
package com.daldelix.littlebee.user.model;

import java.io.Serializable;

public class UserExchargeGoods implements Serializable {

    private int exchange_token;
    private String goods_desc;
    private String goods_id;
    private String goods_name;
    private String goods_picture;
    /**
     * Int type code whose values are not interpreted anywhere in this class. Any int is stored
     * exactly as given.
     */
    private int goods_type;
    private String sponsor;

    public int getExchange_token() {
        return exchange_token;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_picture() {
        return goods_picture;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setExchange_token(int exchange_token) {
        this.exchange_token = exchange_token;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_picture(String goods_picture) {
        this.goods_picture = goods_picture;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }
}
