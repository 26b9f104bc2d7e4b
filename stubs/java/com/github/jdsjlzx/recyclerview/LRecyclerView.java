package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served). The app uses it only as a view type
 * in its bindings, so it is a plain RecyclerView.
 */
public class LRecyclerView extends RecyclerView {

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
