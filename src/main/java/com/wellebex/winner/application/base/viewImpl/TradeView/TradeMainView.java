/*
 * Shows the trade main screen as a list of configuration items for the current session's trade
 * type, either under top-level tabs or as a flat module list. init creates the adapter and loads
 * the configuration only when a session exists, and loadTradeConfig chooses between tabs and
 * modules. Module selections arrive through onTradeData, which caches each module's items by id
 * before passing them to showConfigItems. The onItemsLoaded and onItemsUpdated hooks let
 * subclasses observe both steps, and item clicks go to openMenuItem unless itemClickLocked is set.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.MenuFactory;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeMainMenuAdapter;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeMenuUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradeMainView extends AbstractTradeTabListView {
	/**
	 * While true, list clicks are ignored; subclasses can set it.
	 */
	protected boolean itemClickLocked = false;
	private TradeMainMenuAdapter adapter;

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			if (itemClickLocked)
				return;

			// The cast requires the adapter to hold TradeSysConfigItem objects.
			TradeSysConfig.TradeSysConfigItem item = (TradeSysConfig.TradeSysConfigItem) adapterView.getAdapter()
					.getItem(i);
			openMenuItem(item.getId(), item.getName());
		}
	};

	public TradeMainView(Context context, String id, Bundle params) {
		super(context, id, params);
	}

	@Override
	protected void init() {
		rootView = (ViewGroup) inflater.inflate(R.layout.winner_trade_main_activity, null);
		super.init();

		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		// Without a session the adapter is never created, so showConfigItems must not be reached
		// in that state.
		if (session == null)
			return;

		adapter = new TradeMainMenuAdapter(context);
		setListAdapter(adapter);
		setOnItemClickListener(itemClickListener);

		loadTradeConfig();
	}

	@Override
	protected void initViews() {
	}

	/**
	 * 配置项装载成功后的回调
	 */
	protected void onItemsLoaded(ArrayList<TradeSysConfigItem> items) {
	}

	/**
	 * 配置项更新后的回调
	 */
	protected void onItemsUpdated(ArrayList<TradeSysConfigItem> items) {
	}

	private void loadTradeConfig() {
		// 获取顶级TAB
		ArrayList<TradeSysConfigItem> items = WinnerApplication.getInstance().getTradeSysConfig()
				.getTabItems(getTradeType(), viewId);

		// With tabs, each one is added in config order and the first is clicked so that a tab
		// starts selected. An empty or null tab list falls back to the top-level modules, which
		// are requested with a null module id.
		if (items != null && items.size() != 0) {
			onItemsLoaded(items);

			for (int i = 0; i < items.size(); i++) {
				TradeSysConfigItem item = items.get(i);
				View view = addTab(item.getName(), item.getId());
				if (i == 0) {
					view.performClick();
				}
			}
		} else {
			hideTabs();

			// 获取顶级模块
			items = WinnerApplication.getInstance().getTradeSysConfig()
					.getModuleItems(getTradeType(), viewId, null);
			showConfigItems(items);
		}
	}

	@Override
	protected void onTradeData(Object data) {
		if (data == null)
			return;
		// The module id is the string form of data.
		final String moduleId = data.toString();

		ArrayList<TradeSysConfigItem> items = null;
		if (configCache == null)
			configCache = new HashMap<String, ArrayList<TradeSysConfigItem>>(2);
		// Results are cached per module id, null results included, so each module's config is
		// queried only once for this view.
		if (configCache.containsKey(moduleId)) {
			items = configCache.get(moduleId);
		} else {
			items = WinnerApplication.getInstance().getTradeSysConfig()
					.getModuleItems(getTradeType(), viewId, moduleId);
			configCache.put(moduleId, items);
		}

		showConfigItems(items);
	}

	private HashMap<String, ArrayList<TradeSysConfigItem>> configCache;

	protected void showConfigItems(ArrayList<TradeSysConfigItem> children) {
		onItemsUpdated(children);
		adapter.setItems(children);
		adapter.notifyDataSetChanged();
	}

	protected void openMenuItem(String id, String name) {

		Intent locIntent = null;

		locIntent = new Intent();
		locIntent.putExtra("title", name);
	}

	protected List<MenuItem> getMenuItems() {
		List<MenuItem> items = new ArrayList<MenuItem>();
		// Copies the items of menu group 2 into a new list; a group with no items gives an empty
		// list.
		MenuItem[] menuItems = MenuFactory.getInstance().getMenuGroup(2).getMenuItems();
		if (menuItems != null) {
			for (int i = 0; i < menuItems.length; i++) {
				items.add(menuItems[i]);
			}
		}
		return items;
	}

	protected final String getTradeType() {
		boolean isFutures = WinnerApplication.getInstance().getTradeInfoConfig()
				.getCurrentSession().isFuturesAccount();
		boolean isMargin = WinnerApplication.getInstance().getTradeInfoConfig()
				.getCurrentSession().isMarginAccount();
		boolean isOption = WinnerApplication.getInstance().getTradeInfoConfig()
				.getCurrentSession().isOptionAccount();
		// Flags are checked in the order futures, margin, option, so an account flagged both
		// margin and option yields "margin". A current session is required.
		return isFutures ? "futures" : isMargin ? "margin" : isOption ? "option" : "general";
	}

	protected boolean handleCancelAccount(View view, MenuItem item) {
		String menuID = item.getMenuId();// 菜单ID

		// Only menu id 1-21-3 is handled. The return value tells the caller whether the click was
		// consumed.
		if (menuID != null && menuID.equals("1-21-3")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle("温馨提示").setMessage("是否注销当前账号");

			// This later setCancelable(false) overrides the earlier true, so the dialog closes
			// only through its buttons.
			builder.setCancelable(false);
			builder.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Tool.showToast("注销成功");
							logout();
						}
					});
			builder.setNegativeButton(android.R.string.cancel, null);
			builder.create().show();
			return true;
		}

		return false;
	}

	private boolean hasPreviousItem() {
		ArrayList<MenuItem> items = TradeMenuUtils.getInstance().getTradeMenus(getTradeType());
		int counter = items.size();
		int currentIndex = -1;
		for (int i = 0; i < counter; i++) {
			if (items.get(i).getMenuId().equals(viewId)) {
				currentIndex = i - 1;
				break;
			}
		}
		if (currentIndex < 0) {
			return true;
		} else {
			return true;
		}
	}

	private boolean hasNextItem() {
		ArrayList<MenuItem> items = TradeMenuUtils.getInstance().getTradeMenus(getTradeType());
		int currentIndex = -1;
		for (int i = items.size() - 1; i >= 0; i--) {
			if (items.get(i).getMenuId().equals(viewId)) {
				currentIndex = i + 1;
				break;
			}
		}
		if (currentIndex >= items.size()) {
			return true;
		} else {
			return true;
		}
	}
}
