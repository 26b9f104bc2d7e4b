/*
 * Image view that, whenever a bitmap is set, reports that bitmap's pixel width and height, plus
 * the stored location string, to an optional PointCallback.
 */
package com.daldelix.littlebee.home.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AppPointImageView extends AppCompatImageView {
    private PointCallback callback;
    private String location;

    public AppPointImageView(Context context) {
        super(context);
    }

    public AppPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppPointImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(PointCallback callback) {
        this.callback = callback;
    }

    public void setLocation(String location){
        this.location = location;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (callback != null) {
            callback.onPointSelected(bm.getWidth(),bm.getHeight(),location);
        }
    }

}
