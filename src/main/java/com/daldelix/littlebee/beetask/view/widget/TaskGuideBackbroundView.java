/*
 * Dims the whole view except imageRect, which stays uncovered so the content beneath shows
 * through. The owner sets imageRect and calls invalidate; with no rect, the entire view is dimmed.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class TaskGuideBackbroundView extends View {
    private Rect imageRect = null;
    private List<Rect> btnsRect = null;

    /**
     * Transparent paint, used only by the pre-API-26 branch of onDraw.
     */
    private Paint paint = new Paint();

    public TaskGuideBackbroundView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageRect != null) {
            canvas.save();

            // From API 26, clipOutRect removes the rect from the clip. On older versions the clip
            // is first narrowed to the rect and filled with the transparent paint. A
            // REVERSE_DIFFERENCE clip against the full view then turns the clip into everything
            // outside the rect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(imageRect);
            } else {
                canvas.clipRect(imageRect);
                canvas.drawRect(imageRect, paint);
                canvas.clipRect(new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight()), Region.Op.REVERSE_DIFFERENCE);
            }
        }
        // Fills only the current clip, so the hole left above stays undimmed.
        canvas.drawColor(Color.parseColor("#B9000000"));
        canvas.save();
        canvas.restore();
    }

    public TaskGuideBackbroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TaskGuideBackbroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setBtnsRect(List<Rect> btnsRect) {
        this.btnsRect = btnsRect;
    }

    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
    }


}
