/*
 * Builds and sends the wizard lookup for contracts. The base address comes from the app's
 * parameter config, the token from default shared preferences, and OkHttpUtils receives both with
 * the caller's callback.
 */
package com.wellebex.winner.model.RequestModel;

import android.preference.PreferenceManager;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

/**
 * 云行情（参数 cloud_quote_unify_add）的合约查询：v1/wizard 以代码或名称查合约，带上保存的行情令牌。
 */
public class CloudQuoteModel {

	private static Map<String, String> wizardParams(String prodCode) {
		// Each request carries exactly two entries, access_token and prod_code.
		Map<String, String> params = new HashMap<String, String>(2);
		// When no token was ever saved under quote_access_token, an empty string is sent.
		params.put("access_token", PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext())
				.getString("quote_access_token", ""));
		// A code and a name go into the same prod_code parameter.
		params.put("prod_code", prodCode);
		return params;
	}

	private static String wizardUrl() {
		// The config value is joined directly to "v1/wizard", so it must end with a slash for the
		// path to form.
		return WinnerApplication.getInstance().getParamConfig().getString("cloud_quote_unify_add") + "v1/wizard";
	}

	/** Contracts whose code matches. */
	public void queryQuoteToken(String code, Callback callback) {
		OkHttpUtils.getWithParams(wizardUrl(), wizardParams(code), callback);
	}

	/** Contracts whose name matches. */
	public void searchStock(String name, Callback callback) {
		// Sends the same request as queryQuoteToken; only the string the caller passes differs.
		OkHttpUtils.getWithParams(wizardUrl(), wizardParams(name), callback);
	}
}
