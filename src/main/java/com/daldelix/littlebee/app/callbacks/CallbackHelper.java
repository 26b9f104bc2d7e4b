/*
 * Static hooks that take a raw ActionCallback. Each has an empty body, so calling one leaves the
 * callback untouched. onStart and onFlagChanged have no counterpart method in ActionCallback, and
 * the type parameter D is not used by any member.
 */
package com.daldelix.littlebee.app.callbacks;

import android.view.View;

public final class CallbackHelper<D> {

    public static void onStart(ActionCallback callback){
    }

    public static void onLoaded(ActionCallback callback, Object data){
    }

    public static void onFailed(ActionCallback callback, Object data, String msg){
    }

    public static void onFlagChanged(ActionCallback callback, Object flag, boolean isChecked){
    }

    public static void onItemSelected(ActionCallback callback, Object data, View view, int position){
    }

    public static void onProgress(ActionCallback callback, Object data, int progress){
    }

    public static void onFinish(ActionCallback callback){
    }

    public static void onViewFailed(ActionCallback callback, Object data, View view, String msg){
    }

}
