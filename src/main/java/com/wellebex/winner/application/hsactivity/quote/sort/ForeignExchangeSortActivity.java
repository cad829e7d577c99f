/*
 * Builds a ranking screen whose tabs list the markets with type codes 0x8000 to 0x8FFE reported by
 * QuoteSimpleInitPacket. getTitles shows the first three as tabs and puts the rest behind an "其他"
 * tab that opens a pop-up menu. Tab clicks and menu picks both end in changeShichangType with a
 * market id and name. initMarket picks the starting market from the intent, and it runs again on
 * each new intent.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuMarketData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionBarImpl;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ItemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 外汇排名
 * 
 */
public class ForeignExchangeSortActivity extends AbstractBaseHListActivity
		implements FunctionBarImpl {

	public static final String TAG = "ForeignExchangeSortActivity";
	private boolean isFirstLoad = true;
	protected List<Stock> mStocks = new ArrayList<Stock>();

	/**
	 * Label of the extra tab. A click on it opens the pop-up menu instead of switching market.
	 */
	String OTHER = "其他";

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored first because initMarket reads its extras through getIntent().
		setIntent(intent);
		initMarket();
		setCustomeTitle(getHSTitle());
		changeShichangType(marketType, marketName);
	}

	private String marketName;

	/**
	 * Without a market_name extra, uses the first market in the 0x8000 range, or the current
	 * titleNameA if none matches. With the extra, selects a tab: the two named A-share markets
	 * select tab 0, and an unknown name selects index visualItemNum. market_type defaults to
	 * 0x1101.
	 */
	private void initMarket() {
		Intent intent = getIntent();
		marketName = intent.getStringExtra("market_name");
		if (marketName == null) {
			for (SimpleSecuMarketData p : QuoteSimpleInitPacket.getInstance().getMarkets()) {
				int market = p.marketType.type;
				if (market >= 0x8000 && market < 0x8FFF) {
					titleNameA = p.name.trim();
					this.marketType = p.marketType.type;
					break;
				}
			}
			marketName = titleNameA;
		} else {
			int index = 0;
			if ("上证A股".equals(marketName) || "深证A股".equals(marketName)) {
				index = 0;
				functionBar.setSelectedIndex(index);
			} else {
				// Example: with titles [A, B, C, 其他], name B gives index 1. A name found only in
				// the pop-up gives -1, which selects index 3, the 其他 tab.
				index = titles.indexOf(marketName);
				if (index == -1) {
					functionBar.setSelectedIndex(visualItemNum);
				} else {
					functionBar.setSelectedIndex(index);
				}
			}
			titleNameA = marketName;
			this.marketType = intent.getShortExtra("market_type",
					Short.decode("0x1101").shortValue());
		}
	}

	/**
	 * Only the first call makes the back and search buttons non-focusable. Every call hands
	 * mStocks to the application-wide stock list.
	 */
	protected void FillTableData(int startFrom) {
		if (isFirstLoad) {
			setButtonsNoFocus();
			isFirstLoad = false;
		}
		if (mStocks == null)
			return;
		WinnerApplication.getInstance().setStockList(mStocks);
	}

	private void setButtonsNoFocus() {
		ImageButton imageButton = (ImageButton) findViewById(R.id.left_back_button);
		imageButton.setFocusable(false);
		imageButton = (ImageButton) findViewById(R.id.search_button);
		imageButton.setFocusable(false);
	}

	@Override
	protected void initData() {
		title = new String[] { "现价", "涨跌幅", "涨跌", "买价", "卖价", "昨收", "今开", "最高",
				"最低", "振幅" };
		fileds = new byte[] { 1, 49, 2, 79, 46, 78, 50, 51, 47, 48, 40, 41, 53,
				63 };
		sequenceIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		showFields = new byte[] { 0, 1, 2, 4, 3, 43, 44, 5, 21, 22, 23, 10 };
		sequenceId = 10058;
		sortIndex = 2;
		// Runs last so the market from the intent sets marketType and titleNameA.
		initMarket();

	}

	/**
	 * Number of markets shown as tabs before the rest move into the 其他 pop-up.
	 */
	private int visualItemNum = 3;

	/**
	 * Maps each visible tab title to its market id; getTitles fills it and tab clicks read it.
	 */
	HashMap<String, Integer> codeMap = new HashMap<String, Integer>();
	ArrayList<String> other = new ArrayList<String>();
	FunctionbarListener functionbarListener;

	@Override
	public FunctionbarListener getOnClickListener() {
		if (null == functionbarListener) {
			functionbarListener = new FunctionbarListener() {
				@Override
				public boolean onClick(View v) {
					String title = ((TextView) v).getText().toString();
					// The 其他 tab places the menu 3 px below the tab's visible bottom edge and
					// returns false. Any other tab switches market and returns true.
					if (title.equals(OTHER)) {
						Rect r = new Rect();
						v.getGlobalVisibleRect(r);
						setMoreMenuDialogPos(r.bottom + 3);
						showTitleMoreMenuDialog();
						return false;
					} else {
						changeShichangType(codeMap.get(title), title);
					}

					return true;
				}
			};
		}

		return functionbarListener;
	}

	ArrayList<String> titles = new ArrayList<String>();

	@Override
	public String[] getTitles() {
		List<String> names = new ArrayList<String>();
		List<Integer> ids = new ArrayList<Integer>();
		// marketList is rebuilt after each market, so after the loop it holds every matching
		// market in the order reported.
		for (SimpleSecuMarketData p : QuoteSimpleInitPacket.getInstance().getMarkets()) {
			int market = p.marketType.type;
			if (market >= 0x8000 && market < 0x8FFF) {
				names.add(p.name.trim());
				ids.add(p.marketType.type);

			}
			marketList = new MarketList(names, ids);
		}

		// With no matching markets, no titles are returned. Otherwise the first market becomes the
		// default title and type.
		if (marketList.count <= 0) {
			return null;
		}
		titleNameA = marketList.titles[0];
		marketType = marketList.ids[0];

		for (int i = 0; i < marketList.count && i < visualItemNum; i++) {
			titles.add(marketList.titles[i]);
			codeMap.put(marketList.titles[i], marketList.ids[i]);
		}

		// Markets from index 3 on become mt_stockSubMarket menu items that carry their id as data.
		// The menu is reset on every pass, so at the end it holds all of them. Example: five
		// markets give three tabs, the 其他 tab and a two-item menu.
		if (marketList.count > visualItemNum) {
			titles.add(OTHER);

			List<MenuItem> otherMenuItems = new ArrayList<MenuItem>();
			for (int i = 3; i < marketList.count; i++) {
				other.add(marketList.titles[i]);

				MenuItem stockMenuItem = new MenuItem(
						R.string.mt_stockSubMarket, marketList.titles[i], 0,
						marketList.ids[i]);
				otherMenuItems.add(stockMenuItem);

				setTitleMoreMenuItems(
						(MenuItem[]) otherMenuItems
								.toArray(new MenuItem[] {}), 20, 3, 3, 3);
			}
		}

		return (String[]) titles.toArray(new String[] {});
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem menuItem) {
		boolean result = false;

		switch (menuItem.getTitleId()) {
		case R.string.mt_ShiChang:

			result = true;
			ArrayList<MenuItem> menuList = ItemUtils.getMenuItems(0x1000);

			MenuItem[] shichangMenus = new MenuItem[menuList.size()];
			for (int x = 0; x < shichangMenus.length; x++)
				shichangMenus[x] = menuList.get(x);

			break;
		case R.string.mt_stockSubMarket:

			// Data is the id stored by getTitles. The name comes from the security type when it is
			// known, otherwise from the menu title.
			short marketType = (short) ((Integer) menuItem.getData()).intValue();
			SimpleSecuType type = QuoteSimpleInitPacket.getInstance().getSecuType(marketType);
			if (type != null) {
				changeShichangType(marketType, type.name.trim());
				functionBar.refresh();
			} else {
				changeShichangType(marketType, menuItem.getTitle(this).toString());
				functionBar.refresh();
			}

			result = true;
			break;
		}
		return result;
	}

	@Override
	public ViewGroup getView() {
		return null;
	}

	@Override
	public ArrayList<Integer> getExcludeList() {
		ArrayList<Integer> result = new ArrayList<Integer>();
		result.add(3);
		return result;
	}
}
