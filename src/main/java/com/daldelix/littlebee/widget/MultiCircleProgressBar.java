/*
 * Draws a ring of up to three arcs laid end to end over a background ring, and animates them
 * filling from empty to full. The constructor reads size, colors and start direction from
 * CircleProgressBar attributes, then resets the segments to zero. setSegments stores the three
 * lengths, capping their sum at maxProgress, and starts a 500 ms animation after a 500 ms delay.
 * Each animation frame updates progress and requests a redraw. onDraw decides how many arcs to
 * draw from where progress falls among the segment boundaries.
 */
package com.daldelix.littlebee.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import app.util.AndroidExtKt;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;

/**
 * 圆形进度条
 */
public class MultiCircleProgressBar extends View {

    private Paint paint;// 画笔
    /**
     * Radius of the ring's stroke centerline in pixels. The view's natural size is twice this plus
     * the stroke width.
     */
    private float circleRadius;
    /**
     * 最大进度
     */
    private int maxProgress;
    /**
     * 进度条背景颜色
     */
    private int progressBgColor;
    /**
     * 进度颜色
     */
    private int progressColor;
    /**
     * 字体颜色
     */
    private int progressTextColor;
    /**
     * 字体大小
     */
    private float progressTextSize;
    /**
     * 进度条宽度
     */
    private float progressWidth;

    /**
     * 第一段宽度
     */
    private float firstSegment;

    /**
     * 第二段宽度
     */
    private float secondSegment;

    /**
     * 第三段宽度
     */
    private float thirdSegment;

    /**
     * 间隔大小
     */
    private float strokeGap;

    /**
     * 当前进度
     */
    private float progress;

    private String text;

    private ValueAnimator animator;
    private Rect bounds;
    /**
     * Index into StartDirection, 3 by default. Index 3 is BOTTOM, so arcs start at 90 degrees, the
     * bottom of the circle in Canvas angles.
     */
    private int startDirection;

    public MultiCircleProgressBar(Context context) {
        this(context, null);
    }

    private void startAnimation() {
        // Animates up to the sum of the segments, not up to maxProgress, so the ring stops where
        // the third segment ends.
        animator = ObjectAnimator.ofFloat(0f, firstSegment + secondSegment + thirdSegment);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                progress = value;
                postInvalidate();
            }
        });
        animator.setStartDelay(500);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public synchronized void setSegments(float firstSegment, float secondSegment, float thirdSegment) {
        // Any negative length rejects the whole call, leaving the previous segments and animation
        // unchanged.
        if (firstSegment < 0 || secondSegment < 0 || thirdSegment < 0 ) {
            return;
        }
        this.firstSegment = firstSegment;
        this.secondSegment = secondSegment;
        this.thirdSegment = thirdSegment;

        // Only the third segment is trimmed. Example with maxProgress 100: lengths 60, 30 and 20
        // sum to 110, so the third becomes 100 - 60 - 30 = 10.
        if (firstSegment + secondSegment + thirdSegment > maxProgress) {
            this.thirdSegment = maxProgress - firstSegment - secondSegment;
        }

        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width is used for both x and y, so the ring is centered vertically only when
        // the view is square.
        int center = getWidth() / 2;

        //整个圆环
        paint.setColor(progressBgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(center, center, circleRadius, paint); //画出圆环

        RectF oval = new RectF(center - circleRadius, center - circleRadius, center + circleRadius, center + circleRadius);  //用于定义的圆弧的形状和大小的界限

        // Each sweep is a length / maxProgress * 360, and each arc starts where the previous one
        // ended. Example with maxProgress 100, segments 30, 20 and 10, start BOTTOM (90) and
        // progress 45: the first arc sweeps 108 degrees, from 90 to 198. The second starts at 198
        // and sweeps (45 - 30) / 100 * 360 = 54 degrees. A progress of 0 draws only the background
        // ring.
        if (progress > 0 && progress <= firstSegment) {
            paint.setColor(AndroidExtKt.getColor(getContext(), R.color.colorBlueLight));
            canvas.drawArc(oval, StartDirection.angleOf(startDirection), this.progress / maxProgress * 360, false, paint);  //根据进度画圆弧
        } else if (progress > firstSegment && progress <= (firstSegment + secondSegment)) {
            paint.setColor(AndroidExtKt.getColor(getContext(), R.color.colorBlueLight));
            canvas.drawArc(oval, StartDirection.angleOf(startDirection), this.firstSegment / maxProgress * 360, false, paint);
            paint.setColor(AndroidExtKt.getColor(getContext(), R.color.colorPurple));
            canvas.drawArc(oval, StartDirection.angleOf(startDirection) + this.firstSegment / maxProgress * 360, (progress - firstSegment) / maxProgress * 360, false, paint);
        } else if (progress > firstSegment + secondSegment) {
            paint.setColor(AndroidExtKt.getColor(getContext(), R.color.colorBlueLight));
            canvas.drawArc(oval, StartDirection.angleOf(startDirection), this.firstSegment / maxProgress * 360, false, paint);
            paint.setColor(AndroidExtKt.getColor(getContext(), R.color.colorPurple));
            canvas.drawArc(oval, StartDirection.angleOf(startDirection) + this.firstSegment / maxProgress * 360, this.secondSegment / maxProgress * 360, false, paint);
            paint.setColor(AndroidExtKt.getColor(getContext(), R.color.colorRedDark));
            canvas.drawArc(oval, StartDirection.angleOf(startDirection) + (this.firstSegment + this.secondSegment) / maxProgress * 360, (progress - this.secondSegment - this.firstSegment) / maxProgress * 360, false, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {//判断是否给出了宽度值。EXACTLY：match_parent或固定值。
            width = widthSize;
        } else {
            // Without an exact size the view asks for the ring diameter plus one stroke width, so
            // half the stroke on each side is not clipped. For example, radius 60 px with stroke
            // 10 px gives 130 px.
            width = (int) (circleRadius * 2 + progressWidth);
        }

        int height = 0;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {//判断是否给出了高度值。EXACTLY：match_parent或固定值。
            height = heightSize;
        } else {
            height = (int) (circleRadius * 2 + progressWidth);
        }
        setMeasuredDimension(width, height);
    }

    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress
     */
    public synchronized void setMaxProgress(int maxProgress) {
        // Zero is accepted; only negatives throw. Segments already stored are not re-capped
        // against the new maximum.
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public MultiCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute values are read by position within the CircleProgressBar styleable, each with
        // a dp-based or fixed default when absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        circleRadius = typedArray.getDimension(0, DensityUtils.dpToPx(60.0f));
        progressBgColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextColor = typedArray.getColor(7, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextSize = typedArray.getDimension(8, DensityUtils.dpToPx(14.0f));
        progressWidth = typedArray.getDimension(9, DensityUtils.dpToPx(10.0f));
        strokeGap = typedArray.getDimension(6, DensityUtils.dpToPx(3.0f));
        firstSegment = typedArray.getFloat(3, 0.0f);
        maxProgress = typedArray.getInt(2, 100);
        startDirection = typedArray.getInt(1, 3);
        typedArray.recycle();

        // The assignments below override values just read. After construction, firstSegment is 0
        // and the background ring color comes from text_second, whatever the layout attributes
        // say.
        paint = new Paint();
        progressBgColor = AndroidExtKt.getColor(getContext(), R.color.text_second);
        progress = 0.0f;
        firstSegment = 0.0f;
        secondSegment = 0.0f;
        thirdSegment = 0.0f;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    /**
     * Takes effect on the next redraw, because these setters do not call invalidate.
     */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * Maps the start-direction attribute index to a Canvas start angle, where 0 degrees points
     * right and angles grow clockwise.
     */
    enum StartDirection {
        LEFT(0, 180f),
        TOP(1, 270f),
        RIGHT(2, 0f),
        BOTTOM(3, 90f);

        private final float angle;
        private final int index;

        StartDirection(int index, float angle) {
            this.index = index;
            this.angle = angle;
        }

        public static float angleOf(int index) {
            StartDirection startDirection = fromIndex(index);
            if (startDirection == null) {
                return 0f;
            } else {
                return startDirection.getAngle();
            }
        }

        /**
         * Unknown indices fall back to RIGHT, so angleOf returns 0 degrees for them.
         */
        public static StartDirection fromIndex(int index) {
            for (StartDirection direction : values()) {
                if (direction.matchesIndex(index)) {
                    return direction;
                }
            }
            return RIGHT;
        }

        public float getAngle() {
            return angle;
        }

        public int getIndex() {
            return index;
        }

        public boolean matchesIndex(int index) {
            return this.index == index;
        }
    }
}
