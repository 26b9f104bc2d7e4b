package com.daldelix.littlebee.camera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import com.zenlanex.netrequest.utils.FileUtils;
import com.daldelix.littlebee.camera.util.CameraPathUtil;

import java.io.File;
import java.io.IOException;

/**
 * 相机预览视图：按 CameraConfig 的宽高比排出预览区域、点按对焦、拍照。
 * The device's camera is not part of this build (no camera provider is bundled, and Robolectric
 * has none): the picture a capture hands over is the file named by the setting
 * littlebee.camera.picture (a system property the test or the start command sets). Without it a
 * capture fails through onError, as a camera without a picture would. The photo is copied into
 * CameraPathUtil.cachePath and reported with the rotation its EXIF data asks for; everything after
 * that is the app's own code.
 */
public class CameraView extends FrameLayout {
    public static final String PICTURE_SETTING = "littlebee.camera.picture";
    private static final long FOCUS_HIDE_DELAY = 1000;

    private CameraConfig config;
    private boolean started;
    private final Rect previewRect = new Rect();

    private CameraListener cameraListener;
    private CameraFaceListener cameraFaceListener;
    private FocusListener focusListener;
    private ImgAnalysisListener imgAnalysisListener;
    private PreviewLayoutListener previewLayoutListener;

    private final Runnable hideFocus = () -> {
        if (focusListener != null) {
            focusListener.onFocusVisibleChanged(false);
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开后置摄像头并开始预览
     */
    public void startCamera(CameraConfig config, AppCompatActivity activity) {
        this.config = config;
        started = true;
        if (cameraFaceListener != null) {
            cameraFaceListener.onCameraFaceChanged(false);
        }
        layoutPreview();
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 拍照，结果经 CameraListener 回调
     */
    public void takePicture() {
        if (!started) {
            if (cameraListener != null) {
                cameraListener.onError();
            }
            return;
        }
        post(this::capture);
    }

    private void capture() {
        if (cameraListener == null) {
            return;
        }
        String source = System.getProperty(PICTURE_SETTING, "");
        File picture = new File(source);
        if (source.isEmpty() || !picture.isFile()) {
            cameraListener.onError();
            return;
        }
        File dir = new File(CameraPathUtil.cachePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        int rotation;
        try {
            FileUtils.copyFile(picture, photo);
            rotation = new ExifInterface(photo.getAbsolutePath()).getRotationDegrees();
        } catch (IOException e) {
            cameraListener.onError();
            return;
        }
        cameraListener.onPhotoTaken(Uri.fromFile(photo), rotation);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutPreview();
    }

    /**
     * 预览宽度占满视图，高度按宽高比，超出视图高度时截到视图高度
     */
    private void layoutPreview() {
        if (!started || getWidth() == 0) {
            return;
        }
        int height = Math.round(getWidth() * config.getHeightRatio());
        if (getHeight() > 0) {
            height = Math.min(height, getHeight());
        }
        if (previewRect.right == getWidth() && previewRect.bottom == height) {
            return;
        }
        previewRect.set(0, 0, getWidth(), height);
        if (previewLayoutListener != null) {
            previewLayoutListener.onPreviewLayoutChanged(previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!started) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && focusListener != null && getWidth() > 0 && getHeight() > 0) {
            removeCallbacks(hideFocus);
            focusListener.onFocusMoved(event.getX(), event.getY(), event.getX() / getWidth(), event.getY() / getHeight());
            focusListener.onFocusVisibleChanged(true);
            postDelayed(hideFocus, FOCUS_HIDE_DELAY);
        }
        return true;
    }

    public void setOnCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    public void setOnCameraFaceListener(CameraFaceListener listener) {
        cameraFaceListener = listener;
    }

    public void setOnFocusListener(FocusListener listener) {
        focusListener = listener;
    }

    public void setOnImgAnalysisListener(ImgAnalysisListener listener) {
        imgAnalysisListener = listener;
    }

    public void setOnPreviewLayoutListener(PreviewLayoutListener listener) {
        previewLayoutListener = listener;
    }
}
