package com.daldelix.littlebee.home.mvm.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.app.util.NetworkStatusHelper;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.home.model.entity.Exclusive;
import com.daldelix.littlebee.home.mvm.viewmodel.WifiSubmitViewModel;
import com.daldelix.littlebee.home.view.widget.WifiCollectView;
import com.daldelix.littlebee.location.LocationCallback;
import com.daldelix.littlebee.location.LocationError;
import com.daldelix.littlebee.widget.ExclusiveUserDialog;
import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.WifiActivityBinding;
import app.session.UserSession;

/**
 * Reports the connected WiFi hotspot for coins (HomeWifiBar, WiFiSubmitNavigator). The screen
 * locates the user, checks the area's submit limit and exclusivity, shows the hotspots already
 * reported nearby, and reports the hotspot with the location when the header is tapped.
 */
public class WiFiSubmitActivity extends BaseMvvmTitleAcitvity<WifiSubmitViewModel, WifiActivityBinding> {

    private BDLocation location;
    private ResultCallback<Boolean> collectCallback;
    private ExclusiveUserDialog exclusiveDialog;

    @Override
    protected WifiActivityBinding createContentBinding() {
        return WifiActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitleText(R.string.user_token_wifi);
        return true;
    }

    @Override
    protected LocationCallback createLocationConfig() {
        return new LocationCallback() {
            @Override
            public void onPermissionReady() {
            }

            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                onLocation(bdLocation);
            }

            @Override
            public void onError(LocationError error) {
                viewModel.repository.onStateChanged(getString(R.string.permission_location));
            }
        };
    }

    @Override
    protected void initViews() {
        contentBinding.wifiRuleText.setText(R.string.wifi_submit_rule);
        viewModel.repository.setViewCallback(contentBinding.wifiHeaderView);
        viewModel.repository.setExclusiveCallback(new WiFiSubmitExclusiveCallback(this));
        contentBinding.wifiHeaderView.setOnCollectListener(this::submit);
        viewModel.nearWifiLiveData.observe(this, this::showNearWifi);
    }

    @Override
    protected void initData() {
        viewModel.repository.onStateChanged(NetworkStatusHelper.getNetStatus(this));
        handleExclusive(this, (Exclusive) getIntent().getSerializableExtra("exclusive"));
        setCheckGps(false);
        startLocating(getString(R.string.permission_location));
    }

    /** The first fix checks the area and loads the nearby hotspots; later fixes only move the user. */
    private void onLocation(BDLocation bdLocation) {
        boolean first = location == null;
        location = bdLocation;
        BaiduMap map = contentBinding.mapView.getMap();
        map.setMyLocationEnabled(true);
        map.setMyLocationData(new MyLocationData.Builder().latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build());
        if (first) {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 17));
            viewModel.checkLimit(bdLocation);
            viewModel.loadNearWifi(bdLocation);
        }
    }

    private void showNearWifi(List<JSONObject> hotspots) {
        BaiduMap map = contentBinding.mapView.getMap();
        for (JSONObject hotspot : hotspots) {
            map.addOverlay(new MarkerOptions()
                    .position(new LatLng(hotspot.getDoubleValue("latitude"), hotspot.getDoubleValue("longitude")))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_wifi)));
        }
    }

    private void submit(ResultCallback<Boolean> callback) {
        collectCallback = callback;
        NetStatus status = NetworkStatusHelper.getNetStatus(this);
        if (status == null || !status.getIswifi()) {
            viewModel.repository.onStateChanged(status == null ? new NetStatus(false, "", "", "") : status);
            callback.onSuccess(false);
            return;
        }
        if (location == null) {
            viewModel.repository.onStateChanged(getString(R.string.wifi_locating));
            callback.onSuccess(false);
            return;
        }
        viewModel.submitWifi(status, location, nearbyHotspots(), new WiFiSubmitSuccessCallback(this));
    }

    /** The hotspots of the last scan, which go with the report; none without the permission. */
    private List<ScanResult> nearbyHotspots() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getScanResults();
    }

    /**
     * The report's outcome: the reward on success, else the reason in the header; the header's
     * bar follows.
     */
    public static void handleSubmitResult(WiFiSubmitActivity activity, Result result) {
        WifiCollectView header = activity.contentBinding.wifiHeaderView;
        if (result.isSuccess()) {
            JSONObject answer = JSON.parseObject((String) result.getData());
            header.showStatus(activity.getString(R.string.wifi_report_reward, answer.getIntValue("token")));
            activity.viewModel.loadNearWifi(activity.location);
        } else {
            header.onError(result.getMessage());
        }
        if (activity.collectCallback != null) {
            activity.collectCallback.onSuccess(result.isSuccess());
        }
    }

    /** Another user holds this area for a while: the dialog tells who and for how long. */
    public static void handleExclusive(WiFiSubmitActivity activity, Exclusive exclusive) {
        if (exclusive == null || !ZeroPadUtils.isNotEmpty(exclusive.getExclusive_user_id())
                || exclusive.getExclusive_user_id().equals(UserSession.getUserId())) {
            return;
        }
        if (activity.exclusiveDialog == null) {
            // once the hold ends the area is checked again
            activity.exclusiveDialog = new ExclusiveUserDialog(activity, () -> activity.viewModel.checkLimit(activity.location));
        }
        if (!activity.exclusiveDialog.isShowing()) {
            activity.exclusiveDialog.show();
        }
        activity.exclusiveDialog.setExclusiveUser(exclusive);
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        contentBinding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        contentBinding.mapView.onDestroy();
        super.onDestroy();
    }
}
