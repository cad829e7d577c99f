/*
 * Shows a ranking list for one market and lets the user switch markets from a function bar.
 * getTitles reads the "sort_market" config, which has the form "name-code,name-code". The first
 * visualItemNum entries become buttons, with their codes kept in codeMap, and any later entries go
 * into a "其他" popup menu. initMarket chooses the market from the intent extras, or from the first
 * config entry when there are none, and initData then picks a futures or a non-futures column
 * layout. Button clicks, popup menu picks and new intents all switch market through
 * changeShichangType. initMarket looks the market name up in titles, so it only finds a match once
 * getTitles has filled that list.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionBarImpl;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ItemUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直式排名界面。
 */
public class PaimingStraitActivity extends AbstractSinglePageHListActivity implements FunctionBarImpl {

	/**
	 * Created on the first call to getOnClickListener and reused after that, so the bar always
	 * gets the same listener instance.
	 */
	FunctionbarListener functionbarListener;

	/**
	 * 是不是第一次加载
	 */
	private boolean isFirstLoad = true;

	private String marketName;

	protected List<Stock> mStocks = new ArrayList<Stock>();

	String OTHER = "其他";// 功能Bar的其他按钮

	HashMap<String, String> codeMap = new HashMap<String, String>();// 标题和市场代码的对应关系

	ArrayList<String> other = new ArrayList<String>();
	/**
	 * Number of configured markets shown as buttons. It is also the index of the "其他" button,
	 * because getTitles appends that button right after them.
	 */
	private int visualItemNum = 3;

	ArrayList<String> titles = new ArrayList<String>();// 标题的集合

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that initMarket reads the new market_name and market_type
		// extras rather than the ones that first launched the screen.
		setIntent(intent);
		initMarket();
		setCustomeTitle(getHSTitle());
		changeShichangType(marketType, marketName);
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem menuItem) {

		int itemId = menuItem.getItemId();
		
		switch (itemId) {

			case R.string.mt_ShiChang: {
				ArrayList<MenuItem> menuItems =  ItemUtils.getMenuItems(4096);
				MenuItem[] menuItempsA = new MenuItem[menuItems.size()];
				for (int i = 0; i < menuItempsA.length; i++) {
					menuItempsA[i] = menuItems.get(i);
				}
				break;
			}
			case R.string.mt_stockSubMarket: {
				// The data is the market code that getTitles stored with Integer.decode, narrowed
				// here to a short.
				short stockSubMarket = (short) ((Integer) menuItem.getData()).intValue();
				
				// Uses the security type name from the init packet when one is known for this
				// code, trimmed, and otherwise falls back to the menu item's own title.
				SimpleSecuType st = QuoteSimpleInitPacket.getInstance().getSecuType(stockSubMarket);
				if (st!=null) {
					changeShichangType(stockSubMarket, st.name.trim());
					functionBar.refresh();
				}else{
					changeShichangType(stockSubMarket, menuItem.getTitle(this).toString());
					functionBar.refresh();
				}
				break;
			}
			default:
				return false;
		}
		return true;
	}

	protected void FillTableData(int offset) {
		// Clears button focus once only, on the first fill.
		if (isFirstLoad) {
			setButtonsNoFocus();
			isFirstLoad = false;
		}
		if (mStocks == null)
			return;
		// Hands the current stock list to the application object, where it is kept as shared
		// state.
		WinnerApplication.getInstance().setStockList(mStocks);
	}

	private void setButtonsNoFocus() {
		ImageButton leftButton = (ImageButton) this.findViewById(R.id.left_back_button);
		leftButton.setFocusable(false);
		ImageButton rightButton = (ImageButton) this.findViewById(R.id.search_button);
		rightButton.setFocusable(false);
	}

	@Override
	protected void initData() {

		initMarket();
		// Futures markets get an 18-title layout, and every other market gets a 12-title layout.
		if (Tool.isFutures(marketType)) {
			initFutures();
		} else {
			initOther();
		}
	}

	private void initFutures() {

		title = new String[] { "名称", "最新", "涨跌", "均价", "涨幅", "委买价", "委买量", "委卖价", "委卖量", "总手", "持仓", "日增仓", "开盘",
				"最高", "最低", "昨结算价", "昨收", "振幅" };
		sequenceIds =    new int[] { -1, -1, -1, -1, -1, -1, -1,-1,-1,-1, -1,-1,-1,-1,-1,-1,-1,-1 };
		fileds =         new byte[] { 1,49,2,50,51,47,48,7,46,98,84,40,41,14,12,3,93,72,52,53,62,63,77,78 };
		showFields =     new byte[] { 0, 1, 2, 3, 20, 4, 52, 53, 62,63, 18, 19, 17, 21, 22, 23, 24,5, 10 };
		sequenceId = 10058;
		sortIndex = 3;
		initMarket();
	}

	private void initOther() {

		title = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手" };
		sequenceIds =    new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122 };
		fileds =         new byte[]  { 1, 49,2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
		showFields =     new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12 };
		sequenceId = 10057;
		sortIndex = 3;
		initMarket();
	}

	private void initMarket() {
		Intent intent = getIntent();
		marketName = intent.getStringExtra("market_name");
		if (marketName != null) {
			int index = 0;
			// Either A-share name always selects the first button, whatever its position in
			// titles.
			if ("上证A股".equals(marketName) || "深证A股".equals(marketName)) {
				index = 0;
			} else if ((index = titles.indexOf(marketName)) == -1) {
				// 不在可见标题中时选中"其他"按钮
				index = visualItemNum;
			}
			functionBar.setSelectedIndex(index);
			titleNameA = marketName;
			// Uses a fixed default code when the intent has no market_type extra.
			marketType = intent.getShortExtra("market_type", (short) 4353);
		} else {
			String str = getWinnerApplication().getParamConfig().getString("sort_market");
			String[] strs = str.split(",");
			// Only fills in a market when none is chosen yet, so a name already set by getTitles
			// is kept. Short.decode accepts hex, so "X-0x10" gives titleNameA "X" and marketType
			// 16.
			if (titleNameA == null || "".equals(titleNameA)) {
				titleNameA = strs[0].split("-")[0]; // 市场名称
				marketType = Short.decode(strs[0].split("-")[1]).shortValue(); // 市场代码
			}
			marketName = titleNameA;
		}
	}

	@Override
	public FunctionbarListener getOnClickListener() {
		if (functionbarListener == null) {
			functionbarListener = new FunctionbarListener() {
			/**
			 * 功能Bar按钮的监听
			 * @param v 发生触屏事件的按钮
			 */
				@Override
				public boolean onClick(View v) {
					// The button's own text is the key into codeMap.
					String strTitle = ((TextView) v).getText().toString();

					if (strTitle.equals(OTHER)) {
						Rect outRect = new Rect();
						v.getGlobalVisibleRect(outRect);
						// Places the popup 3 pixels below the bottom edge of the "其他" button on
						// screen.
						setMoreMenuDialogPos(outRect.bottom + 3);
						showTitleMoreMenuDialog();
						return false;
					} else {
						// Any other text must be a visible title with a code in codeMap, which
						// Short.decode then parses.
						changeShichangType(Short.decode(codeMap.get(strTitle)).shortValue(), strTitle);
					}
					return true;
				}
			};
		}
		return functionbarListener;
	}

	@Override
	public String[] getTitles() {
		// 获取排名市场的配置, 格式为"名称-代码,名称-代码"
		String str = getWinnerApplication().getParamConfig().getString("sort_market");
		// 分割成单个的代码
		String[] strs = str.split(",");
		//遍历代码数组
		int length = strs.length;
		for (int i = 0; i < length; i++) {
			// Only the first visualItemNum entries become buttons; the rest are handled below.
			if(i< visualItemNum){
				//按照单个的代码分割
				String[] strs1 = strs[i].split("-");
				//标题
				String key = strs1[0];
				//代码
				String value = strs1[1];
				//标题的List
				titles.add(key);
				//放入Map中
				codeMap.put(key, value);
			}
		}
		// 默认选中第一个市场
		titleNameA = strs[0].split("-")[0];
		// Each call resets the selection to the first configured market.
		marketType = Short.decode(strs[0].split("-")[1]).shortValue();
		//其余的市场放入other
		for (int i = 3; i < strs.length; i++) {
			// Entries from index 3 onward are collected here for the popup menu.
			other.add(strs[i]);
		}
		//如果size大于零再添加一个其他标题
		if (other.size() > 0) {
			// "其他" is only added when more than three markets are configured.
			titles.add(OTHER);
			//其他 按钮
			ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
			//遍历出第四个之后的证券市场
			for (String elem : other) {
				String[] strs1 = elem.split("-");
				String key = strs1[0];
				String value = strs1[1];
				//加入到菜单当中
				menuItems.add(new MenuItem(R.string.mt_stockSubMarket, key, 0, Integer.decode(value).intValue()));
			}
			//设置其他按钮的菜单项
			setTitleMoreMenuItems(menuItems.toArray(new MenuItem[] {}), 20, 3, 3, 3);
		}
		//返回titles转换为string数组的形式
		return titles.toArray(new String[] {});
	}

	@Override
	public ArrayList<Integer> getExcludeList() {
		ArrayList<Integer> excludeList = new ArrayList<Integer>();
		excludeList.add(3);
		return excludeList;
	}

	@Override
	public ViewGroup getView() {
		return null;
	}

}
