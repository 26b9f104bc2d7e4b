/*
 * Stand-in for BMapManager of the Baidu panorama SDK (not served on any registry here).
 * Here: there is no panorama engine to start; init keeps nothing and reports success.
 */
package com.baidu.lbsapi;

import android.content.Context;

public final class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
