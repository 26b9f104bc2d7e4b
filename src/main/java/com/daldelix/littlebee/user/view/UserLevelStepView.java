/*
 * Draws ten level steps labeled LV1 to LV10 as circles linked by a 6dp bar, with the circles
 * sitting on the bottom edge of a 40dp-tall view. Steps up to the animated level are drawn white
 * and the later steps in the purple shade. When fewer than ten levels are reached, a white partial
 * bar sized by nextPercent extends past the last reached step. setCurrentLevel resets
 * animatedLevel to 1 and redraws, and onDraw keeps raising animatedLevel toward currentLevel,
 * scheduling a redraw 200ms later each time it does.
 */
package com.daldelix.littlebee.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.DensityUtils;

public class UserLevelStepView extends View {
    private Paint paint;
    public UserLevelStepView(Context context) {
        super(context);
        initPaint();
    }
    private int stepCount = 10;
    private int radius = DensityUtils.dp(6);
    /**
     * The track width comes from the screen width, not from the measured width.
     */
    private int width = DensityUtils.screenWidth;
    private float nextPercent = 0f;
    private int currentLevel;
    private int animatedLevel;
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DensityUtils.dp(10));
    }
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setActiveColor();
        Rect rt = new Rect();
        // The circle centers sit one radius above the bottom, so with a height of 40dp and a
        // radius of 6dp they are at 34dp.
        float h = Math.abs(getMeasuredHeight() - radius);
        rt.left = DensityUtils.dp(15);
        rt.right = width- DensityUtils.dp(15);
        rt.bottom = (int)(h + DensityUtils.dp(3));
        rt.top = (int)(h - DensityUtils.dp(3));

        canvas.drawRect(rt, paint);

        // The spacing is (width - 30dp)/(stepCount - 1). For example, with a width of 1080 and
        // dp(15) = 45, it is (1035 - 45)/9 = 110, which puts the centers at 45, 155 and so on up
        // to 1035.
        float stepXSpacing = (float) (rt.right- DensityUtils.dp(15))/(stepCount-1);

        // Step i counts as reached when i <= animatedLevel - 1, and this value is taken once
        // before the loop runs.
        int reachedIndex = animatedLevel - 1;

        for (int i = 0; i < stepCount; i++) {
            float centXpoint = DensityUtils.dp(15) + i*stepXSpacing;
            if (i > reachedIndex ) {
                setActiveColor();
            } else  {
                setInactiveColor();
            }


            if ( i> 0) {
                // Each link starts at the previous circle's right edge, ends at this step's
                // center, and uses this step's color.
                rt.left = (int)((i-1)*stepXSpacing+ DensityUtils.dp(15))+radius;
                rt.right = (int)(centXpoint);
                canvas.drawRect(rt, paint);

            }

            canvas.drawCircle(centXpoint, h, radius, paint);
            Log.e("ccccc", ""+h);
            String num = "LV"+(0+i+1);

            // The label is centered horizontally, with its baseline 8dp above the top of the
            // circle.
            canvas.drawText(num, centXpoint-paint.measureText(num)/2f, h-radius-DensityUtils.dp(8), paint);
            // Step the animation one level further per redraw
            if (animatedLevel < currentLevel) {
                animatedLevel++;
                postInvalidateDelayed(200);
            }
        }
        // The partial bar starts at the center of the last reached step, and its length is
        // nextPercent times one step spacing.
        float nextVpoint = nextPercent * stepXSpacing;

        if (nextVpoint > 0 && currentLevel < 10) {
            setInactiveColor();
            Rect nextRT = new Rect();
            nextRT.left =(int) (reachedIndex*stepXSpacing+ DensityUtils.dp(15));
            nextRT.right = (int)(nextRT.left+nextVpoint);
            nextRT.top = rt.top;
            nextRT.bottom = rt.bottom;
            canvas.drawRect(nextRT, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), DensityUtils.dp(40));
    }




    public void setCurrentLevel(int lv) {
        currentLevel = lv;
        // Restarting from level 1 replays the fill from the first step on each call.
        animatedLevel = 1;
        invalidate();

    }

    public void setNextPersent(float percent) {
        this.nextPercent = percent;
        invalidate();
    }

    public UserLevelStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public UserLevelStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void setActiveColor() {
        paint.setColor(Color.parseColor("#B188E5"));
    }
    private void setInactiveColor() {
        paint.setColor(Color.WHITE);
    }
}
