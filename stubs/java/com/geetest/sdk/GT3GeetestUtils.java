/*
 * Stand-in for GT3GeetestUtils of the Geetest captcha SDK (not served on any registry here).
 * Here: there is no captcha service to show a puzzle or to sign its answer. In the app a solved
 * captcha is the only way on (GeetestManager hands the result to the server's verify call, and
 * only a verified captcha lets it retry; closing it cancels), so once the app has set the
 * challenge data and calls getGeetest(), the listener's onDialogResult gets, on the main looper,
 * what a user who solves it gives back: {"geetest_challenge": the "challenge" of the api1 JSON,
 * "geetest_validate": "", "geetest_seccode": ""}. Validate and seccode stay empty because nothing
 * here can sign them: this proves nothing, and whether it passes is the server's decision.
 * dismissGeetestDialog() and destory() drop a result not yet reported; the success and failure
 * dialogs have no dialog to show.
 */
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GT3GeetestUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** The app fetches the challenge data itself and then calls getGeetest(). */
    public void startCustomFlow() {
    }

    public void getGeetest() {
        final GT3ConfigBean bean = config;
        if (bean == null || bean.listener == null) return;
        handler.post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("geetest_challenge", bean.api1Json == null ? "" : bean.api1Json.optString("challenge"));
                result.put("geetest_validate", "");
                result.put("geetest_seccode", "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            bean.listener.onDialogResult(result.toString());
        });
    }

    public void showSuccessDialog() {
    }

    public void showFailedDialog() {
    }

    public void dismissGeetestDialog() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destory() {
        handler.removeCallbacksAndMessages(null);
        config = null;
    }
}
