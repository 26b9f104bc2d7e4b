/*
 * Receives location results, errors, and an optional permission-ready notice.
 */
package com.daldelix.littlebee.location;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    default void onPermissionReady() {
    }

    void onLocationReceived(BDLocation bdLocation);

    void onError(LocationError error);
}
