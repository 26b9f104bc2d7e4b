package com.daldelix.littlebee.app.util;

import com.zenlanex.netrequest.callback.ResponseCallback;

/**
 * 空的ResponseCallback实现，用于不需要处理响应的请求
 */
class NoOpResponseListener implements ResponseCallback<Object> {
    /**
     * Both outcomes are ignored, so upload results never reach any caller.
     */
    @Override
    public void onSuccess(Object o, Object t) {
        // 不处理设备信息上传响应
    }

    @Override
    public void onError(String msg) {
        // 不处理设备信息上传错误
    }
}
