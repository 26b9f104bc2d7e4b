/*
 * Stand-in for IUiListener of the Tencent QQ open SDK (not served on any registry here).
 * Here: hears the outcome of a QQ call.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
