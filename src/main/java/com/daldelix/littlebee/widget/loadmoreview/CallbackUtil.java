/*
 * Static helper with one entry point that receives an AdapterCallback.
 */
package com.daldelix.littlebee.widget.loadmoreview;

public final class CallbackUtil {

    public static void dispatchCallback(AdapterCallback callback) {
    }
}
