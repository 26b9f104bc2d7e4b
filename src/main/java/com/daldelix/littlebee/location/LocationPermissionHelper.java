/*
 * Drives a location fix from an activity: explain, ask for permissions, check the location
 * service, then start the shared BaiduLocationManager. locateWithTag goes straight to
 * requestPermissions when the permissions are held, and otherwise first shows a bottom dialog with
 * the given message. Refusing the dialog records AppCatch.setNeedLocation and reports ERR_REFUSE.
 * Granted permissions lead to checkGpsAndLocate, which either reports ERR_GPS or registers
 * locationListener and starts the manager. Fixes go to CatchRecorder, ScanSession and the
 * callback; stopLocation unregisters the listener and stops the manager.
 */
package com.daldelix.littlebee.location;

import android.Manifest;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.main.utils.wifiscanner.ScanSession;
import com.daldelix.littlebee.utils.RxPermission.PermissionRequest;
import com.daldelix.littlebee.utils.RxPermission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.AndroidExtKt;

public class LocationPermissionHelper {

    /**
     * The same three permissions are checked here, requested in requestPermissions and returned by
     * getRequiredPermissions.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE
    };

    private AppCompatActivity activity;
    /**
     * Null when the one-argument constructor is used; every use checks for null.
     */
    private LocationCallback callback;
    /**
     * When true, checkGpsAndLocate requires the system location service to be on before starting
     * the client.
     */
    private boolean checkGps = true;
    /**
     * Shown as the dialog message; set by locateWithTag.
     */
    private String message = "";

    public LocationPermissionHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public LocationPermissionHelper(AppCompatActivity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setCheckGps(boolean checkGps) {
        this.checkGps = checkGps;
    }

    private void onPermissionResult(Boolean isOk) throws Exception {
        // On grant, location starts before onPermissionReady fires, the reverse of the
        // already-granted path in requestPermissions.
        if (isOk) {
            checkGpsAndLocate();
            if (callback!=null){
                callback.onPermissionReady();
            }
        } else {
            if (callback != null) {
                callback.onError(LocationError.ERR_PERMISSION);
            }
        }
    }

    private void onAgreementResult(boolean agree) {
        if (agree) {
            requestPermissions();
        } else {
            AppCatch.setNeedLocation();
            if (callback != null) {
                callback.onError(LocationError.ERR_REFUSE);
            }
        }

    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        /**
         * 回调单次定位或持续定位结果，包括定位坐标、地址信息等。
         * @param bdLocation 定位结果封装类
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            int locType = bdLocation.getLocType();
            // Only network, offline and GPS result types count as fixes; any other type clears the
            // session's last location, and the callback is not called.
            if (locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeGpsLocation) {
                CatchRecorder.setAltitude(String.valueOf(bdLocation.getAltitude()));
                CatchRecorder.setCityCode(String.valueOf(bdLocation.getCityCode()));
                CatchRecorder.setBdContryCode(bdLocation.getCountryCode());

                //success
                ScanSession.getInstance().setLastLocation(bdLocation);
                if (callback != null) {
                    callback.onLocationReceived(bdLocation);
                }
            } else {
                ScanSession.getInstance().setLastLocation(null);
            }
        }
    };

    /**
     * 需要时先检查位置服务是否打开，再启动定位
     */
    public void checkGpsAndLocate() {
        if (checkGps) {
            if (AndroidExtKt.isLocationEnabled(activity)) {
                startBaiduClient();
            } else {
                if (callback != null) {
                    callback.onError(LocationError.ERR_GPS);
                }
            }
        } else {
            startBaiduClient();
        }
    }

    private void startBaiduClient() {
        // Clears the previous fix first, so ScanSession only reflects results received after this
        // call.
        ScanSession.getInstance().setLastLocation(null);
        BaiduLocationManager manager = BeeApplication.getInstance().locationManager;
        // Created on demand if initSdk has not already stored a manager in BeeApplication.
        if (manager == null) {
            BeeApplication.getInstance().locationManager = new BaiduLocationManager(activity.getApplicationContext());
            manager = BeeApplication.getInstance().locationManager;
        }
        manager.registerListener(locationListener);
        manager.start();
    }

    public void locateWithTag(String str) {
        this.message = str;
        // Permissions that are already granted skip the explanation dialog.
        if (PermissionUtils.hasPermissions(activity, LOCATION_PERMISSIONS)) {
            requestPermissions();
        } else {
            showPermissionDialog();
        }

    }

    public List<String> getRequiredPermissions() {
        // Returns a new mutable list on each call.
        List<String> result = new ArrayList<>();
        result.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        result.add(Manifest.permission.ACCESS_FINE_LOCATION);
        result.add(Manifest.permission.ACCESS_WIFI_STATE);
        return result;
    }

    public void initSdk() {
        // The privacy agreement flags are set before the manager below is constructed and before
        // SDKInitializer.initialize runs.
        LocationClient.setAgreePrivacy(true);
        /**获取用户协议*/
        SDKInitializer.setAgreePrivacy(activity.getApplicationContext(), true);
        // Replaces any manager already in BeeApplication; the static Baidu client inside is reused
        // and gets the default option again.
        BeeApplication.getInstance().locationManager = new BaiduLocationManager(activity.getApplicationContext());
        try {
            SDKInitializer.initialize(activity.getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (Exception e) {
            // Initialization errors are only printed; the manager has already been stored by then.
            e.printStackTrace();
        }
    }

    public void requestPermissions() {
        // Below Android M (API 23), location starts directly and onPermissionReady is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("req", PermissionUtils.hasPermissions(activity, LOCATION_PERMISSIONS) + ">>");
            if (PermissionUtils.hasPermissions(activity, LOCATION_PERMISSIONS)) {
                if (callback != null) {
                    callback.onPermissionReady();
                }
                checkGpsAndLocate();
            } else {
                // The request is asynchronous; its result arrives in onPermissionResult.
                new PermissionRequest(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(isOk -> {
                            onPermissionResult(isOk);
                        });
            }
        } else {
            checkGpsAndLocate();
        }
    }

    public void showPermissionDialog() {
        DialogFactory.newBottomDialogBuilder().setActivity(activity).setCallback(agree -> {
            onAgreementResult(agree);
        }).setMessage(message).build().show();
    }

    public void stopLocation() {
        // Clears the last fix even when no manager exists.
        ScanSession.getInstance().setLastLocation(null);
        if (BeeApplication.getInstance().locationManager != null) {
            BeeApplication.getInstance().locationManager.unregisterListener(locationListener);
            BeeApplication.getInstance().locationManager.stop();
        }
    }

}
