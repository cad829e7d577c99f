/*
 * Builds a HEAD call from the url, headers and id gathered by the shared builder base.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OkHttpRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

/** Builds a HEAD request. */
public class HeadBuilder extends OkHttpRequestBuilder<HeadBuilder> {
    @Override
    public RequestCall build() {
        // The body is null because OkHttp refuses a body on HEAD.
        return new RequestCall(new OkHttpRequest(url, headers, "HEAD", null, id));
    }
}
