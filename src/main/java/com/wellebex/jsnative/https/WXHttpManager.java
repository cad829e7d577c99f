/*
 * Runs each page bundle GET on a shared cached thread pool. A status outside 200–299, or an I/O
 * error while connecting or reading, goes to the listener's onFailure with a WXRequest that holds
 * only the URL and method. Otherwise the whole body is read into memory and passed to onResponse
 * as a WXResponse with the status code as text. The listener runs on the pool thread, not the
 * caller's.
 */
package com.wellebex.jsnative.https;

import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fetches page bundles (GET) on a worker thread and hands the bytes or the failure to the task's listener. */
public class WXHttpManager {
    private static final WXHttpManager INSTANCE = new WXHttpManager();
    /**
     * A cached pool opens a thread for each request that finds no idle one, so parallel requests
     * do not queue.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static WXHttpManager getInstance() {
        return INSTANCE;
    }

    public void sendRequest(final WXHttpTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                WXRequest request = new WXRequest();
                request.url = task.url;
                request.method = "GET";
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(task.url).openConnection();
                    // The timeout is the default of a fresh WXRequest and is used for both
                    // connecting and reading.
                    connection.setConnectTimeout(request.timeoutMs);
                    connection.setReadTimeout(request.timeoutMs);
                    int code = connection.getResponseCode();
                    // The body of a failed status is not read; the listener gets the request, not
                    // a response.
                    if (code < 200 || code >= 300) {
                        task.requestListener.onFailure(request);
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    // read gives -1 at the end of the stream; with a buffer of 8192 it does not
                    // return 0, so the loop ends only at the end.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    WXResponse response = new WXResponse();
                    response.statusCode = String.valueOf(code);
                    response.originalData = out.toByteArray();
                    task.requestListener.onResponse(response);
                } catch (IOException e) {
                    // A malformed URL, a refused connection or a timeout all come here as
                    // IOException.
                    task.requestListener.onFailure(request);
                } finally {
                    // The finally block disconnects on every path, including the early return
                    // after a failed status.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
