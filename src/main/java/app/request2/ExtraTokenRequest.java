package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Picks the city whose extra coins the user takes.
 */
@ApiUrl(url = "/user/extra_token")
public class ExtraTokenRequest {
    private String extraToken;

    @Param(key = "extra_token")
    public String getExtraToken() {
        return extraToken;
    }

    public void setExtraToken(String extraToken) {
        this.extraToken = extraToken;
    }
}
