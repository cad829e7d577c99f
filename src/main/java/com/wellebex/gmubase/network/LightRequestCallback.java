package com.wellebex.gmubase.network;

import org.json.JSONObject;

/**
 * The answer of a light gateway request. onResult gets the whole answer; by default it passes an
 * answer whose err_no/error_no is absent or "0" to onSuccess (its "data" object when it has one) and
 * any other to onFail with its error text.
 */
public abstract class LightRequestCallback {
    public void onResult(JSONObject result) {
        if (result == null) {
            onFail("no answer");
            return;
        }
        String errorNo = result.has("err_no") ? result.optString("err_no") : result.optString("error_no", "0");
        if (!"0".equals(errorNo) && !errorNo.isEmpty()) {
            onFail(result.has("err_info") ? result.optString("err_info") : result.optString("error_info"));
            return;
        }
        JSONObject data = result.optJSONObject("data");
        onSuccess(data != null ? data : result);
    }

    public void onSuccess(JSONObject data) {
    }

    public void onFail(String errorMsg) {
    }
}
