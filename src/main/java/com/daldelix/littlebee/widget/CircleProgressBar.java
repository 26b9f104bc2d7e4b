/*
 * Draws a ring-shaped progress indicator: a full background circle in one color, with a clockwise
 * arc in another color whose sweep is progress divided by maxProgress times 360 degrees. Layout
 * attributes are read once in the three-argument constructor, and the shorter constructors
 * delegate to it. setProgress clamps the requested value and hands it to animateProgress, whose
 * animator writes the progress field on each frame and requests a redraw, so onDraw paints the
 * current animated value. onMeasure sizes the view to the ring's outer diameter unless the parent
 * imposes an exact size.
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

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;

public class CircleProgressBar extends View {

    // 圆环画笔
    private Paint paint;
    //  边框宽度 单位是px
    private float borderWidth;
    // 进度条绘制的开始位置 (方向) Direction
    private int startSide;
    // 圆的半径   px
    private float circleRadius;
    private Rect bounds;
    // 进度条的最大值
    private int maxProgress;
    // 进度条 --宽度
    private float progressWidth;
    // 进度条的值
    private float progress;
    // 画笔的文字
    private String label;
    // 文字的颜色
    private int progressTextColor;
    // 文字的大小
    private float progressTextSize;
    // 进度条的颜色
    private int progressColor;
    // 进度条的背景色
    private int progressBgColor;
    /**
     * Replaced on every animateProgress call; only the latest animator is referenced.
     */
    private ValueAnimator animator;

    /**
     * Maps the integer start-side attribute to a canvas angle in degrees; Canvas angles grow
     * clockwise from the positive x axis, so 0 is three o'clock, 90 six, 180 nine and 270 twelve.
     */
    enum Direction {
        LEFT(0, 180), TOP(1, 270), RIGHT(2, 0), BOTTOM(3, 90);
        private final int value;
        private final float angle;

        Direction(int value, float angle) {
            this.value = value;
            this.angle = angle;
        }

        public static float angleOf(int value) {
            Direction dir = fromValue(value);
            return dir == null ? 0 : dir.getAngle();
        }

        /**
         * Linear search over the four constants; any value outside 0 to 3 falls back to RIGHT, so
         * angleOf yields 0 for it.
         */
        public static Direction fromValue(int value) {
            for (Direction direction : Direction.values()) {
                if (direction.matches(value)) {
                    return direction;
                }
            }
            return RIGHT;
        }

        public boolean matches(int value) {
            return this.value == value;
        }

        public float getAngle() {
            return angle;
        }

        public int getValue() {
            return value;
        }
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Animates from 0 up to the target, not from the current value, so each setProgress call
     * replays the fill from empty: after a 100 ms delay it runs linearly for 300 ms.
     */
    private void animateProgress(float progressTemp) {
        animator = ObjectAnimator.ofFloat(0, progressTemp);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // postInvalidate queues a redraw and may be called off the UI thread; onDraw then
                // reads the progress just stored.
                postInvalidate();
            }
        });
        animator.setStartDelay(100);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both circle coordinates come from the width, so the ring is centred vertically only when
        // the view is square.
        int centre = getWidth() / 2; // 获取圆心的x坐标
        paint.setColor(progressBgColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(progressWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, circleRadius, paint); // 画出圆环


        paint.setColor(progressColor);  //设置进度的颜色
        RectF oval = new RectF(centre - circleRadius, centre - circleRadius,
                centre + circleRadius, centre + circleRadius);  //用于定义的圆弧的形状和大小的界限
        // Sweep example: progress 25 of maxProgress 100 gives 0.25 * 360 = 90 degrees; with the
        // default startSide 3 (BOTTOM, 90) the arc runs from six o'clock to nine o'clock.
        canvas.drawArc(oval,Direction.angleOf(startSide),(progress/maxProgress)*360, false, paint); //根据进度画圆弧

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED both use the intrinsic size,
        // the ring diameter plus one stroke width, because half the stroke lies outside the radius
        // on each side. With the default 60 dp radius and 10 dp stroke that is 130 dp.
        if (mode == MeasureSpec.EXACTLY) {
            width = size;
        } else {
            width = (int) (progressWidth + circleRadius * 2);
        }
        int height;
        size = MeasureSpec.getSize(heightMeasureSpec);
        mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            height = size;
        } else {
            height = (int) (progressWidth + circleRadius * 2);
        }
        setMeasuredDimension(width, height);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices are positions within the R.styleable.CircleProgressBar array; defaults
        // are a 60 dp radius, 10 dp stroke, progress 0, maxProgress 100 and startSide 3 (BOTTOM).
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        progressColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.colorAccent));
        circleRadius = typedArray.getDimension(0, (float) DensityUtils.dpToPx(60.0f));
        progressBgColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextColor = typedArray.getColor(7, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextSize = typedArray.getDimension(8, (float) DensityUtils.dpToPx(14));
        progressWidth = typedArray.getDimension(9, (float) DensityUtils.dpToPx(10));
        borderWidth = typedArray.getDimension(6, (float) DensityUtils.dpToPx(3));
        progress = typedArray.getFloat(3, 0);
        maxProgress = typedArray.getInt( 2, 100);
        startSide = typedArray.getInt(1 ,  3);
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();
        paint = new Paint();

    }

    /**
     * Truncates to a whole percentage, e.g. 33.7 of 100 gives 33%.
     */
    private String getProgressText() {
        return ((int) (this.progress / this.maxProgress * 100)) + "%";
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    /**
     * During an animation this returns the intermediate animated value, not the target passed to
     * setProgress.
     */
    public synchronized float getProgress() {
        return progress;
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
     * This and the following color, size and width setters only store the value and request no
     * redraw or re-measure, so the change shows on a later layout or draw pass.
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
     * Negative values throw IllegalArgumentException; the current progress is not re-clamped
     * against the new maximum.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    /**
     * Rejects negatives, clamps values above maxProgress (150 with a max of 100 becomes 100), then
     * starts the animation; the progress field itself changes only through animator updates.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        animateProgress(progress);
    }
}
