package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 任务弹幕: the other users' tags on a task, shown as a barrage over its picture.
 */
@ApiUrl(url = "user/task_barrage")
public class Barrage {
    private final String task_id;

    public Barrage(String task_id) {
        this.task_id = task_id;
    }

    @Param(key = "task_id")
    public String getTask_id() {
        return task_id;
    }
}
