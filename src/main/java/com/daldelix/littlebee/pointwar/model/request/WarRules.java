/*
 * Request with no parameters: only its @ApiUrl annotation carries the rule endpoint path.
 */
package com.daldelix.littlebee.pointwar.model.request;

import app.request.ApiUrl;

@ApiUrl(url = "/tile_battle/rule")
public class WarRules {

}
