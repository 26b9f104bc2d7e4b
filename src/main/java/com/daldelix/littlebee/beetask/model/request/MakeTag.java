/*
 * Holds the five string values for the user/make_tag request: they are set through plain setters
 * and read back through getters that each carry a @Param key matching the field name. The scores,
 * reason, tag ids and task id are all kept as strings with no parsing or checks, so any number
 * formatting or id-list joining is up to the caller.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "user/make_tag")
public class MakeTag {

    @Param(key = "ad_score")
    public String getAd_score() {
        return ad_score;
    }

    @Param(key = "content_score")
    public String getContent_score() {
        return content_score;
    }

    @Param(key = "reason")
    public String getReason() {
        return reason;
    }

    @Param(key = "tag_ids")
    public String getTag_ids() {
        return tag_ids;
    }

    @Param(key = "task_id")
    public String getTask_id() {
        return task_id;
    }

    public void setAd_score(String ad_score) {
        this.ad_score = ad_score;
    }

    public void setContent_score(String content_score) {
        this.content_score = content_score;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    private String ad_score;
    private String content_score;
    private String reason;
    private String tag_ids;
    private String task_id;


}
