/*
 * Draws a ring progress indicator with text around it. The ring sits 15 dp below the view's
 * vertical centre, the maximum value is printed at the top, and the remaining value (maxProgress
 * minus progress) and a caller-set description appear in the middle. The current value is placed
 * just outside the ring at the arc's end. setProgress clamps and forwards to animateProgress,
 * whose animator writes progress every frame and posts a redraw, so onDraw recomputes every text
 * position from the current value on each frame. Numbers pass through ZeroPadUtils before drawing.
 */
package com.daldelix.littlebee.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;

public class CircleTextProgressBar extends View {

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
    private float maxProgress;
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
    private ValueAnimator animator;

    /**
     * Same start-side mapping as the plain ring: values 0 to 3 give 180, 270, 0 and 90 degrees in
     * canvas terms (clockwise from three o'clock); unknown values fall back to RIGHT.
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

    public CircleTextProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Restarts from 0 on every call; after 100 ms it runs linearly for 300 ms, so the
     * current-value label travels around the ring as the arc grows.
     */
    private void animateProgress(float progressTemp) {
        animator = ObjectAnimator.ofFloat(0, progressTemp);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.setStartDelay(100);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
    /**
     * onDraw skips the description line when this is null.
     */
    private String describeText = "";
    /**
     * Text size in px for the top and remaining values; the description is drawn 5 px smaller.
     */
    private float describeSize;
    Paint textPaint;
    String progressText;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centre = getMeasuredWidth() / 2; // 获取圆心的x坐标
        // The 15 dp shift downward leaves room above the ring for the maximum-value line.
        int centreY = getMeasuredHeight() / 2 + DensityUtils.dpToPxInt(15); // 获取圆心的y坐标

        paint.setColor(progressBgColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(progressWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centreY, circleRadius, paint); // 画出圆环

        paint.setColor(progressColor);  //设置进度的颜色
        RectF oval = new RectF(centre - circleRadius, centreY - circleRadius,
                centre + circleRadius, centreY + circleRadius);  //用于定义的圆弧的形状和大小的界限
        canvas.drawArc(oval, Direction.angleOf(startSide),
                (progress / maxProgress) * 360, false, paint); //根据进度画圆弧


        //开始绘制文字
        textPaint.setColor(Color.parseColor("#757575"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(describeSize);
        textPaint.setTextAlign(Paint.Align.CENTER); //居中显示

        float startX = getWidth() / 2;
        // Baseline of the top line: one text height plus 15 dp from the top edge, so the centred
        // maximum value sits above the ring.
        float startY = describeSize + DensityUtils.dpToPxInt(15);
        String progress25 = ZeroPadUtils.formatNumber(String.valueOf(getMaxProgress()));
        canvas.drawText(progress25, startX, startY, textPaint);

        //计算长度
        int length = progress25.length();
        // Per-character widths of the maximum-value text; the loop below sums all but the last
        // character, and allWidth later anchors the current-value label beside this line.
        float textWidth[] = new float[length];
        textPaint.getTextWidths(progress25, textWidth);

        float allWidth = 0;
        for (int i = 0; i < textWidth.length - 1; i++) {
            allWidth += textWidth[i];
        }

        //画描述文字
        float startX2 = getWidth() / 2;
        // The description baseline lies below the vertical centre by the text size plus 10 dp,
        // inside the lowered ring.
        float startY2 = getHeight() / 2 + describeSize + DensityUtils.dpToPx(10);
        textPaint.setTextSize(describeSize - 5);
        if (describeText != null) {
            canvas.drawText(describeText, startX2, startY2, textPaint);
        }

        //画附加文字
        float startX3 = getWidth() / 2;
        // The remaining value is drawn 25 dp above the description in the ring background color;
        // e.g. max 100 and progress 30 pass 70.0 to ZeroPadUtils.
        float startY3 = startY2 - DensityUtils.dpToPx(25);
        String progress10 = ZeroPadUtils.formatNumber(String.valueOf(maxProgress - progress));
        textPaint.setTextSize(describeSize);
        textPaint.setColor(progressBgColor);
        canvas.drawText(progress10, startX3, startY3, textPaint); //画出剩余值

        // Example: progress 30 of max 120 sweeps 90 degrees. The label placement below measures
        // the arc's end angle clockwise from twelve o'clock, so the startSide offset is added.
        double degree = (Direction.angleOf(startSide) + 90 + 360 * (progress / maxProgress)) % 360;
        // With the default startSide 3 (BOTTOM, 90) and a quarter sweep, degree = (90 + 90 + 90) %
        // 360 = 270, which is nine o'clock measured clockwise from twelve; the modulo keeps
        // non-negative angles below 360.
        double hudu = Math.toRadians(degree);//将角度转换为弧度
        progressText = ZeroPadUtils.formatNumber(String.valueOf(progress));
        float startX4 = centre;
        float startY4 = centreY;

        // 根据进度角度计算当前进度文字在圆环外侧的位置
        float r = circleRadius + progressWidth;
        // Each branch places the label at distance r from the centre within one quadrant, with sin
        // and cos taken relative to that quadrant's start. Example: degree 30 gives x = centre +
        // 0.5 r and y = centreY - 0.866 r, up and to the right.
        if (degree < 90 && degree > 0) {
            startX4 = (float) (centre + Math.sin(hudu) * r);
            startY4 = (float) (centreY - Math.cos(hudu) * r);
        } else if (degree == 90) {
            startX4 = centre + circleRadius + progressWidth;
            startY4 = centreY;
        } else if (degree > 90 && degree < 180) {
            double hudu2 = Math.toRadians(degree - 90);
            startX4 = (float) (centre + Math.cos(hudu2) * r);
            startY4 = (float) (centreY + Math.sin(hudu2) * r + 10);

        } else if (degree == 180) {
            // Straight below: 10 px plus 10 dp lower, so the text clears the ring's bottom stroke.
            startX4 = centre;
            startY4 = centreY + circleRadius + progressWidth + 10 + DensityUtils.dpToPx(10);
        } else if (degree > 180 && degree < 270) {
            // Left half: x is pulled left by half the label length times the text size, because
            // the label is drawn left-aligned and would otherwise overlap the ring.
            hudu = Math.toRadians(degree - 180);
            startX4 = (float) (centre - Math.sin(hudu) * r - progressText.length() * describeSize / 2);
            startY4 = (float) (centreY + Math.cos(hudu) * r) + 10;
        } else if (degree == 270) {
            startX4 = centre - circleRadius - progressWidth - progressText.length() * describeSize / 2;
            startY4 = centreY;
        } else {
            // Reached for degrees above 270 and also for exactly 0, where degree - 270 = -270
            // gives cos 0 and sin 1, so the label sits at the top, shifted left.
            hudu = Math.toRadians(degree - 270);
            startX4 = (float) (centre - Math.cos(hudu) * r - progressText.length() * describeSize / 2);
            startY4 = (float) (centreY - Math.sin(hudu) * r);
        }
        // The label is left-aligned from here on, unlike the centred lines above.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(progressColor);
        //绘制当前的
        if (startY4 <= startY + describeSize) {
            // The label would reach into the top line's band, so it keeps that line's baseline and
            // moves right of centre by allWidth less 3 dp, beside the maximum value.
            startX4 = startX + allWidth - DensityUtils.dpToPxInt(3);
        } else {
            // Otherwise the quadrant y is used; drawText below reads startY, not startY4.
            startY = startY4;
        }
        // The current-value label is hidden while progress is 0.
        if(getProgress()>0) {
            canvas.drawText(progressText, startX4, startY, textPaint); //画出当前进度
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Width follows an exact spec; otherwise it is the ring's outer diameter plus 14 text
        // heights for the side labels, e.g. 10 + 120 + 252 = 382 dp with the defaults.
        if (mode == MeasureSpec.EXACTLY) {
            width = size;
        } else {
            width = (int) (progressWidth + circleRadius * 2+describeSize*7*2);
        }
        int height;
        // Height ignores the spec: 1.8 radii plus five text heights plus 40 dp, i.e. 108 + 90 + 40
        // = 238 dp with a 60 dp radius and 18 dp text.
        height = (int) (circleRadius*1.8 + describeSize*5 +  DensityUtils.dpToPxInt(40));
        setMeasuredDimension(width, height);
    }

    public CircleTextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices are positions in R.styleable.CircleTextProgressBar; progress is read as an
        // integer here although the field is a float. Defaults are a 60 dp radius, 10 dp stroke,
        // 18 dp text, maxProgress 100 and startSide 3 (BOTTOM).
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleTextProgressBar, defStyleAttr, 0);
        progressColor = typedArray.getColor(6, ContextCompat.getColor(getContext(), R.color.colorAccent));
        circleRadius = typedArray.getDimension(0, (float) DensityUtils.dpToPx(60.0f));
        progressBgColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextColor = typedArray.getColor(8, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressTextSize = typedArray.getDimension(9, (float) DensityUtils.dpToPx(14));
        progressWidth = typedArray.getDimension(10, (float) DensityUtils.dpToPx(10));
        borderWidth = typedArray.getDimension(7, (float) DensityUtils.dpToPx(3));
        progress = typedArray.getInt(4, 0);
        maxProgress = typedArray.getInt(3, 100);
        startSide = typedArray.getInt(1, 3);
        describeSize = typedArray.getDimension(2, DensityUtils.dpToPx(18));
        typedArray.recycle();
        paint = new Paint();
        textPaint = new Paint();

    }

    /**
     * Truncated whole percentage, e.g. 12.9 of 100 gives 12%.
     */
    private String getProgressText() {
        return ((int) (this.progress / this.maxProgress * 100)) + "%";
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public synchronized float getMaxProgress() {
        return maxProgress;
    }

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

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /**
     * Stored only; no re-measure or redraw is requested, so the new size affects layout only after
     * the next measure pass.
     */
    public void setDiscribeSize(float size) {
        this.describeSize = size;
    }

    /**
     * Takes effect on the next draw; null suppresses the description line.
     */
    public void setDiscribeText(String text) {
        this.describeText = text;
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
     * Negative maxima are ignored silently, and the current progress is not re-clamped.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            return;
        }
        this.maxProgress = maxProgress;
    }

    /**
     * Ignores negatives, clamps values above maxProgress, then replays the animation from 0; the
     * progress field changes only through animator updates, so getProgress returns intermediate
     * values meanwhile.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            return;
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        animateProgress(progress);
    }
}
