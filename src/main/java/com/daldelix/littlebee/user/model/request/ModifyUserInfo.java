package com.daldelix.littlebee.user.model.request;

import app.request.ApiUrl;

/**
 * @Description 修改用户信息
 */
@ApiUrl(url = "user/modify_info", host = "")
public class ModifyUserInfo {
}
