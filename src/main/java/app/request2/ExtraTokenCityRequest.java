package app.request2;

import app.request.ApiUrl;

/**
 * Asks for the cities that pay extra coins, with the one the user picked marked.
 */
@ApiUrl(url = "/user/extra_token_city")
public class ExtraTokenCityRequest {
}
