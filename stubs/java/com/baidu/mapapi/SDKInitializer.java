/*
 * Stand-in for SDKInitializer of the Baidu map SDK (not served on any registry here).
 * Here: there is no map engine to start or to ask for consent, so these calls do nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
