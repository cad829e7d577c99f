/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): what a detection result sends to the server: its common part (a request time) and the part that each
 * result type adds.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.type;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractContentType {

    protected JSONObject generateCommonContentJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public abstract JSONObject generateContentJson(Context context, long duration, int result, String sdkVersion);
}
