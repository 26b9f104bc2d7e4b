/*
 * Draws each RecyclerView cell as a line-colored box over a background-colored fill, so a 1 px
 * strip of background shows around each box as a divider. It also leaves 7 px of extra space under
 * every item. The inset boxes appear only when the layout manager is a GridLayoutManager;
 * otherwise only the background fill is painted.
 */
package com.daldelix.littlebee.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint linePaint;
    private Paint backgroundPaint;

    public GridDividerDecoration(String backgroundColor, String lineColor) {
        backgroundPaint = new Paint();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        backgroundPaint.setColor(Color.parseColor(backgroundColor));
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor(lineColor));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
         int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int left = childView.getLeft();
            int top = childView.getTop();
            int right = childView.getRight();
            int bottom = childView.getBottom();
            // The whole cell is filled with the background color first. The line-colored box drawn
            // over it is inset, so the uncovered edge reads as the divider.
            c.drawRect(left, top, right, bottom, backgroundPaint);
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                // The column comes from the child's index among the attached children, not from
                // its adapter position. Example with 3 spans and 7 children: indices 4 to 6 count
                // as the last row. Index 6 is the last child and index 5 is in the last column (5
                // % 3 = 2), so both get a right gap; index 4 does not.
                if (childCount >= spanCount) {
                    if (i >= childCount - spanCount) {
                        if (i == childCount - 1) {
                            c.drawRect(left + 1, top + 1, right - 1, bottom - 1, linePaint);
                        }else{
                            // last column keeps a 1px gap on the right edge
                            if (i % spanCount == spanCount - 1) {
                                c.drawRect(left + 1, top + 1, right - 1, bottom - 1, linePaint);
                            } else {
                                c.drawRect(left+1, top + 1, right, bottom - 1, linePaint);
                            }
                        }
                    } else {
                        if (i % spanCount == spanCount - 1) {
                            c.drawRect(left + 1, top + 1, right - 1, bottom - 1, linePaint);
                        } else {
                            c.drawRect(left + 1, top + 1, right, bottom - 1, linePaint);
                        }
                    }
                } else {
                    // With fewer children than spans, every box is inset on all four sides.
                    c.drawRect(left + 1, top + 1, right - 1, bottom - 1, linePaint);
                }
            }
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int dividerHeight = 7;
        outRect.bottom = dividerHeight;
    }

}
