/*
 * Thin wrapper over one SharedPreferences file. Each getInstance call builds a new helper on the
 * application context; put picks the typed setter from the value's runtime type, and reads pick
 * the typed getter from the default value's type. Writes use apply, so a read made right after a
 * put already sees the new value while the disk write runs in the background.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写。getInstance(context) 用应用的存储文件 "baiqiujie"，登录信息（"id" 等）都存在这里。
 */
public class SharedPreferencesHelper {
    public static final String FILE_NAME = "baiqiujie";
    private final SharedPreferences sharedPreferences;

    private SharedPreferencesHelper(Context context, String fileName) {
        // Using the application context keeps the helper from holding on to an Activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        return getInstance(context, FILE_NAME);
    }

    public static SharedPreferencesHelper getInstance(Context context, String fileName) {
        return new SharedPreferencesHelper(context, fileName);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only Boolean, Integer, Long and Float keep their type; a Double or any other object is
        // saved as its toString(), so put(key, 1.5d) stores the string "1.5", and a later read
        // with a Float default throws ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Passing null to putString removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        // Give the same default type the value was stored with: reading an int key with a Long
        // default throws ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        }
        // Any other default, including null, reads a string; a non-String default such as a Double
        // throws ClassCastException at the cast.
        return sharedPreferences.getString(key, (String) defaultObject);
    }

    public Object getValue(String key, Object defaultObject) {
        // Same as getSharedPreference; the two are interchangeable.
        return getSharedPreference(key, defaultObject);
    }

    public void clear() {
        // Removes every key in this file, including the login data kept here.
        sharedPreferences.edit().clear().apply();
    }
}
