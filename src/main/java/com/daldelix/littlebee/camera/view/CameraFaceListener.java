package com.daldelix.littlebee.camera.view;

/**
 * 前后摄像头切换回调
 */
public interface CameraFaceListener {
    void onCameraFaceChanged(boolean isFront);
}
