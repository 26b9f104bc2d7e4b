/*
 * Persists app settings and flags as key-value entries in the CatchRecorder singleton, with one
 * static getter and setter per key. Most pairs store a typed value unchanged under a fixed key
 * string. Several no-argument setters only write true, and no method here writes false to those
 * keys. The country code is stored as one composite string and parsed back into a CountryCode on
 * read. isSignPhoto turns the stored region string into a yes/no answer.
 */
package com.daldelix.littlebee.app.model;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import app.event.CountryCode;

/**
 * Static accessors over the CatchRecorder singleton. Each constant's string is the stored key, so
 * changing a value makes the getter stop seeing data written under the old key.
 */
public class AppCatch {
    /**
     * Written by setModel, but no getter in this class reads this key.
     */
    private static final String TAG_MODLE = "tag_moudel";
    private static final String GAIDE_EXAMPLE = "gaide_example_v2";
    private static final String TILE_GUIDE = "tile_guide";

    private static final String VAID = "vaid";
    private static final String NEED_PERMISSION = "need_phone_permession";
    private static final String FRIST_OPEN_POHNE = "frist_open_photo";
    public static final String PHOTO_REGION = "region";
    private static final String NEED_LOCATION = "need_location";
    private static final String NEED_CAMERA = "need_camera";
    private static final String HAS_NEW_MSG = "has_new_message";
    private static final String CONTRY_CODE = "contry_code";
    private static final String WAR_RULE = "war_rule_level";
    private static final String WIFI_SPAN_TIME = "wifi_span_time";
    private static final String out_max_submit = "out_max_submit";
    private static final String wifi_sunmit_time = "wifi_sunmit_time";
    private static final String NEED_DEVICE_CEHCK = "need_device_check";
    /**
     * Package-private, unlike the other keys, so classes in this package can read the same entry
     * through CatchRecorder directly.
     */
    static final String ISTEN = "is_ten";
    private static final String rotate = "pic_rotate";
    private static final String SHOW_SHOP_AD = "point_ad_shop";
    private static final String MMA_URL = "mma_url";
    private static final String isVoice="app_voice";

    public static String getWarRule() {
        return CatchRecorder.getInstance().getString(WAR_RULE);
    }
    public static void setWarRule(String warRule) {
        CatchRecorder.getInstance().setString(WAR_RULE, warRule);
    }

    /**
     * The span time is stored as an int, while the Wi-Fi submit time further down is kept as a
     * string.
     */
    public static int getWifiSpanTime() {
        return CatchRecorder.getInstance().getInt(WIFI_SPAN_TIME);
    }

    public static void setWifiSpanTime(int spanTime) {
        CatchRecorder.getInstance().setInt(WIFI_SPAN_TIME, spanTime);
    }

    /**
     * Public so other classes can read the saved float position straight from CatchRecorder under
     * the same keys.
     */
    public static final String CENTERX = "centerx_float";
    public static final String CENTERY = "centery_float";

    /**
     * x and y are saved as two separate entries and read back separately through getFloatCenterx
     * and getFloatCentery.
     */
    public static void saveFloatPosition(float x,float y){
        CatchRecorder.getInstance().setFloat(CENTERX,x);
        CatchRecorder.getInstance().setFloat(CENTERY,y);
    }
    public static float getFloatCenterx(){
        return CatchRecorder.getInstance().getFloat(CENTERX);
    }
    public static float getFloatCentery(){
        return CatchRecorder.getInstance().getFloat(CENTERY);
    }
    public static void setShowShopAd(boolean isClick){
        CatchRecorder.getInstance().setBoolen(SHOW_SHOP_AD,isClick);
    }
    public static boolean getShowShopAd(){
        return CatchRecorder.getInstance().getBoolean(SHOW_SHOP_AD);
    }
    public static void setMmaUrl(String mmaUrl){
        CatchRecorder.getInstance().setString(MMA_URL,mmaUrl);
    }
    public static String getMmaUrl(){
        return CatchRecorder.getInstance().getString(MMA_URL);
    }
    public static void setOut_max_submit(boolean isFull){
        CatchRecorder.getInstance().setBoolen(out_max_submit,isFull);
    }
    public static boolean getOut_max_submit(){
        return CatchRecorder.getInstance().getBoolean(out_max_submit);
    }

    /**
     * Packs name and code into one string joined by '#'; for example, saveContryCode("Name", 44)
     * stores "Name#44", which getContryCode splits again.
     */
    public static void saveContryCode(String contryName, int contryCode) {
        CatchRecorder.getInstance().setString(CONTRY_CODE, contryName + "#" + contryCode);
    }

    /**
     * Returns null when nothing usable is stored, so callers must handle null.
     */
    public static CountryCode getContryCode() {
        String codeStr = CatchRecorder.getInstance().getString(CONTRY_CODE);
        // A missing or empty value, or one without '#', falls straight through to null.
        if (ZeroPadUtils.isNotEmpty(codeStr) && codeStr.contains("#")) {
            String[] codes = codeStr.split("#");
            // "Name#" splits to a single element because split drops trailing empty parts, so it
            // also yields null.
            if (codes.length > 1) {
                String countryName = codes[0];
                String contranCode = codes[1];
                if (ZeroPadUtils.isNotEmpty(contranCode)) {
                    // The part after the first '#' must be an integer. "Name#x", or a name that
                    // itself contains '#' such as "A#B#44" (code part "B"), makes Integer.valueOf
                    // throw NumberFormatException, and nothing here catches it.
                    return new CountryCode(Integer.valueOf(contranCode), countryName);
                }
            }
        }
        return null;
    }

    public static boolean isGaide() {
        return CatchRecorder.getInstance().getBoolean(GAIDE_EXAMPLE);
    }

    /**
     * This setter and the other no-argument set methods for tile guide, permission, first photo,
     * location, camera and ISTEN only ever store true.
     */
    public static void setGaideExample() {
        CatchRecorder.getInstance().setBoolen(GAIDE_EXAMPLE, true);
    }

    public static void setTileGuide() {
        CatchRecorder.getInstance().setBoolen(TILE_GUIDE, true);
    }

    public static boolean getTileGuide() {
        return CatchRecorder.getInstance().getBoolean(TILE_GUIDE);
    }

    public static void setModel(String msg) {
        CatchRecorder.getInstance().setString(TAG_MODLE, msg);
    }

    public static void setVaid(String vaid) {
        CatchRecorder.getInstance().setString(VAID, vaid);
    }

    public static String getVaid() {
        return CatchRecorder.getInstance().getString(VAID);
    }

    public static void setPermission() {
        CatchRecorder.getInstance().setBoolen(NEED_PERMISSION, true);
    }

    public static boolean getNeedPermission() {
        return CatchRecorder.getInstance().getBoolean(NEED_PERMISSION);
    }

    public static void setFristOpenPhoto() {
        CatchRecorder.getInstance().setBoolen(FRIST_OPEN_POHNE, true);
    }

    public static boolean getFristOpenPhoto() {
        return CatchRecorder.getInstance().getBoolean(FRIST_OPEN_POHNE);
    }

    public static void setPhotoRegion(String photoRegion) {
        CatchRecorder.getInstance().setString(PHOTO_REGION, photoRegion);
    }

    /**
     * True only when the stored region is exactly "1"; null, "" or "01" give false. Putting the
     * constant first keeps a missing value from throwing.
     */
    public static boolean isSignPhoto() {
        String photoRegion = CatchRecorder.getInstance().getString(PHOTO_REGION);
        if ("1".equals(photoRegion))
            return true;
        else
            return false;
    }

    public static void setNeedLocation() {
        CatchRecorder.getInstance().setBoolen(NEED_LOCATION, true);
    }

    public static boolean needLocation() {
        return CatchRecorder.getInstance().getBoolean(NEED_LOCATION);
    }

    public static void setNeedCamera() {
        CatchRecorder.getInstance().setBoolen(NEED_CAMERA, true);
    }

    public static boolean needCamera() {
        return CatchRecorder.getInstance().getBoolean(NEED_CAMERA);
    }

    /** The phone's public IPv4 address as the background job last looked it up ("" when unknown). */
    public static void setIPV4(String ip) {
        CatchRecorder.getInstance().setString("ipv4_address", ip);
    }

    /**
     * Uses an inline key string like setIPV4, and this class has no getter for either address.
     */
    public static void setIpv6(String ip) {
        CatchRecorder.getInstance().setString("ipv6_address", ip);
    }

    /**
     * Unlike the set-only flags, this takes a value, so the new-message flag can be cleared again.
     */
    public static void setHasNewMsg(boolean value) {
        CatchRecorder.getInstance().setBoolen(HAS_NEW_MSG, value);
    }

    public static boolean getNewMsg() {
        return CatchRecorder.getInstance().getBoolean(HAS_NEW_MSG);
    }

    public static void setIsTen() {
        CatchRecorder.getInstance().setBoolen(ISTEN, true);
    }

    public static boolean getIsTen() {
        return CatchRecorder.getInstance().getBoolean(ISTEN);
    }

    /**
     * Returned as the stored string; nothing here parses it as a time.
     */
    public static String getWifiSubmitTime() {
        return CatchRecorder.getInstance().getString(wifi_sunmit_time);
    }

    public static void setWifiSubmitTime(String time) {
        CatchRecorder.getInstance().setString(wifi_sunmit_time, time);
    }

    /**
     * No getter for this key exists in this class.
     */
    public static void setNeedCheck(boolean need){
        CatchRecorder.getInstance().setBoolen(NEED_DEVICE_CEHCK,need);
    }

    public static void setRotate(int rotatex){
        CatchRecorder.getInstance().setInt(rotate,rotatex);
    }

    public static int getRotate(){
        return CatchRecorder.getInstance().getInt(rotate);
    }
    public static boolean getIsVoice(){
        return CatchRecorder.getInstance().getBoolean(isVoice);
    }
    public static void setIsVoice(boolean voice){
        CatchRecorder.getInstance().setBoolen(isVoice,voice);
    }
}
