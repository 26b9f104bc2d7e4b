package com.daldelix.littlebee.home.model.entity;

import android.net.Uri;

/**
 * 相机拍下的照片：文件 uri 与照片需要顺时针旋转的角度
 */
public class CameraResult {
    private final Uri uri;
    private final int rotation;

    public CameraResult(Uri uri, int rotation) {
        this.uri = uri;
        this.rotation = rotation;
    }

    public Uri getUri() {
        return uri;
    }

    public int getRotation() {
        return rotation;
    }
}
