package com.zenlanex.rtbasiadatacol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储工具类
 */
@SuppressWarnings("unused, WeakerAccess")
public class PrefsHelper {

    // 共享偏好对象
    public static SharedPreferences prefs;

    /**
     * 存储字符串值到共享偏好
     *
     * @param key   键
     * @param value 值
     */
    public static void saveString(String key, String value) {
        // prefs is null until init runs, so any read or write before that throws
        // NullPointerException. apply writes to disk asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 存储布尔值到共享偏好
     *
     * @param key   键
     * @param value 值
     */
    public void saveBoolean(String key, boolean value) {
        // These are instance methods, but they all use the shared static prefs.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 存储浮点值到共享偏好
     *
     * @param key   键
     * @param value 值
     */
    public void saveFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 存储浮点值到共享偏好
     *
     * @param key   键
     * @param value 值
     */
    public void saveFloatValue(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 存储整型值到共享偏好
     *
     * @param key   键
     * @param value 值
     */
    public void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 存储长整型值到共享偏好
     *
     * @param key   键
     * @param value 值
     */
    public void saveLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 获取字符串值
     *
     * @param key 键
     * @return 字符串值
     */
    public static String getString(String key) {
        // A missing key returns "", so a stored empty string and an absent key look the same.
        return prefs.getString(key, "");
    }

    /**
     * 初始化共享偏好
     *
     * @param context 上下文
     * @param name    偏好名称
     */
    public static void init(Context context, String name) {
        // Calling init again switches the file used by every method.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 获取布尔值
     *
     * @param key 键
     * @return 布尔值
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * 获取浮点值
     *
     * @param key 键
     * @return 浮点值
     */
    public float getFloat(String key) {
        return prefs.getFloat(key, 0.0f);
    }

    /**
     * 获取浮点值
     *
     * @param key 键
     * @return 浮点值
     */
    public float getFloatAlt(String key) {
        return prefs.getFloat(key, 0.0f);
    }

    /**
     * 获取整型值
     *
     * @param key 键
     * @return 整型值
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * 获取长整型值
     *
     * @param key 键
     * @return 长整型值
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }
}
