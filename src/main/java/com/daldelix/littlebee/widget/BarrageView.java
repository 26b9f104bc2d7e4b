package com.daldelix.littlebee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Area over the task picture where the other users' tags fly by; the items are its children.
 */
public class BarrageView extends FrameLayout {

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
