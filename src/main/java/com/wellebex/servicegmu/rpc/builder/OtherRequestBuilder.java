/*
 * Builds a call for a method chosen by the caller, always with a UTF-8 plain-text body made from
 * content.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OkHttpRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Builds a PUT, DELETE or PATCH request with a text body (requestBody(content)). */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private String content = "";

    /**
     * The method string reaches OkHttp unchanged. A method that OkHttp does not allow a body for
     * fails when the request is generated.
     */
    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        // Null content becomes an empty body rather than no body, because the methods this builder
        // serves need one.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), content == null ? "" : content);
        return new RequestCall(new OkHttpRequest(url, headers, method, body, id));
    }
}
