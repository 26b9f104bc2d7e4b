package com.daldelix.littlebee.app.model.request;

import app.request.ApiUrl;

/**
 * Starts a captcha: the answer's data is the captcha's first-step JSON.
 */
@ApiUrl(url = "/geetest/start")
public class GeetestStart {
}
