package com.daldelix.littlebee.shop.model;

import java.io.Serializable;

/**
 * One order of the exchange history (/order/trade_records); order_id is the paging cursor.
 * Serializable so it travels to the order details screen in the Intent.
 */
public class ShopExchangeEntity implements Serializable {
    public String order_id;
    public String goods_name;
    public String create_time;
    public int order_cost;
    public int number;
    /** 1 when the order has been carried out. */
    public int status;
}
