package com.daldelix.littlebee.app.clipphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that is moved with one finger and zoomed with two. With a crop frame set, the image first
 * covers the frame, and cropBitmap cuts out what lies under the frame.
 */
public class ImageTouchView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector moveDetector;
    private CropFrameInfo cropFrame;

    public ImageTouchView(Context context) {
        this(context, null);
    }

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        moveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    public void setCropFrame(CropFrameInfo frame) {
        this.cropFrame = frame;
        fitImage();
    }

    /**
     * Without a frame the whole image fits into the view; with one it covers the frame.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        float scale;
        PointF center;
        if (cropFrame != null && cropFrame.getFrameWidth() > 0) {
            scale = Math.max(cropFrame.getFrameWidth() / dw, cropFrame.getFrameHeight() / dh);
            center = cropFrame.getFramePosition();
        } else {
            scale = Math.min(getWidth() / dw, getHeight() / dh);
            center = new PointF(getWidth() / 2f, getHeight() / 2f);
        }
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(center.x - dw * scale / 2f, center.y - dh * scale / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            moveDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * The part of the image under the frame, at screen size.
     */
    public Bitmap cropBitmap(CropFrameInfo frame) {
        int w = Math.max(1, Math.round(frame.getFrameWidth()));
        int h = Math.max(1, Math.round(frame.getFrameHeight()));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable d = getDrawable();
        if (d != null) {
            PointF center = frame.getFramePosition();
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(w / 2f - center.x, h / 2f - center.y);
            canvas.concat(matrix);
            d.draw(canvas);
        }
        return bitmap;
    }
}
