package com.wellebex.winner.application.hsactivity.quote.colligate;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of the quote token service: the token ("access_token", at the top or under "data") is
 * handed to the order book view, which then asks for the option data.
 */
class ColligatePankouTokenCallback implements Callback {
	private final ColligatePankouView view;

	ColligatePankouTokenCallback(ColligatePankouView view) {
		this.view = view;
	}

	@Override
	public void onFailure(Call call, IOException e) {
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (!response.isSuccessful()) {
			response.close();
			return;
		}
		try {
			JSONObject json = new JSONObject(response.body().string());
			JSONObject data = json.optJSONObject("data");
			String token = data != null ? data.optString("access_token", "") : json.optString("access_token", "");
			if (token.length() > 0) {
				view.requestOptionData(token);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
