/*
 * Stand-in for UMCrash of the Umeng crash-report SDK (not served on any registry here).
 * Here: there is no crash-report service; the call returns at once and nothing is sent.
 */
package com.umeng.umcrash;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable throwable, String type) {
    }
}
