/*
 * Draws a rotating sweep-gradient disc as a radar effect. startScan starts a background thread
 * that, every 5 ms, posts to the UI thread a step that adds one degree to angle, rebuilds
 * rotationMatrix and invalidates. onDraw applies that matrix before drawing the disc. The thread
 * and the UI share keepRunning, scanning, angle and the sweepThread reference; stopScan clears the
 * flags so the loop exits. The view measures itself as a size-by-size square.
 */
package com.daldelix.littlebee.home.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadarView extends FrameLayout {

    public @interface RadarDirection {
    }

    /**
     * Multiplied into the angle: 1 keeps positive degrees, which turn clockwise on screen, and -1
     * makes them negative.
     */
    public static final int CLOCKWISE = 1;
    public static final int COUNTER_CLOCKWISE = -1;

    private static final int DEFAULT_DIRECTION = CLOCKWISE;

    /**
     * Side length in pixels for measuring and drawing; the disc centre is size/2, which is 175 for
     * the default.
     */
    private int size = 350;
    public boolean scanning = false;
    private int angle = 0;
    @RadarDirection
    private int direction = DEFAULT_DIRECTION;
    private boolean keepRunning = true;
    private Shader sweepShader;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint sweepPaint;
    private Paint centerPaint;
    private Context context;

    private Matrix rotationMatrix;

    /**
     * volatile so the running thread sees a replacement; the loop exits once this field no longer
     * points to that thread.
     */
    private volatile SweepThread sweepThread;
    private int[] dotsX;
    private int[] dotsY;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public RadarView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        setBackgroundColor(Color.TRANSPARENT);

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(5f);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        fillPaint = new Paint();
        fillPaint.setStrokeWidth(5f);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x99000000);

        sweepPaint = new Paint();
        sweepPaint.setColor(0x9D00FF00);
        sweepPaint.setAntiAlias(true);
        // The gradient centre is computed from size at this moment, 175,175 for the default 350,
        // and runs from transparent to opaque green around the circle.
        sweepShader = new SweepGradient(size/2,size/2, 0x00000000, 0xFF00FF00);
        sweepPaint.setShader(sweepShader);

        centerPaint = new Paint();
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStyle(Paint.Style.FILL);

        // 15 offsets per axis, each between -99 and 99.
        dotsX = generateRandomOffsets(15, 100);
        dotsY = generateRandomOffsets(15, 100);
    }

    /**
     * The first argument is the array length and the second the bound. Math.random gives [0,1), so
     * the factor lies in [-1,1); e.g. 0.9 gives 0.8 × 100 = 80. The int cast truncates toward
     * zero, so a bound of 100 yields -99 to 99.
     */
    public int[] generateRandomOffsets(int radius, int size){
        int []positions = new int[radius];
        for (int i = 0; i < radius; i++) {
            positions[i] = (int) (size * (Math.random() * 2 - 1));
        }
        return positions;
    }

    public void startScan(){
        sweepThread = new SweepThread(this);
        sweepThread.setName("radar");
        sweepThread.start();
        keepRunning = true;
        scanning = true;
    }

    public void stopScan(){
        // Only flips the flags while a scan is active; the thread sees keepRunning on its next
        // loop check and ends.
        if(scanning){
            keepRunning = false;
            scanning = false;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // rotationMatrix is assigned only by the step that SweepThread posts.
        canvas.concat(rotationMatrix);
        canvas.drawCircle(size/2, size/2, size /2, sweepPaint);

        super.onDraw(canvas);
    }

    protected class SweepThread extends Thread {

        private RadarView view;

        public SweepThread(RadarView view) {
            this.view = view;
        }

        @Override
        public void run() {
            // The loop ends when stopScan clears keepRunning or a newer startScan replaces
            // sweepThread.
            while(keepRunning && sweepThread == this) {
                if(scanning){
                    // Posting runs the update on the view's UI thread, the same thread as onDraw.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            angle+=1;
                            rotationMatrix = new Matrix();
                            // Rotates about the disc centre, e.g. after 90 counter-clockwise steps
                            // by -90 degrees around 175,175.
                            rotationMatrix.preRotate(direction*angle,size/2, size/2);
                            view.invalidate();
                        }
                    });
                    try {
                        // A 5 ms pause per step, so a full 360-degree turn takes at least 1.8 s.
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setDirection(@RadarDirection int direction) {
        // Any value other than the two direction constants is rejected with
        // IllegalArgumentException.
        if (direction != CLOCKWISE && direction != COUNTER_CLOCKWISE) {
            throw new IllegalArgumentException("Use @RADAR_DIRECTION constants only!");
        } else {
            this.direction = direction;
        }
    }

    public void setViewSize(int viewSize){
        // Updates the square side that onMeasure and onDraw use.
        this.size = viewSize;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports size × size.
        setMeasuredDimension(size, size);
    }
}
