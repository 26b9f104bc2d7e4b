package com.zenlanex.rtbasiadatacol.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zenlanex.rtbasiadatacol.CollectField;
import com.zenlanex.rtbasiadatacol.DeviceInfo;

/**
 * Reads SIM and network details through one lazily fetched TelephonyManager. Each getter returns a
 * fixed fallback value instead of throwing when the phone-state permission is missing.
 */
public class TelephonyInfo {


    private TelephonyManager telephonyManager;

    @CollectField(key = "callState")
    public int getCallState2() {
        // Without permission the call state reads as 0, the same value as an idle line, so the two
        // cases look the same here.
        return getTelephonyManager() != null ? getTelephonyManager().getCallState() : 0;
    }

    /**
     * 唯一设备标识码,(G手机 IMEI/CDMA 手机 MEID)
     * （需要权限android.Manifest.permission.READ_PHONE_STATE）获取权限后才能拿到
     *
     * @return
     */
    @CollectField(key = "MEID")
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getMeid() {
        // Returns the empty string when the manager is unavailable or getDeviceId throws. The
        // exception is printed and not rethrown.
        String imeiStr = "";
        if (getTelephonyManager() != null) {
            try {
                imeiStr = getTelephonyManager().getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imeiStr;

    }

    @CollectField(key = "operator")
    public String getOperatorName() {
        // Without permission getSimMccMnc returns "permission denied", not null, so that case also
        // ends in the unknown-operator label. Example: "46001" gets the second label, while
        // "46004" keeps the default.
        String simMccMnc = getSimMccMnc();
        String operatorName = "未知运营商";
        if (simMccMnc != null) {
            if (simMccMnc.equals("46000") || simMccMnc.equals("46002") || simMccMnc.equals("46007")) {
                operatorName = "中国移动";
            } else if (simMccMnc.equals("46001")) {
                operatorName = "中国联通";
            } else if (simMccMnc.equals("46003")) {
                operatorName = "中国电信";
            }
        }
        return operatorName;
    }

    public TelephonyManager getTelephonyManager() {
        // Permission is checked on every call, not only the first. Once the permission is revoked,
        // every getter returns its fallback even though the cached manager is still held.
        if (!PermissionUtils.hasPhoneStatePermission(DeviceInfo.getInstance().getActivity())) {
            return null;
        }
        if (this.telephonyManager == null) {
            // Fetched once from the application context and cached. It needs DeviceInfo to hold an
            // activity before the first call.
            this.telephonyManager = (TelephonyManager) DeviceInfo.getInstance().getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        }
        return telephonyManager;
    }

    /**
     * 根据ISO 3166-1获取到国际码
     * */
    @CollectField(key = "simCountryIso")
    public String getSimCountryCode() {
        return getTelephonyManager() != null ? getTelephonyManager().getSimCountryIso() : "permission denied";
    }

    /**
     * 根据ITU E.212获取到MCC(Mobile Country Code)移动国家代码（中国的为460）
     * 当手机卡为中国移动/联通等可以使用以下方式，“国家码+运营商码”，以区分具体运营商
     * 比如 : 中国联通为 46001；中国移动为46000、46002；中国电信为46003
     * 当sim卡可用时，返回所用SIM卡的MCC（Mobile Country Code）+MNC（Mobile Network Code）相关数据
     * @return
     */
    @CollectField(key = "simMCCandMNC")
    public String getSimMccMnc() {
        return getTelephonyManager() != null ? getTelephonyManager().getSimOperator() : "permission denied";
    }


    /**
     * 返回当前手机卡运营商
     * @return simOperatorName
     */
    @CollectField(key = "simOperatorName")
    public String getSimOperatorName2() {
        return getTelephonyManager() != null ? getTelephonyManager().getSimOperatorName() : "permission denied";
    }

    /**
     * 取得当前DEV ICCID SIM卡编号
     * @return
     */
    @CollectField(key = "simSerialNumber")
    @SuppressLint("MissingPermission")
    public String getSimSerialNumber2() {
        return getTelephonyManager() != null ? getTelephonyManager().getSimSerialNumber() : "permission denied";
    }
    
    @CollectField(key = "simState")
    public String getSimState() {
        // Reading the field directly is fine here, because a non-null result above means the field
        // was just filled. The numeric state is returned as text.
        return getTelephonyManager() != null ? String.valueOf(this.telephonyManager.getSimState()) : "permission denied";
    }

    /**
     * 取得当前 IMSI 卡编号
     * @return
     */
    @CollectField(key = "IMSI")
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImsi() {
        return getTelephonyManager() != null ? getTelephonyManager().getSubscriberId() : "permission denied";
    }


    /**
     * 检测手机的网络状况
     *
     * @return 手机的网络状况 如 2G 3G 4G 5G
     */
    public String getNetworkTypeChecked() {
        // On API 23 and above the runtime grant is checked against the activity. Below that the
        // name is resolved directly. getNetworkTypeName checks permission again, so both paths
        // give "permission denied" without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = DeviceInfo.getInstance().getActivity().checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE);
            if(hasPermission == PackageManager.PERMISSION_GRANTED) {
                return getNetworkTypeName();
            } else {
                return "permission denied";
            }
        }
        return getNetworkTypeName();
    }
    /**
     * 检测手机的网络状况
     *
     * @return 手机的网络状况 如 2G 3G 4G 5G
     */
    @SuppressLint("MissingPermission")
    public String getNetworkTypeName() {
        String name = "permission denied";
        if(getTelephonyManager() != null) {
           final int netType = getTelephonyManager().getNetworkType();
            switch (netType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    name = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    name = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    name = "4G";
                    break;
                case 20:
                    //5G网络类型=20，但版本低的手机没有5G的Api，只能人为添加20，
                    //否则会判定为4G，可能会丢失5G网络类型信息。
                    name = "5G";
                    break;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    name = "UNKNOWN";
                    break;
                // Any type not listed above, including newer codes, is reported as 4G.
                default:
                    name = "4G";
                    break;
            }
        }
        return name;
    }
}
