/*
 * Request to /user/task_info for one task.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 查看任务信息
 */
@ApiUrl(url = "/user/task_info")
public class UserTaskInfo {
    private String taskid;

    /**
     * The field taskid is sent under the key task_id.
     */
    @Param(key = "task_id")
    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
