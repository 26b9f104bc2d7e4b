package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 当前用户看到的共识结果:  the consensus result as the signed-in user sees it.
 */
@ApiUrl(url = "user/tagged_task_info_current")
public class TaggedTaskInfoCurrent {
    private String task_id;

    @Param(key = "task_id")
    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
