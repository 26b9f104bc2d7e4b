/*
 * Request to /device/wifi_records with size, start and userId strings, all set by the caller and
 * null until set.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

@ApiUrl(url = "/device/wifi_records")
public class WifiRecord {
    private String size;
    private String start;
    private String userId;

    @Param(key = "size")
    public String getSize() {
        return size;
    }

    @Param(key = "start")
    public String getStart() {
        return start;
    }

    /**
     * This key is camel case, unlike the snake_case keys of the other requests.
     */
    @Param(key = "userId")
    public String getUserId() {
        return userId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
