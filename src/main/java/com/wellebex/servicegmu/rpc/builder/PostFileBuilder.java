/*
 * Builds a POST whose body OkHttp reads from a file, sent with the chosen media type.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OkHttpRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Builds a POST whose body is a file: mediaType(mediaType), file(file). */
public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    /**
     * Used unless mediaType() replaces it.
     */
    private MediaType mediaType = MediaType.parse("application/octet-stream");
    private File file;

    public PostFileBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        // Only a body is created here, so the file's bytes are read when the request is written,
        // not at build time.
        return new RequestCall(new OkHttpRequest(url, headers, "POST", RequestBody.create(mediaType, file), id));
    }
}
