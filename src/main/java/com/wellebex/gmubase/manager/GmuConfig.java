package com.wellebex.gmubase.manager;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config of one light page (its gmu-config.json entry): "config" (page switches such as
 * observeScreenShot, preload_icon), "navigationbar", "inputParams" and "style" (colours, at the top
 * or per section such as "navigationbar" and "content"). Pages change it as scripts set their bar.
 */
public class GmuConfig {
    private final JSONObject json;

    public GmuConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject getConfig() {
        return json.optJSONObject("config");
    }

    public JSONObject getNavigationBar() {
        return json.optJSONObject("navigationbar");
    }

    public JSONObject getInputParams() {
        return json.optJSONObject("inputParams");
    }

    public JSONObject toJson() {
        return json;
    }

    /** A colour of the page's style, or Integer.MIN_VALUE when it is not set or not a colour. */
    public int getStyleColor(String key) {
        return parseColor(json.optJSONObject("style"), key);
    }

    /** A colour of one section of the style, or Integer.MIN_VALUE when it is not set. */
    public int getStyleColor(String section, String key) {
        JSONObject style = json.optJSONObject("style");
        return parseColor(style == null ? null : style.optJSONObject(section), key);
    }

    private static int parseColor(JSONObject from, String key) {
        String value = from == null ? null : from.optString(key, null);
        if (value == null || value.length() == 0) {
            return Integer.MIN_VALUE;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Integer.MIN_VALUE;
        }
    }

    public void setValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Sets key in the section object (created when missing); a null value removes it. */
    public void setStringValue(String section, String key, Object value) {
        JSONObject object = json.optJSONObject(section);
        try {
            if (object == null) {
                object = new JSONObject();
                json.put(section, object);
            }
            if (value == null) {
                object.remove(key);
            } else {
                object.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
