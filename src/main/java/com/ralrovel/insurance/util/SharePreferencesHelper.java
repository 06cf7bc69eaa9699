/*
 * Keeps one process-wide wrapper around a private preferences file, and reads, writes and removes
 * string values in it.
 */
package com.ralrovel.insurance.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，文件名 insurance
 */
public class SharePreferencesHelper {

    /**
     * Tests clear this field by reflection under the name "instance", so renaming it breaks their
     * reset.
     */
    private static SharePreferencesHelper instance;

    private final SharedPreferences preferences;

    private SharePreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("insurance", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot build two wrappers. The application context is kept
     * instead of the caller's, so an Activity passed in first is not retained.
     */
    public static synchronized SharePreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferencesHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 不存在时返回 ""
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public void removeString(String key) {
        preferences.edit().remove(key).apply();
    }
}
