/*
 * Request to /user/task_switch_new that sends a task_type number and an on/off task_state.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.Param;
import app.request.ApiUrl;

/**
 * @Description 修改任务开关
 */
@ApiUrl(url = "/user/task_switch_new")
public class TaskSwitchNew {
    private boolean task_state;
    private int task_type;

    @Param(key = "task_type")
    public int getTask_type() {
        return task_type;
    }

    @Param(key = "task_state")
    public int isTask_state() {
        // The boolean is sent as 1 for true and 0 for false, so an unset state sends 0.
        return task_state ? 1 : 0;
    }

    public void setTask_state(boolean task_state) {
        this.task_state = task_state;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
}
