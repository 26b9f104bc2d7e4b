package com.daldelix.littlebee.camera.view;

/**
 * 对焦框与缩放回调
 */
public interface FocusListener {
    void onFocusVisibleChanged(boolean visible);

    /**
     * x、y 为触点在预览中的像素位置，relativeX、relativeY 为其占预览宽高的比例
     */
    void onFocusMoved(float x, float y, float relativeX, float relativeY);

    void onZoomChanged(float scaleFactor);
}
