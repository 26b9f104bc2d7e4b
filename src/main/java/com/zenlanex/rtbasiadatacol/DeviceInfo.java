/*
 * Singleton giving device identifiers, locale, channel and settings flags. Instance methods read
 * from the Activity stored by setActivity, which also initialises PrefsHelper, so it must be
 * called first. getCountry, getLanguage and getChannelName catch errors and return defaults.
 * getAndroidId, isLocationEnabled and isAdbEnabled do not catch errors, so they throw when no
 * Activity is set. getAndroidId saves its result in preferences and returns the saved value on
 * later calls.
 */
package com.zenlanex.rtbasiadatacol;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 处理设备信息获取的类
 */
@SuppressWarnings("unused")
public class DeviceInfo {

    // 单例实例
    private static DeviceInfo instance;

    // Activity上下文
    private Activity activity;

    // Android ID的键
    private static final String ANDROID_ID_KEY = "rtb_data_androidid";

    /**
     * 获取设备IMEI号码
     *
     * @param slotId  卡槽ID（用于双卡设备）
     * @param context 应用上下文
     * @return IMEI号码或MEID号码
     */
    public static String getImei(int slotId, Context context) {
        String imei = "";
        try {
            // TelephonyManager methods are looked up by name through reflection. If a method is
            // missing, or the call fails for lack of permission, the exception is caught and "" is
            // returned.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 尝试获取IMEI
            Method getImeiMethod = manager.getClass().getMethod("getImei", int.class);
            Object imeiValue = getImeiMethod.invoke(manager, slotId);
            // A null result leaves imei empty, so control falls through to the MEID lookup. If
            // both results are empty, the method returns "".
            if (imeiValue != null) imei += imeiValue;
            if (!TextUtils.isEmpty(imei)) return imei;

            // 尝试获取MEID
            Method getMeidMethod = manager.getClass().getMethod("getMeid", int.class);
            Object meidValue = getMeidMethod.invoke(manager, slotId);
            if (meidValue != null) imei += meidValue;
            if (!TextUtils.isEmpty(imei)) return imei;

        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * 获取当前系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取单例实例
     *
     * @return DeviceInfo实例
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * 获取Android ID
     *
     * @return Android ID字符串
     */
    public String getAndroidId() {
        String id = PrefsHelper.getString(ANDROID_ID_KEY);
        // Only an empty stored value triggers a settings read. After that read, the value is saved
        // under ANDROID_ID_KEY and returned from then on.
        if (TextUtils.isEmpty(id)) {
            id = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            PrefsHelper.saveString(ANDROID_ID_KEY, id);
        }
        return id;
    }

    /**
     * 获取当前应用的渠道名
     *
     * @return 渠道名称
     */
    public String getChannelName() {
        String chanalname = "zenlanex";
        try {
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (null != metaData) {
                // Uses the channel meta-data entry when the manifest has meta-data. Otherwise, or
                // on any error, the built-in default name is kept.
                chanalname = metaData.getString("UMENG_CHANNEL", "zenlanex");
            }
        } catch (Exception ignored) {
        }
        return chanalname;
    }

    /**
     * 获取用户所在国家代码
     *
     * @return 国家代码
     */
    public String getCountry() {
        String country = "";
        try {
            Locale locale = activity.getResources().getConfiguration().locale;
            // For a zh_CN locale this yields "CN". An empty result stays "".
            String value = locale.getCountry();
            if (value != null) {
                country = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return country;
    }

    /**
     * 获取当前语言
     *
     * @return 语言代码
     */
    public String getLanguage() {
        String language = "";
        try {
            Locale locale;
            // From Android N on, the first entry of the locale list is used. Earlier releases use
            // the single configuration locale, so zh_CN gives "zh".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = activity.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = activity.getResources().getConfiguration().locale;
            }
            language = locale.getLanguage();
        } catch (Exception ignored) {
        }
        return language;
    }

    /**
     * 判断位置服务（GPS或Network）是否开启
     *
     * @return true表示开启，false表示关闭
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS provider or the network provider is on.
        return gpsEnabled || networkEnabled;
    }

    /**
     * 设置Activity上下文并初始化SharedPreferences
     *
     * @param activity 目标Activity
     */
    public void setActivity(Activity activity) {
        // Preferences are named after the package, so "com.example.app" gives
        // "com.example.appdatabean". They are initialised before the Activity is stored.
        String prefsName = activity.getPackageName() + "databean";
        PrefsHelper.init(activity, prefsName);
        this.activity = activity;
    }

    /**
     * 获取当前Activity
     *
     * @return 当前Activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * 判断ADB调试功能是否开启
     *
     * @return true表示已开启，false表示未开启
     */
    public boolean isAdbEnabled() {
        // Reads the development settings flag with a default of 0. Any non-zero value counts as
        // enabled.
        return Settings.Secure.getInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }
}
