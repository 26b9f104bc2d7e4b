package com.daldelix.littlebee.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.DensityUtils;

/**
 * 对焦框：在触点处画一个方框，show/hide 控制显示
 */
public class CameraFocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float half = DensityUtils.dp2px(30);
    private float focusX = -1;
    private float focusY = -1;
    private boolean focusing;

    public CameraFocusView(Context context) {
        this(context, null);
    }

    public CameraFocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(2));
        paint.setColor(Color.WHITE);
    }

    public void show() {
        focusing = true;
        invalidate();
    }

    public void hide() {
        focusing = false;
        invalidate();
    }

    public boolean isFocusing() {
        return focusing;
    }

    /**
     * x、y 为触点在预览中的像素位置（relativeX、relativeY 为其比例，这里画框只用像素位置）
     */
    public void moveTo(float x, float y, float relativeX, float relativeY) {
        focusX = x;
        focusY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusing && focusX >= 0 && focusY >= 0) {
            canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, paint);
        }
    }
}
