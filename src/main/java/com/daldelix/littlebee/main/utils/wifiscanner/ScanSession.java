package com.daldelix.littlebee.main.utils.wifiscanner;

import com.baidu.location.BDLocation;

/**
 * The scanning session: the last location fix the app received. WifiScannerService stores scan
 * results only while a fix is held, because each stored hotspot carries its position.
 */
public class ScanSession {

    private static ScanSession instance;

    private volatile BDLocation lastLocation;

    public static synchronized ScanSession getInstance() {
        if (instance == null) {
            instance = new ScanSession();
        }
        return instance;
    }

    /**
     * Null clears the fix, e.g. when locating starts again or fails.
     */
    public void setLastLocation(BDLocation location) {
        this.lastLocation = location;
    }

    public BDLocation getLastLocation() {
        return lastLocation;
    }
}
