/*
 * Stand-in for the listener that BMapManager.init of the Baidu panorama SDK takes (not served on
 * any registry here). Here: would hear whether the SDK key was accepted; BMapManager here checks
 * no key, so it is never called.
 */
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
