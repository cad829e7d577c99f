package com.wellebex.winner.network.http;

import com.wellebex.winner.tools.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A Callback that hands a successful answer's body to onSuccess; failures are only logged unless a
 * caller overrides onError. Runs on OkHttp's thread.
 */
public abstract class HttpCallBackImpl implements Callback {

	public abstract void onSuccess(String response);

	public void onError(int statusCode, String message) {
		HsLog.debug("HttpCallBackImpl", "http error " + statusCode + ": " + message);
	}

	@Override
	public void onFailure(Call call, IOException e) {
		onError(-1, e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String body = response.body() == null ? "" : response.body().string();
		if (response.isSuccessful()) {
			onSuccess(body);
		} else {
			onError(response.code(), body);
		}
	}
}
