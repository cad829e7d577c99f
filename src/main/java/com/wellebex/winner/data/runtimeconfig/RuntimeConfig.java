package com.wellebex.winner.data.runtimeconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.winner.data.StockHistory;
import com.wellebex.winner.model.LicaiProductSearchItem;
import com.wellebex.winner.model.SaleDepartmentModel;
import com.wellebex.winner.model.Stock;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Properties;
import java.util.UUID;

/**
 * 运行时配置：本机保存的状态（当前站点、网络类型、登录信息、K线周期等），
 * 首次运行时取随包默认值。
 */
public class RuntimeConfig {

	/** Bundled defaults, in assets. */
	public static final String DEFAULT_FILE = "runtime_config.properties";
	private static final String PREFS_NAME = "runtime_config";

	private final Context context;
	private final SharedPreferences prefs;
	private final Properties defaults = new Properties();
	private Stock currentStock;

	public RuntimeConfig(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		loadDefaults();
	}

	/** Reads the bundled defaults; stored values still take precedence. */
	public void loadDefaults() {
		defaults.clear();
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
	}

	/** Forgets every stored value. */
	public void resetValues() {
		prefs.edit().clear().commit();
	}

	/** The stored value, else the bundled default, else null. */
	public String getConfig(String key) {
		String value = prefs.getString(key, null);
		if (value == null) {
			value = defaults.getProperty(key);
		}
		return value;
	}

	/** Stores a value; null removes it, so the default applies again. */
	public void setConfig(String key, String value) {
		if (value == null) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putString(key, value).commit();
		}
	}

	public String getValue(String key) {
		return getConfig(key);
	}

	public void setValue(String key, String value) {
		setConfig(key, value);
	}

	public void putValue(String key, String value) {
		setConfig(key, value);
	}

	public void saveConfig(String key, String value) {
		setConfig(key, value);
	}

	/** Values are written at once, so there is nothing left to save. */
	public void saveConfig() {
	}

	public String getStringConfig(String key) {
		return getString(key);
	}

	public String getStringValue(String key) {
		return getString(key);
	}

	public void setConfigValue(String key, String value) {
		setConfig(key, value);
	}

	/** Puts the stock first in the browse history. */
	public void addRecentStock(Stock stock) {
		new StockHistory(this).addStock(stock);
	}

	public String getConfigValue(String key) {
		return getConfig(key);
	}

	public String getPreference(String key) {
		return getConfig(key);
	}

	/** The value, or "" when there is none. */
	public String getString(String key) {
		String value = getConfig(key);
		return value == null ? "" : value;
	}

	public void putString(String key, String value) {
		setConfig(key, value);
	}

	public void saveString(String key, String value) {
		setConfig(key, value);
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

	public int getIntValue(String key) {
		return getInt(key);
	}

	public int getIntConfig(String key) {
		return getInt(key);
	}

	public long getLong(String key) {
		return getConfigLong(key);
	}

	public long getConfigLong(String key) {
		try {
			return Long.parseLong(getString(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** "true" or "1" count as true. */
	public boolean getBoolean(String key) {
		String value = getString(key).trim();
		return "true".equalsIgnoreCase(value) || "1".equals(value);
	}

	public boolean getConfigBoolean(String key) {
		return getBoolean(key);
	}

	public boolean getBooleanValue(String key) {
		return getBoolean(key);
	}

	public void removeConfig(String key) {
		setConfig(key, null);
	}

	/** The text scale the user chose (a scaled density), else the device's own. */
	public float getTextScale() {
		try {
			return Float.parseFloat(getString("text_scale").trim());
		} catch (NumberFormatException e) {
			return context.getResources().getDisplayMetrics().scaledDensity;
		}
	}

	public void setTextScale(String scale) {
		setConfig("text_scale", scale);
	}

	public float getScaledDensity() {
		return getTextScale();
	}

	/** The first-use guide of the quote page has been shown (false once dismissed). */
	public void setIsQuotePage(boolean isQuotePage) {
		setConfig("is_quote_page", String.valueOf(isQuotePage));
	}

	/** Trading switched off on this device (the trade lock). */
	public boolean isTradeDisabled() {
		return getBoolean("trade_disabled");
	}

	// ---- user state ----

	/** The app user has logged in (set by the login pages, cleared on logout). */
	public boolean isLogin() {
		return getBoolean("is_registed");
	}

	public boolean isUserLogin() {
		return isLogin();
	}

	public boolean isLoggedIn() {
		return isLogin();
	}

	public boolean isUserLoggedIn() {
		return isLogin();
	}

	public boolean isRegistered() {
		return isLogin();
	}

	/** Whether trading pages need the trade login before anything else. */
	public boolean isLoginFirst() {
		return getBoolean("login_first");
	}

	/** A counter account is bound to the app user. */
	public boolean isAccountBound() {
		return getString("client_id").length() > 0;
	}

	/**
	 * The app user's mobile number: the one the login kept (mobile_tel), else the one typed (user_telephone, which
	 * the main screen forgets as it starts).
	 */
	public String getMobileTel() {
		String kept = getString("mobile_tel");
		return kept.length() > 0 ? kept : getString("user_telephone");
	}

	public String getMobile() {
		return getMobileTel();
	}

	public String getUserTelephone() {
		return getMobileTel();
	}

	public String getUserId() {
		return getString("user_id");
	}

	public String getClientId() {
		return getString("client_id");
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getOpenId() {
		return getString("client_id2");
	}

	/** Clears what the login pages stored about the user. */
	public void clearUserInfo() {
		String[] keys = {"user_telephone", "mobile_tel", "user_password", "user_id", "client_id", "client_id2", "client_name",
				"fund_account", "access_tokrn", "user_head_image", "is_registed"};
		SharedPreferences.Editor editor = prefs.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.commit();
	}

	public void clearLoginConfig() {
		clearUserInfo();
	}

	/** A random id made on first use and kept, standing for the device in requests. */
	public String getDeviceId() {
		String id = prefs.getString("device_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			setConfig("device_id", id);
		}
		return id;
	}

	public String getDiskSerialId() {
		return getDeviceId();
	}

	/** This device's address on its network, 127.0.0.1 when it has none. */
	public String getPrimaryIp() {
		try {
			for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
				for (java.net.InetAddress address : java.util.Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}

	public String getUdid() {
		return getDeviceId();
	}

	public String getTerminalId() {
		return getDeviceId();
	}

	/** The app user's session (the user centre's access token), "" when not logged in. */
	public String getSessionId() {
		return getString("access_tokrn");
	}

	/** How the app was entered: "trade" when trading is the main entry, else "quote". */
	public String getMode() {
		return getString("entry_mode");
	}

	public String getImei() {
		return getDeviceId();
	}

	public String getOpStation() {
		return getDeviceId();
	}

	/** The sales department the user chose ("name;phone;address;coordinate;url"), or null. */
	public SaleDepartmentModel getMySaleDepartment() {
		String value = getConfig("my_sale_department");
		if (value == null || value.length() == 0) {
			return null;
		}
		String[] f = value.split(";", -1);
		SaleDepartmentModel model = new SaleDepartmentModel();
		model.departmentName = f[0];
		model.phone = f.length > 1 ? f[1] : "";
		model.address = f.length > 2 ? f[2] : "";
		model.mapCoordinate = f.length > 3 ? f[3] : "";
		model.url = f.length > 4 ? f[4] : "";
		return model;
	}

	/** The app user is logged in and has a bound fund account. */
	public boolean isFundLoggedIn() {
		return isLogin() && isAccountBound();
	}

	public boolean needsFundLogin() {
		return !isFundLoggedIn();
	}

	public Stock getCurrentStock() {
		return currentStock;
	}

	public void setCurrentStock(Stock stock) {
		currentStock = stock;
	}

	// ---- kline periods: "kline_date" holds the chosen periods joined by ':' ----

	public String[] getKlineDateArray() {
		String value = getString("kline_date").trim();
		if (value.length() == 0) {
			return new String[0];
		}
		return value.split(":");
	}

	public ArrayList<String> getKlineDateList() {
		ArrayList<String> list = new ArrayList<String>();
		for (String date : getKlineDateArray()) {
			list.add(date);
		}
		return list;
	}

	public ArrayList<String> getKlinePeriodList() {
		return getKlineDateList();
	}

	/** Moves the period to the end of the list, adding it when absent. */
	public void addKlineDate(String date) {
		ArrayList<String> list = getKlineDateList();
		list.remove(date);
		list.add(date);
		saveKlineDates(list);
	}

	public void removeKlineDate(String date) {
		ArrayList<String> list = getKlineDateList();
		list.remove(date);
		saveKlineDates(list);
	}

	private void saveKlineDates(ArrayList<String> list) {
		StringBuilder sb = new StringBuilder();
		for (String date : list) {
			if (sb.length() > 0) {
				sb.append(':');
			}
			sb.append(date);
		}
		setConfig("kline_date", sb.toString());
	}

	/**
	 * The wealth products opened from a search, the latest first, ten at most: each
	 * "name_fundCode_productCode_isFinish_showNetValue_productFundCode_taFundCode".
	 */
	public ArrayList<String> getProductSearchHistory() {
		ArrayList<String> list = new ArrayList<String>();
		for (String entry : getString("product_search_history").split("\\|")) {
			if (entry.length() > 0) {
				list.add(entry);
			}
		}
		return list;
	}

	public void addProductSearchHistory(LicaiProductSearchItem item) {
		String entry = item.getProductName() + "_" + item.getFundCode() + "_" + item.getProductCode() + "_" + item.getIsFinish()
				+ "_" + item.isShowNetValue() + "_" + item.getProductFundCode() + "_" + item.getTaFundCode();
		ArrayList<String> list = getProductSearchHistory();
		list.remove(entry);
		list.add(0, entry);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size() && i < 10; i++) {
			sb.append(i > 0 ? "|" : "").append(list.get(i));
		}
		setConfig("product_search_history", sb.toString());
	}

	public void clearProductSearchHistory() {
		setConfig("product_search_history", "");
	}
}
