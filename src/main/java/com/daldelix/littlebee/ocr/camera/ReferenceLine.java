package com.daldelix.littlebee.ocr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame drawn over the camera preview: a centred square, two thirds of the width wide.
 */
public class ReferenceLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ReferenceLine(Context context) {
        this(context, null);
    }

    public ReferenceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = getWidth() * 2f / 3f;
        float left = (getWidth() - side) / 2f;
        float top = Math.max(0f, (getHeight() - side) / 2f);
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
