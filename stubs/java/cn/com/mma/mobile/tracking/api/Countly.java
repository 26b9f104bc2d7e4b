package cn.com.mma.mobile.tracking.api;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the MMA ad-tracking SDK (cn.com.mma.mobile.tracking, not served). Tracking is an
 * analytics service that is not rebuilt here: every call returns at once, sends nothing and hands
 * the tracked URL to the callback's onSuccess.
 */
public class Countly {

    private static final String TAG = "Countly";
    private static final Countly INSTANCE = new Countly();

    private boolean logState;

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public void setLogState(boolean logState) {
        this.logState = logState;
    }

    public void init(Context context, String configUrl) {
        log("init " + configUrl);
    }

    public void onClick(String adUrl, EventCallback callback) {
        log("click " + adUrl);
        done(adUrl, callback);
    }

    public void onExpose(String adUrl, View adView, int type, EventCallback callback) {
        log("expose " + adUrl);
        done(adUrl, callback);
    }

    public void onVideoExpose(String adUrl, View adView, int type, int playType, EventCallback callback) {
        log("video expose " + adUrl);
        done(adUrl, callback);
    }

    public void stop(String adUrl) {
        log("stop " + adUrl);
    }

    public void terminateSDK() {
        log("terminate");
    }

    private void done(String adUrl, EventCallback callback) {
        if (callback != null) {
            callback.onSuccess(adUrl);
        }
    }

    private void log(String msg) {
        if (logState) {
            Log.d(TAG, msg);
        }
    }
}
