/*
 * Requests a phone-number verify token through the gateway-auth SDK and relays the outcome to one
 * optional listener. requestVerifyToken stores the caller's lifecycle owner and creates and
 * configures the SDK helper on its first call only. Each later call just asks for a new token.
 * Every SDK result passes through tokenListener first. On success, the result is parsed to check
 * that it has a code. On failure, the result string is uploaded to the server, tied to the stored
 * lifecycle owner. Only after that is resultListener told.
 */
package com.daldelix.littlebee.app.util.aliyun;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.login.model.request.UploadCodeRequest;

import java.util.Objects;

import com.zenlanex.netrequest.callback.ResponseCallback;

public class AliyunAuthManager {
    private static AliyunAuthManager instance;
    /**
     * The SDK's own listener, fixed when the helper is created; it checks or reports a result
     * before forwarding it.
     */
    private TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {
            TokenRet tokenRes = JSON.parseObject(s, TokenRet.class);
            // When the JSON parses, a null code throws NullPointerException here, so
            // resultListener is not told of that success.
            if (tokenRes != null) {
                //返回码不能为空
                Objects.requireNonNull(tokenRes.getCode());
            }
            if (resultListener != null) {
                resultListener.onTokenSuccess(s);
            }
        }

        @Override
        public void onTokenFailed(String s) {
            // The failure string is uploaded before the listener hears of it; the upload callbacks
            // ignore both outcomes.
            reportToken(s);
            if (resultListener != null) {
                resultListener.onTokenFailed(s);
            }
        }
    };
    /** Told the outcome of each token request after the manager has handled it. */
    private TokenResultListener resultListener;

    public void setResultListener(TokenResultListener resultListener) {
        this.resultListener = resultListener;
    }
    private PhoneNumberAuthHelper authHelper;

    private static final String authSdkInfo = "YOUR_AUTH_SDK_INFO";

    /**
     * Replaced on every requestVerifyToken call, so a failure report uses the owner from the
     * latest request.
     */
    private LifecycleOwner lifecycleOwner;

    private void reportToken(String token) {
        UploadCodeRequest homlesUpload = new UploadCodeRequest(token);
        // The request uses the stored lifecycleOwner, so it must follow at least one
        // requestVerifyToken call.
        RequestManager.getInstance().request(2, lifecycleOwner, homlesUpload, null, new ResponseCallback<Object>() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(Object o, Object o2) {

            }
        });
    }

    /**
     * Synchronized, so threads that race on the first call still get a single manager.
     */
    public static synchronized AliyunAuthManager getInstance() {
        if (instance == null) {
            instance = new AliyunAuthManager();
        }
        return instance;
    }

    public void requestVerifyToken(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // The helper is configured only once; later calls reuse it along with the tokenListener it
        // was given.
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(BeeApplication.getContext(), tokenListener);
            authHelper.setAuthSDKInfo(authSdkInfo);
            //检查当前环境是否可用
            authHelper.checkEnvAvailable(1);
        }
        authHelper.getVerifyToken(2000);
    }

}
