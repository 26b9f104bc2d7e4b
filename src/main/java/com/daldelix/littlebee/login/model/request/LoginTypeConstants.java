package com.daldelix.littlebee.login.model.request;

public class LoginTypeConstants {

    /**
     * These match the "type" argument read in LoginFragment. ONE and TWO pick the login-error
     * dialog variant, while ZERO shows none.
     */
    public static final int TYPE_ZERO =0;
    public static final int TYPE_ONE =1;
    public static final int TYPE_TWO =2;
}
