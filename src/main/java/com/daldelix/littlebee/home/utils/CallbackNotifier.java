/*
 * Static notification entry points, each taking a raw ActionListener and the details of one event:
 * loading, loaded data, error, action click, item click, refresh, finish and selection change. The
 * class type parameter D is used by none of them.
 */
package com.daldelix.littlebee.home.utils;

import android.view.View;

public final class CallbackNotifier<D> {

    public static void notifyLoading(ActionListener listener) {
    }

    public static void notifyDataLoaded(ActionListener listener, Object data) {
    }

    public static void notifyError(ActionListener listener, Object data, String error) {
    }

    public static void notifyActionClick(ActionListener listener, Object data, View v, String action) {
    }

    public static void notifyItemClick(ActionListener listener, Object data, View v, int position) {
    }

    public static void notifyRefresh(ActionListener listener, Object data, int position) {
    }

    public static void notifyFinished(ActionListener listener) {
    }

    public static void notifyChanged(ActionListener listener, Object data, boolean select) {
    }
}
