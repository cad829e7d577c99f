/*
 * Wraps an org.json array so that callers only see this library's types. Parse failures and
 * typed-get failures are rethrown as this library's checked JSONException. Values read out pass
 * through JSONObject.wrap, and values put in pass through JSONObject.unwrap, so the inner array
 * only ever holds org.json values.
 */
package com.wellebex.common.json;

/**
 * A JSON array of the common library, kept over org.json.
 */
public class JSONArray {
    final org.json.JSONArray json;

    public JSONArray() {
        json = new org.json.JSONArray();
    }

    public JSONArray(String text) throws JSONException {
        try {
            json = new org.json.JSONArray(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Wraps an existing org.json array without copying it, so a change made through either
     * reference shows in both.
     */
    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public Object get(int index) throws JSONException {
        try {
            return JSONObject.wrap(json.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object opt(int index) {
        return JSONObject.wrap(json.opt(index));
    }

    public String getString(int index) throws JSONException {
        try {
            return json.getString(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(int index) {
        return json.optString(index);
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject optJSONObject(int index) {
        org.json.JSONObject value = json.optJSONObject(index);
        return value == null ? null : new JSONObject(value);
    }

    public JSONArray put(Object value) {
        // Unwrapping stores the inner org.json instance of a wrapper, rather than the wrapper
        // object itself, so the array serializes as nested JSON.
        json.put(JSONObject.unwrap(value));
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
