/*
 * Stand-in for SquareCardView of the album picker library (com.zenlanex.album, a renamed fork that
 * is not served on any registry). Here: a CardView as tall as it is wide.
 */
package com.zenlanex.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {
    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
