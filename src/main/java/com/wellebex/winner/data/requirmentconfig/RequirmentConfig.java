/*
 * Reads the bundled properties file once in the constructor and splits three list keys into maps
 * of functions, disabled ids and home page items. The remaining getters read single properties
 * with defaults. The maps are returned as they are.
 */
package com.wellebex.winner.data.requirmentconfig;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 需求配置：本版本提供哪些功能、首页按钮、应用类型，读自随包的 requirment_config.properties。
 * Lists are "id:name" (functions) or "id:name:title" (desktop items) entries joined by ','.
 */
public class RequirmentConfig {

	public static final String DEFAULT_FILE = "requirment_config.properties";

	/** A button of the home page: its page id, label and page title. */
	public static class DeskTopItem {
		private final String id;
		private final String name;
		private final String title;

		public DeskTopItem(String id, String name, String title) {
			this.id = id;
			this.name = name;
			this.title = title;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getTitle() {
			return title;
		}
	}

	private final Properties props = new Properties();
	/**
	 * The LinkedHashMap keeps file order, so getFunctionIds iterates ids as they were listed. A
	 * repeated id keeps its first position but takes the later name.
	 */
	private final HashMap<String, String> functionMap = new LinkedHashMap<String, String>();
	/**
	 * Only the keys matter here; each id maps to itself.
	 */
	private final HashMap<String, String> disabled = new HashMap<String, String>();
	private final Map<String, DeskTopItem> deskTopItems = new LinkedHashMap<String, DeskTopItem>();

	public RequirmentConfig(Context context) {
		InputStream in = null;
		try {
			in = context.getAssets().open(DEFAULT_FILE);
			// If the file is missing or unreadable, props stays empty: every list is empty, every
			// flag is false and the app type is "future".
			props.load(new InputStreamReader(in, "UTF-8"));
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
		for (String[] entry : entries("functions")) {
			// "quote:行情" maps quote to 行情; a bare "quote" maps it to null. Any parts after the
			// second are ignored.
			functionMap.put(entry[0], entry.length > 1 ? entry[1] : null);
		}
		for (String[] entry : entries("disabled_functions")) {
			disabled.put(entry[0], entry[0]);
		}
		for (String[] entry : entries("desktop_items")) {
			String name = entry.length > 1 ? entry[1] : "";
			// The title falls back to the name. "m1:行情" gives name and title 行情; a bare "m1" gives
			// "" for both.
			deskTopItems.put(entry[0], new DeskTopItem(entry[0], name, entry.length > 2 ? entry[2] : name));
		}
	}

	private java.util.List<String[]> entries(String key) {
		java.util.List<String[]> list = new java.util.ArrayList<String[]>();
		String value = props.getProperty(key, "").trim();
		if (value.length() == 0) {
			return list;
		}
		// Only whole entries are trimmed, so "a : b" yields the parts "a " and " b".
		for (String entry : value.split(",")) {
			if (entry.trim().length() > 0) {
				list.add(entry.trim().split(":"));
			}
		}
		return list;
	}

	/**
	 * Only "true" in any case counts; "1" or "yes" read as false.
	 */
	private boolean flag(String key) {
		return "true".equalsIgnoreCase(props.getProperty(key, "").trim());
	}

	/** Page ids switched off in this version; ForwardUtils opens nothing for them. */
	public boolean isDisabled(String id) {
		return id != null && disabled.containsKey(id);
	}

	public boolean isHidden(String id) {
		return isDisabled(id);
	}

	public boolean isEnabled(String id) {
		// An id must be listed in functions and absent from the disabled list. An id found only in
		// the disabled list is not enabled.
		return functionMap.containsKey(id) && !isDisabled(id);
	}

	public boolean isFunctionEnabled(String id) {
		return isEnabled(id);
	}

	public boolean isItemEnabled(String id) {
		return isEnabled(id);
	}

	public boolean hasFunction(String id) {
		return isEnabled(id);
	}

	/** Function id to function name; a listed id may map to null (listed without a name). */
	public HashMap<String, String> getFunctionMap() {
		// This is the live map, so a caller's change affects isEnabled.
		return functionMap;
	}

	public Set<String> getFunctionIds() {
		return functionMap.keySet();
	}

	public Map<String, DeskTopItem> getDeskTopItems() {
		return deskTopItems;
	}

	/** "stock" or "future". */
	public String getAppType() {
		return props.getProperty("app_type", "future").trim();
	}

	public String getProductType() {
		// Without product_type, this gives the app type, and so "future" when neither is set.
		return props.getProperty("product_type", getAppType()).trim();
	}

	/** "trade" when the home page leads to trading. */
	public String getHomeMode() {
		return props.getProperty("home_mode", "").trim();
	}

	public String getOpenAccountMode() {
		return props.getProperty("open_account_mode", "").trim();
	}

	public boolean isBusiness() {
		return flag("business_mode");
	}

	public boolean isTradeFirst() {
		return flag("trade_first");
	}

	public boolean isExitOnTradeMain() {
		return flag("exit_on_trade_main");
	}

	public boolean isUseTradeBranch() {
		return flag("use_trade_branch");
	}

	public boolean isUseLogicPriceControl() {
		return flag("use_logic_price_control");
	}

	public boolean isUnifiedButtonStyle() {
		return flag("unified_button_style");
	}

	public boolean isSearchHidden() {
		return flag("search_hidden");
	}

	public boolean shouldHideSearchButton() {
		return isSearchHidden();
	}
}
