/*
 * Turns navigation requests, keyed by string activity ids, into activity launches. Most public
 * helpers fill an Intent with extras (the stock under "stock_key", prices, titles, market codes)
 * and pass it to forwardToActivity. That method resolves the id through ActivityMapping, rewrites
 * some trade ids, drops a repeat launch of the same class within 500 ms, and starts the activity.
 * Stock pages go through openStockActivity, whose canOpenActivity check can send the user to the
 * "1-6" page instead; trade pages go through forwardWithSession, which picks login, redirect or
 * the target from the current Session. The static fields shared by all calls hold the debounce
 * class and time, and the packet that forwardWithPacket stores for getPacket.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.contract.ContractActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.NewYALoginActivity;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;

import java.util.ArrayList;

public class ForwardUtils {
	/**
	 * Last TablePacket handed to forwardWithPacket; getPacket returns this same object until a
	 * later call replaces it.
	 */
	private static TablePacket packet;
	/**
	 * Classes that canOpenActivity turns away for some markets; in several branches
	 * ChengjiaomingxiActivity is let back in even though it is listed here.
	 */
	static ArrayList<Class> exemptActivities = new ArrayList();

	static {
		exemptActivities.add(ChengjiaomingxiActivity.class);
		exemptActivities.add(StockBlockActivity.class);
		exemptActivities.add(StockInformationMoreActivity.class);
	}

	/**
	 * Launches with the animation flag set and without a result request.
	 */
	public static void forward(Context context, String activityId, Intent intent) {
		forwardToActivity(context, activityId, intent, true, false);
	}

	/**
	 * Same path as forward, but an Activity context starts the page with startActivityForResult
	 * and request code 1.
	 */
	public static void forwardForResult(Context context, String activityId,
			Intent intent) {
		forwardToActivity(context, activityId, intent, true, true);
	}

	/*
	 * 跳转主流程：根据id查找class，防止短时间内重复打开同一页面，然后启动页面
	 */
	public static void forwardToActivity(Context context, String activityId,
			Intent intent, boolean animation, boolean forResult) {

		// With no current network address the app goes back to the splash screen, and none of the
		// request below runs.
		String netAddr = MacsNetManager.getCurrentNetAddr();
		if (netAddr == null) {
			startSplash(context);
			return;
		}

		if ("1-18".equals(activityId)) {
			if (intent == null)
				intent = new Intent();
		}
		ActivityMapping mapping = ActivityMapping.getInstance();
		// A disabled id returns silently, before the intent is created or any extra is written.
		if (WinnerApplication.getInstance().getRequirmentConfig()
				.isDisabled(activityId)) {
			return;
		}
		int zxgIndex = -1;
		if (intent == null) {
			intent = new Intent();
		}

		// Some trade ids are folded into "1-21-4" with a numeric "index" extra: "1-21-4-1" gives
		// 0, "1-21-4-2" gives 1 and "1-21-4-5" gives 2. "1-21-4-6" keeps its own id and only adds
		// "needzichan". For example, a stock-session buy from forwardTrade passes "1-21-4-1" and
		// opens "1-21-4" with index 0.
		if (activityId.equals("1-21-4-1")) {
			zxgIndex = 0;
		} else if (activityId.equals("1-21-4-2")) {
			zxgIndex = 1;
		} else if (activityId.equals("1-21-4-6")) {
			intent.putExtra("needzichan", "1");
		} else if (activityId.equals("1-21-4-5")) {
			zxgIndex = 2;
		}

		// Removing "title" here means the folded page does not get the title looked up for the
		// longer id.
		if (zxgIndex != -1) {
			intent.putExtra("index", zxgIndex);
			intent.removeExtra("title");
			activityId = "1-21-4";
		}

		// The class lookup uses the rewritten id, so the four "1-21-4-x" ids above resolve through
		// the "1-21-4" mapping.
		Class cls = mapping.getItem(activityId).getActivityClass();

		// Debounce on the target class, not on the id: taps at t and t+300 ms on ids that map to
		// the same class open one page, while a tap at t+600 ms opens a second one.
		if (lastActivityClass != null && lastActivityClass == cls
				&& (System.currentTimeMillis()) - lastNavigateTime < 500) {
			return;
		}

		// Recorded before the context check, so a call whose context is not an Activity still
		// starts the 500 ms window.
		lastActivityClass = cls;

		// Carries the resolved id, so a rewritten trade id arrives as "1-21-4".
		intent.putExtra("activity_id", activityId);

		// Share of the current heap that is free. For example, 70 MB free of 100 MB total gives
		// 0.7, which is above 0.66 and triggers a collection request.
		float ratio = (float) Runtime.getRuntime().freeMemory()
				/ Runtime.getRuntime().totalMemory();
		if (ratio > 0.66) {
			System.gc();
		}
		lastNavigateTime = System.currentTimeMillis();

		// Only an Activity context launches anything; any other context ends the call here with no
		// page opened.
		if (context != null && context instanceof Activity) {
			if (forResult) {
				intent.setClass(context, cls);
				((Activity) context).startActivityForResult(intent, 1);
			} else {
				intent.setClass(context, cls);
				// When the user leaves the login screen this way, the target learns it came from
				// login id "1-21-1".
				boolean isBackToLoginPage = context instanceof LoginActivity;
				if (isBackToLoginPage) {
					intent.putExtra("fromActivity", "1-21-1");
				}
				((Activity) context).startActivity(intent);
				// The "need_close_login_activity" extra defaults to true; a caller sets it to
				// false to keep the login screens open behind the new page.
				if (!intent.getBooleanExtra("need_close_login_activity", true)) {
					return;
				}

				// Login screens finish after the launch, so pressing back from the target does not
				// return to them.
				if (isBackToLoginPage) {
					((LoginActivity) context).finish();
				}
				if (context instanceof NewYALoginActivity) {
					((NewYALoginActivity) context).finish();
				}
				if (context instanceof LightUserLoginActivity) {
					((LightUserLoginActivity) context).finish();
				}
			}
		}
	}

	/**
	 * Debounce state read and written only by forwardToActivity; it is static and shared by every
	 * caller.
	 */
	private static Class<? extends Activity> lastActivityClass;
	private static long lastNavigateTime = 0;

	/** The my-stocks management page (EditMyStockActivity), from the my-stocks list's footer. */
	public static final String TYPE_MY_STOCK_ADD = "1-7-1";

	/**
	 * Same as forwardTo: sends the id with no intent, so forwardToActivity creates an empty one.
	 */
	public static void forward(Context context, String activityId) {
		forwardTo(context, activityId);
	}

	public static void forwardWithIntent(Context context, String activityId, Intent intent) {
		forward(context, activityId, intent);
	}

	public static void forwardActivity(Context context, String activityId, Intent intent) {
		forward(context, activityId, intent);
	}

	public static void forwardEX(Context context, String activityId) {
		forwardTo(context, activityId);
	}

	/** The deals (成交明细) of a stock. */
	public static void forwardToTick(Context context, Stock stock) {
		// Goes through openStockActivity, so markets that refuse the deals page land on "1-6"
		// instead.
		openChengjiaomingxi(context, stock);
	}

	public static void forwardStockTick(Context context, Stock stock) {
		openChengjiaomingxi(context, stock);
	}

	/** The trend (分时) of a stock. */
	public static void forwardToTrend(Activity from, Stock stock) {
		// Subject to the same canOpenActivity check through openStockActivity.
		openFenshi(from, stock);
	}

	/** The quote page of a stock. */
	public static void forwardToColligate(Context context, Stock stock) {
		openStockDetail(context, stock);
	}

	public static void forwardStockDetail(Context context, Stock stock) {
		openStockDetail(context, stock);
	}

	/** The chart settings page. */
	public static void openKlineSettingView(Activity activity) {
		// Goes through forwardTo and so gets the splash, disabled-id and debounce checks.
		forwardTo(activity, "2-23-1");
	}

	/** Asks for a date, from today back; the activity gets it when it listens for dates. */
	public static void showDatePickerDialog(Activity activity, java.util.Calendar calendar) {
		// The picked date reaches the activity only if it implements OnDateSetListener; otherwise
		// the dialog is shown with no listener. Calendar months are zero-based, as
		// DatePickerDialog expects.
		android.app.DatePickerDialog.OnDateSetListener listener = activity instanceof android.app.DatePickerDialog.OnDateSetListener
				? (android.app.DatePickerDialog.OnDateSetListener) activity : null;
		android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity, listener,
				calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));
		// Caps the picker at the present moment, so no future date can be chosen.
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		dialog.show();
	}

	public static void forwardTo(Context context, String activityId) {
		forward(context, activityId, null);
	}

	public static void startSplash(Context context) {
		// NEW_TASK lets a non-Activity context start the splash; CLEAR_TOP removes activities
		// above an existing splash instance; the splash is kept out of recents.
		Intent intent = new Intent(context, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		HsLog.info("WinnerApplication", "startSplash");
		context.startActivity(intent);
	}

	public static void startIntent(Context context, Intent intent) {
		// Null context or intent is ignored instead of failing.
		if (context == null || intent == null) {
			return;
		}
		context.startActivity(intent);
	}

	public static void forwardHome(Context context) {
		// No id and no intent: forwardWithSession chooses a default trade page for the session
		// type, or the login flow.
		forwardWithSession(context, null, null);
	}

	/**
	 * 获取当前保存的委托数据
	 * 
	 * @param rowIndex
	 *            当前行号
	 * @return 委托
	 */
	public static TablePacket getPacket(int rowIndex) {
		// Returns null until forwardWithPacket has stored a packet.
		if (packet == null) {
			return null;
		}
		// A rowIndex of -1 keeps the current row; any other value moves the cursor of the shared
		// packet, which every later getPacket caller then sees.
		if (rowIndex != -1) {
			packet.setRowIndex(rowIndex);
		}
		return packet;
	}

	/**
	 * 带委托数据跳转
	 */
	public static void forwardWithPacket(Context context, TablePacket packet,
			Intent intent, String activityId) {
		// Stored before forwarding, so the target page can fetch the data with getPacket. The
		// intent must not be null, and its title comes from the trade config for the requested id.
		ForwardUtils.packet = packet;
		intent.putExtra("title", WinnerApplication.getInstance()
				.getTradeSysConfig().getActivityTitle(activityId));
		forward(context, activityId, intent);
	}

	// 部分市场的股票不支持受限页面时返回false
	private static boolean canOpenActivity(Stock stock,
			Class<? extends Activity> activityClass) {
		// Rules are checked in order and the first one that matches decides. Only the high byte of
		// the code type is compared. For example, a stock in market 16384 opening
		// StockBlockActivity gets false, and the caller shows "1-6" instead; the same market
		// opening ChengjiaomingxiActivity gets true.
		int stockType = stock.getCodeType();
		if ((stockType & 0xFF00) == 8960) {
			return !exemptActivities.contains(activityClass);
		}

		// The newer code info may be null, so it is checked before its type code is tested.
		if ((stock.getmCodeInfoNew() != null)
				&& (Tool.isSpecialStockType(stock.getmCodeInfoNew()
						.getStockTypeCode()))) {
			if ((!exemptActivities.contains(activityClass))
					|| (activityClass == ChengjiaomingxiActivity.class))
				return true;
			return false;
		}

		if (stock.getCodeInfo().getMarket() == 16384) {
			if ((!exemptActivities.contains(activityClass))
					|| (activityClass == ChengjiaomingxiActivity.class))
				return true;

			return false;
		}
		// Market 4096 is refused only for kind 0; other kinds fall through to the later rules.
		if ((stock.getCodeInfo().getMarket() == 4096)
				&& (stock.getCodeInfo().getKind() == 0)) {
			return !exemptActivities.contains(activityClass);
		}

		if (stock.getCodeInfo().getMarket() == 28672) {
			if ((!exemptActivities.contains(activityClass))
					|| (activityClass == ChengjiaomingxiActivity.class)) {
				return true;
			}
			return false;
		}
		// Stocks that match no rule may open any page.
		return true;
	}

	/**
	 * 打开股票相关
	 * 
	 * @param context
	 *            上下文
	 * @param cls
	 *            要跳转到的类
	 * @param stock
	 *            股票
	 */
	public static void openStockActivity(Context context,
			Class<? extends Activity> cls, Stock stock) {
		// The class set here is replaced in forwardToActivity by the class mapped to the chosen
		// id; both the redirect and the normal path keep these extras.
		Intent intent = new Intent(context, cls);
		intent.putExtra("stock_key", stock);
		intent.putExtra("info_site", "FA");

		// A refused page opens the "1-6" page with the same stock extras.
		if (!canOpenActivity(stock, cls)) {
			forward(context, "1-6", intent);
			return;
		}

		// isAssignableFrom lets subclasses reuse their base page's id, and the first match wins. A
		// class matching none of these branches opens nothing.
		if (FenshiActivity.class.isAssignableFrom(cls)) {
			forward(context, "1-6-2", intent);
		} else if (StockDetailActivity.class.isAssignableFrom(cls)) {
			forward(context, "1-6", intent);
		} else if (KlineActivity.class.isAssignableFrom(cls)) {
			forward(context, "1-6-3", intent);
		} else if (ChengjiaomingxiActivity.class.isAssignableFrom(cls)) {
			forward(context, "1-6-4", intent);
		} else if (IndexWidgetSetting.class.isAssignableFrom(cls)) {
			forward(context, "1-4-1", intent);
		} else if (StockBlockActivity.class.isAssignableFrom(cls)) {
			forward(context, "1-6-6", intent);
		} else if (StockInformationMoreActivity.class.isAssignableFrom(cls)) {
			forward(context, "1-92", intent);
		} else if (ContractActivity.class.isAssignableFrom(cls)) {
			forward(context, "1-6-1", intent);
		}
	}

	public static void stubOpenStockContext(Context context, Stock stock) {
	}

	public static void stubOpenStockActivity(Activity activity, Stock stock) {
	}

	public static void forwardStock(Activity context, String activityid,
			Stock stock) {
		// Unlike openStockActivity, no canOpenActivity check is made, and the launch asks for no
		// animation.
		Intent intent = new Intent();
		intent.putExtra("stock_key", stock);
		intent.putExtra("info_site", "FA");
		forwardToActivity(context, activityid, intent, false, false);
	}

	/**
	 * 根据交易会话状态跳转，没有会话时进入登陆页面
	 * 
	 * @param context
	 * @param intent
	 *            Stock trade_is_buy_key stock_price_key trade_is_market_key
	 */
	public static void forwardWithSession(Context context, String activityId,
			Intent intent) {
		String ACCOUNT_FUNDS = "1-21-4";

		Session session = WinnerApplication.getInstance()
				.getTradeInfoConfig().getSession();
		if (intent == null) {
			intent = new Intent();
		}
		// 没有会话
		if (session == null) {
			// With no session and login-first set, the user goes to login "1-21-1". The wanted
			// page, or the login id itself when none was given, is kept in "next_activity_id".
			if (WinnerApplication.getInstance().getRuntimeConfig()
					.isLoginFirst()) {
				intent.putExtra("next_activity_id",
						activityId == null ? "1-21-1" : activityId);
				forward(context, "1-21-1", intent);
			} else {
				// Otherwise the user is sent to "1-4" with "toActivityId" "1-21". The trade login
				// type "1" is added for "1-21-5…" ids, or for a stock in market 4096 when no such
				// id was given.
				Stock stock = (Stock) intent.getSerializableExtra("stock_key");
				if (activityId != null && (activityId.startsWith("1-21-5"))) {
					intent.putExtra("login_trade_type", String.valueOf(1));
				} else if ((stock != null) && (stock.getCodeInfo() != null)
						&& (stock.getCodeInfo().getMarket() == 4096)) {
					intent.putExtra("login_trade_type", String.valueOf(1));
				}
				// May be null here when the caller gave no id, as forwardHome does.
				intent.putExtra("next_activity_id", activityId);
				intent.putExtra("toActivityId", "1-21");
				forward(context, "1-4", intent);
			}

		} else if (session.isRedirectNeeded()) {
			// Without a target, a default page is picked in order: stock session, then futures,
			// then margin, then option, with "1-21-4" as the fallback. The user is then sent to
			// "5-1".
			if (activityId == null) {
				if (session.isStockSession())
					activityId = ACCOUNT_FUNDS;
				else if (session.isFuturesSession())
					activityId = "2-6";
				else if (session.isMarginSession())
					activityId = "1-21-9";
				else if (session.isOptionSession()) {
					activityId = "1-21-24";
				} else {
					activityId = ACCOUNT_FUNDS;
				}

			}
			intent.putExtra("activity_id", activityId);
			forward(context, "5-1", intent);
		} else {
			// startsWith also covers sub-pages. Stock pages "1-21-5"/"1-21-11" need a stock
			// session, buy/sell "1-21-4-1"/"1-21-4-2" need a stock or margin session, and
			// "1-21-24" needs an option session; otherwise the user gets a toast and stays put.
			if ((activityId != null) && (!"".equals(activityId))) {
				if (((activityId.startsWith("1-21-5")) || (activityId
						.startsWith("1-21-11"))) && (!session.isStockSession())) {
					Tool.showToast("当前账号无权限，请进行账号切换或者重新登陆。");
				} else if (((activityId.startsWith("1-21-4-1")) || (activityId
						.startsWith("1-21-4-2")))
						&& (!session.isStockSession()) && (!session.isMarginSession())) {
					Tool.showToast("当前账号无权限，请进行账号切换或者重新登陆。");
				} else if (activityId.startsWith("1-21-24") && !session.isOptionSession()) {
					Tool.showToast("当前账号无权限，请进行账号切换或者重新登陆。");
				} else {
					// A margin session uses its own buy/sell pages. For example, forwardTrade buy
					// becomes "1-21-9-1-1", which forwardToActivity does not fold into "1-21-4".
					if (session.isMarginSession()) {
						if (activityId.equals("1-21-4-1"))
							activityId = "1-21-9-1-1";
						else if (activityId.equals("1-21-4-2")) {
							activityId = "1-21-9-1-2";
						}
					}

					// The title is looked up after the margin rewrite, so it matches the page
					// actually opened.
					intent.putExtra("title", WinnerApplication.getInstance()
							.getTradeSysConfig().getActivityTitle(activityId));

					forward(context, activityId, intent);
				}
			} else {
				// A null or empty id uses the same default order as the redirect branch; forwardTo
				// is called without the intent, so its extras are dropped.
				if (session.isStockSession())
					activityId = ACCOUNT_FUNDS;
				else if (session.isFuturesSession())
					activityId = "2-6";
				else if (session.isMarginSession())
					activityId = "1-21-9";
				else if (session.isOptionSession()) {
					activityId = "1-21-24";
				} else {
					activityId = ACCOUNT_FUNDS;
				}
				forwardTo(context, activityId);
			}
		}
	}

	/**
	 * @param context
	 * @param stock
	 * @param isbuy
	 *            是否是买入 false为卖出
	 * @param isfive
	 *            是否市价委托
	 * @param price
	 */
	public static void forwardTrade(Context context, Stock stock,
			boolean isbuy, boolean isfive, double price) {
		Intent intent = new Intent();
		// "index" is a String ("2" buy, "1" sell). For a stock session, forwardToActivity later
		// replaces it with the int 0 or 1 when it folds the id.
		intent.putExtra("index", isbuy == true ? "2" : "1");
		intent.putExtra("stock_key", stock);
		intent.putExtra("trade_is_buy_key", isbuy);

		// A price of about zero or less is left out, so the trade page gets no preset price.
		if (0.00001 < price) {
			intent.putExtra("stock_price_key", price);
		}
		intent.putExtra("trade_is_market_key", isfive);
		if (isbuy) {
			forwardWithSession(context, "1-21-4-1", intent);
		} else {
			forwardWithSession(context, "1-21-4-2", intent);
		}
	}

	/**
	 * 资讯详情
	 * 
	 * @param context
	 * @param summary
	 *            摘要
	 * @param newsTitle
	 *            标题
	 * @param info_date
	 *            日期
	 * @param serial
	 * @param index_no
	 * @param atattch_num
	 */
	public static void forwardInfoDetail(Context context, String summary,
			String newsTitle, String info_date, String serial,
			String index_no, String atattch_num) {
		// Passes the news fields through unchanged as extras to the "1-18-2" detail page.
		Intent intent = new Intent();
		intent.putExtra("content_title_key", newsTitle);
		intent.putExtra("info_date", info_date);
		intent.putExtra("summary_key", summary);
		intent.putExtra("info_serial", serial);
		intent.putExtra("index_no", index_no);
		intent.putExtra("atattch_num", atattch_num);
		forward(context, "1-18-2", intent);
	}

	/**
	 * 进入分时走势
	 * 
	 * @param from
	 * @param stock
	 * @param fenshiDetail
	 *            分时明细标记
	 */
	public static void openFenshiDetail(Activity from, Stock stock,
			boolean fenshiDetail) {
		// Goes straight to "1-6-2" without the canOpenActivity check, and adds the detail flag.
		Intent intent = new Intent();
		intent.putExtra("stock_key", stock);
		intent.putExtra("fenshi_detail_key", fenshiDetail);
		forward(from, "1-6-2", intent);
	}

	public static void openStockInfo(Activity from, Stock stock) {
		// Opens "1-23-1" with only the stock; no market check is made.
		Intent intent = new Intent();
		intent.putExtra("stock_key", stock);
		forward(from, "1-23-1", intent);
	}

	/**
	 * 分时
	 * 
	 * @param from
	 * @param stock
	 */
	public static void openFenshi(Activity from, Stock stock) {
		// Like the other open* helpers below, this passes through openStockActivity and its market
		// check.
		openStockActivity(from, FenshiActivity.class, stock);
	}

	/**
	 * K线
	 * 
	 * @param from
	 * @param stock
	 */
	public static void openKline(Activity from, Stock stock) {
		openStockActivity(from, KlineActivity.class, stock);
	}

	/**
	 * 合约
	 * 
	 * @param from
	 * @param stock
	 */
	public static void openContract(Activity from, Stock stock) {
		openStockActivity(from, ContractActivity.class, stock);
	}

	/**
	 * 个股详情
	 * 
	 * @param context
	 * @param stock
	 */
	public static void openStockDetail(Context context, Stock stock) {
		openStockActivity(context, StockDetailActivity.class, stock);
	}

	/**
	 * 成交明细
	 * 
	 * @param context
	 * @param stock
	 */
	public static void openChengjiaomingxi(Context context, Stock stock) {
		openStockActivity(context, ChengjiaomingxiActivity.class, stock);
	}

	/**
	 * 打开股票页面
	 * 
	 * @param from
	 * @param stock
	 */
	public static void openStockPage(Activity from, Stock stock) {
		// Reopens the current page type for the new stock when the caller is a stock page (but not
		// InfoServiceMainActivity) or IndexWidgetSetting; otherwise it opens the detail page. The
		// class must match a branch in openStockActivity, or nothing opens.
		if ((!(from instanceof InfoServiceMainActivity)
				&& (from instanceof AbstractStockActivity))
				|| (from instanceof IndexWidgetSetting))
			openStockActivity(from, from.getClass(), stock);
		else
			openStockActivity(from, StockDetailActivity.class, stock);
	}

	/**
	 * 打开市场
	 * 
	 * @param activity
	 * @param category
	 */
	public static void openMarket(Activity activity, int category) {
		// Category 2 does nothing; 0 and any unlisted value open "1-4" through UiManager; market
		// lists go through openMarketPage; 666 and 999 open the index list "1-8" with different
		// "index_type" values.
		switch (category) {
		case 0:
			UiManager.getInstance().navigateWithOptions("1-4", null, true,
					false);
			break;
		case 2:
			break;
		case 31:
			openMarketPage(activity, (short) 4621, "创业板");
			break;
		case 666:
			Intent intent = new Intent();
			intent.putExtra("index_type", "sz_indexs");
			forward(activity, "1-8", intent);
			break;
		case 60:
			openMarketPage(activity, (short) 4865, "沪深A股");
			break;
		case 61:
			openMarketPage(activity, (short) 4353, "上证A股");
			break;
		case 62:
			openMarketPage(activity, (short) 4354, "上证B股");
			break;
		case 63:
			openMarketPage(activity, (short) 4609, "深证A股");
			break;
		case 64:
			openMarketPage(activity, (short) 4610, "深证B股");
			break;
		case 65:
			openMarketPage(activity, (short) 4355, "上证债券");
			break;
		case 66:
			openMarketPage(activity, (short) 4611, "深证债券");
			break;
		case 999:
			// Reuses the intent variable declared in case 666, since all cases share one switch
			// scope.
			intent = new Intent();
			intent.putExtra("index_type", "zz_indexs");
			forward(activity, "1-8", intent);
			break;
		case 1000:
			forwardTo(activity, "1-19");
			break;
		case 1003:
			Stock stock = new Stock();
			// Builds a Stock from a code string and name alone, then opens its detail page through
			// the market check.
			stock.setCodeInfo(Tool.parseCodeInfo("4352-1A0001"));
			stock.setStockName("上证指数");
			openStockActivity(activity, StockDetailActivity.class, stock);
			break;
		case 1004:
			stock = new Stock();
			stock.setCodeInfo(Tool.parseCodeInfo("4608-2A01"));
			stock.setStockName("深证成指");
			openStockActivity(activity, StockDetailActivity.class, stock);
			break;
		default:
			UiManager.getInstance().navigateWithOptions("1-4", null, true,
					false);
		}
	}

	/**
	 * 打开市场页面
	 * 
	 * @param market
	 * @param title
	 */
	private static void openMarketPage(Activity activity, short market,
			String title) {
		// The short market code is widened to int in the bundle.
		Bundle bundle = new Bundle();
		bundle.putInt("market_type", market);
		bundle.putString("market_name", title);

		// Navigates through UiManager with a Bundle, so forwardToActivity's splash, disabled-id
		// and debounce checks do not run.
		UiManager.getInstance().navigateWithOptions("1-9", bundle, true, false);
	}

	/**
	 * 打开市场完整列表页面
	 * 
	 * @param market
	 * @param title
	 */
	public static void forwardMarketPage(Context context, String title,
			short market) {
		Intent intent = new Intent();
		// The market is stored as a short extra, unlike the int put in openMarketPage's bundle.
		intent.putExtra("page_market", market);
		intent.putExtra("page_title", title);
		forward(context, "1-13", intent);
	}

	/**
	 * 打开交易界面
	 * 
	 * @param activity
	 * @param componentId
	 */
	public static void openTradeMenu(Activity activity, int componentId) {
		// Only the trade menu entry does anything; any other component id is ignored.
		if (componentId == R.string.mt_JiaoYi)
			forwardHome(activity);
	}

	public static void openInformationMore(Context context, Stock stock) {
		openStockActivity(context, StockInformationMoreActivity.class, stock);
	}

	public static void openStockBlock(Context context, Stock stock) {
		openStockActivity(context, StockBlockActivity.class, stock);
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent();
		// Hands the URL to whatever app handles ACTION_VIEW; with no such app, startActivity
		// throws ActivityNotFoundException.
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		context.startActivity(intent);
	}
}
