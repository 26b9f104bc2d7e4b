package cn.com.mma.mobile.tracking.api;

/**
 * Stand-in for the MMA ad-tracking SDK (cn.com.mma.mobile.tracking, not served): the result
 * callback of a tracking call.
 */
public interface EventCallback {

    void onSuccess(String result);

    void onFailed(String error);
}
