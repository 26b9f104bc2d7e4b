package com.daldelix.littlebee.login.model.request;

public class LoginTypeConstants {

    /**
     * These match the "type" argument read in LoginFragment. TYPE_HIGH_RISK_PHONE and
     * TYPE_DEVICE_BLACK pick the login-error dialog variant, while TYPE_PLAIN shows none.
     */
    public static final int TYPE_PLAIN =0;
    public static final int TYPE_HIGH_RISK_PHONE =1;
    public static final int TYPE_DEVICE_BLACK =2;
}
