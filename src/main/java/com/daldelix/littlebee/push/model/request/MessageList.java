package com.daldelix.littlebee.push.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * One page of the message centre, newest first.
 */
@ApiUrl(url = "message/list")
public class MessageList {
    private int page_number;
    private int page_size = 10;

    @Param(key = "page_number")
    public String getPage_number() {
        return String.valueOf(page_number);
    }

    @Param(key = "page_size")
    public String getPage_size() {
        return String.valueOf(page_size);
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }
}
