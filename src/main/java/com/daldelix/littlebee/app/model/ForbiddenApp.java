/*
 * An empty request type whose only content is the ApiUrl annotation, which binds it to the
 * device/forbidden_app path.
 */
package com.daldelix.littlebee.app.model;

import app.request.ApiUrl;

@ApiUrl(url = "device/forbidden_app")
public class ForbiddenApp {

}
