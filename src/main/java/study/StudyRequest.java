package study;

import app.request.ApiUrl;

/**
 * Asks whether the user has passed the lab (出师): data "1" passed, "0" not yet.
 */
@ApiUrl(url = "bee_lab/study")
public class StudyRequest {
}
