package com.wellebex.winner.data.paramconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

/**
 * 参数配置：先读随包的默认参数文件，再叠加服务器下发（功能号300/204）并保存在本地的参数。
 */
public class ParamConfig {

	/** Bundled defaults, in assets. */
	public static final String DEFAULT_FILE = "param_config.properties";
	private static final String PREFS_NAME = "param_config";

	/** Keys of the risk test pages. */
	public static final String QH_RISK_URL = "qh_risk_url";
	public static final String QH_RISK_URL_TEST = "qh_risk_url_test";
	public static final String h5RiskUrl = "h5_risk_url";
	public static final String stockUserRiskUrl = "stock_user_risk_url";

	private final Context context;
	private final SharedPreferences prefs;
	private final HashMap<String, String> params = new HashMap<String, String>();

	public ParamConfig(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		reloadConfig();
	}

	/** Reads the bundled defaults, then the parameters the server sent earlier. */
	public void reloadConfig() {
		params.clear();
		Properties defaults = new Properties();
		InputStream in = null;
		try {
			in = context.getAssets().open(DEFAULT_FILE);
			defaults.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
		for (String key : defaults.stringPropertyNames()) {
			params.put(key, defaults.getProperty(key).trim());
		}
		for (String key : prefs.getAll().keySet()) {
			params.put(key, prefs.getString(key, null));
		}
	}

	/** Drops what the server sent; reloadConfig then gives the bundled defaults back. */
	public void resetConfig() {
		prefs.edit().clear().commit();
		params.clear();
	}

	public void clearPreferences(SharedPreferences.Editor editor) {
		editor.clear().commit();
	}

	/** Stores the key/value rows of a parameter answer (function 300, or 204 for site changes). */
	public void parseParams(INetworkEvent event) {
		byte[] body = event.getMessageBody();
		if (body == null || body.length == 0) {
			return;
		}
		MacsParamUpdatePacket packet = new MacsParamUpdatePacket(body);
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < packet.getRowCount(); i++) {
			packet.setRowIndex(i);
			String key = packet.getKey();
			if (key == null || key.length() == 0) {
				continue;
			}
			String value = packet.getValue();
			params.put(key, value);
			editor.putString(key, value);
		}
		editor.commit();
	}

	public void onNetworkEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			parseParams(event);
		}
	}

	/** The value, or null when the key is not configured. */
	public String getConfig(String key) {
		return params.get(key);
	}

	/** The value, or "" when the key is not configured. */
	public String getString(String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}

	public String getString2(String key) {
		return getConfig(key);
	}

	public String getValue(String key) {
		return getConfig(key);
	}

	public String getParam(String key) {
		return getConfig(key);
	}

	public String getParamValue(String key) {
		return getString(key);
	}

	public String getStringValue(String key) {
		return getString(key);
	}

	/** "true", "1" and "Y" (any case) count as true; anything else, or no value, as false. */
	public boolean getBoolean(String key) {
		String value = params.get(key);
		if (value == null) {
			return false;
		}
		value = value.trim();
		return "true".equalsIgnoreCase(value) || "1".equals(value) || "y".equalsIgnoreCase(value);
	}

	public boolean getConfigBoolean(String key) {
		return getBoolean(key);
	}

	public boolean getBooleanConfig(String key) {
		return getBoolean(key);
	}

	public boolean isEnabled(String key) {
		return getBoolean(key);
	}

	/** The value as an int, 0 when it is missing or not a number. */
	public int getInt(String key) {
		try {
			return Integer.parseInt(getString(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getConfigInt(String key) {
		return getInt(key);
	}

	public int getIntConfig(String key) {
		return getInt(key);
	}

	public float getConfigNumber(String key) {
		try {
			return Float.parseFloat(getString(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Sets a parameter for this run and keeps it on the device. */
	public void putString(String key, String value) {
		params.put(key, value);
		prefs.edit().putString(key, value).commit();
	}

	public void setParam(String key, String value) {
		putString(key, value);
	}

	public void setConfig(String key, String value) {
		putString(key, value);
	}

	public void setValue(String key, String value) {
		putString(key, value);
	}
}
