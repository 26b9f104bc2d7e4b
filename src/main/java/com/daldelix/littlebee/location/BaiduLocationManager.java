/*
 * Wraps two location sources. One is a Baidu LocationClient kept in a static field, so every
 * instance shares it. The other is the platform LocationManager, whose network and GPS fixes pass
 * through a LocationFilter into BeeApplication.lastLocation. The constructor creates the client
 * once and applies the default options. start requests platform updates, then starts the Baidu
 * client and CellInfoCollector listening; stop removes the platform updates and stops the client.
 */
package com.daldelix.littlebee.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector;
import com.daldelix.littlebee.app.BeeApplication;

public class BaiduLocationManager {

    /**
     * Built lazily by getDefaultOption and shared statically across instances.
     */
    private static LocationClientOption defaultOption = null;
    /**
     * Set by applyCustomOption, or created empty by getCustomOption.
     */
    private static LocationClientOption customOption = null;
    private LocationManager systemLocationManager;
    private LocationFilter tracker;
    /**
     * Platform updates at most every 1000 ms; the 0 m minimum distance means movement is not
     * required.
     */
    private static final Long minTime = 1000L;
    private static final float minDistance = 0.0f;

    /**
     * Guards construction, start and stop on this instance.
     */
    private Object lock = new Object();

    /**
     * Static: created by the first constructor that succeeds, and reused by later instances.
     */
    private static LocationClient baiduClient = null;

    public BaiduLocationManager(Context context) {
        synchronized (lock) {
            // Only the first instance runs initSystemServices; later ones keep
            // systemLocationManager null until requestSystemUpdates fills it. If creating the
            // client throws, the exception is printed and baiduClient stays null, which every
            // method checks.
            if (baiduClient == null) {
                try {
                    initSystemServices();
                    baiduClient = new LocationClient(context);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (baiduClient != null) {
                // Every construction reapplies the default option, replacing any custom option
                // applied earlier.
                baiduClient.setLocOption(getDefaultOption());
            }
        }
    }

    private void initSystemServices() {
        systemLocationManager = (LocationManager) BeeApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        tracker = new LocationFilter();
    }

    private LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only fixes the filter judges better are kept, both in the filter and as the app-wide
            // last location.
            if (tracker.isBetterLocation(location)) {
                tracker.setSystemLocation(location);
                BeeApplication.getInstance().lastLocation = location;
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };


    /**
     * 应用个性化自定义定位参数，设置前会停止正在运行的定位。
     *
     * @param customOption 个性化的定位参数
     * @return 总是 false
     */
    public static boolean applyCustomOption(LocationClientOption customOption) {
        // No-op unless both the client and the option are non-null; a running client is stopped
        // first and is not restarted here.
        if (baiduClient != null) {
            if (customOption != null) {
                if (baiduClient.isStarted()) {
                    baiduClient.stop();
                }
                BaiduLocationManager.customOption = customOption;
                baiduClient.setLocOption(customOption);
            }
        }
        return false;
    }

    private void requestSystemUpdates() {
        // Covers instances built after the static client existed, whose constructors skipped
        // initSystemServices.
        if (systemLocationManager == null) {
            initSystemServices();
        }
        if (systemLocationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) && systemLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // With neither fine nor coarse location granted it returns here, which also skips the
            // GPS request below.
            if (ContextCompat.checkSelfPermission(BeeApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BeeApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            systemLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, systemListener);
        }

        if (systemLocationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER) && systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            systemLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, systemListener);
        }
    }

    private void removeSystemUpdates() {
        if (systemLocationManager != null) {
            systemLocationManager.removeUpdates(systemListener);
        }
    }

    public void disableAssistant() {
        if (baiduClient != null) {
            baiduClient.disableAssistantLocation();
        }
    }

    public void enableAssistant(WebView webView) {
        if (baiduClient != null) {
            baiduClient.enableAssistantLocation(webView);
        }
    }

    /**
     * A 3000 ms scan span gives results every 3 s in bd09ll coordinates in high-accuracy mode,
     * with address, location description, POI list and altitude requested.
     */
    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(true);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setIsNeedAltitude(true);
            defaultOption.setEnableSimulateGps(true);
            defaultOption.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
        }
        return defaultOption;
    }

    public LocationClientOption getCustomOption() {
        // The new empty option is stored, so later calls return the same object.
        if (customOption == null) {
            customOption = new LocationClientOption();
        }
        return customOption;
    }

    public String getSdkVersion() {
        return baiduClient != null ? baiduClient.getVersion() : null;
    }

    public boolean isStarted() {
        return baiduClient != null && baiduClient.isStarted();
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        // Returns true only when both the client and the listener are non-null and the listener
        // was registered.
        if (baiduClient != null && listener != null) {
            baiduClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public boolean requestHotSpot() {
        return baiduClient != null && baiduClient.requestHotSpotState();
    }

    public void requestLocation() {
        if (baiduClient != null) {
            // One-off location request that also starts CellInfoCollector listening.
            baiduClient.requestLocation();
            CellInfoCollector instance = CellInfoCollector.getInstance();
            instance.startListening();
        }
    }

    public void start() {
        synchronized (lock) {
            requestSystemUpdates();
            // Platform updates are requested on every call, while the Baidu client and cell
            // listening start only if the client is not yet running.
            if (baiduClient != null && !baiduClient.isStarted()) {
                baiduClient.start();
                CellInfoCollector instance = CellInfoCollector.getInstance();
                instance.startListening();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            removeSystemUpdates();
            if (baiduClient != null && baiduClient.isStarted()) {
                baiduClient.stop();
            }
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (baiduClient != null && listener != null) {
            baiduClient.unRegisterLocationListener(listener);
        }
    }
}
