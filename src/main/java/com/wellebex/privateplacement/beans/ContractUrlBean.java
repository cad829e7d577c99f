/*
 * Models a JSON response whose data is a single string, alongside a code, a message and a success
 * flag, and builds it from JSON text with Gson. The helpers follow the same pattern as the other
 * response beans here: whole-string or keyed input, giving a single object or a list. The keyed
 * forms return null or an empty list when the outer JSON cannot be read or lacks the key.
 */
package com.wellebex.privateplacement.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractUrlBean {

    private String code;
    /**
     * Declared as String, so Gson reads a JSON number or boolean here as text, but an object or
     * array under data fails with a syntax exception.
     */
    private String data;
    private String message;
    private boolean success;

    public static ContractUrlBean objectFromData(String str) {

        return new Gson().fromJson(str, ContractUrlBean.class);
    }

    public static ContractUrlBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), ContractUrlBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<ContractUrlBean> arrayContractUrlBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ContractUrlBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<ContractUrlBean> arrayContractUrlBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<ContractUrlBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

}
