package com.daldelix.littlebee.camera.view;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

/**
 * 预览帧分析回调
 */
public interface ImgAnalysisListener {
    void onImageAnalyzed(@NonNull ImageProxy imageProxy, long analyzeTime);
}
