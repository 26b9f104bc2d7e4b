/*
 * Fetches one user's profile through the shared RequestManager and reports the result to a
 * caller-supplied UserInfoCallback. fetchUserInfo builds a UserInfoRequest, sends it, and in the
 * response callback parses the data string into a UserInfoBean with fastjson. Every callback call
 * is guarded, so a null callback is allowed.
 */
package com.daldelix.littlebee.user.utils;

import androidx.lifecycle.LifecycleOwner;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.user.model.UserInfoBean;

import com.zenlanex.netrequest.callback.ResponseCallback;
import app.request2.UserInfoRequest;

public class GeetestCallback {

    /**
     * onFailure is the single signal for a non-success response, a parse exception and a transport
     * error, so callers cannot tell these cases apart.
     */
    public interface UserInfoCallback {
        void onSuccess(UserInfoBean userInfoBean);
        void onFailure();
    }

    public static void fetchUserInfo(String othersUserId, LifecycleOwner lcOwer, UserInfoCallback callback) {
        String userId=othersUserId;
        // When the utility reports the id as empty, an empty string is sent instead of the
        // original value.
        if(!ZeroPadUtils.isNotEmpty(othersUserId)){
            userId="";
        }
        UserInfoRequest request = new UserInfoRequest();
        request.setOthersUserId(userId);

        // 调用请求
        RequestManager.getInstance().request(2,lcOwer, request, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object obj, ReqeustData response) {
                if (response.isSuccess()) {
                    try {
                        // 解析用户信息
                        UserInfoBean entity = com.alibaba.fastjson.JSON.parseObject(response.getData(), UserInfoBean.class);
                        if (callback != null) callback.onSuccess(entity);
                    } catch (Exception e) {
                        if (callback != null) callback.onFailure();
                    }
                } else {
                    if (callback != null) callback.onFailure();
                }
            }

            @Override
            public void onError(String message) {
                if (callback != null) callback.onFailure();
            }
        });
    }
}
