/*
 * Registers a global-layout listener on the decor view in the constructor. On each layout pass the
 * listener compares the visible frame height with the last height it accepted. The keyboard
 * listener is read on every pass, so it can be set after construction and replaced at any time.
 */
package com.daldelix.littlebee.user.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of the activity's decor view and reports
 * when the soft keyboard is shown or hidden, together with the height change.
 */
public class KeyboardHeightProvider {

    private KeyboardListener listener;

    private View decorView;
    /**
     * Zero means no baseline yet, so the first layout pass only records the height and reports
     * nothing.
     */
    int lastHeight;

    public KeyboardHeightProvider(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int nowHeight = r.height();
                if (lastHeight == 0) {
                    lastHeight = nowHeight;
                    return;
                }
                if (lastHeight == nowHeight) {
                    lastHeight = nowHeight;
                    return;
                }
                // Changes of 200 px or less leave lastHeight untouched, so small shifts add up.
                // For example, 1800 followed by 1700 reports nothing, but a later 1550 is 250
                // below 1800 and reports onKeyboardShown(250).
                if (lastHeight-nowHeight>200) {
                    //keyboardShow
                    if (listener != null) {
                        listener.onKeyboardShown(lastHeight-nowHeight);
                    }
                    lastHeight = nowHeight;
                } else if (nowHeight-lastHeight>200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(nowHeight-lastHeight);
                    }
                    lastHeight = nowHeight;
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }
}
