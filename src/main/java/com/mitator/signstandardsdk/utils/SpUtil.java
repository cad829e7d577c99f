/*
 * Stores and reads simple values in the private "ttd_sign_sdk" preferences. The runtime type of
 * the value, or of the default, picks the typed method. Any other type is kept as text.
 */
package com.mitator.signstandardsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitator.signstandardsdk.Base;

/**
 * The SDK's preferences (booleans, ints, longs and strings).
 */
public class SpUtil {
    private static SharedPreferences sp() {
        return Base.getContext().getSharedPreferences("ttd_sign_sdk", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // The type is taken from the value at runtime. For example, 5 is stored as an int and 5L
        // as a long.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types, and null, are stored as text. For example, 1.5f becomes "1.5" and null
            // becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes in the background, so a get right after sees the new value in memory.
        editor.apply();
    }

    /** The stored value, of the type of defaultValue. */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        // The default must have the type the key was stored with. For example, after put(k, 5) the
        // call must be get(k, 0). The typed getters throw ClassCastException when the stored type
        // differs.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // With a null default, an absent key returns null. A non-string default is turned into
        // text, so get(k, 1.5f) returns "1.5" when the key is absent.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
