package com.wellebex.winner.application.hsactivity.setting;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback that hands the body of a successful answer on as text, or an Error (text
 * null) when the request failed or the server refused it.
 */
public abstract class HttpCallBackHandler implements Callback {

	public abstract void onResponse(String response, Error error);

	@Override
	public void onFailure(Call call, IOException e) {
		onResponse(null, new Error(e));
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			onResponse(response.body().string(), null);
		} else {
			onResponse(null, new Error("http " + response.code()));
		}
		response.close();
	}
}
