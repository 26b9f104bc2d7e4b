package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks for a user's info; without an id the logged-in user's own.
 */
@ApiUrl(url = "/user/info")
public class UserInfoRequest {
    private String othersUserId;

    @Param(key = "others_user_id")
    public String getOthersUserId() {
        return othersUserId;
    }

    public void setOthersUserId(String othersUserId) {
        this.othersUserId = othersUserId;
    }
}
