/*
 * Stand-in for GT3Listener of the Geetest captcha SDK (not served on any registry here).
 * Here: hears the captcha flow of GT3GeetestUtils; only onDialogResult is ever called.
 */
package com.geetest.sdk;

public abstract class GT3Listener {
    public abstract void onDialogResult(String result);

    public abstract void onStatistics(String result);

    public abstract void onClosed(int reason);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean error);

    public abstract void onButtonClick();

    public abstract void onReceiveCaptchaCode(int code);
}
