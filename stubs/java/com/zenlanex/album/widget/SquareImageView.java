/*
 * Stand-in for SquareImageView of the album picker library (com.zenlanex.album, a renamed fork
 * that is not served on any registry). Here: an ImageView as tall as it is wide.
 */
package com.zenlanex.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
