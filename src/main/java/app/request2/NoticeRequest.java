package app.request2;

import app.request.ApiUrl;

/**
 * Asks for the notices the user has not read yet.
 */
@ApiUrl(url = "/message/notice")
public class NoticeRequest {
}
