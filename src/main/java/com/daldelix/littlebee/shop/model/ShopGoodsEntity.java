package com.daldelix.littlebee.shop.model;

import java.io.Serializable;

/**
 * A goods item of the shop list (/order/goods_list). Serializable so it travels to the exchange
 * screen in the Intent.
 */
public class ShopGoodsEntity implements Serializable {
    public String goods_id;
    public String goods_name;
    public String goods_picture;
    public String goods_desc;
    public String goods_type;
    public String sponsor;
}
