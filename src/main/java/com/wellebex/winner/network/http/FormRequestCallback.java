package com.wellebex.winner.network.http;

import java.util.HashMap;

/**
 * A user-centre form request's own headers (none beyond those OkHttpUtils adds: the form carries the
 * access token) and the handler of its refusal.
 */
public abstract class FormRequestCallback extends HashMap<String, String> {

	protected abstract void onResponseFailed(String errorNo, String errorMessage, boolean isOnUiThread, int nextFunctionId);
}
