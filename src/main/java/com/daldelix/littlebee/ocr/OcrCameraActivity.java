package com.daldelix.littlebee.ocr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.zenlanex.album.Album;
import com.zenlanex.album.AlbumFile;

import java.io.FileInputStream;
import java.io.IOException;

import app.binding.OcrCameraActivityBinding;

/**
 * Scans the web platform's login QR code, with the camera or from a picture in the album. A code
 * found opens QrCodeResultActivity with its URL under "url"; none found says so and stays.
 */
@SuppressWarnings("deprecation")
public class OcrCameraActivity extends BaseMvvmTitleAcitvity<LoginViewModel, OcrCameraActivityBinding> implements SurfaceHolder.Callback {
    private static final int REQUEST_CAMERA = 401;
    private Camera camera;
    private boolean capturing;

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        return false;
    }

    @Override
    protected OcrCameraActivityBinding createContentBinding() {
        return OcrCameraActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        contentBinding.ocrLoading.setVisibility(View.GONE);
        contentBinding.viewfinderText.setText("将二维码放入框内，即可自动扫描");
        contentBinding.closeImage.setOnClickListener(v -> finish());
        contentBinding.tabAlbum.setOnClickListener(v -> pickFromAlbum());
        contentBinding.takePicImage.setOnClickListener(v -> takePicture());
        contentBinding.ocrCamera.getHolder().addCallback(this);
    }

    @Override
    protected void initData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            contentBinding.permissionText.setText("需要相机权限才能扫码，也可从相册选取二维码图片");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            contentBinding.permissionText.setText("");
            openCamera(contentBinding.ocrCamera.getHolder());
        }
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            contentBinding.permissionText.setText("无法打开相机，可从相册选取二维码图片");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
            capturing = false;
        }
    }

    private void takePicture() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        contentBinding.ocrLoading.setVisibility(View.VISIBLE);
        camera.takePicture(null, null, (data, cam) -> {
            decode(data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
            cam.startPreview();
            capturing = false;
        });
    }

    private void pickFromAlbum() {
        Album.with(this).image().camera(false).columnCount(3).onResult(files -> {
            if (!files.isEmpty()) {
                AlbumFile file = files.get(0);
                contentBinding.ocrLoading.setVisibility(View.VISIBLE);
                try (FileInputStream in = new FileInputStream(file.getPath())) {
                    decode(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    decode(null);
                }
            }
        }).start();
    }

    private void decode(Bitmap bitmap) {
        String url = QrBitmapDecoder.decode(bitmap);
        contentBinding.ocrLoading.setVisibility(View.GONE);
        if (url == null) {
            showToastText("未识别到二维码，请重新扫描");
            return;
        }
        Intent intent = new Intent(this, QrCodeResultActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }
}
