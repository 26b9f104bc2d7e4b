/*
 * Draws a circular progress ring and can also run it as an endless spinner. onMeasure sizes a
 * square arc rectangle centred in the view. onDraw paints a filled disc plus two arcs that split
 * the ring into a progress part and a background part, starting at the fixed top or at a moving
 * angle depending on intermediateMode. In intermediate mode one ValueAnimator, built on first use,
 * feeds setProgress and moves startAngle on every frame, and it swaps the two ring colors on each
 * repeat. Window attach and detach restart and cancel that animator.
 */
package com.daldelix.littlebee.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldelix.littlebee.R;

public class CircleProgressBar extends View {
    private Paint paint = new Paint();
    private float progress = 0;
    private int maxProgress = 100;
    private int backgroundColor = Color.parseColor("#00000000");
    /**
     * Field initializers run after the View super constructor, so getContext() already returns the
     * context passed in.
     */
    private int progressColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
    private int progressBackgroundColor = Color.parseColor("#00000000");

    private int viewWidth;//控件宽度
    private int viewHeight;//控件高度
    private int radius;//控件半径
    private int strokeWidth = 20;//圆圈宽度
    private RectF arcRect = new RectF();
    private static final int ANIMATION_DURATION = 1000;
    private boolean intermediateMode;//状态
    private static final Float FULL_ANGLE = 360f;
    private ValueAnimator animator;
    private int animationStep = 5;//动画一次进度值
    /**
     * Start of the arc in intermediate mode, in canvas degrees clockwise from 3 o'clock, so -90 is
     * the top. The animation keeps moving it, so it is not kept within 0..360.
     */
    private float startAngle = -90;//默认圆点开始位置

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * Draws the same layers as drawDeterminate, but the progress arc begins at the moving
     * startAngle, so the ring appears to rotate.
     */
    private void drawIntermediate(Canvas canvas){
        //画底图
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        // The disc radius is radius - strokeWidth, which is exactly the inner edge of the ring
        // stroked on arcRect, so the disc and the ring meet without overlapping.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius - strokeWidth, paint);
        //画进度
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Progress maps linearly to degrees: with maxProgress 100 and progress 25, the sweep is
        // 3.6 * 25 = 90.
        float sweep = (FULL_ANGLE / maxProgress) * progress;
        canvas.drawArc(arcRect, startAngle, sweep, false, paint);
        //画进度背景
        paint.setColor(progressBackgroundColor);
        paint.setStrokeWidth(strokeWidth);
        // The background arc starts where progress ends and covers the remaining 360 - sweep
        // degrees, so the two arcs always make a full ring.
        canvas.drawArc(arcRect, startAngle + sweep, FULL_ANGLE - sweep, false, paint);

    }

    private void drawDeterminate(Canvas canvas) {
        //画底图
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius - strokeWidth, paint);
        //画进度
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        float sweep = (FULL_ANGLE / maxProgress) * progress;
        canvas.drawArc(arcRect, -90, sweep, false, paint);
        //画进度背景
        paint.setColor(progressBackgroundColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(arcRect, -90 + sweep, FULL_ANGLE - sweep, false, paint);

    }


    /**
     * Builds the animator only once, and later calls just restart it. The value range is taken
     * from maxProgress at creation, so a later setmMaxProgress does not change it.
     */
    private void startIntermediateAnimation() {
        if (animator == null) {
            animator = new ValueAnimator();
            // With the defaults, the value runs from 5 to 95 over 1000 ms, so the arc never looks
            // empty or closed.
            animator = ValueAnimator.ofFloat(animationStep, maxProgress - animationStep);
            animator.setDuration(ANIMATION_DURATION);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    setProgress(value);
                    // Moving the start by 2 degrees per frame turns the arc while it grows.
                    startAngle += 2;
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // On each repeat the value jumps back to 5. startAngle is pulled back by
                    // 360/100*5 = 18 degrees and the colors are swapped, so the color that filled
                    // most of the ring stays dominant while the arc restarts.
                    startAngle -= (FULL_ANGLE / maxProgress) * animationStep;
                    int temp = getProgressBackgroundColor();
                    setProgressBackgroundColor(getProgressColor());
                    setProgressColor(temp);
                }
            });
        }
        // Runs until setIntermediateMode(false) or detaching from the window cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (intermediateMode) {
            drawIntermediate(canvas);
        } else {
            drawDeterminate(canvas);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only an animator that already exists and was cancelled on detach. The isStarted
        // check avoids starting it twice.
        if (intermediateMode && animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        radius = viewWidth > viewHeight ? viewHeight / 2 : viewWidth / 2;
        // Example: a 200 x 300 view with stroke 20 gives radius 100 and arcRect (10, 60, 190,
        // 240). The stroke is centred on that path and spans 80 to 100 px from the centre, so it
        // stays inside the view.
        arcRect.set(viewWidth / 2 - radius + strokeWidth / 2, viewHeight / 2 - radius + strokeWidth / 2, viewWidth / 2 + radius - strokeWidth / 2, viewHeight / 2 + radius - strokeWidth / 2);//以控件中心为圆心，圆弧区域向内收缩半个圆圈宽度
    }

    public void setIntermediateMode(boolean state) {
        // Acts only on a real change, so repeated calls with the same state neither restart nor
        // cancel the animation.
        if (intermediateMode != state) {
            intermediateMode = state;
            if (!state) {
                animator.cancel();
            } else {
                startIntermediateAnimation();
            }
            this.invalidate();
        }
    }

    public void setProgress(float progress) {
        // Redraws at once. The animator calls this on every frame, which is what repaints the
        // spinner.
        this.progress = progress;
        this.invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public boolean isIntermediateMode() {
        return intermediateMode;
    }

    /**
     * This setter, the other color setters and setmMaxProgress do not invalidate. The new value
     * appears at the next draw, such as the next animator frame or the next setProgress call.
     */
    public void setBackgroudColor(int color) {
        this.backgroundColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    public void setmMaxProgress(int m){
        this.maxProgress = m;
    }
}
