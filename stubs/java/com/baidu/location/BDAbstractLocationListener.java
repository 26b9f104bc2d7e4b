/*
 * Stand-in for BDAbstractLocationListener of the Baidu location SDK (not served on any registry
 * here). Here: receives the locations a started LocationClient hands on.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
