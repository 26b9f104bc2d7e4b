/*
 * Relative layout whose measured height is capped at a limit computed once at construction. The
 * limit is a ratio of the display height (0.6 by default), or the smaller of that and an absolute
 * maximum set in XML. The constructors read the styled attributes first and then derive the cap.
 * onMeasure rewrites the height spec with the cap on every pass.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.daldelix.littlebee.R;

/**
 * 可以设置最大高度的对象
 */
public class MaxHeightLinearlayout extends RelativeLayout {

    /**
     * Fraction of the display height; the cap never exceeds this share of the screen.
     */
    private float maxHeightRatio = DEFAULT_HEIGHT_RATIO;
    /**
     * Absolute limit in pixels from XML. A value of 0 means none, and applyMaxHeight replaces it
     * with the ratio's height.
     */
    private float maxHeight = DEFAULT_MAX_HEIGHT;
    private static final float DEFAULT_HEIGHT_RATIO = 0.6F;
    private static final float DEFAULT_MAX_HEIGHT = 0.0F;


    public MaxHeightLinearlayout(Context context) {
        super(context);
        applyMaxHeight();
    }

    public MaxHeightLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public MaxHeightLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Raw display height in pixels, read only at construction, so later display changes don't
        // alter the cap.
        return wm.getDefaultDisplay().getHeight();
    }

    private void applyMaxHeight() {
        // With no maximum, a 2000 px display gives 0.6 × 2000 = 1200. A set maximum of 1500
        // becomes min(1500, 1200) = 1200, while 900 stays 900.
        if (maxHeight <= 0) {
            maxHeight = maxHeightRatio * getScreenHeight(getContext());
        } else {
            maxHeight = Math.min(maxHeight, maxHeightRatio * getScreenHeight(getContext()));
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearlayout);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            // The index is compared with 0 and 1 as plain numbers, so this matching relies on the
            // order of the attributes in the styleable.
            int attr = typedArray.getIndex(i);
            // 索引 1 为高度比例，索引 0 为最大高度
            if (attr == 1) {
                maxHeightRatio = typedArray.getFloat(attr, DEFAULT_HEIGHT_RATIO);
            } else if (attr == 0) {
                // getDimension returns pixels, converted from whatever unit the XML used.
                maxHeight = (float) typedArray.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }
        // The TypedArray must be recycled after reading so the framework can reuse it.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In every mode the height is clamped to maxHeight; UNSPECIFIED becomes AT_MOST maxHeight
        // and the other modes are kept. For example,
        // AT_MOST 1800 with a max of 1200 becomes AT_MOST 1200.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            // With a cap of 1200, EXACTLY 1500 becomes EXACTLY 1200, while a smaller exact size is
            // kept.
            size = maxHeight <= size ? (int) maxHeight : size;
        }

        if (mode == MeasureSpec.UNSPECIFIED) {
            size = (int) maxHeight;
            // The switched mode then passes the AT_MOST check below, where size already equals the
            // cap.
            mode = MeasureSpec.AT_MOST;
        }

        if (mode == MeasureSpec.AT_MOST) {
            size = maxHeight <= size ? (int) maxHeight : size;
        }
        // The width spec passes through unchanged; only the height is limited.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode));
    }

}
