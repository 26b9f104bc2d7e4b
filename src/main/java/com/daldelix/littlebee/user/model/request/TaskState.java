package com.daldelix.littlebee.user.model.request;

import app.request.ApiUrl;

/**
 * @Description 查看任务状态
 */
@ApiUrl(url = "/user/task_state")
public class TaskState {
}
