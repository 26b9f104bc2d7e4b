package com.daldelix.littlebee.main.utils.wifiscanner;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.daldelix.littlebee.app.model.BeeDbProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Scans the WiFi hotspots around the phone while the main page lives (MainPageActivity starts and
 * stops it) and stores each one with the session's last location in BEE_WIFI_SCAN, for
 * UploadManager to send. type is 1 for the hotspot the phone is connected to, 0 for the others.
 */
public class WifiScannerService extends Service {

    static final long SCAN_INTERVAL = 60_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WifiManager wifiManager;

    private final Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            scan();
            handler.postDelayed(this, SCAN_INTERVAL);
        }
    };

    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            saveResults();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver(resultReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(scanTask);
        handler.post(scanTask);
        return START_STICKY;
    }

    /**
     * A scan needs the location permission, WiFi switched on and a location fix to store with.
     */
    private void scan() {
        if (wifiManager != null && wifiManager.isWifiEnabled() && hasLocationPermission()
                && ScanSession.getInstance().getLastLocation() != null) {
            wifiManager.startScan();
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void saveResults() {
        BDLocation location = ScanSession.getInstance().getLastLocation();
        if (location == null || !hasLocationPermission()) {
            return;
        }
        List<ScanResult> results = wifiManager.getScanResults();
        WifiInfo connection = wifiManager.getConnectionInfo();
        String connected = connection == null ? null : connection.getBSSID();
        String ip = connection == null ? "" : ipText(connection.getIpAddress());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        for (ScanResult result : results) {
            ContentValues values = new ContentValues();
            values.put("ip", ip);
            values.put("ssid", result.SSID);
            values.put("bssid", result.BSSID);
            values.put("level", String.valueOf(result.level));
            values.put("lat", String.valueOf(location.getLatitude()));
            values.put("lon", String.valueOf(location.getLongitude()));
            values.put("type", result.BSSID != null && result.BSSID.equalsIgnoreCase(connected) ? 1 : 0);
            values.put("time", time);
            BeeDbProvider.getInstance().insert("BEE_WIFI_SCAN", null, values);
        }
    }

    /** The IPv4 address WifiInfo gives as a little-endian int. */
    private static String ipText(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(scanTask);
        unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
