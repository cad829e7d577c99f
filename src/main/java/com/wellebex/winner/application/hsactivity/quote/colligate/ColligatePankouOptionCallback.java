package com.wellebex.winner.application.hsactivity.quote.colligate;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of the option data service: once it has come, the order book view works out the option's
 * values (intrinsic and time value, implied volatility, Greeks) on the UI thread.
 */
class ColligatePankouOptionCallback implements Callback {
	private final ColligatePankouView view;

	ColligatePankouOptionCallback(ColligatePankouView view) {
		this.view = view;
	}

	@Override
	public void onFailure(Call call, IOException e) {
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		response.close();
		if (!response.isSuccessful()) {
			return;
		}
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				view.calculateOptionValues();
			}
		});
	}
}
