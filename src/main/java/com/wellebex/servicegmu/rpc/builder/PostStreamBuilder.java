/*
 * Builds a POST whose body is written piece by piece into OkHttp's sink: the begin text, then the
 * raw file bytes, then the end text. The file is never loaded into memory. No content length is
 * given, so OkHttp treats the length as unknown.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.OkHttpRequest;
import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Builds a multipart upload written as one stream: mediaType(mediaType), beginBoundary(beginBoundary),
 * the file file(file), then endBoundary(endBoundary).
 */
public class PostStreamBuilder extends OkHttpRequestBuilder<PostStreamBuilder> {
    /**
     * Stays null unless mediaType() is called, and then the body declares no content type of its
     * own.
     */
    private MediaType mediaType;
    private String begin = "";
    private String end = "";
    private File file;

    public PostStreamBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStreamBuilder beginBoundary(String beginBoundary) {
        // Null becomes "" so that writeUtf8 always receives a string.
        this.begin = beginBoundary == null ? "" : beginBoundary;
        return this;
    }

    public PostStreamBuilder endBoundary(String endBoundary) {
        this.end = endBoundary == null ? "" : endBoundary;
        return this;
    }

    public PostStreamBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        // An anonymous body is used so the file is copied straight from disk into the sink on each
        // write.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The order matters. With begin "B", a 3-byte file "xyz" and end "E", the wire
                // bytes are B, x, y, z, E.
                sink.writeUtf8(begin);
                // Without a file, only the begin and end text are sent.
                if (file != null) {
                    Source source = Okio.source(file);
                    try {
                        sink.writeAll(source);
                    } finally {
                        // Closed in finally so the file is released even when the sink write
                        // fails. Each call to writeTo opens the file again.
                        source.close();
                    }
                }
                sink.writeUtf8(end);
            }
        };
        return new RequestCall(new OkHttpRequest(url, headers, "POST", body, id));
    }
}
