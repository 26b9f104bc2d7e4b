/*
 * Callbacks for an auth flow's preparation, token result, failure and cancellation.
 */
package com.daldelix.littlebee.app.util.aliyun;

interface AuthCallback {

    void onPrepare();

    void onResult(String token,boolean needAuth);

    void onFail(String reason);

    void onCancel();
}
