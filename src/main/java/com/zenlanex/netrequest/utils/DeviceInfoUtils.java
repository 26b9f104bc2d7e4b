package com.zenlanex.netrequest.utils;

import android.content.Context;
import android.os.Build;

import com.zenlanex.netrequest.NetRequest;
import com.zenlanex.netrequest.catchs.CatchRecorder;

import app.util.AndroidExtKt;

/**
 * Device identity for request headers and request beans, on top of the app's Android helpers.
 */
public class DeviceInfoUtils {

    public static String getDeviceModel() {
        return AndroidExtKt.getDeviceModel();
    }

    public static String getAndroidId(Context context) {
        return AndroidExtKt.getAndroidId(context);
    }

    /**
     * md5 of the Android ID and the serial number.
     */
    public static String getDeviceId() {
        return AndroidExtKt.getDeviceId(NetRequest.getContext());
    }

    /**
     * The unique id stored for this device, else its Android ID.
     */
    public static String getUniqueId() {
        String id = CatchRecorder.getDevicceID();
        return ZeroPadUtils.isNotEmpty(id) ? id : getAndroidId(NetRequest.getContext());
    }

    /**
     * The facts that tell this device apart, as one text.
     */
    public static String getDeviceInfo(Context context) {
        return getAndroidId(context) + Build.BRAND + Build.MODEL + Build.FINGERPRINT;
    }
}
