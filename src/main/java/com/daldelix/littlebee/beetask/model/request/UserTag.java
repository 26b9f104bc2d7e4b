package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "user/tag")
public class UserTag {

    @Param(key = "tag_set")
    public String getTag_set() {
        return tag_set;
    }

    public void setTag_set(String tag_set) {
        this.tag_set = tag_set;
    }

    @Param(key = "tag_type")
    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    private String tag_set;
    private String tag_type;

}
