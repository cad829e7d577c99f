/*
 * Holds the fluent state shared by every request builder: each setter stores its value and returns
 * the concrete builder type, so calls chain without casts. Each subclass's build() then turns url,
 * headers and id into a RequestCall.
 */
package com.wellebex.servicegmu.rpc.builder;

import com.wellebex.servicegmu.rpc.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The common part of the request builders: url(url) the address, headers(headers) the headers, build() builds.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    /**
     * Insertion-ordered, so headers reach the request in the order given. Repeated headers() calls
     * merge, and a later value for a key replaces the earlier one.
     */
    protected Map<String, String> headers = new LinkedHashMap<String, String>();
    /**
     * Stays 0 unless id() is called. It goes into OkHttpRequest, whose getId() is what callbacks
     * receive.
     */
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public abstract RequestCall build();
}
