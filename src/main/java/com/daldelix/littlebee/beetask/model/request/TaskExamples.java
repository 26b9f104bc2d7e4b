/*
 * Carries no parameters; only the @ApiUrl path for the location example call.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;

@ApiUrl(host = "", url = "user/ad_task/location_example")
public class TaskExamples {
}
