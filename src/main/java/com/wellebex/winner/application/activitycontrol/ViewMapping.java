package com.wellebex.winner.application.activitycontrol;

import java.util.HashMap;

/**
 * 主界面（HsMainActivity）内由UiManager切换的页面：页面id到BaseView子类。
 */
public class ViewMapping {

	/** 主力合约行情 */
	public static final String MAIN_FORCE_QUOTE = "1-21-31-2";

	private static final String V = "com.wellebex.winner.application.base.viewImpl.";
	private static final String H = "com.wellebex.winner.application.hsactivity.";

	private static final HashMap<String, ViewStruct> views = new HashMap<String, ViewStruct>();

	static {
		init();
	}

	public static synchronized void init() {
		if (!views.isEmpty()) {
			return;
		}
		put("1-4", V + "HomeView.HybridHomeView");
		put("1-7", V + "MyStockView.MyStockView");
		put("1-21-31", H + "newmarket.MainMarketView");
		put("1-13", V + "QuoteView.QihuoListview");
		put("1-21", V + "TradeView.Future.FutureTradeView");
		put("trade", V + "TradeView.Future.FutureTradeView");
		put("1-21-4", V + "TradeView.Future.FutureTradeView");
		put("1-21-11", V + "TradeView.Future.FutureWithdrawView");
		put("1-13-2", V + "TradeView.TradeMainView");
		put("1-18", V + "InfoMainView.InfoServiceMainView");
		put("2-20", V + "InfoMainView.InfoServiceMainView");
		put("2-22", V + "InfoMainView.HybridBrowserView");
		put("1-22", H + "messagecenter.MessageCenterView");
		put("2-50", V + "UserInfoView.MyUserInfoYA");
		put("1-52", V + "ProductStoreView.ProductStoreView");
		// the home's zones, as the menus name them (MoreFunctionView): 境外投资, 现货业务, 期权天地, 期货学苑, 走进远帆
		put("2-31", H + "home.components.OverseasInvestment");
		put("2-32", H + "home.components.SpotBusiness");
		put("2-33", H + "home.components.OptionWorld");
		put("2-34", H + "home.components.OptionSchool");
		put("2-35", H + "home.components.EnterHY");
		put("2-36", V + "ProductStoreView.YACaiFuQuan");
		put("1-19", H + "help.MoreFunctionView");
		// part: core
		// end part: core
		// part: start-home-settings
		put("2-30-1", V + "HomeView.HomeConfigView");
		// end part: start-home-settings
		// part: quotes
		// 主力合约 (home grid) and the futures home: QHMianView, shown as a page
		put(MAIN_FORCE_QUOTE, H + "quote.main.view.MainForceQuoteView");
		put("1-13-1", H + "quote.main.view.MainForceQuoteView");
		// one market's list (bundle market_type, market_name; the ranking's sequenceId, upDownType)
		put("1-21-31-1", V + "QuoteView.QihuoListview");
		put("1-9", V + "QuoteView.QihuoListview");
		put("1-10", V + "QuoteView.QihuoListview");
		put("1-13-1-1", V + "QuoteView.QihuoListview");
		// the foreign markets' page (bundle market_wptype, market_namelist, market_wptypelist)
		put("1-13-1-2", H + "quote.main.view.QhWpWebView");
		// end part: quotes
		// part: trade
		// end part: trade
		// part: accounts
		// end part: accounts
		// part: messages-productstore
		// end part: messages-productstore
		// part: hybrid
		// end part: hybrid
		// part: privatefund
		// end part: privatefund
	}

	private static void put(String id, String className) {
		views.put(id, new ViewStruct(id, className));
	}

	public static HashMap<String, ViewStruct> getMapping() {
		return views;
	}

	public static HashMap<String, ViewStruct> getViewMap() {
		return views;
	}
}
