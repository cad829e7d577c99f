/*
 * Sends a packet as a GET request to its address through the shared OkHttp client. It hands the
 * function number, status code and body to the listener on the main thread. A transport failure
 * arrives as status 0 with a null body. One lazily created instance is shared by all callers.
 */
package com.wellebex.winner.network.http;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.winner.network.http.packet.WebPacket;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发送 HTTP 业务包（WebPacket），应答交给监听者。
 */
public class WinnerNetManager {

	private static WinnerNetManager instance;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized WinnerNetManager getInstance() {
		if (instance == null) {
			instance = new WinnerNetManager();
		}
		return instance;
	}

	/** Nothing is sent while the packet has no address (its base URL is not configured). */
	public void sendRequest(final WebPacket packet, final HttpNetworkListener listener) {
		String url = packet.getUrl();
		// A packet without an address ends here silently, so the listener is never called.
		if (url == null) {
			return;
		}
		OkHttpUtils.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Status 0 and a null body mark a failure that got no HTTP answer at all.
				deliver(listener, new HsHttpResponse(packet.getFunctionId(), 0, null));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				deliver(listener, new HsHttpResponse(packet.getFunctionId(), response.code(), response.body().string()));
			}
		});
	}

	private void deliver(final HttpNetworkListener listener, final HsHttpResponse response) {
		if (listener == null) {
			return;
		}
		// OkHttp calls back on its own thread, so the answer is posted to the main looper.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onHttpResponse(response);
			}
		});
	}
}
