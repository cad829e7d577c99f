/*
 * Holds op_remark, errorInfo and erron_no, and adds static Gson factories that build one instance
 * or a list from JSON text, taken either from the whole string or from the value under a named
 * key.
 */
package com.wellebex.privateplacement.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundOnLineModVideoWitness {

    private String op_remark;
    private String errorInfo;
    private String erron_no;

    /**
     * Maps the whole string onto the three fields by name: keys with no matching field are
     * ignored, a null string gives null, and malformed JSON throws Gson's unchecked
     * JsonSyntaxException straight to the caller.
     */
    public static FundOnLineModVideoWitness objectFromData(String str) {

        return new Gson().fromJson(str, FundOnLineModVideoWitness.class);
    }

    // Parses the object stored under the given key of the JSON string.
    public static FundOnLineModVideoWitness objectFromData(String str, String key) {

        // A JSONException from an unparsable str or a missing key is caught and printed, and the
        // method returns null; on Android's org.json, getString turns a nested object into its
        // JSON text, which Gson then parses.
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), FundOnLineModVideoWitness.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<FundOnLineModVideoWitness> arrayFundOnLineModVideoWitnessFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // FundOnLineModVideoWitness objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<FundOnLineModVideoWitness>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    // Parses the list stored under the given key of the JSON string.
    public static List<FundOnLineModVideoWitness> arrayFundOnLineModVideoWitnessFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<FundOnLineModVideoWitness>>() {}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the keyed single-object version, a JSONException here yields an empty list, not
        // null.
        return new ArrayList();
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErron_no() {
        return erron_no;
    }

    public void setErron_no(String erron_no) {
        this.erron_no = erron_no;
    }

    public String getOp_remark() {
        return op_remark;
    }

    public void setOp_remark(String op_remark) {
        this.op_remark = op_remark;
    }
}
