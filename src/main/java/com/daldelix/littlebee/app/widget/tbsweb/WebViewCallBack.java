/*
 * Receives page title, load progress and numeric info events; only onProgressChanged must be
 * implemented.
 */
package com.daldelix.littlebee.app.widget.tbsweb;

public interface WebViewCallBack {
    default void onTitleReceived(String title) {}
    void onProgressChanged(int progress);
    default void onInfo(int info) {}
}
