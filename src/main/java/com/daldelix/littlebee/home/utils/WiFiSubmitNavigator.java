/*
 * Opens WiFiSubmitActivity with the Exclusive passed under the "exclusive" extra, which requires
 * Exclusive to be Serializable or Parcelable; a null context does nothing.
 */
package com.daldelix.littlebee.home.utils;

import android.content.Context;
import android.content.Intent;

import com.daldelix.littlebee.home.model.entity.Exclusive;
import com.daldelix.littlebee.home.mvm.view.activity.WiFiSubmitActivity;

public class WiFiSubmitNavigator {

    public static void start(Context context, Exclusive ex) {
        if (context != null) {
            Intent jumpIntent = new Intent(context, WiFiSubmitActivity.class);
            jumpIntent.putExtra("exclusive", ex);
            context.startActivity(jumpIntent);
        }
    }
}
