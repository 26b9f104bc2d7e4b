/*
 * Stand-in for PhoneNumberAuthHelper of the phone-number (one-click sign-in) auth SDK (not served
 * on any registry here). Here: one-click sign-in needs a carrier's network to vouch for the SIM's
 * number, and there is none here: the environment check and every token request return at once
 * after telling the listener onTokenFailed with
 *   {"code":"UNAVAILABLE","msg":"one-click sign-in is not available here"}
 * so the app goes on with its SMS-code sign-in. No token is ever issued.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public final class PhoneNumberAuthHelper {
    private static final String UNAVAILABLE = "{\"code\":\"UNAVAILABLE\",\"msg\":\"one-click sign-in is not available here\"}";
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
        listener.onTokenFailed(UNAVAILABLE);
    }

    public void getVerifyToken(int timeoutMillis) {
        listener.onTokenFailed(UNAVAILABLE);
    }
}
