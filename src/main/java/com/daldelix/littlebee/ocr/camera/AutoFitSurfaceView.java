package com.daldelix.littlebee.ocr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Camera preview surface that keeps the preview's aspect ratio once it is known, filling the width.
 */
public class AutoFitSurfaceView extends SurfaceView {
    private int ratioWidth;
    private int ratioHeight;

    public AutoFitSurfaceView(Context context) {
        this(context, null);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (ratioWidth > 0 && ratioHeight > 0) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        }
    }
}
