package com.daldelix.littlebee.login.model.request;

import app.request.ApiUrl;

@ApiUrl(url = "/user/wipe_cap")
public class WipeCapRequest {
}
