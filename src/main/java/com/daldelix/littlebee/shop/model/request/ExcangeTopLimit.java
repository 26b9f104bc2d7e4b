/*
 * Parameterless request bound by @ApiUrl to order/goods/exchange_top_limit.
 */
package com.daldelix.littlebee.shop.model.request;

import app.request.ApiUrl;

@ApiUrl(url = "order/goods/exchange_top_limit")
public class ExcangeTopLimit {

}
