/*
 * Wraps one SharedPreferences file with typed get and set helpers and hands out a single lazily
 * built CatchRecorder. NetRequest's client tag names the file, so NetRequest.Builder.withContext
 * must run before the first getInstance call.
 */
package com.zenlanex.netrequest.catchs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlanex.netrequest.NetRequest;

public class PreferenceStore {
    private static Context context;
    private static CatchRecorder instance;
    public SharedPreferences mSP;

    /**
     * Reads the context during construction, so a null context here throws NullPointerException in
     * init.
     */
    protected PreferenceStore() {
        init(NetRequest.getContext());
    }

    public static CatchRecorder getInstance() {
        if (instance == null) {
            // Created on the first call; later calls return the same object.
            instance = new CatchRecorder();
        }
        return instance;
    }

    private void init(Context context2) {
        context = context2;
        // Mode 0 is MODE_PRIVATE, and a different client tag would open a different file.
        this.mSP = context2.getSharedPreferences(NetRequest.getClientTag(), 0);
    }

    public void setBoolen(String key, boolean value) {
        SharedPreferences.Editor editor = this.mSP.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Stores a float under the key, exactly as setFloat does, so the two share the value for any
     * one key.
     */
    public void setDouble(String key, float value) {
        SharedPreferences.Editor editor = this.mSP.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void setFloat(String key, float value) {
        SharedPreferences.Editor editor = this.mSP.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = this.mSP.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = this.mSP.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = this.mSP.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return this.mSP.getBoolean(key, false);
    }

    public float getDouble(String key) {
        return this.mSP.getFloat(key, 0.0f);
    }

    public float getFloat(String key) {
        return this.mSP.getFloat(key, 0.0f);
    }

    public int getInt(String key) {
        return this.mSP.getInt(key, 0);
    }

    public long getLong(String key) {
        return this.mSP.getLong(key, 0L);
    }

    public String getString(String key) {
        // Missing keys read as an empty string.
        return this.mSP.getString(key, "");
    }
}
