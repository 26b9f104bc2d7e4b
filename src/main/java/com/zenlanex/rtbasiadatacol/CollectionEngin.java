/*
 * Builds one snapshot of device properties as a key-value map, wraps it in a DeviceBean and hands
 * it to a DeviceCallback. Callers get the shared Builder from getInstance, may add a phone number,
 * a gyro list and extra pairs, then call collect, which runs buildDeviceBean synchronously on the
 * calling thread. Most values come from DeviceInfo's stored Activity, so DeviceInfo.setActivity
 * must run first. Battery values appear only after registerBatteryReceiver. Annotated getters on
 * the collector classes are read through collectAnnotated, and later map writes replace earlier
 * ones with the same key.
 */
package com.zenlanex.rtbasiadatacol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.zenlanex.rtbasiadatacol.entity.DeviceBean;
import com.zenlanex.rtbasiadatacol.entity.ScreenUtils;
import com.zenlanex.rtbasiadatacol.manager.AudioStatus;
import com.zenlanex.rtbasiadatacol.manager.BluetoothStatus;
import com.zenlanex.rtbasiadatacol.manager.BuildInfo;
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector;
import com.zenlanex.rtbasiadatacol.manager.ConfigurationInfo;
import com.zenlanex.rtbasiadatacol.manager.MemoryInfo;
import com.zenlanex.rtbasiadatacol.manager.TelephonyInfo;
import com.zenlanex.rtbasiadatacol.manager.WifiInfoHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 信息收集
 */
public class CollectionEngin {

    // 单例对象，用于全局唯一实例管理
    private static Builder instance;

    // 电池广播接收器，用于监听电池状态变更
    private static BatteryInfoReceiver batteryReceiver;

    // 各类信息采集工具对象
    private BluetoothStatus bluetoothCollector; // 蓝牙状态采集
    /**
     * Collectors are created by the Builder constructor, so they are non-null whenever
     * buildDeviceBean runs.
     */
    private ConfigurationInfo appCollector;
    private AudioStatus networkCollector;
    private TelephonyInfo rootCollector;
    private WifiInfoHelper hardwareCollector;

    // 额外的自定义数据存储
    private HashMap<String, Object> extraData;
    private String phoneNumber;          // 手机号码
    /**
     * Held by reference from setGyroList, so later changes to the caller's list show up in the
     * next collect.
     */
    private List<String> gyroList;       // 陀螺仪列表

    /**
     * 获取单例实例
     */
    public static Builder getInstance() {
        // The check runs outside the lock and is not repeated inside it, so two threads racing
        // here can each create a Builder.
        if (instance == null) {
            synchronized (Builder.class) {
                instance = new Builder();
            }
        }
        return instance;
    }

    /**
     * 获取陀螺仪列表
     */
    private List<String> getGyroList() {
        // Returns a new empty list when none was set, so "gyroAvailable" is an empty list rather
        // than null.
        if (gyroList == null) {
            return new ArrayList<>();
        }
        return gyroList;
    }

    /**
     * 注册电池广播接收器
     */
    public static void registerBatteryReceiver(Context context) {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive usually fires right after
        // registration with the current state. Calling this twice replaces the static reference
        // and leaves the first receiver still registered.
        batteryReceiver = new BatteryInfoReceiver();
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * 注销电池广播接收器
     */
    public static void unregisterBatteryReceiver(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is printed and ignored, and the static field keeps its old value.
        try {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 遍历指定类的所有方法，调用带有CollectField注解的方法并收集信息
     */
    public Map<String, Object> collectAnnotated(Class<?> clazz, Object matchInstance) {
        // getMethods returns public methods, inherited ones included. Each annotated method is
        // called with no arguments, and its result is stored under the annotation's key.
        Map<String, Object> params = new WeakHashMap<>();
        Method[] methods = clazz.getMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(CollectField.class)) {
                CollectField collectField = method.getAnnotation(CollectField.class);
                if (collectField != null) {
                    String key = collectField.key();
                    try {
                        // Static methods ignore matchInstance, so null works for them. An instance
                        // method called with null throws, which is caught below, and its key is
                        // skipped. Two methods sharing a key leave whichever was invoked last;
                        // getMethods gives no fixed order.
                        Object value = method.invoke(matchInstance);
                        params.put(key, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return params;
    }

    /**
     * 构建设备信息数据Bean
     */
    private DeviceBean buildDeviceBean(Context context) {
        // Entries are written in order, so a later put or putAll replaces an earlier value under
        // the same key.
        WeakHashMap<String, Object> info = new WeakHashMap<>();
        info.put("channelName", DeviceInfo.getInstance().getChannelName());
        info.put("IMEI1", DeviceInfo.getImei(0, DeviceInfo.getInstance().getActivity()));
        info.put("IMEI2", DeviceInfo.getImei(1, DeviceInfo.getInstance().getActivity()));

        // 获取各模块信息并添加到数据Map
        info.putAll(collectAnnotated(TelephonyInfo.class, rootCollector));
        // BuildInfo and MemoryInfo get no instance, so only their static annotated methods give
        // values.
        info.putAll(collectAnnotated(BuildInfo.class, null));
        info.putAll(collectAnnotated(MemoryInfo.class, null));
        info.putAll(collectAnnotated(WifiInfoHelper.class, hardwareCollector));
        info.putAll(collectAnnotated(ConfigurationInfo.class, appCollector));
        info.putAll(collectAnnotated(AudioStatus.class, networkCollector));

        // 其他信息
        info.put("phoneNumber", phoneNumber);
        info.put("androidID", DeviceInfo.getInstance().getAndroidId());
        info.put("language", DeviceInfo.getInstance().getLanguage());
        info.put("country", DeviceInfo.getInstance().getCountry());

        ScreenUtils.ScreenEntity screenEntity = ScreenUtils.getScreen(DeviceInfo.getInstance().getActivity());
        info.put("screenHigh", screenEntity.height);
        info.put("screenWidth", screenEntity.width);
        info.put("densityDpi", screenEntity.densityDpi);
        info.put("fontScale", screenEntity.scaledDensity);

        info.put("systemVersion", DeviceInfo.getSystemVersion());

        // Without a registered receiver both keys are absent. Before the first broadcast arrives,
        // level is 0 and charging is null.
        if (batteryReceiver != null) {
            info.put("batteryLevel", batteryReceiver.level);
            info.put("charging", batteryReceiver.chargingStatus);
        }

        info.put("bluetoothState", bluetoothCollector.getBluetoothState());
        info.put("gyroAvailable", getGyroList());
        info.put("isRoot", RootChecker.isRoot());
        info.put("isadbenable", DeviceInfo.getInstance().isAdbEnabled());

        try {
            // 收集基站与蜂窝小区信息
            info.put("LAC", CellInfoCollector.getInstance().getCellIds()[0]);
            info.put("CID", CellInfoCollector.getInstance().getCellIds()[1]);
            info.put("cellInfos", CellInfoCollector.getInstance().getCellInfos());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call is outside the try block, so an exception here ends buildDeviceBean and
        // collect never reaches the callback.
        info.put("cputsm", BuildInfo.getCpuInfo()[0]);

        // 添加额外自定义数据
        if (extraData != null) {
            // Extras go in last, so they override collected values. An extra "language" of "en"
            // replaces the locale language.
            info.putAll(extraData);
        }

        DeviceBean bean = new DeviceBean();
        bean.setInfo(info);
        return bean;
    }

    /**
     * 电池信息广播接收器内部类
     */
    public static class BatteryInfoReceiver extends BroadcastReceiver {
        /**
         * Fields are written on each battery broadcast and read by buildDeviceBean. Only level and
         * chargingStatus are put into the map.
         */
        private int level;
        private int voltage;
        private int scale;
        private double temperature;
        private boolean ready = false;
        private String batteryHealth;
        private String chargingStatus;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                voltage = intent.getIntExtra("voltage", 0);
                scale = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
                // The platform reports temperature in tenths of a degree Celsius, stored here
                // without scaling, so 312 means 31.2 °C.
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // A status code not listed here leaves chargingStatus at its previous text, or
                // null if none was set.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        chargingStatus = "未知道状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        chargingStatus = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        chargingStatus = "放电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        chargingStatus = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        chargingStatus = "充满电";
                        break;
                }

                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
                // Health codes not listed here leave batteryHealth unchanged.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        batteryHealth = "未知错误";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        batteryHealth = "状态良好";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        batteryHealth = "电池没有电";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        batteryHealth = "电池电压过高";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        batteryHealth = "电池过热";
                        break;
                }
            }
        }
    }

    /**
     * Builder用于构建和操作CollectionEngin
     */
    public static class Builder {
        CollectionEngin engine;

        /**
         * A fresh engine has all collector fields null, so each check creates its collector once
         * per Builder.
         */
        public Builder() {
            engine = new CollectionEngin();
            if (engine.rootCollector == null) {
                engine.rootCollector = new TelephonyInfo();
            }
            if (engine.hardwareCollector == null) {
                engine.hardwareCollector = new WifiInfoHelper();
            }
            if (engine.appCollector == null) {
                engine.appCollector = new ConfigurationInfo();
            }
            if (engine.networkCollector == null) {
                engine.networkCollector = new AudioStatus();
            }
            if (engine.bluetoothCollector == null) {
                engine.bluetoothCollector = new BluetoothStatus();
            }
        }

        /**
         * 向extraData中放入额外键值对
         */
        public Builder putExtra(String key, String value) {
            if (engine.extraData == null) {
                engine.extraData = new HashMap<>();
            }
            // Values go into a HashMap, so putting the same key again replaces the earlier value.
            engine.extraData.put(key, value);
            return this;
        }

        /**
         * 放入整个Map数据
         */
        public Builder putAllExtras(Map<String, Object> dataMap) {
            if (engine.extraData == null) {
                engine.extraData = new HashMap<>();
            }
            engine.extraData.putAll(dataMap);
            return this;
        }

        /**
         * 获取信息
         *
         * @param callback 获取数据的回调
         */
        public void collect(DeviceCallback callback) {
            // Reads DeviceInfo's Activity at call time and calls back on the same thread before
            // returning.
            DeviceBean deviceBean = engine.buildDeviceBean(DeviceInfo.getInstance().getActivity());
            callback.onDeviceInfo(deviceBean);
        }

        /**
         * 设置手机号码
         */
        public Builder setPhoneNumber(String phoneNumber) {
            engine.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * 设置陀螺仪列表
         */
        public Builder setGyroList(ArrayList<String> list) {
            engine.gyroList = list;
            return this;
        }
    }
}
