// Stand-in for the AnyChat SDK's JSON object: org.json with unchecked exceptions.
package com.soltetra.anychat.util.json;

public class JSONObject {
    final org.json.JSONObject o;

    public JSONObject() {
        o = new org.json.JSONObject();
    }

    public JSONObject(String json) {
        try {
            o = new org.json.JSONObject(json);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    JSONObject(org.json.JSONObject o) {
        this.o = o;
    }

    public JSONObject put(String key, Object value) {
        try {
            if (value instanceof JSONObject) {
                value = ((JSONObject) value).o;
            } else if (value instanceof JSONArray) {
                value = ((JSONArray) value).a;
            }
            o.put(key, value);
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean has(String key) {
        return o.has(key);
    }

    public Object opt(String key) {
        return wrap(o.opt(key));
    }

    public String getString(String key) {
        try {
            return o.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int getInt(String key) {
        try {
            return o.getInt(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(String key) {
        return o.optString(key);
    }

    public String optString(String key, String fallback) {
        return o.optString(key, fallback);
    }

    public int optInt(String key) {
        return o.optInt(key);
    }

    public JSONObject getJSONObject(String key) {
        try {
            return new JSONObject(o.getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray getJSONArray(String key) {
        try {
            return new JSONArray(o.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    static Object wrap(Object v) {
        if (v instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) v);
        }
        if (v instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) v);
        }
        return v;
    }

    @Override
    public String toString() {
        return o.toString();
    }
}
