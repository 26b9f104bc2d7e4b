package com.daldelix.littlebee.app;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.location.BDLocation;
import com.zenlanex.netrequest.NetRequest;
import com.daldelix.littlebee.app.util.CrashHandler;
import com.daldelix.littlebee.app.util.SignatureInterceptor;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.location.BaiduLocationManager;
import com.daldelix.littlebee.share.qq.QqShareConfig;

import app.util.AndroidExtKt;

/**
 * The application: sets up the request layer and the crash handler, and holds the locations and
 * the location and map managers that the screens share.
 */
public class BeeApplication extends Application {

    private static BeeApplication instance;

    /** Last location reported by the job service. */
    public Location location;
    /** Last system location taken by BaiduLocationManager. */
    public Location lastLocation;
    /** Best system location so far, kept by LocationFilter. */
    public Location systemLocation;
    public Location sysLocation;
    public BDLocation bdLocation;
    public BaiduLocationManager locationManager;
    public BMapManager mapManager;
    public int versionCode;

    public static BeeApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        versionCode = AndroidExtKt.getVersionCode(this);
        // Index 1 is the default of request beans; index 2 hands the raw body on as success.
        NetRequest.builder().withContext(this)
                .withBaseUrl(UrlConfig.getBaseUrl())
                .withErrorHandler(1, new BeeResponseHandler())
                .withErrorHandler(2, new SuccessResponseHandler())
                .withInterceptor(new SignatureInterceptor());
        // Placeholder ids, as WxApi.register is given: a QQ share goes on to the QQ SDK.
        QqShareConfig.appId = "YOUR_QQ_APP_ID";
        QqShareConfig.appKey = "YOUR_QQ_APP_KEY";
        // Installed once per process, so the handler never passes a crash on to itself.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            CrashHandler.getInstance().init(this);
        }
    }

    public String getVersionName() {
        return AndroidExtKt.getVersionName();
    }

    /**
     * Sent as the api-version header: the version name, as the default headers send it.
     */
    public String getApiVersion() {
        return getVersionName();
    }

    /**
     * The job service opens its own socket unless this says otherwise.
     */
    public boolean isSocketDisabled() {
        return false;
    }

    /**
     * Told by the panorama SDK whether its key was accepted.
     */
    public static class MapGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int state) {
            Log.i("BeeApplication", "panorama permission state " + state);
        }
    }
}
