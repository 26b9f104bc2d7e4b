/*
 * Reads and writes the battery level and status as ints in CatchRecorder, and turns the stored
 * status into display text.
 */
package com.daldelix.littlebee.main.utils;

import android.os.BatteryManager;

import com.zenlanex.netrequest.catchs.CatchRecorder;

/**
 * Battery level and status are kept in CatchRecorder under fixed keys, so readers see whatever was
 * last written by the setters.
 */
public class BatteryUtils {
    private static String batteryStatusKey = "batteryStatus";
    private static String batteryLevelKey = "batteryLevel";

    public static int getBatteryLevel() {
        return CatchRecorder.getInstance().getInt(batteryLevelKey);
    }

    /**
     * Matches the stored int against the BatteryManager constants for charging, discharging, not
     * charging and full. Any other value, including BATTERY_STATUS_UNKNOWN, keeps the default text
     * set before the switch.
     */
    public static String getBatteryStatusText() {
        int batteryStatus = CatchRecorder.getInstance().getInt(batteryStatusKey);
        String temp = "未知道状态";
        switch (batteryStatus) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                temp = "充电状态";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                temp = "放电状态";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                temp = "未充电";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                temp = "充满电";
                break;
        }
        return temp;
    }

    /**
     * Nothing in these methods reads the system battery state itself, so the getters only see
     * values that callers wrote through these setters.
     */
    public static void setBatteryLevel(int batteryLevel) {
        CatchRecorder.getInstance().setInt(batteryLevelKey, batteryLevel);
    }

    public static void setBatteryStatus(int batteryStatus) {
        CatchRecorder.getInstance().setInt(batteryStatusKey, batteryStatus);
    }
}
