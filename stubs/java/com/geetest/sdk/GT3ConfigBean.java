/*
 * Stand-in for GT3ConfigBean of the Geetest captcha SDK (not served on any registry here).
 * Here: keeps the listener and the challenge data (api1 JSON) for GT3GeetestUtils; the dialog's
 * look, language and timeouts have no dialog to apply to.
 */
package com.geetest.sdk;

import org.json.JSONObject;

public final class GT3ConfigBean {
    GT3Listener listener;
    JSONObject api1Json;

    public void setPattern(int pattern) {
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
    }

    public void setLang(String lang) {
    }

    public void setTimeout(int millis) {
    }

    public void setWebviewTimeout(int millis) {
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void setApi1Json(JSONObject json) {
        this.api1Json = json;
    }
}
