/*
 * Builds a POST of a text body, plain UTF-8 text unless mediaType() says otherwise.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OkHttpRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Builds a POST of a text body: mediaType(mediaType), content(content). */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    /**
     * Used unless mediaType() replaces it.
     */
    private MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
    private String content = "";

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        // Null content is sent as an empty body, so build() never passes null to
        // RequestBody.create.
        return new RequestCall(new OkHttpRequest(url, headers, "POST",
                RequestBody.create(mediaType, content == null ? "" : content), id));
    }
}
