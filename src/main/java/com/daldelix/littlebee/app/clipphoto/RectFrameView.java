package com.daldelix.littlebee.app.clipphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square crop frame in the middle of the view, with the area around it dimmed. onDraw leaves the
 * canvas moved to the frame centre, so subclasses draw around (0, 0).
 */
public class RectFrameView extends View implements CropFrameInfo {
    /** Share of the shorter view side the frame takes. */
    private static final float FRAME_SCALE = 0.8f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    protected float frameWidth;
    protected float frameHeight;

    public RectFrameView(Context context) {
        this(context, null);
    }

    public RectFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        maskPaint.setColor(0x99000000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frameWidth = frameHeight = Math.min(w, h) * FRAME_SCALE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float left = (w - frameWidth) / 2f, top = (h - frameHeight) / 2f;
        canvas.drawRect(0, 0, w, top, maskPaint);
        canvas.drawRect(0, top + frameHeight, w, h, maskPaint);
        canvas.drawRect(0, top, left, top + frameHeight, maskPaint);
        canvas.drawRect(left + frameWidth, top, w, top + frameHeight, maskPaint);
        canvas.translate(w / 2f, h / 2f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(-frameWidth / 2f, -frameHeight / 2f, frameWidth / 2f, frameHeight / 2f, paint);
    }

    @Override
    public float getFrameHeight() {
        return frameHeight;
    }

    /** The frame centre in view coordinates. */
    @Override
    public PointF getFramePosition() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public float getFrameScale() {
        return FRAME_SCALE;
    }

    @Override
    public float getFrameWidth() {
        return frameWidth;
    }
}
