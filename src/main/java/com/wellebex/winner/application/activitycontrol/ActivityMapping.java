package com.wellebex.winner.application.activitycontrol;

import java.util.HashMap;

/**
 * 页面id到Activity的映射，ForwardUtils据此打开页面。
 * Ids of pages shown inside the main screen (ViewMapping) open HsMainActivity, which shows them.
 */
public class ActivityMapping {

	private static final String H = "com.wellebex.winner.application.hsactivity.";
	private static final String V = "com.wellebex.winner.application.base.viewImpl.";
	private static final String MAIN = H + "hsmain.HsMainActivity";

	private static ActivityMapping instance;

	private final HashMap<String, ActivityStruct> items = new HashMap<String, ActivityStruct>();

	public static synchronized ActivityMapping getInstance() {
		if (instance == null) {
			instance = new ActivityMapping();
		}
		return instance;
	}

	/** The class of that name, or null when it is not in this build. */
	static Class<?> loadClass(String className) {
		if (className == null) {
			return null;
		}
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private ActivityMapping() {
		put("1-4", "首页", MAIN);
		put("1-7", "自选", MAIN);
		put("1-21-31", "行情", MAIN);
		put("2-50", "我的", MAIN);
		put("1-6", "个股详情", H + "quote.stock_detail.StockDetailActivity");
		put("1-6-2", "分时", H + "quote.trend.FenshiActivity");
		put("1-6-3", "K线", H + "quote.kline.KlineActivity");
		put("1-6-4", "成交明细", H + "quote.tick.ChengjiaomingxiActivity");
		put("1-6-6", "所属板块", H + "quote.stockblock.StockBlockActivity");
		put("1-92", "资讯", H + "info.activity.StockInformationMoreActivity");
		put("1-23-1", "资讯", H + "info.activity.StockInformationMoreActivity");
		put("1-18-1", "资讯", H + "info.activity.InfoServiceMainActivity");
		put("1-18-2", "资讯详情", H + "info.activity.InfoServiceListActivity");
		put("1-8", "指数", H + "quote.indexs.DapanStockActivity");
		put("1-13", "期货行情", H + "quote.main.view.FuturesList");
		put("1-17-1", "基金公司", H + "quote.fund.FundCompanyDetailActivity");
		put("1-19", "更多", MAIN);
		put("1-90", "", H + "browser.HtmlActivity");
		put("1-90-1", "", H + "browser.PersonalStaticWebHtmlActivity");
		put("1-20", "系统设置", H + "setting.UserSetActivity");
		put("1-20-1-5", "交易设置", H + "setting.UserSetTradeActivity");
		put("1-20-2", "行情设置", H + "setting.UserSetQuoteActivity");
		put("1-1", "站点选择", H + "sites.SiteSelectActivity");
		put("1-20-3", "流量查询", H + "setting.QueryFlowActivity");
		put("1-20-4", "关于", H + "setting.About");
		put("1-20-6", "K线设置", H + "setting.KlineSetActivity");
		put("1-20-6-1", "常用周期", H + "setting.KlineDateSetActivity");
		put("2-23-3", "其他设置", H + "setting.UserSetOtherActivity");
		put("1-22", "消息中心", H + "messagecenter.MessageCenterViewActivity");
		put("1-28", "好友推荐", H + "friends.FriendsTuijian");
		put("1-21-31-41", "意见反馈", H + "setting.FeedbackActivity");
		put("1-49", "我的账户", H + "account.MyAccountActivity");
		put("1-49-1", "账户绑定", H + "account.AccountBindActivity");
		put("1-49-2", "绑定", H + "register.BindingActivity");
		put("1-50-1-1", "总资产", H + "myinfo.MyTotalAssetActivity");
		put("1-50-1-1-4", "期货资产", H + "myinfo.MyFutureAccountActivity");
		put("1-50-1-1-5", "理财资产", H + "myinfo.MyAssetAccountActivity");
		put("1-50-1-1-6", "交易明细", H + "myinfo.MyAssetTradeListActivity");
		put("1-50-1-3-2", "余额明细", H + "myinfo.MyBalanceDetailActivity");
		put("1-50-4", "登录", H + "trade.base.activity.LightUserLoginActivity");
		put("1-50-5", "修改密码", H + "setting.NewPersonReviseActivity");
		put("1-50-6", "个人中心", H + "setting.NewPersonCentreActivity");
		put("1-50-6-3", "个人信息", H + "setting.NewPersonalInformationActivity");
		put("1-50-6-4", "基本信息", H + "setting.NewPersonalBaseInformationActivity");
		put("2-16", "开户", H + "account.FuturesOpenAccountActivity");
		put("2-8-18", "预警", V + "TradeView.Stock.TriggeredWarningActivity");
		put("1-21", "交易", H + "trade.base.activity.TradeMainActivity");
		put("1-21-1", "交易登录", H + "trade.base.activity.LoginActivity");
		put("1-21-2", "修改密码", H + "trade.stock.PasswordActivity");
		put("1-21-4", "委托", "com.wellebex.winner.trade.HsTradeMainActivity");
		put("1-21-4-14", "查询", H + "trade.base.activity.FutureTradeQuery");
		put("1-21-6-5", "银期转账", H + "trade.futures.FuturesBankActivity");
		put("1-21-6-6", "银期转账", H + "trade.futures.FuturesBankActivity");
		put("1-21-10", "切换账户", H + "trade.base.activity.FutureSwitchSessionActivity");
		put("1-21-24", "期权", H + "trade.futures.FuturesOptionActivity");
		put("1-21-32", "资金", V + "TradeView.Future.FundDetailActivity");
		put("1-21-30-3", "条件单", V + "TradeView.Future.ConditionOrderQueryActivity");
		put("1-21-39", "账单", H + "trade.futures.BillInquiryActivity");
		put("2-47", "中国期货保证金监控中心", H + "trade.futures.BillInquiryActivity");
		put("2-6", "期货交易", H + "trade.base.activity.TradeMainActivity");
		put("1-21-6-1", "银行转期货", H + "trade.stock.BankSecuritiesActivity");
		put("1-21-6-2", "期货转银行", H + "trade.stock.BankSecuritiesActivity");
		put("2-7-3", "风险测评", H + "trade.adequacy.STAdequacyQuestionnaire");
		put("1-26", "", H + "hybird.HybridBrowserActivity");
		put("1-18-3", "资讯", H + "info.activity.InfoSerialsActivity");
		put("1-21-31-10", "", V + "ProductStoreView.QHzhengquandetil");
		put("1-35-1", "期权", H + "quote.option.StockOptionDetailListActivity");
		put("2-44", "产品详情", H + "ninelattice.ProductDetailsActivity");
		put("2-48", "公告详情", H + "productstore.DetailActivity");
		put("2-17-23-16", "资讯", V + "HomeView.YACODATAFORWARDactivity");
		// part: core
		// the home page's and operation centre's links (FunctionWidget, NinecaseWidget, CenterControlUtils, HsMainActivity)
		put("2-39", "交易日历", H + "home.components.HtmlCalendarActivity");
		put("1-29", "经济日历", H + "home.components.HtmlCalendarActivity");
		put("2-38", "商城", H + "home.components.ShangCheng");
		put("2-59", "资金存取", H + "home.components.CapitalAccessActivity");
		put("2-33", "期权天地", H + "home.components.OptionWorldActivity");
		put("2-35", "走进远帆", H + "home.components.EnterHYActivity");
		put("2-31", "境外投资", H + "browser.HtmlActivity");
		put("2-32", "现货业务", H + "browser.HtmlActivity");
		put("2-34", "期货学苑", H + "browser.HtmlActivity");
		// web pages: the caller hands the address (key_url) and the title (activity_title_key), as for 1-90
		put("2-37", "问答", H + "browser.HtmlActivity");
		put("2-55", "期货全知道", H + "browser.HtmlActivity");
		put("2-56", "期货交易管理办法", H + "browser.HtmlActivity");
		put("2-57", "期货培训", H + "browser.HtmlActivity");
		put("2-58", "赢家天下", H + "browser.HtmlActivity");
		put("2-70", "适当性评测", H + "browser.HtmlActivity");
		put("2-84", "开户", H + "browser.HtmlActivity");
		put("2-100", "财富管理", H + "browser.HtmlActivity");
		put("6-1", "投资顾问", H + "browser.HtmlActivity");
		put("6-2", "境外期货", H + "browser.HtmlActivity");
		put("6-3", "TIS管理人", H + "browser.HtmlActivity");
		put("6-4", "境外优享", H + "browser.HtmlActivity");
		// ForwardUtils: the trade lock that a session needing it passes through (MyCount starts it with this id),
		// and the chart settings (openKlineSettingView)
		put("5-1", "交易解锁", H + "trade.base.activity.LockActivity");
		put("2-23-1", "K线设置", H + "setting.KlineSetActivity");
		// end part: core
		// part: start-home-settings
		put("1-4-1", "定制应用", H + "home.components.ControlHomeIconMoreSettingActivity");
		put("1-38", "在线客服", H + "customerservice.OnlineCustomerService");
		put("2-61-1", "原油专区", "com.wellebex.winner.application.hsqh.YuanYouActivity");
		put("1-37", "营业部", H + "home.components.SalesDepartmentInfoActivity");
		// end part: start-home-settings
		// part: quotes
		// pages of the main screen (ViewMapping's quotes block)
		put("1-21-31-1", "涨幅榜", MAIN);
		put("1-9", "行情", MAIN);
		put("1-10", "行业板块", MAIN);
		put("1-21-31-2", "主力合约", MAIN);
		put("1-7-1", "自选管理", H + "quote.mystock.EditMyStockActivity");
		// the stock pages' 合约 (the first of their swipe order 1-6-1, 1-6-2, 1-6-3)
		put("1-6-1", "合约详情", H + "quote.contract.ContractActivity");
		// the home grid's quote pages (their icons and bundles in NinecaseWidget, MoreFunctionView)
		put("1-17", "基金行情", H + "quote.fund.FundMarketActivity");
		put("1-35", "期权", H + "quote.option.StockOptionActivity");
		put("1-36", "沪港通", H + "quote.hk_sh.HkShMainBordActivity");
		put("1-48", "排行榜", H + "quote.sort.PaimingStockActivity");
		// 最近 (AbstractActivity's menu: type history): the browse history
		put("1-12", "最近浏览", H + "quote.hisstock.HistoryActivity");
		// an article's web page: every caller hands YAZhonghzxDetial's title and URL (the home's 期货资讯, the info web list)
		put("1-18-1-1", "资讯", V + "ProductStoreView.YAZhonghzxDetial");
		// end part: quotes
		// part: trade
		// the holdings row's conditional orders and stop-profit/loss (FutureChicangView), a web page each
		put("2-8-16", "条件单", V + "TradeView.Future.ConditionOrderQueryActivity");
		put("2-8-17", "止盈止损", V + "TradeView.Future.ConditionOrderQueryActivity");
		// the title strip's fund detail: its extra "dingshifuying" is FutureTradeQuery's
		put("1-21-32-1", "资金详情", H + "trade.base.activity.FutureTradeQuery");
		put("4-1", "期权行权", V + "TradeView.Option.OptionExerciseActivity");
		put("2-8-9", "历史委托", H + "trade.futures.FuturesLiShiWeiTuoActivity");
		put("2-8-10", "历史成交", H + "trade.futures.FuturesLiShiChengjiaoActivity");
		// HsMainActivity.button_jump's bank transfer and statement pages
		put("bank", "银期转账", H + "trade.futures.FuturesBankActivity");
		put("billActivity", "结算单查询", H + "trade.futures.BillActivity");
		put("1-21-6", "银行转账", H + "trade.bank.BankTradeActivity");
		put("1-21-6-3", "当日转账流水", H + "trade.stock.BankCurDayFlowActivity");
		put("1-21-6-4", "查询银行余额", H + "trade.stock.BankPostBalanceActivity");
		put("1-21-7", "多银行", H + "trade.multibank.MultiBankActivity");
		put("1-21-7-2", "银行转期货", H + "trade.stock.BankSecuritiesActivity");
		put("1-21-7-3", "期货转银行", H + "trade.stock.BankSecuritiesActivity");
		put("1-21-7-8", "查询银行余额", H + "trade.stock.BankPostBalanceActivity");
		// end part: trade
		// part: accounts
		// the wealth zone's risk pages: the statement (sets isdanger), identity and questionnaire (iszgcp/iscfcp), the results
		put("1-50-1", "风险揭示", V + "ProductStoreView.YACfqDangerActivity");
		put("1-50-2", "风险测评", V + "ProductStoreView.YACfqInfoAndMathsActivity");
		put("1-50-3", "风险测评结果", V + "ProductStoreView.YACfqInfoAndMathsAgainActivity");
		// the bind page of every "去绑定" (asset pages, navigationToBindPage, the private-fund module's forwardBindAccount)
		put("1-50-1-1-1", "账户绑定", H + "register.BindingActivity");
		// account opening of the app's channel (yaqhhq) and of the GTJA channel
		put("yaqh_open_account", "开户", H + "account.YAOpenAccountActivity");
		put("gtja_open_account", "开户", H + "account.GTOpenAccountActivity");
		// a wealth product's detail (its callers set YACaiFuQuanDetialActivity), the binding's risk terms (binding_risk_term_url)
		put("1-15-10", "产品详情", V + "ProductStoreView.YACaiFuQuanDetialActivity");
		put("2-7-6", "电子交易风险揭示书", H + "trade.futures.BindingRiskTermActivity");
		// end part: accounts
		// part: messages-productstore
		// a push launch (splash, extra "type" 0-2): the stored pushes of that type
		put("2-99", "消息中心", "com.wellebex.winner.broadcastReceiver.NewsCenterActivity");
		// the older product store and product pages: entries of the home grid (desktop_function)
		put("2-41", "产品商城", H + "productstore.ProductStoreActivity");
		put("2-43", "理财产品", H + "productstore.HTProductStoreActivity");
		put("2-45", "我的产品", H + "ninelattice.MyProductActivity");
		put("2-46", "产品公告", H + "ninelattice.ProductAnnouncementActivity");
		// end part: messages-productstore
		// part: hybrid
		// a hybrid page's loginAndReturn (WinnerFramePlugin): once logged in, back to the main screen whose home asked
		put("my_info_login_return", "", MAIN);
		// an operation-centre article linked from a web list (WinnerWebViewClient)
		put("1-18-5", "资讯详情", H + "hybird.InfoDetailActivity");
		// end part: hybrid
		// part: privatefund
		// the private-fund entry of the home pages, opened when the user may not go on yet: the login
		put("2-90", "私募基金", H + "trade.base.activity.LightUserLoginActivity");
		// end part: privatefund
	}

	private void put(String id, String title, String className) {
		items.put(id, new ActivityStruct(id, title, className));
	}

	/** The page of that id, or null when the id is not mapped. */
	public ActivityStruct getActivityStruct(String id) {
		return items.get(id);
	}

	public ActivityStruct getItem(String id) {
		return getActivityStruct(id);
	}

	public ActivityStruct getActivityInfo(String id) {
		return getActivityStruct(id);
	}

	public ActivityStruct getActivityItem(String id) {
		return getActivityStruct(id);
	}
}
