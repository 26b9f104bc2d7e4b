package com.zenlanex.netrequest.utils.lisenter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts watching the soft keyboard of an activity.
 */
public class ListenerUtils {

    public static KeyboardHeightWatcher register(AppCompatActivity activity) {
        return new KeyboardHeightWatcher(activity);
    }
}
