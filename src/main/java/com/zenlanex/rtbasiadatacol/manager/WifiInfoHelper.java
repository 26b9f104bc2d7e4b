package com.zenlanex.rtbasiadatacol.manager;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.zenlanex.rtbasiadatacol.CollectField;
import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.zenlanex.rtbasiadatacol.NetworkUtils;
import com.zenlanex.rtbasiadatacol.entity.CustomWifiInfo;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the MAC address, the connected access point and Wi-Fi scan results, using the activity
 * that DeviceInfo holds at construction time.
 */
public class WifiInfoHelper {

    private static final int DEFAULT_VALUE = 1;
    private WifiManager wifiManager;
    private Context context;
    /**
     * 默认的Mac地址
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";
    private static final String WIFI = "Wifi";
    private static final String WAP = "Wap";
    private static final String UNKNOWN_NETWORK = "Unkown network";
    private static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Captures DeviceInfo's activity once, so the helper must be created after that activity is
     * set. The WifiManager comes from the application context.
     */
    public WifiInfoHelper() {
        this.context = DeviceInfo.getInstance().getActivity();
        if (this.wifiManager == null) {
            this.wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }

    /**
     * 获取Wi-Fi列表
     *
     * @return
     */
    private List<ScanResult> scanWifiResults() {
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Results are read right after the scan is started, so the list is whatever the system
        // already holds, not necessarily this scan's output. When Wi-Fi is not enabled the result
        // is an empty list.
        wifiManager.startScan();
        int wifiState = wifiManager.getWifiState();
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            return wifiManager.getScanResults();
        }
        return new ArrayList<>();
    }

    /**
     * 获取本机的mac地址
     *
     * @return
     */
    public String getWlanMacAddress() {
        // Lookup order: the wlan0 sysfs file, then the eth0 file, then NetworkInterface. Only the
        // first non-null line is kept, trimmed.
        String macSerial = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (macSerial == null || "".equals(macSerial)) {
            try {
                // Upper-cases the text and keeps 17 characters, the length of "AA:BB:CC:DD:EE:FF".
                // A missing or shorter file throws and falls back to the interface lookup.
                return readFileToString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                return getMacFromInterface();
            }
        } else {
            return macSerial;
        }
    }

    /**
     * 取得当前设备Wi-Fi连接信息中的MAC地址
     *
     * @return
     */
    public String getConnectionMacAddress() {
        // "permission denied" is returned only when the Wi-Fi state permission is missing.
        // DEFAULT_MAC is returned for an empty address or any exception.
        try {
            if(PermissionUtils.hasWifiStatePermission(context)) {
                String mac = this.wifiManager.getConnectionInfo().getMacAddress();
                if (TextUtils.isEmpty(mac)) {
                    return DEFAULT_MAC;
                } else {
                    return mac;
                }
            }
            return "permission denied";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_MAC;
    }

    /**
     * Only wlan0 is considered. Returns "" when it has no hardware address, and DEFAULT_MAC when
     * there is no such interface or the lookup throws.
     */
    public String getMacFromInterface() {
        String ret = DEFAULT_MAC;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte bytes[] = nif.getHardwareAddress();
                if (bytes == null) return "";

                StringBuilder buf = new StringBuilder();
                // Each byte becomes two hex digits and a colon, then the trailing colon is
                // dropped. Example: bytes 0x0A, 0x1B give "0A:1B".
                for (byte b : bytes)
                    buf.append(String.format("%02X:", b));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * 获取当前路由bssid
     *
     * @return
     */
    @CollectField(key = "currentWifiBSSID")
    public String getCurrentBssid() {
        // The BSSID itself may be null. "" is returned only when there is no WifiManager.
        if (this.wifiManager != null) {
            return this.wifiManager.getConnectionInfo().getBSSID();
        }
        return "";
    }

    /**
     * 获取当前路由rssi
     *
     * @return
     */
    @CollectField(key = "currentWifiLevel")
    public String getCurrentRssi() {
        if (this.wifiManager != null) {
            return String.valueOf(this.wifiManager.getConnectionInfo().getRssi());
        }
        return "";
    }

    /**
     * 获取当前路由ssid
     *
     * @return
     */
    @CollectField(key = "currentWifiSSID")
    public String getCurrentSsid() {
        String ssid = "";
        if (this.wifiManager != null) {
            ssid = this.wifiManager.getConnectionInfo().getSSID();
            // Strips one trailing and one leading double quote, e.g. "\"Home\"" becomes "Home". An
            // unquoted name is returned unchanged.
            try {
                if (!TextUtils.isEmpty(ssid)) {
                    if (ssid.endsWith("\"")) {
                        ssid = ssid.substring(0, ssid.length() - 1);
                    }
                    if (ssid.startsWith("\"")) {
                        ssid = ssid.replaceFirst("\"", "");
                    }
                }
            } catch (Exception ignored) {

            }
        }
        return ssid;
    }

    /**
     * 获取取得当前设备的连接Wi-Fi的MAC
     *
     * @return
     */
    @CollectField(key = "MAC")
    public String getMacAddress2() {
        // From API 23 the file and interface lookups are used instead of the connection info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getWlanMacAddress();
        }
        return getConnectionMacAddress();
    }

    /**
     * 获取当前网络类型
     *
     * @return
     */
    @CollectField(key = "netType")
    public String getNetType() {
        // Three outcomes: UNKNOWN_NETWORK when offline, WIFI when on Wi-Fi, otherwise whatever
        // NetworkUtils reports.
        String networkType = "";
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        if (!networkAvailable) {
            networkType = UNKNOWN_NETWORK;
        } else {
            boolean wiFiNetwork = NetworkUtils.isWifiNetwork(context);
            if (wiFiNetwork) {
                networkType = WIFI;
            } else {
                networkType = NetworkUtils.getNetworkType(context);
            }
        }
        return networkType;
    }

    /**
     * 获取Wi-Fi列表
     *
     * @return
     */
    @CollectField(key = "customWifiInfos")
    public List<CustomWifiInfo> getCustomWifiInfos() {
        List<CustomWifiInfo> result = new ArrayList<>();
        // Returns an empty list when no network is available.
        if (NetworkUtils.isNetworkAvailable(context)) {
            String netType = getNetType();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The location-mode setting is written only when the secure-settings permission
                // check passes.
                if (PermissionUtils.hasSecureLocationPermissions(context)) {
                    Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_SENSORS_ONLY);
                }
            }
            List<ScanResult> scanResultList = scanWifiResults();
            if (scanResultList != null && scanResultList.size() > 0) {
                for (ScanResult scanResult : scanResultList) {
                    // Entries with an empty SSID are dropped. The level is stored as text, e.g.
                    // -67 becomes "-67".
                    if (!TextUtils.isEmpty(scanResult.SSID)) {
                        CustomWifiInfo customWifiInfo = new CustomWifiInfo();
                        customWifiInfo.setSSID(scanResult.SSID);
                        customWifiInfo.setBSSID(scanResult.BSSID);
                        customWifiInfo.setLevel(scanResult.level + "");
                        result.add(customWifiInfo);
                    }
                }
            }
        }
        return result;
    }

    public String readFileToString(String filePath) throws Exception {
        FileReader in = new FileReader(filePath);
        String s = readerToString(in);
        in.close();
        return s;
    }

    public String readerToString(Reader reader) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024 * 4];
        int n;
        // Reads in 4096-character chunks until read returns -1.
        while ((n = reader.read(buf)) >= 0) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }
}
