package com.daldelix.littlebee.app.service.model;

/**
 * The battery's last level (percent) and charging status (BatteryManager.BATTERY_STATUS_*), as the
 * background job's receiver saw them.
 */
public class BatteryState {
    private static volatile int level;
    private static volatile int status;

    public static void setLevel(int level) {
        BatteryState.level = level;
    }

    public static void setStatus(int status) {
        BatteryState.status = status;
    }
}
