/*
 * Request bound to /order/trade_records; min_order_id and up_down are sent exactly as the caller
 * set them.
 */
package com.daldelix.littlebee.shop.model.request;

import app.request.Param;
import app.request.ApiUrl;

//交易记录
@ApiUrl(url = "/order/trade_records")
public class TradeRecords {

    private String min_order_id;
    private String up_down;

    @Param(key = "min_order_id")
    public String getMin_order_id() {
        return min_order_id;
    }

    /**
     * Not backed by a field: page_size is always the string 10 and cannot be changed through this
     * class.
     */
    @Param(key = "page_size")
    public String getPage_size() {
        return "10";
    }

    @Param(key = "up_down")
    public String getUp_down() {
        return up_down;
    }

    public void setMin_order_id(String min_order_id) {
        this.min_order_id = min_order_id;
    }

    public void setUp_down(String up_down) {
        this.up_down = up_down;
    }
}
