package com.daldelix.littlebee.camera.view;

import android.net.Uri;

/**
 * 拍照结果回调
 */
public interface CameraListener {
    /**
     * 照片已保存：uri 指向照片文件，rotation 为照片需要顺时针旋转的角度
     */
    void onPhotoTaken(Uri uri, int rotation);

    void onError();

    void onCancel();
}
