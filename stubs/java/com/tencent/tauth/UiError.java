/*
 * Stand-in for UiError of the Tencent QQ open SDK (not served on any registry here).
 * Here: why a QQ call failed: a code, a message and a detail.
 */
package com.tencent.tauth;

public final class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
