package com.zenlanex.rtbasiadatacol.manager;

import android.os.Build;

import com.zenlanex.rtbasiadatacol.CollectField;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Build values of the device.
 */
public class BuildInfo {

    @CollectField(key = "brand")
    public static String getBrand() {
        return Build.BRAND;
    }

    @CollectField(key = "model")
    public static String getModel() {
        return Build.MODEL;
    }

    @CollectField(key = "manufacturer")
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @CollectField(key = "fingerprint")
    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    /**
     * {hardware (chip) name, number of cores}. The name is the "Hardware" line of /proc/cpuinfo,
     * else Build.HARDWARE.
     */
    public static String[] getCpuInfo() {
        String hardware = Build.HARDWARE;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware") && line.contains(":")) {
                    hardware = line.substring(line.indexOf(':') + 1).trim();
                    break;
                }
            }
        } catch (Exception e) {
            // no cpuinfo to read: keep Build.HARDWARE
        }
        return new String[]{hardware, String.valueOf(Runtime.getRuntime().availableProcessors())};
    }
}
