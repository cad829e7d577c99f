/*
 * Wraps an org.json object so that callers only see this library's types. Checked org.json
 * failures from parsing, typed gets and put are rethrown as this library's JSONException, keeping
 * the same message and cause. Values read out pass through wrap, so nested objects and arrays come
 * back as wrappers. Values put in pass through unwrap, so the inner tree holds only org.json
 * values. JSONArray shares wrap, unwrap and the package-private field, so both wrapper types can
 * sit over one org.json tree.
 */
package com.wellebex.common.json;

import java.util.Iterator;
import java.util.Map;

/**
 * A JSON object of the common library, kept over org.json; nested objects and arrays come back as this
 * library's types.
 */
public class JSONObject {
    final org.json.JSONObject json;

    public JSONObject() {
        json = new org.json.JSONObject();
    }

    public JSONObject(String text) throws JSONException {
        try {
            json = new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject(Map map) {
        json = new org.json.JSONObject(map);
    }

    /**
     * Wraps an existing instance without copying it; getJSONObject uses this, so edits made
     * through the returned wrapper change the parent's tree.
     */
    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    /**
     * A nested org.json object or array becomes a new wrapper around the same instance; strings,
     * numbers, booleans and null pass through unchanged.
     */
    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) return new JSONObject((org.json.JSONObject) value);
        if (value instanceof org.json.JSONArray) return new JSONArray((org.json.JSONArray) value);
        return value;
    }

    /**
     * Applied to every value that is put in: a wrapper gives up its inner org.json instance, and
     * anything else, including null, is returned as it is.
     */
    static Object unwrap(Object value) {
        if (value instanceof JSONObject) return ((JSONObject) value).json;
        if (value instanceof JSONArray) return ((JSONArray) value).json;
        return value;
    }

    public boolean has(String name) {
        return json.has(name);
    }

    public boolean isNull(String name) {
        return json.isNull(name);
    }

    public int length() {
        return json.length();
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    /**
     * Throws when the name is missing; a nested object or array comes back wrapped.
     */
    public Object get(String name) throws JSONException {
        try {
            return wrap(json.get(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object opt(String name) {
        return wrap(json.opt(name));
    }

    public String getString(String name) throws JSONException {
        try {
            return json.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * org.json coerces the value here: 12.7 gives 12 and the string "12" gives 12, while a value
     * that is not numeric throws.
     */
    public int getInt(String name) throws JSONException {
        try {
            return json.getInt(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public long getLong(String name) throws JSONException {
        try {
            return json.getLong(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean getBoolean(String name) throws JSONException {
        try {
            return json.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject getJSONObject(String name) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        try {
            return new JSONArray(json.getJSONArray(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Gives "" when the name is missing; use the two-argument form to get a different fallback.
     */
    public String optString(String name) {
        return json.optString(name);
    }

    public String optString(String name, String fallback) {
        return json.optString(name, fallback);
    }

    public int optInt(String name) {
        return json.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return json.optInt(name, fallback);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return json.optBoolean(name, fallback);
    }

    /**
     * Null when the name is missing or its value is not an object.
     */
    public JSONObject optJSONObject(String name) {
        org.json.JSONObject value = json.optJSONObject(name);
        return value == null ? null : new JSONObject(value);
    }

    public JSONArray optJSONArray(String name) {
        org.json.JSONArray value = json.optJSONArray(name);
        return value == null ? null : new JSONArray(value);
    }

    /**
     * A null value removes the name; a null name or a NaN or infinite number is rejected and
     * rethrown as this library's JSONException.
     */
    public JSONObject put(String name, Object value) throws JSONException {
        try {
            json.put(name, unwrap(value));
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Returns the removed value wrapped, or null when the name was not present.
     */
    public Object remove(String name) {
        return wrap(json.remove(name));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
