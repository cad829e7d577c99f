package com.wellebex.winner.application.hsactivity.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback that decodes the answer into a Bitmap, or hands on an Error (bitmap null).
 */
public abstract class HttpCallBackBitmapHandler implements Callback {

	public abstract void onResponse(Bitmap bitmap, Error error);

	@Override
	public void onFailure(Call call, IOException e) {
		onResponse((Bitmap) null, new Error(e));
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			onResponse(BitmapFactory.decodeStream(response.body().byteStream()), null);
		} else {
			onResponse((Bitmap) null, new Error("http " + response.code()));
		}
		response.close();
	}
}
