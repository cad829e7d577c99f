/*
 * Wraps each response whose request URL has a listener in the static map, so that the percentage
 * of the body read so far is reported as the caller reads it. The map is shared by every instance
 * and is concurrent, so listeners can be added or removed from any thread while requests run. A
 * listener stays in the map until removeListener is called with the same URL string.
 */
package com.wellebex.imageacquisition.mutilimagechoose.Utils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * An OkHttp interceptor telling the listener registered for a URL how much of its body has been
 * read.
 */
public class ProgressInterceptor implements Interceptor {
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The key is the full URL string, so it must match the string given to addListener
        // exactly.
        ProgressListener listener = LISTENERS.get(chain.request().url().toString());
        if (listener == null || response.body() == null) {
            return response;
        }
        ResponseBody body = response.body();
        long total = body.contentLength();
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                // End of stream (-1) adds nothing. Progress is sent only when the length is known,
                // e.g. 30000 of 120000 bytes gives 25.
                read += n == -1 ? 0 : n;
                if (total > 0) {
                    listener.onProgress((int) (100 * read / total));
                }
                return n;
            }
        });
        MediaType type = body.contentType();
        return response.newBuilder().body(ResponseBody.create(type, total, source)).build();
    }
}
