package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;

/**
 * 错误原因的正确示例: every wrong-tag reason with its rule and sample pictures.
 */
@ApiUrl(url = "user/task_err_points")
public class TaskErrPoints {
}
