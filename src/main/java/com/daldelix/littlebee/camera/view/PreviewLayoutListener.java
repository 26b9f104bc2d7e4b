package com.daldelix.littlebee.camera.view;

/**
 * 预览区域在相机视图中的位置
 */
public interface PreviewLayoutListener {
    void onPreviewLayoutChanged(int left, int top, int right, int bottom);
}
