/*
 * Layout manager whose smooth scrolls bring the target item to the middle of the list.
 * smoothScrollToPosition creates a CenterSmoothScroller, which aligns the item's centre with the
 * box centre and sets its speed from two static positions. smoothScrollTo stores those positions
 * first; a direct smoothScrollToPosition call reuses whatever positions were stored last.
 */
package com.daldelix.littlebee.beetask.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

// 列表中央对齐
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    /**
     * Static, so the value is shared by every instance and read by any CenterSmoothScroller.
     */
    static int currentPosition;
    static int targetPosition;

    public void smoothScrollTo(RecyclerView recyclerView, RecyclerView.State state, int to, int f) {
        currentPosition = to;
        targetPosition = f;
        smoothScrollToPosition(recyclerView, state, f);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {


        @Override
        protected int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and returns the shift that puts the view's centre on the
            // box's centre; a box of 0..1000 and a view of 100..300 give 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        private static float baseSpeed = 800;

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 根据目标位置与当前位置的距离及屏幕密度计算速度
            float x = baseSpeed / Math.abs(targetPosition - currentPosition) / (displayMetrics.densityDpi);
            return x;
        }


        public CenterSmoothScroller(Context context) {
            super(context);
        }
    }
}
