/*
 * Draws four draggable corner handles joined into a quadrilateral over a displayed image, and
 * converts their positions to and from JSON strings of x/y values divided by the displayed image
 * size. A caller either places default handles with initPointPositions or restores saved ones with
 * loadLocationsAsync. Both set imageBounds, scaleX and scaleY, which getAllLocation and
 * getCheckLocation divide by. Dragging works only while locationReady is false, and a successful
 * async load sets it to true, so restored handles stay fixed. P2 and P3 are stored relative to the
 * right edge, and P4 and P3 relative to the bottom edge.
 */
package com.daldelix.littlebee.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.home.view.widget.FloatPoint;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class PointImageCoverView extends View {

    private final static String TAG = "ImagePointView";

    private Paint paint;
    /**
     * Base size for hit testing: isNear accepts touches within three times this value, while
     * drawPoint uses the same value 20 as a literal.
     */
    private final float touchRadius = 20;
    /**
     * By their default placement, P1 is top-left, P2 top-right, P3 bottom-right and P4
     * bottom-left, with the same names as the JSON keys.
     */
    private FloatPoint pointP1, pointP2, pointP3, pointP4;
    //大图在图框中的比例
    private float scaleX, scaleY;
    //大图的真实实际大小，这里不是图框大小
    private Rect imageBounds = new Rect();

    private ActionCallback<Boolean> itemCallback;

    public float inset = 0;
    /**
     * Added to every restored coordinate in loadLocations; at 0 it has no effect.
     */
    float offset = 0;

    /**
     * Handle being dragged, using findTouchedPoint's ids: 1=P1, 2=P4, 3=P2, 4=P3; -1 means none.
     */
    int selectedPoint = -1;
    /**
     * Set on ACTION_DOWN only when a handle was hit; ACTION_MOVE does nothing while it is false.
     */
    boolean dragging = false;
    /**
     * Becomes true after a successful async load, or through setIslocation.
     */
    boolean locationReady = false;

    boolean coverVisible=true;

    /**
     * Baseline that initPointPositions stores for isLocationChanged. While it is empty,
     * isLocationChanged returns false.
     */
    private String lastLocation = "";


    public PointImageCoverView(Context context) {
        super(context);
        initView();
    }

    public PointImageCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PointImageCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void drawPoint(Canvas canvas, FloatPoint p1) {
        canvas.drawCircle(p1.x, p1.y, 20, paint);
    }


    /**
     * Rounds each value half-up to two decimals and writes its absolute value with
     * Double.toString. For example, x=-0.125 and y=0.0749 give {"x":0.13,"y":0.07}, and 0.1 prints
     * as 0.1, not 0.10.
     */
    private String formatLocation(double x, double y) {
        BigDecimal bigx = new BigDecimal(x);
        BigDecimal bigy = new BigDecimal(y);
        double x1 = bigx.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double y1 = bigy.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化10进制数
        return "{\"x\":" + Math.abs(x1) + ",\"y\":" + Math.abs(y1) + "}";
    }

    /**
     * Within this class only this method changes coverVisible. After it runs, onDraw draws
     * nothing.
     */
    public void hideCover(){
        coverVisible=false;
        invalidate();
    }

    /**
     * 初始化四个点的位置
     *
     * @param bounds
     * @param scalex
     * @param scaley
     */
    public void initPointPositions(Rect bounds, float scalex, float scaley) {
        // PointImageView passes the displayed image width and height as the scales, so the stored
        // values become fractions of the shown image.
        scaleX = scalex;
        scaleY = scaley;
        imageBounds = bounds;
        // With bounds (0,0,500,300): P1 is at (40,40), P2 at (440,40), P3 at (440,260) and P4 at
        // (40,260). The right-hand handles sit 60 in, the others 40.
        pointP1.x = imageBounds.left + 40;
        pointP1.y = imageBounds.top + 40;
        pointP2.x = imageBounds.right - 60;
        pointP2.y = imageBounds.top + 40;


        pointP3.x = imageBounds.right - 60;
        pointP3.y = imageBounds.bottom - 40;
        pointP4.x = imageBounds.left + 40;
        pointP4.y = imageBounds.bottom - 40;
        // Taking the baseline after placing the defaults means isLocationChanged stays false until
        // a handle moves.
        lastLocation = getAllLocation();
        invalidate();
    }

    /**
     * 提交服务器的四个点坐标
     *
     * @return
     */
    public String getAllLocation() {
        //如果没有比例，直接返回
        if (scaleX == 0 || scaleY == 0) {
            return "";
        }
        // Each handle is measured from its nearest edges: P1 from left/top, P2 from right/top, P4
        // from left/bottom, P3 from right/bottom. With bounds (0,0,500,300) and scales 500/300, P2
        // at (440,40) gives x=-60/500=-0.12, which formatLocation writes as 0.12, and y=40/300,
        // which becomes 0.13.
        String p1Location = formatLocation((double) (pointP1.x - imageBounds.left) / scaleX, (pointP1.y - imageBounds.top) / scaleY);
        String p2Location = formatLocation((double) (pointP2.x - imageBounds.right) / scaleX, (pointP2.y - imageBounds.top) / scaleY);
        String p4Location = formatLocation((pointP4.x - imageBounds.left) / scaleX, (pointP4.y - imageBounds.bottom) / scaleY);
        String p3Location = formatLocation((pointP3.x - imageBounds.right) / scaleX, (pointP3.y - imageBounds.bottom) / scaleY);
        return "{\"P1\":" + p1Location + ",\"P2\":" + p2Location + ",\"P4\":" + p4Location + ",\"P3\":" + p3Location + "}";
    }

    /**
     * 前端校验四个点的坐标
     *
     * @return
     */
    public String getCheckLocation() {
        if (scaleX == 0 || scaleY == 0) {
            return "";
        }
        // Unlike getAllLocation, every coordinate is measured from the bounds' origin rather than
        // from the nearest edges. Over the 500x300 example, P2 at (440,40) gives x=0.88 and
        // y=0.13.
        String p1Location = formatLocation(pointP1.x / scaleX, pointP1.y / scaleY);
        String p2Location = formatLocation(pointP2.x / scaleX, pointP2.y / scaleY);
        String p4Location = formatLocation(pointP4.x / scaleX, pointP4.y / scaleY);
        String p3Location = formatLocation(pointP3.x / scaleX, pointP3.y / scaleY);
        return "{\"P1\":" + p1Location + ",\"P2\":" + p2Location + ",\"P4\":" + p4Location + ",\"P3\":" + p3Location + "}";

    }

    public boolean isLocationChanged() {
        Log.i(TAG, getAllLocation());
        // True only when a baseline exists and the current string differs from it. Because strings
        // are compared, a move too small to change the two-decimal rounding does not count.
        if (!lastLocation.equals(getAllLocation()) && ZeroPadUtils.isNotEmpty(lastLocation)) {
            return true;
        }
        return false;
    }

    private void initView() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4);
        pointP1 = new FloatPoint();
        pointP2 = new FloatPoint();
        pointP4 = new FloatPoint();
        pointP3 = new FloatPoint();

    }


    /**
     * The hit area is a square of ±3×touchRadius (60 px) around the handle, and its edges are
     * excluded.
     */
    private boolean isNear(float x, float y, FloatPoint p) {
        if (x > p.x - touchRadius * 3 && x < p.x + touchRadius * 3 && y > p.y - touchRadius * 3 && y < p.y + touchRadius * 3) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //如果没有比例，直接返回
        if ((scaleX == 0 || scaleY == 0) && locationReady) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        if(!coverVisible){
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        // Handles are drawn first, then the top, bottom, left and right edges, all with the same
        // fill paint.
        drawPoint(canvas, pointP1);
        drawPoint(canvas, pointP2);
        drawPoint(canvas, pointP4);
        drawPoint(canvas, pointP3);
        canvas.drawLine(pointP1.x, pointP1.y, pointP2.x, pointP2.y, paint);
        canvas.drawLine(pointP4.x, pointP4.y, pointP3.x, pointP3.y, paint);
        canvas.drawLine(pointP1.x, pointP1.y, pointP4.x, pointP4.y, paint);
        canvas.drawLine(pointP2.x, pointP2.y, pointP3.x, pointP3.y, paint);
    }

    private int findTouchedPoint(float touchX, float touchY) {
        // Handles are tested in the order P1, P2, P4, P3, and the first hit wins, so where hit
        // squares overlap the earlier handle is chosen.
        selectedPoint = -1;
        if (isNear(touchX, touchY, pointP1)) {
            selectedPoint = 1;
        } else if (isNear(touchX, touchY, pointP2)) {
            selectedPoint = 3;
        } else if (isNear(touchX, touchY, pointP4)) {
            selectedPoint = 2;
        } else if (isNear(touchX, touchY, pointP3)) {
            selectedPoint = 4;
        }
        return selectedPoint;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Once locations are ready, touches go to View's default handling and no handle can move.
        if (locationReady){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The callback hears about every press, whether or not it lands on a handle.
                if(itemCallback!=null){
                    itemCallback.onFinish();
                }
                float touchX = event.getX();
                float touchY = event.getY();
                Log.i("CropImageView", "touchX" + touchX + "touchY" + touchY);
                // Returning false on a miss means, under Android touch dispatch, that this view
                // gets no further events for that gesture.
                if (findTouchedPoint(touchX, touchY) > 0) {
                    dragging = true;
                    return true;
                } else {
                    dragging = false;
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float offsetX;
                float offsetY;
                float x = event.getX();
                float y = event.getY();
                // Positions outside imageBounds (edges excluded) are ignored, so a handle cannot
                // leave the image. The handle jumps to the finger position rather than moving by a
                // delta.
                if (x > imageBounds.left && x < imageBounds.right && y > imageBounds.top && y < imageBounds.bottom) {
                    offsetX = x;
                    offsetY = y;
                    movePoint(offsetX, offsetY);
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                // Release does not reset dragging or selectedPoint; the next ACTION_DOWN
                // recomputes both.
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return false;
    }

    private void movePoint(float offsetX, float offsetY) {
        // An id of -1 matches no case, so no handle moves, but the view still redraws.
        switch (selectedPoint) {
            case 1:
                pointP1.x = offsetX;
                pointP1.y = offsetY;
                break;
            case 2:
                pointP4.x = offsetX;
                pointP4.y = offsetY;

                break;
            case 3:
                pointP2.x = offsetX;
                pointP2.y = offsetY;

                break;
            case 4:
                pointP3.x = offsetX;
                pointP3.y = offsetY;

                break;
        }
        invalidate();
    }

    public void setIslocation(boolean value){
        // True blocks dragging, and false allows it again.
        locationReady=value;
    }

    /**
     * 异步加载点位信息
     *
     * @param scaleXX
     * @param scaleYY
     * @param locations
     */
    private void loadLocations(Rect bounds, float scaleXX, float scaleYY, String locations, ObservableEmitter<Boolean> subscriber) throws Exception {
        // Bounds and scales are replaced before parsing, so they change even when the JSON fails
        // to parse.
        imageBounds = bounds;
        scaleX = scaleXX;
        scaleY = scaleYY;
        try {
            // This reverses getAllLocation: each stored value is multiplied by its scale and
            // measured back from its edges. With bounds (0,0,500,300), scales 500/300 and P2
            // {x:0.12,y:0.13}, P2 lands at x=500-60=440, y=39.
            WeakReference<JSONObject> weakReference = new WeakReference<>(new JSONObject(locations));

            JSONObject jsonObject = weakReference.get().optJSONObject("P1");
            // optDouble gives NaN for a missing key, and that NaN carries into the coordinate.
            double x = jsonObject.optDouble("x");
            double y = jsonObject.optDouble("y");
            pointP1.x = (float) (x * scaleX + (bounds.left + offset));
            pointP1.y = (float) (y * scaleY + (bounds.top + offset));

            jsonObject = weakReference.get().optJSONObject("P2");
            x = jsonObject.optDouble("x");
            y = jsonObject.optDouble("y");

            pointP2.x = (float) (bounds.right + offset - x * scaleX);
            pointP2.y = (float) (y * scaleY + (bounds.top + offset));

            jsonObject = weakReference.get().optJSONObject("P4");
            x = jsonObject.optDouble("x");
            y = jsonObject.optDouble("y");

            pointP4.x = (float) (x * scaleX + (bounds.left + offset));
            pointP4.y = (float) (bounds.bottom + offset - y * scaleY);

            jsonObject = weakReference.get().optJSONObject("P3");
            x = jsonObject.optDouble("x");
            y = jsonObject.optDouble("y");

            pointP3.x = (float) (bounds.right + offset - x * scaleX);
            pointP3.y = (float) (bounds.bottom + offset - y * scaleY);

            // Emits a single value per load and never calls onComplete.
            subscriber.onNext(true);

        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure emits false. The subscriber ignores false, so locationReady keeps
            // its previous value.
            subscriber.onNext(false);
        }


    }

    public void loadLocationsAsync(final Rect bounds, final float scaleX, final float scaleY, final String point) {
        try {
            // loadLocations runs on Schedulers.single(). The result is observed on the Android main
            // thread, where locationReady is set and the redraw requested. Each call starts a new
            // load and keeps no Disposable.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    loadLocations(bounds, scaleX, scaleY, point, emitter);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.single())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean value) {
                            // Only a true result sets locationReady, and nothing here clears it.
                            if (value) {
                                locationReady = true;
                                invalidate();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 动作监听
     *
     * @param callback
     */
    public void setOnItemCallback(ActionCallback<Boolean> callback) {
        this.itemCallback = callback;
    }
}
