package com.daldelix.littlebee.app.util;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.model.request.GeetestStart;
import com.daldelix.littlebee.app.model.request.GeetestVerify;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenlanex.netrequest.callback.ResponseCallback;

/**
 * 发起并管理极验校验；在Activity销毁时调用
 * GeetestManager.getInstance().release() 释放极验实例。
 */
public class GeetestManager {


    private static GeetestManager instance;

    /**
     * 极验验证管理类，用来发起并管理极验验证的逻辑
     */
    private GT3GeetestUtils geetestUtils;

    /**
     * 配置bean文件
     */
    private GT3ConfigBean configBean;

    private AppCompatActivity activity;

    /**
     * Holds the type passed by the latest start call. It is sent to the server and handed back in
     * the callbacks.
     */
    private int requestType = REQUEST_START;

    //前端是否正在极验校验
    private boolean running = false;

    private Object callbackArg;
    private GeetestCallback callback;

    public static final int REQUEST_START = 1;

    public static final int REQUEST_VERIFY = 2;

    public static final String TAG = "GeetestUtils";

    public static GeetestManager getInstance() {
        if (instance == null) {
            synchronized (GeetestManager.class) {
                instance = new GeetestManager();
            }
        }
        return instance;
    }

    public void release() {
        running = false;
        if (null != geetestUtils) {
            // 释放资源
            geetestUtils.destory();
        }

    }

    /**
     * 过程开始时发送给后台 type=1等信息
     */
    private void requestStart(androidx.lifecycle.LifecycleOwner activity) {
        // Each start also uploads device info with no location. The completion action is empty.
        DeviceInfoReporter.fetchIpAndUpload(activity, null, GeetestManager::emptyAction);
        GeetestStart geetestStart = new GeetestStart();
        RequestManager.getInstance().request(REQUEST_START, activity, geetestStart, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object o, ReqeustData t) {
                // Uses configBean and geetestUtils as they stand when the response arrives, so
                // start must have set both by then.
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t.getData());
                        // Adds "new_captcha": true to the server's start data before handing it to
                        // the SDK as the api1 JSON.
                        jsonObject.put("new_captcha", true);
                        configBean.setApi1Json(jsonObject);
                        geetestUtils.getGeetest();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        running = false;
                        ToastUtils.showShortToast(GeetestManager.this.activity, "获取验证信息失败");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShortToast(GeetestManager.this.activity, msg);
                running = false;
            }
        });
    }

    /**
     * 极验2次验证
     */
    private void verifyCaptcha(String geetest_challenge, String geetest_validate,
                               String geetest_seccode) {
        Log.e(TAG, "verifyGeeTest");

        // requestType is sent as a decimal string, e.g. 2 becomes "2".
        GeetestVerify geetestVerify = new GeetestVerify(geetest_challenge, geetest_validate, geetest_seccode, requestType + "");
        RequestManager.getInstance().request(REQUEST_VERIFY, activity, geetestVerify, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object o, ReqeustData t) {
                geetestUtils.showSuccessDialog();
                running = false;
                // A successful verification reports the stored type and argument through
                // onVerified.
                if (null != callback) {
                    callback.onVerified(requestType, callbackArg);
                }
            }

            @Override
            public void onError(String msg) {
                running = false;
                geetestUtils.showFailedDialog();
                // A verify error is handled like a user close: cancel first, then onComplete.
                if (null != callback) {
                    callback.cancel();
                    callback.onComplete(requestType, callbackArg);
                }

            }
        });

    }

    private GT3Listener gt3Listener = new GT3Listener() {

        /**
         * 验证结果
         * @param result 验证结果
         */
        @Override
        public void onDialogResult(String result) {
            Log.e("geerequest->on", result);
            //onDialogResult 方法，2次验证。
            JSONObject res_json = null;
            try {
                res_json = new JSONObject(result);
                String geetest_challenge = res_json.optString("geetest_challenge");
                String geetest_seccode = res_json.optString("geetest_seccode");
                String geetest_validate = res_json.optString("geetest_validate");
                verifyCaptcha(geetest_challenge, geetest_validate, geetest_seccode);

            } catch (JSONException e) {
                running = false;
                e.printStackTrace();

            }
        }

        /**
         * 统计信息
         */
        @Override
        public void onStatistics(String result) {

        }

        /**
         * 用户关闭验证
         */
        @Override
        public void onClosed(int arg) {
            // The user closing the dialog cancels and completes with the stored type and argument.
            if (null != callback) {
                callback.cancel();
                callback.onComplete(requestType, callbackArg);
            }
            running = false;
        }

        /**
         * 成功回调
         */
        @Override
        public void onSuccess(String result) {
            running = false;
            Log.e("geerequest->onSuccess", result);
        }

        /**
         * 失败回调，返回GT3ErrorBean：描述失败代码及内容
         */
        @Override
        public void onFailed(GT3ErrorBean errorBean) {//请求失败
            running = false;
        }

        @Override
        public void onButtonClick() {

        }

        @Override
        public void onReceiveCaptchaCode(int ret) {
        }
    };

    /**
     * 发起极验通用请求
     */
    public void start(AppCompatActivity activity, int requestType, GeetestCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.requestType = requestType;
        requestStart(activity);

        if (!running) {
            running = true;
            if (geetestUtils == null) {
                createUtils();
            } else {
                geetestUtils.destory();
                geetestUtils = null;
                createUtils();
            }
            configBean = new GT3ConfigBean();
            //设置验证模式
            configBean.setPattern(1);
            //设置点击灰色区域是否消失
            configBean.setCanceledOnTouchOutside(true);
            //设置语言
            configBean.setLang(null);
            //设置超时时间，单位毫秒
            configBean.setTimeout(20000);
            //设置webview请求超时，单位毫秒
            configBean.setWebviewTimeout(20000);
            //设置回调
            configBean.setListener(gt3Listener);
            geetestUtils.init(configBean);
            //开启验证
            geetestUtils.startCustomFlow();
        }
    }

    /**
     * 发起带附加参数的极验请求，进行中时不重复发起
     */
    public void startWithTag(AppCompatActivity activity, Object callbackArg, int requestType, GeetestCallback callback) {
        // callback and activity are replaced even when this returns early because a flow is
        // running.
        this.callback = callback;
        this.activity = activity;
        if (running)
            return;
        // Any previous SDK instance is dismissed and destroyed here, so the branch below always
        // creates a fresh one.
        if (null != geetestUtils) {
            geetestUtils.dismissGeetestDialog();
            geetestUtils.destory();
            geetestUtils = null;
            running = false;
        }
        this.callbackArg = callbackArg;
        if (!running) {
            running = true;
            if (geetestUtils == null) {
                createUtils();
            } else {
                geetestUtils.destory();
                geetestUtils = null;
                createUtils();
            }
            // Timeouts here are shorter than in start: 9 s overall and 6 s for the webview. The
            // start request is sent after the flow opens.
            this.requestType = requestType;
            configBean = new GT3ConfigBean();
            //设置验证模式
            configBean.setPattern(1);

            //设置点击灰色区域是否消失
            configBean.setCanceledOnTouchOutside(true);
            //设置语言
            configBean.setLang(null);
            //设置超时时间，单位毫秒
            configBean.setTimeout(9000);
            //设置webview请求超时，单位毫秒
            configBean.setWebviewTimeout(6000);
            //设置回调监听
            configBean.setListener(gt3Listener);

            geetestUtils.init(configBean);
            //调用开始验证接口
            geetestUtils.startCustomFlow();
            requestStart(activity);
        }
    }

    /**
     * Binds the SDK to the current activity field, so activity must be assigned before this is
     * called.
     */
    private void createUtils() {
        geetestUtils = new GT3GeetestUtils(activity);
    }

    /**
     * onVerified fires only after server verification succeeds. cancel and onComplete fire
     * together on close or verify error.
     */
    public interface GeetestCallback {
        void onVerified(int requestType, Object arg);

        default void onComplete(int requestType, Object arg) {}

        void cancel();
    }

    private static void emptyAction() {
    }

}
