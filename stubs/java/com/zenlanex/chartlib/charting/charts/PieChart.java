package com.zenlanex.chartlib.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.zenlanex.chartlib.charting.animation.Easing;
import com.zenlanex.chartlib.charting.components.Description;
import com.zenlanex.chartlib.charting.components.Legend;
import com.zenlanex.chartlib.charting.data.PieData;
import com.zenlanex.chartlib.charting.data.PieDataSet;
import com.zenlanex.chartlib.charting.data.PieEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (renamed into com.zenlanex.chartlib, not served): a plain
 * pie. It draws one arc per entry in the data set's colours, starting at the rotation angle, as a
 * ring when the hole is enabled, with the centre text's lines in the middle. Touch rotation and the
 * entry animation are not drawn: the settings are kept and the chart shows its final state.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /** Shows the final state at once; duration and easing are not played. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text != null ? text : "";
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) return;
        drawSlices(canvas, cx, cy, radius);
        String[] lines = centerText.toString().split("\n");
        float lineHeight = textPaint.getFontSpacing();
        float y = cy - lineHeight * (lines.length - 1) / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        for (String line : lines) {
            canvas.drawText(line, cx, y, textPaint);
            y += lineHeight;
        }
    }

    private void drawSlices(Canvas canvas, float cx, float cy, float radius) {
        if (data == null || data.getDataSet() == null || data.getYValueSum() <= 0) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float ring = drawHole ? radius * (1f - holeRadius / 100f) : radius;
        float r = drawHole ? radius - ring / 2f : radius;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        slicePaint.setStyle(drawHole ? Paint.Style.STROKE : Paint.Style.FILL);
        slicePaint.setStrokeWidth(ring);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * getResources().getDisplayMetrics().density / radius);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * Math.abs(entries.get(i).getValue()) / data.getYValueSum();
            slicePaint.setColor(set.getColor(i));
            float drawn = entries.size() > 1 ? Math.max(0f, sweep - gap) : sweep;
            canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, !drawHole, slicePaint);
            angle += sweep;
        }
    }
}
