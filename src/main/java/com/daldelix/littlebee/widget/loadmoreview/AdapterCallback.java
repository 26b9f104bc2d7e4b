/*
 * Signals sent from the list adapter back to its host view when data comes back empty, is reset,
 * or has no further pages.
 */
package com.daldelix.littlebee.widget.loadmoreview;

public interface AdapterCallback {
    public void onEmptyData();
    public void onDataReset();
    public void onNoMoreData();

}
