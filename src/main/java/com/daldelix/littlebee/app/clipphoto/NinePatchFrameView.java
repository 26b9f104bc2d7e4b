/*
 * Adds rule-of-thirds guide lines to the rectangular crop frame drawn by RectFrameView.
 * Coordinates run from minus half to plus half of the frame size, so they are taken relative to
 * the frame's centre.
 */
package com.daldelix.littlebee.app.clipphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 九宫格裁剪框
 */
public class NinePatchFrameView extends RectFrameView {

    public NinePatchFrameView(Context context) {
        super(context);
    }

    public NinePatchFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NinePatchFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This changes the style of the inherited paint object, and the new style stays on it
        // after this draw.
        paint.setStyle(Paint.Style.FILL);

        float vw = frameWidth/3f;
        float vh = frameHeight/3f ;
        // Each vertical line sits a sixth of the frame width from the centre. Example: with a
        // width of 300, vw = 100 and the lines fall at x = -50 and 50, which splits the edges at
        // -150 and 150 into three columns 100 wide.
        canvas.drawLine(-vw/2f, -frameHeight/2f, -vw/2f, frameHeight/2f, paint);
        canvas.drawLine(vw/2f, -frameHeight/2f, vw/2f, frameHeight/2f, paint);

        // The horizontal lines use the same split on the height, at plus or minus frameHeight/6.
        canvas.drawLine(-frameWidth/2f, -vh/2f, frameWidth/2f, -vh/2f, paint);
        canvas.drawLine(-frameWidth/2f, vh/2f, frameWidth/2f, vh/2f, paint);

    }
}
