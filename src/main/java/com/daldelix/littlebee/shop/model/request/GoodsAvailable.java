/*
 * Request bound to /order/goods_available whose two @Param getters send goods_id and goods_type as
 * given; either is null if its setter was never called.
 */
package com.daldelix.littlebee.shop.model.request;

import app.request.Param;
import app.request.ApiUrl;

//商品能否兑换
@ApiUrl(url = "/order/goods_available")
public class GoodsAvailable {

    private String goods_id;
    private String goods_type;

    @Param(key = "goods_id")
    public String getGoods_id() {
        return goods_id;
    }

    @Param(key = "goods_type")
    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }
}
