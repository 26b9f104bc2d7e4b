/*
 * Checks whether the device may start a login, and reads SIM details through hidden platform
 * methods called by reflection. checkLoginEnvironment runs its checks in order, stops at the first
 * that fails and reports through LoginCheckCallback. isSimReady and getPhoneNumber both go through
 * invokeTelephonyMethod on the TelephonyManager. getPhoneNumber first maps the slot to a
 * subscription id with getSubscriptionId.
 */
package com.daldelix.littlebee.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.zenlanex.rtbasiadatacol.RootChecker;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.BuildTypeConfig;
import com.daldelix.littlebee.app.util.ToastUtils;

import app.util.AndroidExtKt;

import java.lang.reflect.Method;

/**
 * SIM卡 状态查询工具
 */
public class TelephonyHelper {

    private static final String SIM_STATE_METHOD = "getSimState";
    private static final String LINE1_NUMBER_METHOD = "getLine1Number";

    /**
     * 只是为了使用反射后取结果使用
     */
    private static Object invokeTelephonyMethod(Context context, String methodName, int slotID) {
        // Looks the method up on the runtime class of the TelephonyManager as one taking a single
        // int, and invokes it with slotID; any reflection or call failure is printed and yields
        // null, as does a null result.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Object object = null;
        try {
            Class<?> subscriptionManagerClass
                    = Class.forName(telephonyManager.getClass().getName());

            Method m = subscriptionManagerClass.getMethod(methodName,
                    new Class[]{int.class});

            Object result = m.invoke(telephonyManager, slotID);
            if (result != null) {
                object = result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获取手机号
     */
    private static String getPhoneNumber(Context context, int slotId) {

        // Below Android M nothing is looked up and null is returned; from M on, either
        // READ_PHONE_STATE or the privileged phone-state permission is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {

                return null;
            } else {
                if (isSimReady(context, slotId)) {
                    // getLine1Number is given the subscription id for the slot, not the slot index
                    // itself.
                    Object object = invokeTelephonyMethod(context, LINE1_NUMBER_METHOD, getSubscriptionId(context, slotId));
                    if (object != null) {
                        return (String) object;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取SIM卡的状态
     */
    private static boolean isSimReady(Context context, int slotId) {

        Object object = invokeTelephonyMethod(context, SIM_STATE_METHOD, slotId);
        if (object != null) {
            // The result is read back as an int via its text; every state other than absent or
            // unknown, such as a PIN-locked SIM, counts as ready.
            int simState = Integer.parseInt(object.toString());
            return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
        }
        return false;
    }

    /**
     * 获取订阅ID
     */
    private static int getSubscriptionId(Context context, int slotId) {

        // Hidden getSubId returns an array of ids for the slot, and the first is used; before
        // Lollipop MR1, or on any failure, the invalid subscription id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager telephonyManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            try {
                Class<?> subscriptionManagerClass
                        = Class.forName(telephonyManager.getClass().getName());

                Method m = subscriptionManagerClass.getMethod("getSubId",
                        new Class[]{int.class});

                Object result = m.invoke(telephonyManager, slotId);
                if (result != null) {
                    return ((int[]) result)[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }

    private static boolean isMobileDataEnabled(Context context) {
        try {
            Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return (boolean) getMobileDataEnabledMethod.invoke(connectivityManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the hidden getter cannot be reached or called, mobile data is treated as enabled, so
        // this check lets the login continue.
        return true;
    }

    /**
     * True only when a phone number could be read for the slot and contains str; no number gives
     * false.
     */
    private static boolean phoneNumberContains(Context context, int slotId, String str) {
        String phoneNumber = getPhoneNumber(context, slotId);
        if (phoneNumber != null) {
            return phoneNumber.contains(str);
        }
        return false;
    }

    /**
     * block is true for the developer-settings and root results and false for the SIM and
     * mobile-data results.
     */
    public interface LoginCheckCallback {
        void onPassed();            // 验证通过，可进行登录

        void showMessage(String message, boolean block);

        void onNetworkDisabled();    // 移动网络不可用
    }

    public static void checkLoginEnvironment(Context context, LoginCheckCallback callback) {
        // A null context falls back to the application context so resource strings can still be
        // loaded.
        if (context == null) {
            context = BeeApplication.getInstance().getApplicationContext();
        }
        // Debug and beta builds skip every check.
        if (BuildTypeConfig.isDebug() || BuildTypeConfig.isBeta()) {
            callback.onPassed();
            return;
        }

        if (AndroidExtKt.isDevelopmentSettingsEnabled(context)) {
            callback.showMessage(context.getString(R.string.login_adb), true);
            return;
        }

        if (RootChecker.isRoot()) {
            callback.showMessage(context.getString(R.string.login_root), true);
            // A rooted device also logs the account out through AccountUtils before returning.
            AccountUtils.logout();
            return;
        }

        // A ready SIM in either of the first two slots, 0 or 1, is enough.
        boolean simReady = isSimReady(context, 0) || isSimReady(context, 1);
        if (!simReady) {
            String simNotReadyMessage = context.getString(R.string.login_no_sim);
            callback.showMessage(simNotReadyMessage, false);
            return;
        }

        boolean mobileDataEnabled = isMobileDataEnabled(context);
        // With mobile data off the user gets a toast, then onNetworkDisabled, then a non-blocking
        // message, in that order.
        if (!mobileDataEnabled) {
            ToastUtils.showShortToast(context, context.getString(R.string.login_net_unopen));
            if (callback != null) {
                callback.onNetworkDisabled();
            }

            callback.showMessage(context.getString(R.string.login_net_unopen), false);
            return;
        }

        // 验证都通过
        callback.onPassed();
    }
}
