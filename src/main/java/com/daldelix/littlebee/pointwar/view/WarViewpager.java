/*
 * ViewPager whose height follows its current page rather than the size the parent offers.
 */
package com.daldelix.littlebee.pointwar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WarViewpager extends ViewPager {
    public WarViewpager(Context context) {
        super(context);
    }

    public WarViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // Sizes the pager to the height of the current page
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child at index getCurrentItem() is treated as the current page, which holds only
        // while child order matches item order. That page is measured with unbounded height, and
        // its height is then imposed as EXACTLY. With no such child, the incoming spec passes
        // through unchanged.
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = view.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
