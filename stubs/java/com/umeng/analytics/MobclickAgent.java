/*
 * Stand-in for MobclickAgent of the Umeng analytics SDK (not served on any registry here).
 * Here: there is no analytics service; every call returns at once and nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void reportError(Context context, String error) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignOff() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
