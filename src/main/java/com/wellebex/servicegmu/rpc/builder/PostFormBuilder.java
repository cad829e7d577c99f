/*
 * Builds a form-encoded POST from the fields gathered with params().
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OkHttpRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

/** Builds a form POST: params(params) the fields. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /**
     * Linked so fields are encoded in the order they were added. Repeated params() calls merge,
     * with later values replacing earlier ones for the same key.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field, so {"a": null} is encoded as "a=".
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new RequestCall(new OkHttpRequest(url, headers, "POST", form.build(), id));
    }
}
