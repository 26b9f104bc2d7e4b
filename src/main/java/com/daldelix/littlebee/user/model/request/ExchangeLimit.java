package com.daldelix.littlebee.user.model.request;

import app.request.ApiUrl;

/**
 * @Description 查看兑换积点的限额
 */
@ApiUrl(url = "/user/exchange_limit", host = "")
public class ExchangeLimit {
}
