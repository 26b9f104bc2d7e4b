/*
 * ProgressBar that overlays centered text, optionally preceded by a number drawn with a second
 * paint. setProgressAndText sets both values and redraws. setText clears the number so only the
 * text is drawn. onDraw adds nothing beyond the bar when the text is null or empty.
 */
package com.daldelix.littlebee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;

public class TextProgressBar extends ProgressBar {

    private Paint textPaint;
    private Paint progressPaint;
    private String text;
    /**
     * Separate from the ProgressBar's own progress value; it only controls the number drawn before
     * the text.
     */
    private int progress;

    public TextProgressBar(Context context)
    {
        super(context);
        initPaints();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaints();
    }

    public TextProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();
    }

    private void initPaints()
    {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.spToPx(15));
        textPaint.setColor(0xFFFFFFFF);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setTextSize(DensityUtils.spToPx(15));
        progressPaint.setColor(Color.parseColor("#FF4081"));
    }

    public void setProgressAndText(int progress, String text){
        this.progress = progress;
        this.text = text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ZeroPadUtils.isNotEmpty(text)) {
            Rect bounds = new Rect();

            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Centering uses the text's bounds only, so when a number is drawn first, the whole
            // line sits right of center.
            int x = (getWidth() / 2) - bounds.centerX();
            int y = (getHeight() / 2) - bounds.centerY();
            if(progress>0){
                canvas.drawText(String.valueOf(progress), x, y, progressPaint);
                // The text is shifted by one text size per digit rather than by the measured width
                // of the number. For example, progress 42 shifts it by 2 × 15 sp.
                canvas.drawText(text, x+String.valueOf(progress).length()*DensityUtils.spToPx(15), y, textPaint);
            }else{
                canvas.drawText(text, x, y, textPaint);
            }
        }
    }

    public void setText(String text){
        this.progress = 0;
        this.text = text;
        invalidate();
    }

}
