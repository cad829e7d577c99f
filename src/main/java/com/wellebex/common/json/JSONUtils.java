package com.wellebex.common.json;

/**
 * Null-safe readers of JSON values: a missing value or a bad text gives the fallback instead of an error.
 */
public class JSONUtils {
    public static JSONObject toJSONObject(String text) {
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject json, String name) {
        return json == null ? "" : json.optString(name);
    }

    public static boolean getBoolean(JSONObject json, String name, boolean fallback) {
        return json == null ? fallback : json.optBoolean(name, fallback);
    }

    public static JSONArray getJSONArray(JSONObject json, String name) {
        return json == null ? null : json.optJSONArray(name);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }
}
