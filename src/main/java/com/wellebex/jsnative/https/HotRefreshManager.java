/*
 * Keeps one web socket to a development server and turns its events into messages for a single
 * Handler. connect closes any earlier socket before opening the new one, and both connect and
 * disconnect lock the instance. A "refresh" text asks the handler to reload, and any socket
 * failure is passed on as a failed connection. OkHttp runs the listener on its own threads, so the
 * Handler is what brings these events onto the page's thread.
 */
package com.wellebex.jsnative.https;

import android.os.Handler;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Hot refresh of pages loaded from a development server: a web socket to ws://host:8082; a
 * "refresh" message asks the page's handler (message 275) to reload, a failed connection is
 * reported as message 276.
 */
public class HotRefreshManager {
    private static final int RELOAD = 275;
    private static final int CONNECT_FAILED = 276;
    private static final HotRefreshManager INSTANCE = new HotRefreshManager();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * May be null or changed at any time; each event checks it when it fires and is lost while it
     * is null.
     */
    private Handler handler;
    private WebSocket socket;

    public static HotRefreshManager getInstance() {
        return INSTANCE;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public synchronized void connect(String url) {
        disconnect();
        // The listener is bound to this socket only; text other than "refresh", and every close,
        // send no message.
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if ("refresh".equals(text) && handler != null) {
                    handler.obtainMessage(RELOAD).sendToTarget();
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Any failure is reported, whether the socket never opened or broke later.
                if (handler != null) {
                    handler.obtainMessage(CONNECT_FAILED).sendToTarget();
                }
            }
        });
    }

    public synchronized void disconnect() {
        if (socket != null) {
            // 1000 is the web socket code for a normal closure; clearing the field makes a second
            // call do nothing.
            socket.close(1000, null);
            socket = null;
        }
    }
}
