package app.request2;

import app.request.ApiUrl;

/**
 * Asks for the invite page the user shares (title, URL, description, rules).
 */
@ApiUrl(url = "/user/invite")
public class InviteRequest {
}
