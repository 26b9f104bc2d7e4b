/*
 * Full-screen map screen that locates the user and, each time the map camera settles, asks the
 * view model what lies near the new centre, then draws the answers as markers. initData reads the
 * showWifi extra and installs the map callback. onResume resumes the map view and starts locating,
 * and the location callback hands each fix to the map view. Camera moves come back through
 * onCameraMoved into onLocationChanged, which requests near ads when showWifi is false and nearby
 * data when it is true. The LiveData observers registered in initViews draw the results and the
 * hint text.
 */
package com.daldelix.littlebee.map.view;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.home.model.entity.NearAdEntity;
import com.daldelix.littlebee.location.LocationCallback;
import com.daldelix.littlebee.location.LocationError;
import com.daldelix.littlebee.location.LocationListenerUtils;
import com.daldelix.littlebee.map.utils.LocationListenerKt;
import com.daldelix.littlebee.map.utils.MapListener;
import com.daldelix.littlebee.map.viewmodel.MapViewModel;

import app.binding.MapFullBinding;

public class MapFullActivity extends BaseMvvmTitleAcitvity<MapViewModel, MapFullBinding> {
    /**
     * Set once from the "showWifi" intent extra in initData; on each camera move it chooses
     * between the near-ad request with its notice text and the nearby request with the notice
     * hidden.
     */
    private boolean showWifi = false;

    /**
     * 展示广告位置
     */
    private void showAdMarkers(NearAdEntity entity) {
        // A null entity leaves the map untouched; otherwise the three ad location lists become
        // task markers, two of them sharing the yellow icon, and the wifi locations are drawn as
        // clusters rather than single markers.
        if (entity != null) {
            contentBinding.baiduMapView.addTaskMarkers(entity.getNoAdLocation(), R.drawable.icon_mark_yellow);
            contentBinding.baiduMapView.addTaskMarkers(entity.getIsAdLocation(), R.drawable.icon_marka);
            contentBinding.baiduMapView.addTaskMarkers(entity.getNoAgreeAdLocation(), R.drawable.icon_mark_yellow);
            contentBinding.baiduMapView.showClusters(entity.getWifiLocation(), R.drawable.icon_wifi);
        }
    }

    /**
     * 显示提示信息
     */
    private void showFriendHint(Boolean show) {
        // Only a true value changes the notice; false leaves its current text and colour as they
        // are.
        if (show) {
            contentBinding.tvNoticeMessage.setText(getResources().getString(R.string.map_full_little_friend));
            contentBinding.tvNoticeMessage.setTextColor(ContextCompat.getColor(this, R.color.c_05331A));
        }
    }

    private void showLocationText(String latitude, String longitude) {
        // In wifi mode the notice is hidden and no ad request is sent; otherwise the notice is
        // shown again before the ads are requested.
        if (showWifi) {
            contentBinding.tvNoticeMessage.setVisibility(View.GONE);
            return;
        } else {
            contentBinding.tvNoticeMessage.setVisibility(View.VISIBLE);
        }
        // The view model takes longitude before latitude, the reverse of this method's parameter
        // order.
        viewModel.requestNearAds(longitude, latitude);

    }

    @Override
    protected void initViews() {
        viewModel.getNearAdData().observe(this, entity -> showAdMarkers(entity));
        viewModel.getFriendHintData().observe(this, integer -> showFriendHint(integer));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, so the screen shows ads unless the caller
        // asks for wifi.
        showWifi = intent.getBooleanExtra("showWifi", false);
        setupMapCallback();
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitleText(R.string.map_full_title);
        toolBar.setNavigationOnClickListener(this::onBackClick);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 102 restarts locating whatever the result code; any other request code
            // is ignored.
            case 102:
                startLocating(getString(R.string.permission_location));
                break;
        }
    }

    /**
     * Reached from the map callback when the camera stops, with the radius supplied by the map
     * view. Coordinates are joined to empty strings for the ad request (39.9 becomes "39.9"), but
     * are passed to requestNearby as numbers.
     */
    public void onLocationChanged(double latitude, double longitude, int radius) {
        if (contentBinding.baiduMapView != null) {
            showLocationText(latitude + "", longitude + "");
            if (showWifi) {
                viewModel.requestNearby(longitude, latitude, radius);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy, while its pause below runs after
        // super.onPause.
        if (contentBinding.baiduMapView != null) {
            contentBinding.baiduMapView.onDestroyView();

        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentBinding.baiduMapView != null) {
            contentBinding.baiduMapView.onPauseView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentBinding.baiduMapView != null) {
            contentBinding.baiduMapView.onResumeView();
        }
        // Locating restarts on every resume, so a new fix is requested each time the screen
        // returns to the front.
        String access = getString(R.string.permission_location);
        startLocating(access);
    }

    private void setupMapCallback() {
        contentBinding.baiduMapView.setCallback(new MapListener() {
            @Override
            public void onClear() {
                // When the map view reports a clear, locating starts again from scratch.
                String access = getString(R.string.permission_location);
                startLocating(access);
            }

            @Override
            public void onCameraMoved(double latitude, double longitude, int radius) {
                // Any exception from the request or from hiding the loading indicator is printed
                // and dropped instead of propagating into the map view's callback.
                try {
                    MapFullActivity.this.onLocationChanged(latitude, longitude, radius);
                    hideToolBarLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAddress(String poi, String city, String address) {
                // The remaining callbacks forward to LocationListenerKt, passing this listener as
                // the source.
                LocationListenerKt.notifyAddress(this, poi, city, address);
            }

            @Override
            public void onLocationChanged(BDLocation location) {
                LocationListenerKt.notifyLocationChanged(this, location);
            }

            @Override
            public void onLocationReceived(BDLocation location) {
                LocationListenerKt.notifyLocationReceived(this, location);
            }

            @Override
            public void onBearingChanged(float bearing) {
                LocationListenerKt.notifyBearing(this, bearing);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected MapFullBinding createContentBinding() {
        return MapFullBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LocationCallback createLocationConfig() {
        return new LocationCallback() {
            @Override
            public void onError(LocationError e) {
                // A GPS error opens the GPS dialog and a permission error opens the location
                // dialog; any other error is ignored.
                if (LocationError.ERR_GPS == e) {
                    contentBinding.baiduMapView.showGpsDialog();
                }
                if (LocationError.ERR_PERMISSION == e) {
                    contentBinding.baiduMapView.showLocationDialog();
                }
            }

            @Override
            public void onPermissionReady() {
                LocationListenerUtils.consume(this);
            }

            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                // Each fix goes to the map view, which then reports camera moves back through the
                // callback set in setupMapCallback.
                contentBinding.baiduMapView.onLocation(bdLocation);
            }
        };
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
