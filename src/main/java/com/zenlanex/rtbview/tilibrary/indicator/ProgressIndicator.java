package com.zenlanex.rtbview.tilibrary.indicator;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Spinner shown over an image while it loads.
 */
public class ProgressIndicator {

    public ProgressBar attach(FrameLayout parent) {
        ProgressBar bar = new ProgressBar(parent.getContext());
        parent.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }

    public void finish(FrameLayout parent, ProgressBar bar) {
        parent.removeView(bar);
    }
}
