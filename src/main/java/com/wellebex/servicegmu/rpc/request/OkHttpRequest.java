/*
 * Holds the parts a builder collected and turns them into an OkHttp Request on demand. RequestCall
 * calls generateRequest when it builds its call.
 */
package com.wellebex.servicegmu.rpc.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request that a builder made: address, headers, method and body, and the id that its callback
 * receives (getId()).
 */
public class OkHttpRequest {
    private final String url;
    private final Map<String, String> headers;
    private final String method;
    private final RequestBody body;
    private final int id;

    public OkHttpRequest(String url, Map<String, String> headers, String method, RequestBody body, int id) {
        // A missing url fails here at build time, not later when the call runs.
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.body = body;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Request generateRequest() {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // Entries with a null key or value are skipped, because OkHttp's Headers.Builder
                // throws on nulls.
                if (e.getKey() != null && e.getValue() != null) {
                    headerBuilder.add(e.getKey(), e.getValue());
                }
            }
        }
        // OkHttp checks the method against the body here. A GET with a body, or a POST with a null
        // body, throws IllegalArgumentException.
        return new Request.Builder().url(url).headers(headerBuilder.build()).method(method, body).build();
    }
}
