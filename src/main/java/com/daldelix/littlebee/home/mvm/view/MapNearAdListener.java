/*
 * Forwards a ResultCallback success to the given map view, which draws the nearby ad markers.
 */
package com.daldelix.littlebee.home.mvm.view;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.home.model.entity.NearAdEntity;

public final class MapNearAdListener implements ResultCallback {
    public final HomePhotoMapView mapView;

    public MapNearAdListener(HomePhotoMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onSuccess(Object data) {
        // Null data passes the cast and draws nothing.
        HomePhotoMapView.updateNearAds(this.mapView, (NearAdEntity) data);
    }
}
