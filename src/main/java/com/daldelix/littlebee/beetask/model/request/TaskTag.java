/*
 * Request bean for user/task_tag whose only @Param-tagged value is task_id; taskType has no
 * @Param, so it is not marked as a request parameter and stays with the caller.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "user/task_tag")
public class TaskTag {
    private int taskType;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    @Param(key = "task_id")
    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    private String task_id;
}
