/*
 * Stand-in for TokenRet of the phone-number (one-click sign-in) auth SDK (not served on any
 * registry here). Here: the result JSON of PhoneNumberAuthHelper, as the app parses it with
 * fastjson: its code.
 */
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
