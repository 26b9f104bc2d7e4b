/*
 * Single-method listener that hands an integer progress value to its implementer.
 */
package com.daldelix.littlebee.app.callbacks;

public interface ProgressCallback {

    void onProgress(int progress);

}
