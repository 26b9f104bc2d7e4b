package com.zenlanex.rtbasiadatacol.manager;

import android.os.Environment;
import android.os.StatFs;

import com.zenlanex.rtbasiadatacol.CollectField;

/**
 * Memory of the app's runtime and storage of the data partition, in bytes.
 */
public class MemoryInfo {

    @CollectField(key = "maxMemory")
    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    @CollectField(key = "totalStorage")
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes();
    }

    @CollectField(key = "availableStorage")
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
