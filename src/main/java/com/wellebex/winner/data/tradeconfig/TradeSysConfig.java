package com.wellebex.winner.data.tradeconfig;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交易系统配置：各交易类型（stock/future/margin/option/general）的标签页、模块和菜单项，
 * 读自随包的 trade_sys_config.txt。
 * Each line is "type|parent|child|id|name[|kind[|url]]": items with an empty parent are tabs, items with
 * an empty child sit directly under parent, the others under the child group "child" of parent.
 */
public class TradeSysConfig {

	public static final String DEFAULT_FILE = "trade_sys_config.txt";

	public static class TradeSysConfigItem {
		private final String type;
		private final String parent;
		private final String child;
		private final String id;
		private final String name;
		private final String kind;
		private String url;

		public TradeSysConfigItem(String type, String parent, String child, String id, String name, String kind) {
			this.type = type;
			this.parent = parent;
			this.child = child;
			this.id = id;
			this.name = name;
			this.kind = kind;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getCaption() {
			return name;
		}

		public String getTitle() {
			return name;
		}

		/** The kind given in the data file (e.g. a query type), else the trade type. */
		public String getType() {
			return kind != null ? kind : type;
		}

		/** The web page of a function shown as a page (empty: a native page). */
		public String getUrl() {
			return url;
		}

		public String getParentId() {
			return parent;
		}

		public boolean isEnabled() {
			return true;
		}
	}

	private final ArrayList<TradeSysConfigItem> items = new ArrayList<TradeSysConfigItem>();
	private final HashMap<String, TradeSysConfigItem> itemMap = new HashMap<String, TradeSysConfigItem>();

	private final Context context;

	public TradeSysConfig(Context context) {
		this.context = context;
		init();
	}

	/** (Re)reads the data file. */
	public void init() {
		items.clear();
		itemMap.clear();
		InputStream in = null;
		try {
			in = context.getAssets().open(DEFAULT_FILE);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|", -1);
				if (f.length < 5) {
					continue;
				}
				TradeSysConfigItem item = new TradeSysConfigItem(f[0], f[1], f[2], f[3], f[4],
						f.length > 5 && f[5].length() > 0 ? f[5] : null);
				item.url = f.length > 6 ? f[6] : "";
				items.add(item);
				if (!itemMap.containsKey(item.id)) {
					itemMap.put(item.id, item);
				}
			}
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

	private ArrayList<TradeSysConfigItem> select(String type, String parent, String child) {
		ArrayList<TradeSysConfigItem> list = new ArrayList<TradeSysConfigItem>();
		for (TradeSysConfigItem item : items) {
			if (item.type.equals(type) && item.parent.equals(parent == null ? "" : parent)
					&& item.child.equals(child == null ? "" : child)) {
				list.add(item);
			}
		}
		return list.isEmpty() ? null : list;
	}

	/** The tabs of a trade page; null when the page has none. */
	public ArrayList<TradeSysConfigItem> getTabItems(String type, String parentId) {
		ArrayList<TradeSysConfigItem> list = new ArrayList<TradeSysConfigItem>();
		for (TradeSysConfigItem item : items) {
			if (item.type.equals(type) && item.parent.equals(parentId) && "tab".equals(item.kind)) {
				list.add(item);
			}
		}
		return list.isEmpty() ? null : list;
	}

	/** The groups under parent, i.e. the distinct child ids used below it. */
	public ArrayList<TradeSysConfigItem> getChildItems(String type, String parentId) {
		ArrayList<TradeSysConfigItem> list = new ArrayList<TradeSysConfigItem>();
		for (TradeSysConfigItem item : items) {
			if (item.type.equals(type) && item.parent.equals(parentId) && item.child.length() > 0
					&& itemMap.containsKey(item.child) && !list.contains(itemMap.get(item.child))) {
				list.add(itemMap.get(item.child));
			}
		}
		return list;
	}

	/** The items under parent (and under its group child when given); null when there are none. */
	public ArrayList<TradeSysConfigItem> getItems(String type, String parentId, String childId) {
		return select(type, parentId, childId);
	}

	public ArrayList<TradeSysConfigItem> getMenuItems(String type, String parentId, String childId) {
		return select(type, parentId, childId);
	}

	public ArrayList<TradeSysConfigItem> getModuleItems(String type, String parentId, String childId) {
		return select(type, parentId, childId);
	}

	public ArrayList<TradeSysConfigItem> getConfigItems(String type, String parentId, String childId) {
		return select(type, parentId, childId);
	}

	public HashMap<String, TradeSysConfigItem> getConfigItems() {
		return itemMap;
	}

	public HashMap<String, TradeSysConfigItem> getItemMap() {
		return itemMap;
	}

	public TradeSysConfigItem getConfigItem(String id) {
		return itemMap.get(id);
	}

	public TradeSysConfigItem getMenuItem(String id) {
		return itemMap.get(id);
	}

	public boolean isFunctionEnabled(String id) {
		return itemMap.containsKey(id);
	}

	/** The name configured for a page id, or null when it has none (the pages then take the mapped title). */
	public String getTitle(String id) {
		TradeSysConfigItem item = itemMap.get(id);
		return item == null ? null : item.name;
	}

	public String getActivityTitle(String id) {
		return getTitle(id);
	}
}
