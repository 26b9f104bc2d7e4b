package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 发起争议:  the task whose agreed result the user disputes.
 */
@ApiUrl(url = "user/dispute_task")
public class DisputeTask {
    private String task_id;

    @Param(key = "task_id")
    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
