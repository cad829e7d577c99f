// Stand-in for the AnyChat SDK's JSON array: org.json with unchecked exceptions.
package com.soltetra.anychat.util.json;

public class JSONArray {
    final org.json.JSONArray a;

    public JSONArray() {
        a = new org.json.JSONArray();
    }

    public JSONArray(String json) {
        try {
            a = new org.json.JSONArray(json);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    JSONArray(org.json.JSONArray a) {
        this.a = a;
    }

    public JSONArray put(Object value) {
        if (value instanceof JSONObject) {
            value = ((JSONObject) value).o;
        } else if (value instanceof JSONArray) {
            value = ((JSONArray) value).a;
        }
        a.put(value);
        return this;
    }

    public int length() {
        return a.length();
    }

    public Object get(int index) {
        try {
            return JSONObject.wrap(a.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject getJSONObject(int index) {
        try {
            return new JSONObject(a.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
