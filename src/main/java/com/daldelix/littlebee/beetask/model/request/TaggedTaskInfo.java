/*
 * Request bean for user/tagged_task_info carrying a task id and another user's id, each read
 * through a getter tagged with its @Param key; nothing is checked, so unset values stay null.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "user/tagged_task_info")
public class TaggedTaskInfo {
    private String others_user_id;

    @Param(key = "others_user_id")
    public String getOthers_user_id() {
        return others_user_id;

    }

    public void setOthers_user_id(String others_user_id) {
        this.others_user_id = others_user_id;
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
