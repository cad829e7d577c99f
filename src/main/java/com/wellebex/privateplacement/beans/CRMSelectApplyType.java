/*
 * Models a JSON response made of a code, a message, a success flag and a list of entries. Each
 * entry describes an application type, whether it can be applied for, and a reason when it cannot.
 * Static helpers build one object or a list from JSON text, taken either from the whole string or
 * from the text stored under one key of an outer object. The nested entry type repeats the same
 * four helpers. Gson fills fields by name through reflection, so each JSON key must match a field
 * name exactly, and the accessors play no part in parsing.
 */
package com.wellebex.privateplacement.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CRMSelectApplyType {

    private String code;
    private String message;
    private boolean success;
    /**
     * Stays null when the JSON has no data key, while a present but empty array gives an empty
     * list.
     */
    private List<DataBean> data;

    /**
     * Creates a new Gson instance on each call. Null input gives null, and malformed JSON throws
     * Gson's unchecked syntax exception to the caller.
     */
    public static CRMSelectApplyType objectFromData(String str) {

        return new Gson().fromJson(str, CRMSelectApplyType.class);
    }

    public static CRMSelectApplyType objectFromData(String str, String key) {

        // Only a JSONException is caught here, from unreadable outer text or a missing key, and it
        // leads to null. A syntax error in the inner text still comes out of Gson uncaught.
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), CRMSelectApplyType.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<CRMSelectApplyType> arrayCRMSelectApplyTypeFromData(String str) {

        // The anonymous subclass keeps the generic element type at run time, which a plain class
        // literal would lose to erasure, so Gson builds real CRMSelectApplyType elements instead
        // of maps.
        Type listType = new TypeToken<ArrayList<CRMSelectApplyType>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<CRMSelectApplyType> arrayCRMSelectApplyTypeFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<CRMSelectApplyType>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing key or unreadable outer text ends here with an empty list, unlike the
        // single-object form, which returns null.
        return new ArrayList<>();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String apply_type;
        private String apply_type_prompt;
        /**
         * Keeps Java's default false when the JSON lacks this key.
         */
        private boolean is_enable_apply;
        private String unable_reason;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<DataBean> arrayDataBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getApply_type() {
            return apply_type;
        }

        public void setApply_type(String apply_type) {
            this.apply_type = apply_type;
        }

        public String getApply_type_prompt() {
            return apply_type_prompt;
        }

        public void setApply_type_prompt(String apply_type_prompt) {
            this.apply_type_prompt = apply_type_prompt;
        }

        public boolean getIs_enable_apply() {
            return is_enable_apply;
        }

        public void setIs_enable_apply(boolean is_enable_apply) {
            this.is_enable_apply = is_enable_apply;
        }

        public String getUnable_reason() {
            return unable_reason;
        }

        public void setUnable_reason(String unable_reason) {
            this.unable_reason = unable_reason;
        }
    }
}
