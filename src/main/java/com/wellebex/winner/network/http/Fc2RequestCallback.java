package com.wellebex.winner.network.http;

import org.json.JSONObject;

/** A FormRequestCallback whose answer is the "response" object of the user centre's reply. */
public abstract class Fc2RequestCallback extends FormRequestCallback {

	public abstract void onResponseNo96(JSONObject response, String encryptResponse);
}
