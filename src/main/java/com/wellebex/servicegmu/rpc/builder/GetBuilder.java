/*
 * Builds a GET call from the url, headers and id gathered by the shared builder base.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OkHttpRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

/** Builds a GET request. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        // The body is null because OkHttp refuses a body on GET.
        return new RequestCall(new OkHttpRequest(url, headers, "GET", null, id));
    }
}
