/*
 * Request bound to /order/goods_list that declares no @Param getters.
 */
package com.daldelix.littlebee.shop.model.request;

import app.request.ApiUrl;

@ApiUrl(url = "/order/goods_list")
public class GoodsList {  //商品列表
}
