package com.daldelix.littlebee.app.model.request;

import app.request.ApiUrl;

/**
 * Asks for the ad tracking URLs (impression and click) of each ad place.
 */
@ApiUrl(url = "/ads/mma_url")
public class MmaUrl {
}
