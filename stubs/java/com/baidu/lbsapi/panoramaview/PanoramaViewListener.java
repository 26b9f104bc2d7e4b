/*
 * Stand-in for PanoramaViewListener of the Baidu panorama SDK (not served on any registry here).
 * Here: hears how loading a panorama went; the PanoramaView stand-in only ever reports the start
 * and the failure of a load.
 */
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String json);

    void onMessage(String message, int what);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();
}
