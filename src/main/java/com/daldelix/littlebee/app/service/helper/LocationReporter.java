package com.daldelix.littlebee.app.service.helper;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector;
import com.zenlanex.rtbmvplib.basic.RequestManager;

import app.request2.LocationReportRequest;

/**
 * Reports the phone's position from the background job: the first fix, then whenever it has moved
 * at least MIN_METERS or MIN_MILLIS have passed since the last report. Made on the main thread.
 */
public class LocationReporter implements LifecycleOwner {
    private static final float MIN_METERS = 50;
    private static final long MIN_MILLIS = 60_000;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Location lastReported;

    public LocationReporter() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    public boolean shouldReport(Location location) {
        return location != null && (lastReported == null
                || location.distanceTo(lastReported) >= MIN_METERS
                || location.getTime() - lastReported.getTime() >= MIN_MILLIS);
    }

    public void report(Location location) {
        lastReported = location;
        LocationReportRequest request = new LocationReportRequest();
        request.setLatitude(String.valueOf(location.getLatitude()));
        request.setLongitude(String.valueOf(location.getLongitude()));
        request.setCellId(CellInfoCollector.getInstance().getCellIds()[1]);
        RequestManager.getInstance().request(2, this, request, null, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
