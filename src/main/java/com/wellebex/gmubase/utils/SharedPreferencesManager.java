package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellebex.gmubase.manager.HybridCore;

import java.util.Map;

/**
 * The light framework's settings, in the shared preferences "light_preferences" of the HybridCore
 * context. A missing string reads as the served parameter of that name, else "", a missing number as 0.
 */
public class SharedPreferencesManager {
    static final String NAME = "light_preferences";
    /** Where the app keeps the parameters its server sent (ParamConfig). */
    static final String PARAMS_NAME = "param_config";
    private final Context context;

    public SharedPreferencesManager(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs() {
        return HybridCore.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setPreferenceValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setPreferenceValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void setPreferenceValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** A setting the framework has not stored itself is read from the app's served parameters (the light gateways). */
    public static String getStringPreferenceSaveValue(String key) {
        return prefs().getString(key, HybridCore.getInstance().getContext()
                .getSharedPreferences(PARAMS_NAME, Context.MODE_PRIVATE).getString(key, ""));
    }

    public static long getLongPreferenceSaveValue(String key) {
        return prefs().getLong(key, 0L);
    }

    public static boolean getBooleanPreferenceSaveValue(String key) {
        return prefs().getBoolean(key, false);
    }

    /** Saves a map as JSON under key. */
    public void saveListMapDataToSharePreference(String key, Map<String, ?> map) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(map)).apply();
    }
}
