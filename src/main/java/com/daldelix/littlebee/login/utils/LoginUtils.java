package com.daldelix.littlebee.login.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.util.aliyun.AliyunAuthManager;
import com.daldelix.littlebee.login.model.request.VerifyMobileRequest;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.DeviceInfoUtils;
import com.zenlanex.rtbmvplib.basic.RequestManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.session.UserSession;

/**
 * One-click login with the carrier's number check: the auth SDK vouches for the SIM's number and
 * the token is exchanged for the user at /verify_mobile. Where the check can't be had, the caller
 * is told onVerify and goes on with the SMS code.
 */
public final class LoginUtils {
    public static final LoginUtils instance = new LoginUtils();

    /** Login outcomes; each screen overrides the ones it shows. */
    public interface LoginCallback {
        /** The carrier check is not available: log in with an SMS code instead. */
        default void onVerify() {
            onFailure("本机号码验证不可用，请使用验证码登录", false);
        }

        default void onSuccess() {
        }

        default void onError(String msg, boolean fromLoginAuth) {
            onFailure(msg, fromLoginAuth);
        }

        default void onProgress(String msg) {
            onMessage(msg);
        }

        default void onFailure(String msg, boolean requireLogout) {
        }

        default void onMessage(String msg) {
        }

        default void onDone() {
        }
    }

    public static LoginUtils getInstance() {
        return instance;
    }

    public LoginUtils getHelper() {
        return this;
    }

    public void login(Context context, String phone, String token, String countryCode, LoginCallback callback) {
        login(context, phone, token, countryCode, callback, false);
    }

    /**
     * token is a carrier token the caller already has; empty asks the auth SDK for one.
     */
    public void login(Context context, String phone, String token, String countryCode, LoginCallback callback, boolean silent) {
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        if (!token.isEmpty()) {
            verifyMobile(owner, token, phone, countryCode, callback);
            return;
        }
        if (!silent) {
            callback.onProgress("正在验证本机号码...");
        }
        AliyunAuthManager auth = AliyunAuthManager.getInstance();
        // The environment check and the token request may both report; one answer is enough.
        AtomicBoolean answered = new AtomicBoolean(false);
        auth.setResultListener(new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                String accessCode = JSON.parseObject(s).getString("token");
                if (accessCode == null || accessCode.isEmpty() || answered.getAndSet(true)) {
                    return;
                }
                verifyMobile(owner, accessCode, phone, countryCode, callback);
            }

            @Override
            public void onTokenFailed(String s) {
                if (!answered.getAndSet(true)) {
                    callback.onVerify();
                }
            }
        });
        auth.requestVerifyToken(owner);
    }

    private void verifyMobile(LifecycleOwner owner, String accessCode, String phone, String countryCode, LoginCallback callback) {
        VerifyMobileRequest request = new VerifyMobileRequest(accessCode, phone, "", DeviceInfoUtils.getDeviceModel(), "", countryCode);
        RequestManager.getInstance().request(2, owner, request, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                if (data.isSuccess()) {
                    UserInfoBean user = JSON.parseObject(data.getData(), UserInfoBean.class);
                    CatchRecorder.setAccessToken(user.getAccess_token());
                    UserSession.saveUserInfo(user);
                    callback.onSuccess();
                    callback.onDone();
                } else {
                    callback.onError(data.getNoticeMessage(), true);
                }
            }

            @Override
            public void onError(String message) {
                callback.onError(message, false);
            }
        });
    }
}
