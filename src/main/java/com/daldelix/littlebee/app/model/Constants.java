/*
 * Gathers app-wide constants: paging values, validation regexes, storage paths, dialog tags, type
 * codes and several fixed strings and links. Some of these fields are computed from the
 * application context when the class first loads, and two small helpers return an id string and a
 * timestamped file name.
 */
package com.daldelix.littlebee.app.model;

import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.daldelix.littlebee.app.BeeApplication;

public class Constants {
    /**
     * Compile-time constant, so branches that test it can be dropped from the build when it is
     * false.
     */
    public static final boolean DEBUG = false;
    public static final String ACTION_MSG = "bee_action_notice";

    // IMEI of SIM slot 0 and slot 1, comma separated
    public static final String GETIMEI = DeviceInfo.getImei(0, BeeApplication.getContext()) +","+DeviceInfo.getImei(1, BeeApplication.getContext());

    /**
     * Evaluated once during class initialisation, so BeeApplication's context and its external
     * cache directory must be available before any member of this class is first touched.
     */
    public static final String CROP_PATH = BeeApplication.getContext().getExternalCacheDir().getAbsolutePath() + "/crop_icon";
    public static final String WEBVIEW_SNAPSHOT_PATH = BeeApplication.getContext().getExternalCacheDir().getAbsolutePath() + "/webview_snapshot_image";

    /**
     * Paging mode flags are sent as strings: "1" asks for the next page and "0" reloads from the
     * start.
     */
    public static final String LOADMORE = "1";
    public static final String REFRESH = "0";
    /**
     * PAGE_SIZE is a string for request parameters, while PAGE_SIZE_DOUBLE is an int of 20, twice
     * that size.
     */
    public static final String PAGE_SIZE = "10";
    public static final int PAGE_SIZE_DOUBLE = 20;

    public static final String OS = "android";

    /**
     * Matches an 11-digit mobile number whose leading digits come from the listed groups, followed
     * by exactly 8 more digits. For example, 13812345678 matches through 13[0-9] plus eight
     * digits, and any string with extra characters fails because of the ^ and $ anchors.
     */
    public static final String REGEX_PHONE_NUMBER_LOGIN = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$";

    /**
     * Requires an http, ftp or https scheme, then either a dotted host name ending in 2 to 6
     * letters or four dot-separated groups of 1 to 3 digits, then optional ports and an optional
     * path. The pattern has no anchors, so it can be used to find URLs inside longer text.
     */
    public static final String REGEX_URL_DETAIL = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";

    // 数据库
    public static final String PROVIDER_AUTHORITY = "com.daldelix.littlebee.provider";
    public static final String WEB_VISIBLE = "1";

    public static final String USER_INFO_KEY = "user_info";

    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    public static final String WXAPPID = "YOUR_WX_APP_ID";
    public static final String WXAPPKEY = "YOUR_WX_APP_KEY";

    public static final String JD_ADURL = "https://union-click.jd.com/jdc?e=&p=AyIGZRtfFwEVAlccUxUyFQBQEl8QAxABUhtrUV1KWQorAlBHU0VeBUVNR0ZbSkdETlcNVQtHRVNSUVNLXANBRA1XB14DS10cQQVYD21XHgBSHlIRBxMFUxxbAlJHaQtOVxAyF0MSeDpHHEdiKVM%2FTWVIHTQeO21jYgtZK1kUAxMCVxNaFgQiB1QaWBEEGwRQHmslAhc3FHVdEQcSDl0rWRQDEwNSEl8XASIHURJdHAUWAlYTWBIDIgBVEmtWR0FXF0MLe1xHTmUrXBIHGwNQGlkTBRI3VitrJQIiBGVZNRQAQFdVTFJGVUADVh4ORwNBAgIbXUJQRwMFGVNBUBoFZRlaFAYb";
    public static final String JD_VIDEO_AD = "https://union-click.jd.com/jdc?e=&p=AyIGZRtYEQAaDlccWREyFQBXGFocChIFVBhrUV1KWQorAlBHU0VeBUVNR0ZbSkdETlcNVQtHRVNSUVNLXANBRA1XB14DS10cQQVYD21XHgBSGVgUCxoHVxpYAlJHaQtOVxAybXcIRAFza1dlDRxcdlhoACFtBkVpYgtZK1kUAxMCVxNaFgQiB1QaWBEEGwRQHmslAhc3FHVcEAAbBGUZWhQDFgBcH1kWMhIAVR5aEgsXAlwcWhEyFQdcKxhQUUJFDUs1S1dbN2UcXBcBEw5dG1kUASIEZStrFTIRNxd1XBEGRwJXSFpCUhtXUBxeQQtGDwVJCUEHGlABGA4cCkA3VxpaEQs%3D";
    public static final String JD_HAIFIESI_AD = "https://union-click.jd.com/jdc?e=&p=AyIGZRhZFAYRBVweXBYyEgZUGFoUBxoGUB1dFwEiQwpDBUoyS0IQWhkeHAxfEE8HCl4NXAAECUteDEEFWA8LRUpTEwQLR0dKWQoVHUVBRn8AF1sUAxEGVB5TFAcUAVcYTEVXfFkAF14lUEcENWQ5Vmt3WgVMDF5RSE9deEFFRB4LZRlaFAMXBV0aWBMyEgZUGF8TCxECUCtrFQciRjsbWhACGwdSG2sXAxMFVhheFQISN1UcWhMAGgNRGFkUBxI3UhtSJUFXVAVZA0VsTFIcK2sVAxMEVBpeHQMXAVMZWCUBIjdlG2sWMlBpB0xZFwUbAwdLUkABFwJTEggWAkIHBhlbRlYQAVIbDkcyEAZUH1I%3D";

    public static final String ONPASS_ID = "YOUR_ONEPASS_ID";

    public static final String CLEANCACHEDIALOG_NAME = "CacheCleanDialog";
    public static final String NEWUSERDIALOG_NAME = "NewUserDialog";

    public static final int TYPE_MINE = 1;
    public static final int TYPE_FIND = 0;

    /**
     * Returns a fixed string on every call, so there is no per-call variation.
     */
    public static String getGoogleID() {
        return "YOUR_ADMOB_AD_UNIT_ID";
    }

    /**
     * Names a file after the current millisecond clock. A clock value of 12345 gives "12345.jpg",
     * and two calls within the same millisecond return the same name.
     */
    public static String getFileName() {
        return String.format("%s.jpg", System.currentTimeMillis());
    }
}
