/*
 * Runs a WeChat OAuth login in three hops. login stores the callback and sends an auth request
 * through the SDK. The receiver turns the "WX_LOGIN" broadcast into an auth code,
 * requestAccessToken exchanges that code for an openid and access token, and fetchUserInfo fetches
 * the user JSON and reports it to the callback. registerReceiver must run before the broadcast
 * arrives, because it installs the receiver and sets the activity that both requests use as their
 * context.
 */
package com.daldelix.littlebee.shop.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.share.wx.WxApi;
import com.daldelix.littlebee.shop.model.request.WxAccessToken;
import com.daldelix.littlebee.shop.model.request.WxUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.zenlanex.netrequest.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLoginManager {
    private WxLoginReceiver receiver;
    private static WxLoginManager instance;

    private AppCompatActivity activity;


    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static WxLoginManager getInstance() {
        if (instance == null) {
            synchronized (WxLoginManager.class) {
                instance = new WxLoginManager();
            }
        }
        return instance;
    }

    /**
     * This field is static, so it holds only the callback from the most recent login call. Every
     * success and error path reports through it, so login must have set it before any response is
     * handled.
     */
    private static WxLoginCallback callback;

    public interface WxLoginCallback {
        void onAuthSuccess(String openId, String userJson);

        void onError(String message);
    }

    /**
     * Second hop: sends the openid and access token, then hands result.getData() to the callback
     * as the user JSON. An unsuccessful result or a request error is reported through onError with
     * a fixed message, and a request error has its error text appended.
     */
    private void fetchUserInfo(String accessToken, String openId) {
        WxUserInfo wxUserInfo = new WxUserInfo();
        wxUserInfo.setOpenid(openId);
        wxUserInfo.setAccess_token(accessToken);
        RequestManager.getInstance().request(1, activity, wxUserInfo, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData result) {
                if (result.isSuccess()) {
                    Log.d("check_wechat", "check_wechat2");
                    callback.onAuthSuccess(openId, result.getData());
                } else {
                    callback.onError("未获取到微信认证信息");
                }
            }

            @Override
            public void onError(String throwable) {
                callback.onError("认证失败，错误码" + throwable);
            }
        });
    }

    /**
     * Keeps the activity for use as the request context. It registers a non-exported receiver for
     * "WX_LOGIN", so only broadcasts sent from within the app reach it.
     */
    public void registerReceiver(AppCompatActivity activity) {
        this.activity = activity;
        IntentFilter filter = new IntentFilter();
        filter.addAction("WX_LOGIN");
        receiver = new WxLoginReceiver();
        ContextCompat.registerReceiver(activity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Clears the activity after unregistering, so any request started later has no activity to
     * use. The receiver field itself is kept.
     */
    public void unregisterReceiver() {
        if (receiver != null && activity != null) {
            activity.unregisterReceiver(receiver);
            activity = null;
        }
    }

    /**
     * First hop: exchanges the auth code for JSON that holds openid and access_token. optString
     * gives an empty string for a missing key, so fetchUserInfo is still called, with empty
     * values. Malformed JSON reports onError, and an unsuccessful result forwards its notice
     * message.
     */
    public void requestAccessToken(String code) {
        WxAccessToken accessToken = new WxAccessToken();
        accessToken.setCode(code);
        RequestManager.getInstance().request(1, activity, accessToken, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData result) {
                if (result.isSuccess()) {
                    try {
                        Log.d("check_wechat", "check_wechat3");
                        JSONObject json = new JSONObject(result.getData());
                        String openId = json.optString("openid");
                        String access_token = json.optString("access_token");
                        fetchUserInfo(access_token, openId);
                    } catch (JSONException e) {
                        callback.onError("认证失败");
                        e.printStackTrace();
                    }
                } else {
                    callback.onError(result.getNoticeMessage());
                }
            }

            @Override
            public void onError(String throwable) {
                callback.onError("认证失败，错误码" + throwable);
            }
        });
    }


    /**
     * The "snsapi_userinfo" scope asks for profile access, and the state string travels with the
     * request. WxApi.api must already be set up before this call.
     */
    public void login(WxLoginCallback wxLoginCallback) {
        this.callback = wxLoginCallback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_bee_verdi";
        WxApi.api.sendReq(req);
    }

    public void unregisterWxApi() {
        WxApi.api.unregisterApp();
    }

    /**
     * Rebuilds a SendAuth.Resp from the "result" bundle extra and passes its code on to
     * requestAccessToken.
     */
    private class WxLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("WX_LOGIN".equals(action)) {
                Log.d("check_wechat", "check_wechat1");
                Bundle result = intent.getBundleExtra("result");
                SendAuth.Resp resp = new SendAuth.Resp(result);
                requestAccessToken(resp.code);
            }
        }
    }
}
