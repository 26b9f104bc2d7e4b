package com.daldelix.littlebee.app.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Second captcha step: the values the captcha returned, and the type of action it guards.
 */
@ApiUrl(url = "/geetest/verify")
public class GeetestVerify {
    private final String challenge;
    private final String validate;
    private final String seccode;
    private final String type;

    public GeetestVerify(String challenge, String validate, String seccode, String type) {
        this.challenge = challenge;
        this.validate = validate;
        this.seccode = seccode;
        this.type = type;
    }

    @Param(key = "geetest_challenge")
    public String getChallenge() {
        return challenge;
    }

    @Param(key = "geetest_validate")
    public String getValidate() {
        return validate;
    }

    @Param(key = "geetest_seccode")
    public String getSeccode() {
        return seccode;
    }

    @Param(key = "type")
    public String getType() {
        return type;
    }
}
