/*
 * Receives the list view's refresh, load-more and empty-data notifications.
 */
package com.daldelix.littlebee.widget.loadmoreview;

public interface LoadmoreListener {
    public void onLoadMoreNotify();

    public void onRefresh();

    public void onLoadMore();
}
