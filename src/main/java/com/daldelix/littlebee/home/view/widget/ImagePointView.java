/*
 * View that draws four draggable corner handles, joined into a quadrilateral, over an image fitted
 * inside the view. The caller first sets the public bounds and view size, then calls fitBitmap.
 * fitBitmap computes the displayed image rectangle and places the handles 40 px inside its
 * corners. Dragging keeps handles inside that rectangle. getAllLocation exports each handle as
 * fractions of the displayed image size, measured from that handle's own image corner, and
 * loadLocation reverses this and makes the view read-only. p1 is top-left, p2 top-right, p4
 * bottom-left and p3 bottom-right.
 */
package com.daldelix.littlebee.home.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONObject;

public class ImagePointView extends View {

    private static final String TAG = "ImagePointView";
    private Paint paint;
    /**
     * Set by the caller. right-left and bottom-top are the area fitBitmap scales into, and
     * viewWidth/viewHeight are used to centre the image.
     */
    public float top, bottom, left, right, viewWidth, viewHeight;
    /**
     * Drawn handle radius, and also the inset from the image edges that a dragged handle may not
     * cross.
     */
    private final float touchRadius = 20;
    private FloatPoint p1Point, p2Point, p3Point, p4Point;
    private float bitmapWidth, bitmapHeight;
    public float extraMargin = 0f;
    /**
     * Added to image coordinates by loadLocation; fitBitmap resets it to 0.
     */
    float offset = 0f;
    /**
     * -1 means no handle grabbed; 1, 3, 2 and 4 map to p1, p2, p4 and p3 (see findTouchedPoint).
     */
    int selectedIndex = -1;
    boolean touching = false;
    /**
     * When true, touches pass through to View and the handles cannot be moved; loadLocation sets
     * it.
     */
    boolean isLocation = false;
    boolean showPoints = true;
    private float imageLeft, imageTop, imageRight, imageBottom, halfWidth, halfHeight;

    public ImagePointView(Context context) {
        super(context);

        initPaints();
    }

    public ImagePointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public ImagePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private boolean isPointHit(float x, float y, FloatPoint f) {
        // Hit test is a 100x100 square centred on the handle, larger than the drawn circle, with
        // open bounds. A handle at (100,100) accepts x and y strictly between 50 and 150.
        if (x > f.x - 50 && x < f.x + 50 && y > f.y - 50 && y < f.y + 50) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when any handle has left the default spot that fitBitmap gives it. It uses
     * exact float equality, so moving a handle even a fraction counts.
     */
    public boolean isAdjusted() {
        boolean yes = p1Point.x == imageLeft + 40 &&
                p1Point.y == imageTop + 40 &&
                p2Point.y == imageTop + 40 &&
                p2Point.x == imageRight - 40 &&
                p4Point.x == imageLeft + 40 &&
                p4Point.y == imageBottom - 40 &&
                p3Point.x == imageRight - 40 &&
                p3Point.y == imageBottom - 40;
        return !yes;
    }

    public void setIslocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    /**
     * Checks in the order p1, p2, p4, p3, so when handles are closer than 100 px the earlier one
     * wins. The returned code is also stored in selectedIndex for movePoint.
     */
    private int findTouchedPoint(float x, float y) {
        selectedIndex = -1;
        if (isPointHit(x, y, p1Point)) {
            selectedIndex = 1;
        } else if (isPointHit(x, y, p2Point)) {
            selectedIndex = 3;
        } else if (isPointHit(x, y, p4Point)) {
            selectedIndex = 2;
        } else if (isPointHit(x, y, p3Point)) {
            selectedIndex = 4;
        }
        return selectedIndex;
    }

    private void initPaints() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4f);
        p1Point = new FloatPoint();
        p2Point = new FloatPoint();
        p4Point = new FloatPoint();
        p3Point = new FloatPoint();
    }

    private void drawPoint(Canvas c, FloatPoint p) {
        float x = p.x;
        float y = p.y;
        Log.i(TAG, "x" + x + ";y" + y);
        c.drawCircle(x, y, touchRadius, paint);
    }

    /**
     * Places the grabbed handle exactly at the touch point; with no handle grabbed only a redraw
     * occurs.
     */
    private void movePoint(float x, float y) {
        Log.i(TAG, "" + paint + "X" + x + "Y" + y);
        switch (selectedIndex) {
            case 1:
                p1Point.x = x;
                p1Point.y = y;
                break;
            case 2:
                p4Point.x = x;
                p4Point.y = y;
                break;
            case 3:
                p2Point.x = x;
                p2Point.y = y;
                break;
            case 4:
                p3Point.x = x;
                p3Point.y = y;
                break;
        }
        invalidate();
    }

    private ScaleCallback scaleCallback;
    public interface ScaleCallback{
        void onScaleChanged(float vRight, float vBottom);
    }

    public void setScallCallback(ScaleCallback scaleCallback){
        this.scaleCallback = scaleCallback;
    }

    public void hidePoints() {
        showPoints = false;
        invalidate();
    }

    /**
     * w and h are the bitmap's pixel size. The larger of the two ratios fits the whole image
     * inside the bounds, and it is centred along the other axis. Example: bounds 1000x800,
     * viewHeight 800, bitmap 2000x1000 gives sx=2, sy=1.25, scale 2, displayed 1000x500,
     * y_top=150, imageBottom=650, handles at (40,190), (960,190), (40,610), (960,610). right must
     * exceed left and bottom exceed top.
     */
    public void fitBitmap(float w, float h) {
        Log.i("initScale", "w" + w + ";h" + h);

        float sx, sy;
        sx = w / (right - left);
        sy = h / (bottom - top);
        Log.i("initScale", "vr" + right + ";vl" + left + ";vb" + bottom + ";vt" + top);
        float imageRight = viewWidth;
        float imageBottom = viewHeight;
        float maxScale = Math.max(sx, sy);
        Log.i("initScale", "maxScale" + maxScale + ";scaleX" + sx + ";scaleY" + sy);

        float y_top = 0, x_left = 0;

        // When sx equals sy this branch runs, giving x_left 0 if viewWidth equals the bounds
        // width.
        if (maxScale == sy) {
            //如果按照高度缩放，x方向会有偏移
            this.bitmapWidth = w / maxScale;
            this.bitmapHeight = h / maxScale;
            float newWidth = bitmapWidth;
            x_left = (viewWidth - newWidth) / 2f;
            imageRight = viewWidth - x_left;
        } else {
            //如果按照宽度缩放，y方向会有偏移
            this.bitmapHeight = h / maxScale;
            this.bitmapWidth = w / maxScale;
            float newHeight = bitmapHeight;
            y_top = (viewHeight - newHeight) / 2f;
            imageBottom = viewHeight - y_top;
        }
        imageLeft = x_left;
        imageTop = y_top;
        this.imageRight = imageRight;
        this.imageBottom = imageBottom;

        if (imageRight - x_left < offset || imageBottom - y_top < offset) {
            offset = 0f;
        }else{
            offset = 0f;
        }

        Log.i(TAG, "bitmapHeight" + bitmapHeight + ";bitmapWidth" + bitmapWidth);

        float adjust = 40f;
        p1Point.x = x_left + adjust;
        p1Point.y = y_top + adjust;
        p2Point.x = imageRight - adjust;
        p2Point.y = y_top + adjust;
        p4Point.x = x_left + adjust;
        p4Point.y = imageBottom - adjust;
        p3Point.x = imageRight - adjust;
        p3Point.y = imageBottom - adjust;
        // Tells the listener where the displayed image's right and bottom edges are, in view
        // coordinates.
        if(scaleCallback != null){
            scaleCallback.onScaleChanged(imageRight,imageBottom);
        }
        invalidate();
    }

    /**
     * Rounds each value half-up to two decimals and writes absolute values, because offsets
     * measured from the right or bottom edge come out negative. For example -0.0400001 becomes
     * 0.04.
     */
    private String formatLocation(double x, double y) {
        BigDecimal b1 = new BigDecimal(x);
        x = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal b2 = new BigDecimal(y);
        y = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        return "{\"x\":" + Math.abs(x) + ",\"y\":" + Math.abs(y) + "}";
    }

    /**
     * Returns an empty string until fitBitmap has set a non-zero image size. Each handle is
     * measured from its own corner: p2 from the top-right, p4 from the bottom-left, p3 from the
     * bottom-right. Continuing the fitBitmap example, p2 at (960,190) gives x = |960-1000|/1000 =
     * 0.04 and y = 40/500 = 0.08. Keys are written in the order P1, P2, P4, P3.
     */
    public String getAllLocation() {
        if (bitmapWidth == 0 || bitmapHeight == 0) return "";
        String p1l = formatLocation((double) (p1Point.x - imageLeft) / bitmapWidth, (p1Point.y - imageTop) / bitmapHeight);
        String p21 = formatLocation((double) (p2Point.x - imageRight) / bitmapWidth, (p2Point.y - imageTop) / bitmapHeight);
        String p41 = formatLocation((p4Point.x - imageLeft) / bitmapWidth, (p4Point.y - imageBottom) / bitmapHeight);
        String p31 = formatLocation((p3Point.x - imageRight) / bitmapWidth, (p3Point.y - imageBottom) / bitmapHeight);
        StringBuilder builder = new StringBuilder();
        builder.append("{").append("\"P1\":").append(p1l).append(",")
                .append("\"P2\":").append(p21).append(",")
                .append("\"P4\":").append(p41).append(",")
                .append("\"P3\":").append(p31).append("}");
        return builder.toString();
    }

    /**
     * Inverse of getAllLocation, so fitBitmap must run first to set the image rectangle and size.
     * In the example, P2 x 0.04 maps back to 1000 - 0.04*1000 = 960. If a key is missing, the null
     * object throws and is caught, leaving earlier handles moved and isLocation unchanged. A
     * missing x or y inside an object yields NaN.
     */
    public void loadLocation(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            JSONObject P1 = jsonObject.optJSONObject("P1");
            double x = P1.optDouble("x");
            double y = P1.optDouble("y");
            p1Point.x = (float) (x * bitmapWidth + (imageLeft + offset));
            p1Point.y = (float) (y * bitmapHeight + (imageTop + offset));

            JSONObject P2 = jsonObject.optJSONObject("P2");
            x = P2.optDouble("x");
            y = P2.optDouble("y");
            p2Point.x = (float) (imageRight + offset - x * bitmapWidth);
            p2Point.y = (float) (y * bitmapHeight + (imageTop + offset));

            JSONObject P4 = jsonObject.optJSONObject("P4");
            x = P4.optDouble("x");
            y = P4.optDouble("y");
            p4Point.x = (float) (x * bitmapWidth + (imageLeft + offset));
            p4Point.y = (float) (imageBottom + offset - y * bitmapHeight);

            JSONObject P3 = jsonObject.optJSONObject("P3");
            x = P3.optDouble("x");
            y = P3.optDouble("y");
            p3Point.x = (float) (imageRight + offset - x * bitmapWidth);
            p3Point.y = (float) (imageBottom + offset - y * bitmapHeight);

            isLocation = true;
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing when a location is being shown before any image size is known, or after
        // hidePoints.
        if ((bitmapWidth == 0 || bitmapHeight == 0) && isLocation) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        if (!showPoints) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        halfWidth = (right - left) / 2f;
        halfHeight = (bottom - top) / 2f;
        drawPoint(canvas, p1Point);
        drawPoint(canvas, p2Point);
        drawPoint(canvas, p4Point);
        drawPoint(canvas, p3Point);
        // Edges: top p1-p2, bottom p4-p3, left p1-p4, right p2-p3.
        canvas.drawLine(p1Point.x, p1Point.y, p2Point.x, p2Point.y, paint);
        canvas.drawLine(p4Point.x, p4Point.y, p3Point.x, p3Point.y, paint);
        canvas.drawLine(p1Point.x, p1Point.y, p4Point.x, p4Point.y, paint);
        canvas.drawLine(p2Point.x, p2Point.y, p3Point.x, p3Point.y, paint);
    }

    private ActionCallback<Boolean> itemCallback;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLocation) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(itemCallback!= null) itemCallback.onFinish();
                float downX = event.getX();
                float downY = event.getY();
                int index = findTouchedPoint(downX, downY);
                if (index > 0) {
                    touching = true;
                    return true;
                }
                touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i(TAG, "" + touching);
                float moveX = event.getX();
                float moveY = event.getY();
                // Moves outside the image rectangle shrunk by touchRadius are ignored, so the
                // handle stays at its last valid spot instead of clamping to the edge.
                if (touching && moveX > imageLeft + touchRadius && moveX < imageRight - touchRadius &&
                        moveY > imageTop + touchRadius && moveY < imageBottom - touchRadius) {
                    movePoint(moveX, moveY);
                    return true;
                }
                break;
        }

        return false;
    }

    public void setOnItemCallback(ActionCallback<Boolean> itemCallback) {
        this.itemCallback = itemCallback;
    }
}
