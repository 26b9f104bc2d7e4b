/*
 * Typed static accessors for values kept in the shared preference file: the access token, city and
 * country codes, location readings, device identifiers, two URL entries and a few flags. Every
 * call goes through PreferenceStore.getInstance, so the first use builds the store and needs the
 * NetRequest context to be set already. Setters write asynchronously through apply. Getters fall
 * back to the store defaults of an empty string, 0 or false when a key was never written.
 */
package com.zenlanex.netrequest.catchs;

public class CatchRecorder extends PreferenceStore {
    /**
     * Each of these constants matches a literal key used below, so changing one means changing the
     * matching literal too, or reads and writes will use different entries.
     */
    private static final String CITY_CODE = "city-code";
    private static final String FRISTLOAD = "soucizann_momo";
    private static final String OAID = "bee_oaid";
    private static final String accessToken = "access-token";
    private static final String isPhoto = "rtb_isphoto";
    private static final String steps = "rtb_steps";

    public static String getAccessToken() {
        return getInstance().getString("access-token");
    }

    public static String getCityCode() {
        return getInstance().getString("city-code");
    }

    /**
     * Coordinates are kept as strings, so a missing value reads as an empty string rather than 0.
     */
    public static String getLatitude() {
        return getInstance().getString("latitude");
    }

    public static String getLongtude() {
        return getInstance().getString("longitude");
    }

    public static String getDeviceModel() {
        return getInstance().getString("deviceModel");
    }

    public static String getAltitude() {
        // The key is the capitalised "Altitude", and preference keys are case-sensitive, so it
        // must match setAltitude exactly.
        return getInstance().getString("Altitude");
    }

    public static String getDirection() {
        return getInstance().getString("direction");
    }

    public static void putDevicceID(String devicceID) {
        // Reads and writes share the literal key "decice_uniquen_id", so both must change
        // together.
        getInstance().setString("decice_uniquen_id", devicceID);
    }

    public static String getDevicceID() {
        return getInstance().getString("decice_uniquen_id");
    }

    public static void saveSteps(int step) {
        getInstance().setInt("rtb_steps", step);
    }

    public static int getStep() {
        // Returns 0 both when a step of 0 was saved and when nothing was saved.
        return getInstance().getInt("rtb_steps");
    }

    public static void setOAID(String oaid) {
        getInstance().setString("bee_oaid", oaid);
    }

    public static String getOAID() {
        return getInstance().getString("bee_oaid");
    }

    public static void setLoadState(int load) {
        getInstance().setInt("soucizann_momo", load);
    }

    /**
     * Returns the stored int, or 0 when setLoadState was never called.
     */
    public static int getLoadState() {
        return getInstance().getInt(FRISTLOAD);
    }

    public static void setIsPhoto(boolean flag) {
        getInstance().setBoolen("rtb_isphoto", flag);
    }

    public static boolean getIsPhoto() {
        // Returns false when setIsPhoto was never called.
        return getInstance().getBoolean("rtb_isphoto");
    }

    public static void setBdContryCode(String bdCountryCode) {
        getInstance().setString("bd-country-code", bdCountryCode);
    }

    public static String getBdContryCode() {
        return getInstance().getString("bd-country-code");
    }

    public static void setMMAUrl(String parseUrl) {
        getInstance().setString("MMAurl", parseUrl);
    }

    public static String getMMAUrl() {
        return getInstance().getString("MMAurl");
    }

    public static void setMMAClickUrl(String httpurl) {
        getInstance().setString("MMAClickurl", httpurl);
    }

    public static String getMMAClickUrl() {
        return getInstance().getString("MMAClickurl");
    }

    public static void setAccessToken(String token) {
        // Overwrites the token that getAccessToken reads; SharedPreferences treats a null token as
        // removing the key, so getAccessToken then returns an empty string.
        getInstance().setString("access-token", token);
    }

    public static void setCityCode(String cityCode) {
        getInstance().setString("city-code", cityCode);
    }

    public static void setLongitude(String longitude) {
        getInstance().setString("longitude", longitude);
    }

    public static void setLatitude(String latitude) {
        getInstance().setString("latitude", latitude);
    }

    public static void setAltitude(String altitude) {
        getInstance().setString("Altitude", altitude);
    }

    public static void setDeviceModel(String deviceModel) {
        getInstance().setString("deviceModel", deviceModel);
    }

    public static void setDirection(String direction) {
        getInstance().setString("direction", direction);
    }
}
