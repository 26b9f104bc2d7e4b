/*
 * Shares a link to QQ through the Tencent SDK and reports the outcome as a `ShareResult` posted on
 * the RxBus "SHARE_RESULT" topic. One static `Tencent` instance is created on the first call that
 * finds both app id and key non-empty. Without them the call posts FAIL and returns without
 * sharing. Completion posts SUCCESS and an error posts FAIL, while cancel and warning post
 * nothing.
 */
package com.daldelix.littlebee.share.qq;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.zenlanex.netrequest.NetRequest;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import share.ShareResult;

public class QqShareHelper {

    private static Tencent tencent;

    public static void share(Activity activity, String url, String title, String summary, String appName) {
        // Once the instance is created it is reused, so later changes to the id or key in
        // `QqShareConfig` have no effect on it.
        if (tencent == null) {
            if (ZeroPadUtils.isNotEmpty(QqShareConfig.appId) && ZeroPadUtils.isNotEmpty(QqShareConfig.appKey)) {
                tencent = Tencent.createInstance(QqShareConfig.appId, NetRequest.getContext(), QqShareConfig.appKey);
            } else {
                RxBus.getInstance().post("SHARE_RESULT", ShareResult.FAIL);
                return;
            }
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", summary);// 摘要

        params.putString("targetUrl", url);// 内容地址

        // Every share uses the same image, taken from the config.
        params.putString("imageUrl", QqShareConfig.imageUrl);// 网络图片地址

        params.putString("appName", appName);// 应用名称
        tencent.shareToQQ(activity, params, new QqShareListener());
    }

    private static class QqShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            RxBus.getInstance().post("SHARE_RESULT", ShareResult.SUCCESS);
        }

        @Override
        public void onError(UiError e) {
            RxBus.getInstance().post("SHARE_RESULT", ShareResult.FAIL);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
            Log.d("i", "" + i);
        }
    }
}
