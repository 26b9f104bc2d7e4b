/*
 * Carries no parameters; only the @ApiUrl path for the all-tag call.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;

@ApiUrl(url = "/user/all_tag")
public class UserAllTag {
}
