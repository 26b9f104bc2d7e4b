/*
 * Read-only accessors for a crop frame's size, position and scale.
 */
package com.daldelix.littlebee.app.clipphoto;

import android.graphics.PointF;

public interface CropFrameInfo {
    float getFrameHeight();

    PointF getFramePosition();

    float getFrameScale();

    float getFrameWidth();
}
