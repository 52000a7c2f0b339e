/*
 * Reads and writes settings in one private preferences file, choosing the typed accessor from the
 * value's runtime type. Boolean, Integer and Long keep their type, and anything else is stored as
 * its string form. The file is reached through BasicConfig's app context, so setAppContext must
 * run first.
 */
package com.dratavan.xchat_android_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 应用的本地开关, 按默认值的类型读写
 */
public class SharedPreferenceUtils {

    private static SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * The default must have the type the key was written with, because SharedPreferences throws
     * ClassCastException on a mismatch. For example, put(k, 1.5f) stores the string "1.5", which
     * reads back with a String or Float default.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        editor.apply();
    }
}
