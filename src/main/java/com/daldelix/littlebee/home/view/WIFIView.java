/*
 * Draws an animated signal icon: a fan of concentric 90-degree arcs opening upward, with one more
 * arc revealed per frame from the centre outward. onSizeChanged stores the square size. onDraw
 * advances a phase counter, draws only the innermost phase arcs and schedules the next frame until
 * the view is detached.
 */
package com.daldelix.littlebee.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldelix.littlebee.R;

public class WIFIView extends View {
    private int size;
    private Paint paint;
    private Paint secondaryPaint;
    //开始角
    private float startAngle = -135.0f;
    //扫过的角度
    private float sweepAngle = 90f;
    //圈数
    private int arcCount = 4;
    private boolean detached;
    private float phase = 0f;


    public WIFIView(Context context) {
        this(context,null);
    }

    public WIFIView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public WIFIView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint();
        secondaryPaint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
        paint.setStrokeWidth(6.0f);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached=true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        phase+=1.0f;
        // With arcCount 4, the phase goes 1, 2, 3, 4 and then back to 1. Any extra redraw also
        // advances it.
        if(phase>(arcCount)){
            phase=1f;
        }
        RectF rectF;
        canvas.save();
        // This is integer division, so a size of 200 gives 25 px between arcs. The canvas is
        // shifted down by that gap.
        float distance=size/2/arcCount;
        canvas.translate(0.0f ,distance);
        for (int i=0; i<arcCount; i++){
            // Arc i is inset by i*distance, so a larger i means a smaller arc. For example, phase
            // 2 of 4 draws only i = 2 and 3.
            if (i<arcCount-phase){
                continue;
            }
            float factor = i * distance;
            rectF = new RectF(factor, factor, size - factor, size - factor);
            // The innermost arc is a filled wedge through the centre, and the outer arcs are
            // stroked.
            if (i<arcCount-1){
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
            }else{
                paint.setStyle(Paint.Style.FILL);
                canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
            }
        }
        canvas.restore();
        // Redraw about every 500 ms until the view is detached. The next frame is posted, so the UI
        // thread is not held while waiting.
        if(!detached){
            postInvalidateDelayed(500);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.size = Math.min(w, h);
    }
}
