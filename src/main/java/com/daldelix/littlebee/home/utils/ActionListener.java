package com.daldelix.littlebee.home.utils;

import android.view.View;

/**
 * D is the item type passed back with events; onRefresh and onCancel carry no data.
 */
public interface ActionListener<D> {

    void onLoaded(D data);

    void onFailed(D data, String message);

    void onItemClick(D data, View v, String action);

    void onItemLongClick(D data, View v, int position);

    void onChecked(D data, boolean checked);

    void onRefresh();

    void onProgress(D data, int progress);

    void onCancel();
}
