/*
 * Carries no parameters; only the @ApiUrl path for the reason example call.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;

@ApiUrl(host = "", url = "/user/ad_task/reason_example")
public class TaskReasonRequest {

}
