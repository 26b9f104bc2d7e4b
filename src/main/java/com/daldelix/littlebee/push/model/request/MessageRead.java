package com.daldelix.littlebee.push.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Marks messages read: ids joined by commas ("id1,id2,"); an empty string marks them all.
 */
@ApiUrl(url = "message/read")
public class MessageRead {
    private String ids;

    public MessageRead(String ids) {
        this.ids = ids;
    }

    @Param(key = "ids")
    public String getIds() {
        return ids;
    }
}
