/*
 * Groups string codes for login, device, region, wifi and task-tag conditions as compile-time
 * constants. Each value equals its constant's name except MSG_OS_VERSION_TOO_LOW, whose value
 * lacks the MSG_ prefix, so comparisons against raw strings must use the value. Every member is a
 * public static final String, so uses are inlined at compile time.
 */
package com.daldelix.littlebee.app.model;

public class BeeMsgConst {
    public final static String NETWORK_MOBILE = "NETWORK_MOBILE";

    public final static String SMS_HIGH_RISK_PHONE_NUMBER = "SMS_HIGH_RISK_PHONE_NUMBER";

    //禁止注册/登录，账号被封
    public final static String LOGIN_USER_BLACK = "LOGIN_USER_BLACK";
    public final static String LOGIN_ON_OTHER_DEVICE = "LOGIN_ON_OTHER_DEVICE";

    public final static String MSG_OS_VERSION_TOO_LOW = "OS_VERSION_TOO_LOW";
    public final static String API_VERSION_NOT_SUPPORT = "API_VERSION_NOT_SUPPORT";
    //用户设备锁:需要重新认证新设备
    public final static String AUTH_CHANGE_DEVICE = "AUTH_CHANGE_DEVICE";
    //仅限指定区域用户
    public final static String AREA_EXCLUSIVE = "AREA_EXCLUSIVE";
    //更换设备次数过多,请源设备操作.
    public final static String DEVICE_BLACK = "DEVICE_BLACK";

    public final static String MAKE_TAG_AGREED = "MAKE_TAG_AGREED";
    public final static String EXAM_NOT_PASS = "EXAM_NOT_PASS";
    public final static String NEED_SHOW_GEETEST = "NEED_SHOW_GEETEST";
    public final static String DEVICE_TYPE_IN_BLACKLIST = "DEVICE_TYPE_IN_BLACKLIST";
    public final static String OUT_WIFI_SUBMIT_MAX_COUNT="OUT_WIFI_SUBMIT_MAX_COUNT";//同一个wifi一次性提交数量过多
    public final static String ORDER_WX_UNIONID_BLACK="ORDER_WX_UNIONID_BLACK";//不能获取微信支付的UnionId
    public final static String TILE_WAR_OCCUPIED = "TILE_WAR_OCCUPIED"; // "该图块被占领"
    public final static String NOT_WIFI_OWNER = "NOT_WIFI_OWNER"; // "无权限"

    public final static String LOG_EXPIRES = "LOG_EXPIRES";  // 接口日志过期

    /**
     * This is separate from EXAM_NOT_PASS; a check for a failed exam must name the exact code it
     * expects.
     */
    public
    final static String MAKE_TAG_USER_EXAM_NOT_PASS = "MAKE_TAG_USER_EXAM_NOT_PASS";
}
