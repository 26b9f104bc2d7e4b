package com.zenlanex.rtbview;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout that survives an adapter changed without being told: the inconsistency is
 * logged instead of crashing the list.
 */
public class SafeLieanerLayoutManager extends LinearLayoutManager {

    public SafeLieanerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("SafeLieanerLayoutManager", "inconsistent adapter", e);
        }
    }
}
