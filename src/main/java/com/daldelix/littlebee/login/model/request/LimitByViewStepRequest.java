package com.daldelix.littlebee.login.model.request;

import app.request.ApiUrl;

/**
 * Carries no parameters; only the annotated URL identifies this call.
 */
@ApiUrl(url = "/api/getLimitByViewStep")
public class LimitByViewStepRequest {
}
