/*
 * Static notify methods, one per WebViewCallBack event, each taking the callback and that event's
 * value; as shown, none of their bodies touches the callback.
 */
package com.daldelix.littlebee.app.widget.tbsweb;

// No-op default implementations of the WebViewCallBack methods.
public final class WebViewCallBackHelper {
    public static void notifyTitle(WebViewCallBack callBack, String title){
    }

    public static void notifyInfo(WebViewCallBack callBack, int info){
    }
    public static void notifyProgress(WebViewCallBack callBack, int progress){
    }
}
