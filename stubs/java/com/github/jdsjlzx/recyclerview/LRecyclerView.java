package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served). The app uses it as a view type in
 * its bindings and marks the end of a list with setNoMore, so it is a plain RecyclerView that
 * keeps that mark.
 */
public class LRecyclerView extends RecyclerView {

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean noMore;

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }
}
