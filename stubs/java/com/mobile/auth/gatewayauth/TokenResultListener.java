/*
 * Stand-in for TokenResultListener of the phone-number (one-click sign-in) auth SDK (not served
 * on any registry here). Here: hears the JSON result of an environment check or token request.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
