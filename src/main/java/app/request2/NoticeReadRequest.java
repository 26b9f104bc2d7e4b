package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Marks one notice as read.
 */
@ApiUrl(url = "/message/notice_read")
public class NoticeReadRequest {
    private String id;

    @Param(key = "id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
