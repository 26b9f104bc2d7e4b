/*
 * Static entry points taking an item click listener and the clicked item, plus a position for
 * child clicks.
 */
package com.daldelix.littlebee.widget.loadmoreview;

public final class ItemClickNotifier<D> {

    public static void notifyItemClick(BaseLoadmoreAdapter.OnItemClickListener itemClickListener, Object item) {
    }

    public static void notifyItemChildClick(BaseLoadmoreAdapter.OnItemClickListener itemClickListener, Object item, int position) {
    }
}
