/*
 * Shows a futures ranking list. Its market can come from the launching intent's market_type or
 * from a menu of futures sub-markets. getFuntureshichangMoreMenus builds that menu from
 * QuoteSimpleInitPacket. onMyButtomMenuItemClicked then passes the chosen code type and name to
 * changeShichangType and refreshes the tab bar.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuMarketData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.model.Stock;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FuturesPaiming extends AbstractSinglePageHListActivity {
	public static final String TAG = "PaimingStockActivity";
	private FunctionbarListener functionbarListener;
	protected List<MenuItem> mContextMenuItems;
	protected PaimingStockAdapter msla;
	protected List<Stock> mStocks = new ArrayList<Stock>();
	private int nStockSize;

	protected int getCurrentListSize() {
		return mStocks.size();
	}

	String[] topTitle;

	protected int getScNumber() {
		return nStockSize;
	}

	private int pageNum = 1;

	public static final int MENU_MORE = 1;
	public static final int MENU_PAIXU = 2;
	public static final int MENU_SHICHANG = 3;

	protected int mMoreMenuType = MENU_MORE;

	public void setMoreMenuType(int type) {
		mMoreMenuType = type;
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem menuItem) {
		boolean result = false;

		switch (menuItem.getTitleId()) {
		case R.string.mt_ShiChang:

			result = true;
			List<MenuItem> menuList = getFuntureshichangMoreMenus();

			MenuItem[] shichangMenus = new MenuItem[menuList.size()];
			for (int x = 0; x < shichangMenus.length; x++)
				shichangMenus[x] = menuList.get(x);

			break;
		case R.string.mt_FShiChangs:
			// Data holds the sub-type code type set by getFuntureshichangMoreMenus, narrowed to
			// short. The name falls back to the menu title when the type is unknown.
			short secuType = (short) ((Integer) menuItem.getData()).intValue();
			SimpleSecuType type = QuoteSimpleInitPacket.getInstance().getSecuType(secuType);
			if (type != null) {
				changeShichangType(secuType, type.name.trim());
				functionBar.refresh();
			} else {
				changeShichangType(secuType, menuItem.getTitle(this).toString());
				functionBar.refresh();
			}

			result = true;
			break;
		}
		return result;
	}

	/**
	 * Builds one menu item for each named sub-type of each market from 0x4000 to 0x4EFF. Returns
	 * an empty list when no markets are reported, and skips markets with no sub-types and
	 * sub-types with blank names.
	 */
	public List<MenuItem> getFuntureshichangMoreMenus() {
		List<MenuItem> menuItems = new LinkedList<MenuItem>();
		StringBuffer sb = new StringBuffer();
		List<SimpleSecuMarketData> secuMarkets = QuoteSimpleInitPacket.getInstance()
				.getMarkets();

		if (secuMarkets == null) {
			return menuItems;
		}
		for (SimpleSecuMarketData secuMarket : secuMarkets) {
			sb = new StringBuffer();
			int i = 0;
			// Filters on the raw market type, but looks up sub-types by
			// MarketTypeUtils.getStandardType of it.
			if (secuMarket.marketType.type >= 0x4000 && secuMarket.marketType.type < 0x4F00) {
				SimpleSecuType[] subTypes = QuoteSimpleInitPacket.getInstance()
						.getSubTypes(MarketTypeUtils.getStandardType(secuMarket.marketType.type));
				if (subTypes == null)
					continue;
				for (SimpleSecuType subType : subTypes) {
					if (subType != null && subType.name != null
							&& subType.name.trim().length() > 0) {
						MenuItem menuItem = new MenuItem(
								R.string.mt_FShiChangs, subType.name.trim(), 0,
								subType.codeType);
						sb.append(subType.name.trim() + "-0x"
								+ Integer.toHexString(subType.codeType) + ",");
						// keep the list sorted by type code
						for (i = 0; i < menuItems.size(); i++) {
							if (((Integer) menuItems.get(i).getData()).intValue() > subType.codeType)
								break;
						}
						// Inserts before the first item with a larger code, so equal codes keep
						// their arrival order. Example: with codes 0x4101 and 0x4103 present, a
						// new 0x4102 stops at i = 1 and lands between them.
						menuItems.add(i, menuItem);
					}
				}
			}
		}

		return menuItems;
	}

	protected boolean isSupportAutogrow() {
		return true;
	}

	@Override
	protected void initData() {

		title = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", "成交量", "持仓", "今开",
				"最高", "最低", "前结算" };

		sequenceIds = new int[] { -1, 10170, 10177, 10178, -1, 10051, 10172,
				10154, 10156, 10157, 10180 };
		fileds = new byte[] { 1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72 };

		showFields = new byte[] { 0, 1, 2, 3, 4, 17, 18, 19, 21, 22, 23, 24 };
		sequenceId = 10058;
		titleNameA = "股指期货";
		sortIndex = 0;
		Intent intent = getIntent();

		// A missing market_type (read as -1), or one QuoteSimpleInitPacket does not know, leads to
		// no market switch here, so the title stays 股指期货.
		short marketType = intent.getShortExtra("market_type", (short) -1);

		if (marketType != -1) {
			SimpleSecuType type = QuoteSimpleInitPacket.getInstance()
					.getSecuType(marketType);
			if (type != null) {
				changeShichangType(marketType, type.name.trim());

			}
		}
	}
}
