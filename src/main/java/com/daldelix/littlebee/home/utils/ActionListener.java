/*
 * Receives events about items of type D; every method has an empty default body, so an implementer
 * overrides only the events it handles.
 */
package com.daldelix.littlebee.home.utils;

import android.view.View;

public interface ActionListener<D> {

    default void onLoaded(D data) {}

    default void onFailed(D data, String message) {}

    default void onItemClick(D data, View v, String action) {}

    default void onItemLongClick(D data, View v, int position) {}

    default void onChecked(D data, boolean checked) {}

    default void onRefresh() {}

    default void onProgress(D data, int progress) {}

    default void onCancel() {}
}
