package com.daldelix.littlebee.camera.view;

import androidx.camera.core.AspectRatio;

/**
 * 相机参数：预览与照片的宽高比（AspectRatio.RATIO_4_3 或 RATIO_16_9）
 */
public class CameraConfig {
    private final int aspectRatio;

    private CameraConfig(Builder builder) {
        aspectRatio = builder.aspectRatio;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    /**
     * 竖屏预览的高宽比，如 4:3 为 4/3
     */
    public float getHeightRatio() {
        return aspectRatio == AspectRatio.RATIO_16_9 ? 16f / 9f : 4f / 3f;
    }

    public static class Builder {
        private final int aspectRatio;

        public Builder(int aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public CameraConfig build() {
            return new CameraConfig(this);
        }
    }
}
