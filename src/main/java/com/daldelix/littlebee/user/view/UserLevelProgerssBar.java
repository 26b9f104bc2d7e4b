/*
 * Draws a level bar with a fixed height of 60dp. The bottom row holds the min label, then desc,
 * then the max label at the right edge. Above that row sit an outlined track and a filled part
 * sized by progress between min and max, followed by a triangle marker and a rounded tag showing
 * the progress number. One Paint is reset and set up again before each drawing phase, while
 * textPaint draws only the tag text. The setters store values without calling invalidate, so a
 * view that has already been drawn must be redrawn by the caller.
 */
package com.daldelix.littlebee.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;

public class UserLevelProgerssBar extends View {
    /**
     * The fill width is divided by maxValue - minValue, so the two bounds are expected to differ.
     */
    private int minValue = 0;

    private int maxValue = 0;
    /**
     * Only the fill clamps progress to maxValue, and the tag prints the raw value.
     */
    private int progress = 0;
    private String desc="";

    private Paint paint;
    public UserLevelProgerssBar(Context context) {
        super(context);
        initPaint();

    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }


    /**
     * Calling reset first clears any stroke settings from a previous draw, so the labels are drawn
     * as filled black 13dp text.
     */
    private void setupValuePaint() {
        paint.reset();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DensityUtils.dp(13));
    }
    /**
     * The track is drawn with a 1dp outline and the progress part is filled, both in colorPrimary.
     */
    private void setProgerssPaint(boolean isFill) {
        paint.reset();
        paint.setAntiAlias(true);
        if (isFill) {
          paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DensityUtils.dp(1));
        }
        paint.setTextSize(DensityUtils.dp(13));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setupValuePaint();
        // y is the label baseline, 5dp above the bottom, and the track is placed 20dp above it.
        int y = getMeasuredHeight() - DensityUtils.dp(5);
        int contentW = getMeasuredWidth();

        float maxTextW = paint.measureText(String.valueOf(maxValue));
        float minTextW = paint.measureText(String.valueOf(minValue));
        // desc starts 12dp after the width of the min label, which itself starts at 4dp.
        canvas.drawText(desc, minTextW+DensityUtils.dp(8) +DensityUtils.dp(4), y, paint);
        canvas.drawText(String.valueOf(maxValue), contentW-maxTextW, y, paint);
        canvas.drawText(String.valueOf(minValue), DensityUtils.dp(4), y, paint);
        canvas.save();
        canvas.restore();



        setProgerssPaint(false);

        Rect bgR = new Rect();
        bgR.left = 0;
        bgR.right = contentW;
        bgR.bottom = y-DensityUtils.dp(20);
        bgR.top = bgR.bottom - DensityUtils.dp(10);

        canvas.drawRect(bgR, paint);

        // For example, with a maximum of 100 and progress of 150, p becomes 100, so the fill
        // covers the whole track.
        int p = Math.min(progress, maxValue);

        // Casting the width to float makes this a float division. For example, with a width of 300
        // px, min 0, max 100 and p 40, the result is 300/100*40 = 120 px.
        float progressW = (float) (bgR.right -bgR.left)/(maxValue-minValue)*(p-minValue);

        setProgerssPaint(true);
        Rect pR = new Rect();
        pR.left = bgR.left;
        pR.right = (int)progressW;
        pR.top = bgR.top;
        pR.bottom = bgR.bottom;
        canvas.drawRect(pR, paint);

        // Small triangle pointing at the current progress position
        Path sign = new Path();

        // The triangle base runs from mX to mX+10dp, 9dp above the track, and its tip sits 5dp
        // above the track at x = mY, the end of the fill. If the base would start below 0, it is
        // moved to 4dp.
        int mX = pR.right-DensityUtils.dp(5);
        if (mX < 0) {
            mX = DensityUtils.dp(4);
        }

        int mY = pR.right;
        if (mX <=0) {
            mY = DensityUtils.dp(5);
        }

        // If the base would reach the right edge, it is shifted so that it ends 5dp inside the
        // view.
        if (mX + DensityUtils.dp(10) >= getMeasuredWidth()) {
            mX = getMeasuredWidth() -DensityUtils.dp(5) -DensityUtils.dp(10);
        }

        sign.moveTo(mY, pR.top-DensityUtils.dp(5));
        sign.lineTo(mX, pR.top-DensityUtils.dp(9));
        sign.lineTo(mX+DensityUtils.dp(10), pR.top-DensityUtils.dp(9));
        sign.close();
        setProgerssPaint(true);
        canvas.drawPath(sign, paint);

            String pDesc = String.valueOf(progress);
            // The tag is 10dp wider than the progress text.
            float ttW = paint.measureText(pDesc)+DensityUtils.dp(10);

        // Rounded label above the bar, kept inside the view bounds
        RectF rf = new RectF();
        // The tag is centered on the fill end and clamped to the view. For example, with a width
        // of 300, a fill end at 290 and ttW of 40, tagLeft is 270 and ir is 310, so ir becomes 300
        // and tagLeft becomes 260, keeping the tag width.
        float tagLeft = pR.right - ttW / 2;
            if (tagLeft < 0) {
                tagLeft = 0;
            }
            int ir = (int) (tagLeft + ttW);
            if (ir >= getMeasuredWidth()) {
                ir = getMeasuredWidth();
                tagLeft = ir - ttW;
            }
            rf.left = (int)(tagLeft);
            rf.right = ir;

            rf.top = 0;
            // The tag runs from the top of the view down to the triangle base.
            rf.bottom = pR.top - DensityUtils.dp(9);

            canvas.drawRoundRect(rf, 5, 5, paint);
            textPaint.setTextSize(DensityUtils.dp(13));
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.WHITE);
            final Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Subtracting the font's top and bottom from the rectangle's edges and halving the
            // result centers the glyphs vertically in the tag.
            final int baseline = (int) ((rf.bottom + rf.top - fontMetrics.bottom - fontMetrics.top) / 2);
        // 设置文本对齐方式
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(pDesc, rf.centerX(), baseline, textPaint);
            canvas.save();
            canvas.restore();

    }
    /**
     * A separate paint lets the white, centered tag text avoid the reset cycle of the shared
     * paint.
     */
    Paint textPaint = new Paint();
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the normal measure pass, but the height is always forced to 60dp.
        setMeasuredDimension(getMeasuredWidth(), DensityUtils.dp(60));
    }

    public UserLevelProgerssBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    public UserLevelProgerssBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;

    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;

    }

    public void setProgerss(int progress) {
        this.progress = progress;

    }
}
