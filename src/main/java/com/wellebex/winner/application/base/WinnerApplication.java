/*
 * Sets up the process-wide state when the app starts and serves it to the rest of the code through
 * a single instance reached by static calls. onCreate fills the static context and screen fields,
 * registers a lifecycle tracker, builds the configuration objects in a fixed order and then starts
 * the SDKs. The tracker keeps a list of live activities in creation order and remembers the last
 * resumed one, which getCurrentContext prefers over appContext. Many getters are further names for
 * the same few configuration objects. Start-up flags, exit and restart helpers, and user state
 * shared between pages sit on the same object.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.dorvalia.countly.NetworksCountlyService;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.message.net.H5Application;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.servicegmu.RpcManager;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.data.requirmentconfig.RequirmentConfig;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.data.tradeconfig.QuoteItemConfig;
import com.wellebex.winner.data.tradeconfig.TradeInfoConfig;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.data.StockHistory;
import com.wellebex.winner.data.WinnerDataManager;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.MyUnCatchExceptionHandler;
import com.wellebex.winner.utils.MobclickAgentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用程序入口：持有各配置对象、启动状态和活动栈。
 */
public class WinnerApplication extends Application {

	public static final String ACTION_ACCOUNT_CHANGE = "com.wellebex.winner.action.account_change";
	public static final String ZHZJ_QUERY_ID = "1-21-4-6";

	/**
	 * Set in onCreate; the static helpers that dereference it, such as saveRuntimeConfig and
	 * saveSetting, need onCreate to have run first.
	 */
	private static WinnerApplication instance;
	/** The context most callers use; HsMainActivity replaces it with itself through setAppContext. */
	public static Context appContext;
	/**
	 * Set to the application in onCreate and not reassigned in this class, unlike appContext.
	 */
	public static Context context;
	/** Cleared while a stock detail page reloads its data and set again when it is done. */
	public static boolean isDataReady = true;
	/**
	 * Pixel sizes read once in onCreate, in the orientation the device had then; nothing here
	 * updates them later.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Static, unsynchronised collections shared by every page in the process.
	 */
	public static List<BindAccountModel> bindAccountList = new ArrayList<BindAccountModel>();
	public static HashMap<String, Object> accountCache = new HashMap<String, Object>();
	private static final HashMap<String, HashMap<String, CodeMessage>> codeMaps = new HashMap<String, HashMap<String, CodeMessage>>();

	private ParamConfig paramConfig;
	private RuntimeConfig runtimeConfig;
	private RequirmentConfig requirmentConfig;
	private TradeSysConfig tradeSysConfig;
	private TradeInfoConfig tradeInfoConfig;
	private QuoteItemConfig quoteItemConfig;
	private WinnerDataManager dataManager;
	private StockHistory stockHistory;

	/**
	 * Live activities in creation order, so the last element is the most recently created one
	 * still alive.
	 */
	private final LinkedList<Activity> activities = new LinkedList<Activity>();
	/**
	 * The last resumed activity; pausing or stopping does not clear it, only removeActivity does.
	 */
	private Activity currentActivity;

	private boolean quoteReady;
	private boolean homeReady;
	private boolean fileDownReady;
	private boolean loginFlag;
	private boolean networkBusy;

	private List<Stock> stockList;
	private List<Stock> neighborStocks;
	private HashMap<String, Integer> lotSizeMap = new HashMap<String, Integer>();
	private String primaryKey = "";
	private String secondaryKey = "";
	private String serverUrl = "";
	private String nickName = "";
	private String currentAccount = "";
	private String inputCode = "";
	private boolean inputState;
	private Bitmap launchBitmap, focusBitmap, backgroundBitmap, headBitmap, coverImage;

	public static WinnerApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static void setAppContext(Context ctx) {
		appContext = ctx;
	}

	public static Context getContext() {
		return getCurrentContext();
	}

	/**
	 * Null before onCreate has run or before any activity has been resumed.
	 */
	public static Activity getCurrentActivity() {
		return instance == null ? null : instance.currentActivity;
	}

	/**
	 * Prefers the resumed activity, so dialogs and toasts get an activity context; with none it
	 * falls back to appContext.
	 */
	public static Context getCurrentContext() {
		Activity activity = getCurrentActivity();
		return activity != null ? activity : appContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = this;
		context = this;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Registered before the SDKs start, so activities they open are tracked too.
		registerActivityLifecycleCallbacks(new ActivityTracker());

		// Installed ahead of the configuration and SDK set-up below, so the handler is in place
		// while they run.
		MyUnCatchExceptionHandler.install(this);
		DtkConfig.getInstance().setContext(this);
		// The configurations are built before any SDK starts.
		initConfig();
		// The hybrid core before the RPC gateway; the H5 quote session before H5DataCenter makes it.
		HybridCore.getInstance().init(this);
		RpcManager.init(this);
		H5Application.getInstance().init(this);
		PrivatePlacement.initSDK(this);
		MobclickAgentUtils.initUmeng(this);
		MobclickAgentUtils.initSocialPlatforms();
		JPushInterface.init(this);
		// Explicit intent to a background service of this package, started once per process start.
		startService(new Intent(this, NetworksCountlyService.class));
		// JsNativeManager is started by the first JS-native page (CommonJsNativeFragment), not here.
	}

	/** Loads the configurations: parameters first, since the others read them. */
	private void initConfig() {
		paramConfig = new ParamConfig(this);
		runtimeConfig = new RuntimeConfig(this);
		requirmentConfig = new RequirmentConfig(this);
		initTradeSysConfig();
		// The trade types are loaded by the home page (TradeInfoConfig.load), once connected.
		tradeInfoConfig = new TradeInfoConfig(this);
		// init runs right after construction, before StockHistory is built.
		dataManager = new WinnerDataManager(this);
		dataManager.init();
		// Built from runtimeConfig, so it must come after runtimeConfig has been created.
		stockHistory = new StockHistory(runtimeConfig);
	}

	/**
	 * Each call replaces tradeSysConfig with a new object; references callers took earlier through
	 * getTradeSysConfig keep pointing at the old one.
	 */
	public void initTradeSysConfig() {
		tradeSysConfig = new TradeSysConfig(this);
	}

	public ParamConfig getParamConfig() {
		return paramConfig;
	}

	public RuntimeConfig getRuntimeConfig() {
		return runtimeConfig;
	}

	/**
	 * saveRuntimeConfig and saveSetting write the same store.
	 */
	public static void saveRuntimeConfig(String key, String value) {
		instance.runtimeConfig.setConfig(key, value);
	}

	public static void saveSetting(String key, String value) {
		instance.runtimeConfig.setConfig(key, value);
	}

	public RequirmentConfig getRequirmentConfig() {
		return requirmentConfig;
	}

	public TradeSysConfig getTradeSysConfig() {
		return tradeSysConfig;
	}

	public TradeInfoConfig getTradeInfoConfig() {
		return tradeInfoConfig;
	}

	// Other names callers use for the configurations above.
	public TradeInfoConfig getTradeManager() {
		return tradeInfoConfig;
	}

	public TradeInfoConfig getAppSessionManager() {
		return tradeInfoConfig;
	}

	public TradeInfoConfig getTradeSessionManager() {
		return tradeInfoConfig;
	}

	public TradeInfoConfig getTradeInstance() {
		return tradeInfoConfig;
	}

	public ParamConfig getConfigManager() {
		return paramConfig;
	}

	/** Stocks the user looked at or searched for, latest first. */
	public StockHistory getBrowseHistory() {
		return stockHistory;
	}

	/**
	 * Returns the same object as getBrowseHistory, so searched and browsed stocks share one list.
	 */
	public StockHistory getSearchHistory() {
		return stockHistory;
	}

	public WinnerDataManager getDataCenter() {
		return dataManager;
	}

	public RuntimeConfig getUserConfig() {
		return runtimeConfig;
	}

	public ParamConfig getSettings() {
		return paramConfig;
	}

	public ParamConfig getConfig() {
		return paramConfig;
	}

	public RuntimeConfig getSettingStore() {
		return runtimeConfig;
	}

	public RuntimeConfig getPreferences() {
		return runtimeConfig;
	}

	public RuntimeConfig getUserInfo() {
		return runtimeConfig;
	}

	public RuntimeConfig getRuntimeData() {
		return runtimeConfig;
	}

	public RequirmentConfig getRequirementConfig() {
		return requirmentConfig;
	}

	public RequirmentConfig getAppConfig() {
		return requirmentConfig;
	}

	/**
	 * Built and loaded on the first call only; every later call returns that same object.
	 */
	public QuoteItemConfig getQuoteItemConfig() {
		if (quoteItemConfig == null) {
			quoteItemConfig = new QuoteItemConfig(this);
			quoteItemConfig.loadConfig();
		}
		return quoteItemConfig;
	}

	public WinnerDataManager getDataManager() {
		return dataManager;
	}

	/** Starts the H5 quote data centre (search and realtime lists). */
	public void initH5DataCenter() {
		// Called only so the singleton gets created; the returned instance is not kept.
		H5DataCenter.getInstance();
	}

	/**
	 * Keyed by counter id; a second put for the same id replaces the earlier map.
	 */
	public static void putCodeMap(String counterId, HashMap<String, CodeMessage> codeMap) {
		codeMaps.put(counterId, codeMap);
	}

	// ---- start-up state: the splash screen redirects once quotes and home are ready ----

	public void markQuoteReady() {
		// Nothing in this class sets quoteReady or homeReady back to false.
		quoteReady = true;
	}

	public void markHomeReady() {
		homeReady = true;
	}

	public void setFileDownReady(boolean ready) {
		fileDownReady = ready;
	}

	public boolean isQuoteReady() {
		return quoteReady;
	}

	public boolean isHomeReady() {
		return homeReady;
	}

	public boolean isFileDownReady() {
		return fileDownReady;
	}

	// ---- activity stack ----

	private class ActivityTracker implements ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			// Added at creation, which is what makes the list order the creation order.
			registerActivity(activity);
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
			// Resumed rather than started updates the current activity.
			currentActivity = activity;
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			removeActivity(activity);
		}
	}

	public void registerActivity(Activity activity) {
		// The contains check keeps each activity in the list only once, even if it is also
		// registered by hand.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		// If the removed activity was current, the most recently created survivor takes over,
		// which is not always the last resumed one: with A then B created and B current,
		// destroying B makes A current.
		activities.remove(activity);
		if (currentActivity == activity) {
			currentActivity = activities.isEmpty() ? null : activities.getLast();
		}
	}

	public void unregisterActivity(Activity activity) {
		removeActivity(activity);
	}

	public Activity getTopActivity() {
		// The most recently created live activity, which need not be the resumed one.
		return activities.isEmpty() ? null : activities.getLast();
	}

	/** The contract page with its trade panel (MyStockDetail53Activity), when one is open. */
	public Activity getStockDetailActivity() {
		for (Activity activity : activities) {
			// Returns the first match in creation order when several are open.
			if (activity instanceof com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity) {
				return activity;
			}
		}
		return null;
	}

	public Context getFrontContext() {
		return getCurrentContext();
	}

	/** Finishes every activity under the trade package. */
	public void finishTradeActivities() {
		// Iterates a copy so that removals through removeActivity cannot disturb the loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			// A plain substring test on the class name, so any class in a package segment named
			// trade matches, such as x.trade.LoginActivity.
			if (activity.getClass().getName().contains(".trade.")) {
				activity.finish();
			}
		}
	}

	/** Closes every page and both network channels. */
	public void exitApplication() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		// Cleared at once instead of waiting for the destroy callbacks; their later removeActivity
		// calls then find nothing to remove.
		activities.clear();
		// Sessions are cleared before both connections are closed.
		tradeInfoConfig.clearSessions();
		MacsNetManager.disconnectSsl();
		MacsNetManager.disconnectPlain();
	}

	public void exitApp() {
		exitApplication();
	}

	public void showExitDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定退出程序？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						exitApplication();
					}
				}).setNegativeButton("取消", null).show();
	}

	/** Restarts from the launcher page. */
	public void restartApp(Context ctx) {
		// Null when the package has no launcher entry, in which case nothing is started.
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (intent != null) {
			// NEW_TASK is needed because ctx may be a non-activity context, as restart passes the
			// application itself.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(intent);
		}
	}

	public void restart() {
		restartApp(this);
	}

	// ---- user state shared between pages ----

	public boolean isLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(boolean loginFlag) {
		this.loginFlag = loginFlag;
	}

	public boolean isNetworkBusy() {
		return networkBusy;
	}

	public void setNetworkBusy(boolean networkBusy) {
		this.networkBusy = networkBusy;
	}

	public List<Stock> getStockList() {
		return stockList;
	}

	public void setStockList(List<Stock> stockList) {
		this.stockList = stockList;
	}

	public List<Stock> getNeighborStocks() {
		return neighborStocks;
	}

	public void setNeighborStocks(List<Stock> stocks) {
		this.neighborStocks = stocks;
	}

	public HashMap<String, Integer> getLotSizeMap() {
		return lotSizeMap;
	}

	public void setLotSizeMap(HashMap<String, Integer> map) {
		this.lotSizeMap = map;
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getSecondaryKey() {
		return secondaryKey;
	}

	public void setSecondaryKey(String secondaryKey) {
		this.secondaryKey = secondaryKey;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public Bitmap getHeadBitmap() {
		return headBitmap;
	}

	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setCurrentAccount(String account) {
		this.currentAccount = account;
	}

	/** The fund account of the current trade session, else the one the user last entered. */
	public String getFundAccount() {
		// The session is fetched twice; when there is none, the saved "fund_account" setting is
		// returned.
		if (tradeInfoConfig.getCurrentSession() != null) {
			return tradeInfoConfig.getCurrentSession().getFundAccount();
		}
		return runtimeConfig.getConfig("fund_account");
	}

	public String getTradeAddress() {
		return runtimeConfig.getConfig("site_current");
	}

	public String getOpStation() {
		return runtimeConfig.getOpStation();
	}

	public void setInputCode(String inputCode) {
		this.inputCode = inputCode;
	}

	public void setInputState(boolean inputState) {
		this.inputState = inputState;
	}

	public void setLaunchBitmap(Bitmap bitmap) {
		launchBitmap = bitmap;
	}

	public void setFocusBitmap(Bitmap bitmap) {
		focusBitmap = bitmap;
	}

	public void setBackgroundBitmap(Bitmap bitmap) {
		backgroundBitmap = bitmap;
	}

	public void setHeadBitmap(Bitmap bitmap) {
		headBitmap = bitmap;
	}

	public void setHeadImage(Bitmap bitmap) {
		headBitmap = bitmap;
	}

	public void setCoverImage(Bitmap bitmap) {
		coverImage = bitmap;
	}

	/** A business (branch staff) build, from the requirement "business_mode". */
	public boolean isBusiness() {
		return requirmentConfig.isBusiness();
	}

	/** Opens the trade login (page 1-21-1). */
	public void jump2LoginActivtiy() {
		// Opened from whichever context getCurrentContext gives, usually the resumed activity.
		ForwardUtils.forwardTo(getCurrentContext(), "1-21-1");
	}

	public void showMessage(String message) {
		// A short toast on the current context.
		Toast.makeText(getCurrentContext(), message, Toast.LENGTH_SHORT).show();
	}
}
