package com.daldelix.littlebee.user.model.request;

import app.request.ApiUrl;

/**
 * @Description 注销-确认发送验证码
 */
@ApiUrl(url = "user/logoff_confirm_code")
public class LoginOffConfirmCode {
}
