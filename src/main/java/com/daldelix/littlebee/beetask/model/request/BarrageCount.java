package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * 图片任务的原因弹幕统计:  how many users gave each wrong-tag reason.
 */
@ApiUrl(url = "user/task_barrage_count")
public class BarrageCount {
    private String task_id;

    @Param(key = "task_id")
    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
