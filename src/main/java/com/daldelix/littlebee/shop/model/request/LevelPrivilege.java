package com.daldelix.littlebee.shop.model.request;

import app.request.ApiUrl;

/**
 * Parameterless request for the exchange privileges of every user level.
 */
@ApiUrl(url = "order/level_privilege")
public class LevelPrivilege {
}
