package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 分享网页创建任务: a web page shared into the app becomes a web task with the user's tags.
 */
@ApiUrl(url = "user/task_create")
public class TaskCreate {
    private String source_type;
    private String host;
    private String title;
    private String tag_id;
    private String share_url;
    private String content_score;
    private String user_location;

    @Param(key = "source_type")
    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    @Param(key = "host")
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Param(key = "title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Param(key = "tag_id")
    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    @Param(key = "share_url")
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    @Param(key = "content_score")
    public String getContent_score() {
        return content_score;
    }

    public void setContent_score(String content_score) {
        this.content_score = content_score;
    }

    @Param(key = "user_location")
    public String getUser_location() {
        return user_location;
    }

    public void setUser_location(String user_location) {
        this.user_location = user_location;
    }
}
