/*
 * Holds trade configuration and the trade login state. loadTradeTypes builds the TradeType list
 * from ParamConfig and may send one branch-list request; BranchHandler later parses the reply into
 * tradeParams and calls applyTradeParams, so types loaded earlier receive the branch list
 * afterwards. Logged-in accounts are kept as a list of Sessions with one current session. Adding,
 * removing, locking and clearing sessions also cancel the MyCount timer and may disconnect the
 * network or trim the trade page stack. Many public methods only forward to these core ones under
 * other names.
 */
package com.wellebex.winner.data.tradeconfig;

import android.os.Handler;

import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.function.MyCount;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"static-access","unused"})
public class TradeInfoConfig {

	private WinnerApplication app;
	private ParamConfig paramConfig;
	private boolean requesting;
	// Used together with DEFAULT_NAME as the single branch entry of centre-trade types.
	public static int DEFAULT_ID = 1001;  //默认的营业部或公司的ID
	public static String DEFAULT_NAME = "集中交易"; //默认的营业部或公司的名称

	
	// Receives branch-list replies and writes the parsed result back into this config.
	public Handler handler = new BranchHandler(TradeInfoConfig.this);	
	
	
	// Three parallel rows (names, ids, optional extra values) with one column per branch; null
	// until a branch list has arrived.
	String [][] tradeParams;
	// Static, so the flag is shared by every instance.
	public static boolean enabled = true;
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean b) {
		enabled = b;
	}
	
	public static boolean defaultFlag;   //默认柜台的判断标识
	public static String currentTag;   //记录当前登录的系统索引
	

	
	private volatile Session currentSession;
	private List<Session> sessions;

	private List<TradeType> tradeTypes;	
	public List<TradeType> getTradeTypes() {
		return tradeTypes;
	}

	public TradeInfoConfig(WinnerApplication app){
		this.paramConfig = app.getParamConfig();
		this.app = app;
		sessions = new ArrayList<Session>();
		tradeTypes = new ArrayList<TradeType>();   // 柜台的配置信息
	}
	
	
	
	// Linear search that returns the first type with the id, or null.
	public TradeType getTradeType(int typeId) {
		if(tradeTypes != null && tradeTypes.size() >0) {
			for(int i =0,length = tradeTypes.size();i<length;i++) {
				TradeType tradeType = tradeTypes.get(i);
				if(tradeType.getTypeId() == typeId) 
					return tradeType;
			}
		}
		return null;
	}

	// "a:b:c,d:e" gives two inputs, the second with a null third value; items with other part
	// counts are skipped, and null or blank input gives null.
	private ArrayList<TradeType.LoginInput> parseLoginInputs(String s){
		if (s == null)
			return null;
		s = s.trim();
		if (s.length() == 0)
			return null;
		String[] items = s.split(",");
		TradeType.LoginInput li = null;
		ArrayList<TradeType.LoginInput> loginInputs = new ArrayList<TradeType.LoginInput>();
		for (int i = 0; i < items.length; i++) {
			String[] parts = items[i].split(":");
			if (parts.length == 3) {
				li = new TradeType.LoginInput(parts[0], parts[1], parts[2]);
			} else if (parts.length == 2) {
				li = new TradeType.LoginInput(parts[0], parts[1], null);
			}
			if (li != null) {
				loginInputs.add(li);
				li = null;
			}
		}
		return loginInputs;
	}
	
	// 解析 "名称:编号[:附加值],..." 形式的参数，按列存入三行数组
	final String[][] parseTradeParams(String tradeParamsStr) {
		// "A:1,B:2:x" gives rows {"A","B"}, {"1","2"}, {null,"x"}; each item needs at least one
		// colon.
		if (tradeParamsStr == null)
			return null;
		
		String[] tradeParamsArr = tradeParamsStr.split(",");
		String[][] params = new String[3][tradeParamsArr.length];
		
		int i = 0;
		for (String str : tradeParamsArr) {
			String paramStr[] = str.split(":");
			params[0][i] = paramStr[0];
			params[1][i] = paramStr[1];
			if (paramStr.length > 2)
				params[2][i] = paramStr[2];
			i++;
		}
		return params;
	}
	
	final void applyTradeParams() {
		for (int i = 0; i < tradeTypes.size(); i++) {

			final TradeType tradeType = tradeTypes.get(i);
			// All non-centre types receive the same tradeParams array, and they are not touched
			// while it is null; centre types always get the single entry DEFAULT_NAME:DEFAULT_ID.
			if (!tradeType.isCenterTrade()) {
				if(tradeParams != null) {
				tradeType.setTradeParams(tradeParams);
				}
			} else {
				tradeType.setTradeParams(parseTradeParams(DEFAULT_NAME
						+ ":" + DEFAULT_ID));
			}
		}
	}
	
	public void loadTradeTypes() {
		// Replaces the list on every call, so sessions may still hold TradeType objects from an
		// earlier load.
		tradeTypes = new ArrayList<TradeType>();
		
		// 证券未启用集中交易时请求分支机构列表
		if (app.getRequirmentConfig().isUseTradeBranch()
				&& !paramConfig.getBoolean("trade_secu_centertrade")
				&& !requesting) {
			requesting = true;
			RequestAPI.requestBranchList("stock", handler);
		}
		

		app.getRequirmentConfig().isUseLogicPriceControl();
		
		// 期货
		TradeType type = new TradeType();
		String qh = paramConfig.getString2("entrust_way_futs");	
		String safyfutures = paramConfig.getString2("trade_futs_safety");	
		boolean futscentrade = paramConfig.getBoolean("trade_futs_centertrade");
		type.setCenterTrade(futscentrade);
		if (!futscentrade && !requesting) {
			requesting = true;
			RequestAPI.requestBranchList("futures", handler);
		}
		
		String futsInput = paramConfig.getString2("trade_futs_logininput");
		type.setName("期货");
		type.setSafety(safyfutures);
		if (qh != null) {
			type.setEntrustWay(qh);
		}
		ArrayList<TradeType.LoginInput> loginInputs= parseLoginInputs(futsInput);
		
		type.setLoginInputs(loginInputs);
		// Futures is the only type this method adds, under id 2.
		type.setTypeId(2);
		tradeTypes.add(type);

		HashMap<String, String> map = app.getRequirmentConfig().getFunctionMap();
	
		//融资融券获取分支机构信息
		if(map != null && map.containsKey("1-21-9") && !paramConfig.getBoolean("trade_margin_centertrade") && !requesting) {
			requesting = true;
			RequestAPI.requestBranchList("margin", handler);
		}
		//普通证券获取分支机构信息
		if(map != null && map.containsKey("1-21-24") && !paramConfig.getBoolean("trade_secu_centertrade") && !requesting) {
			requesting = true;
			RequestAPI.requestBranchList("stock", handler);
		}
	

		// Applied immediately so the centre type gets its default entry and other types get any
		// branch list already received.
		applyTradeParams();
	}
	
	public Session getCurrentSession() {
		return currentSession;
	}

	public void setCurrentSession(Session session) {
		// Prints the session to standard output on every change.
		System.out.println("==currentSession==="+session);
		this.currentSession = session;
		
	}
	
	public List<Session> getSessions() {
		return sessions;
	}

	// The trade page loads everything once after login, then refreshes on a timer when enabled.
	private boolean firstLoad = true;

	public boolean isFirstLoad() {
		return firstLoad;
	}

	public void setFirstLoad(boolean firstLoad) {
		this.firstLoad = firstLoad;
	}

	public boolean isAutoRefreshEnabled() {
		return paramConfig.getBoolean("trade_auto_refresh");
	}

	// Set when trade data changed (e.g. after a transfer) so open pages query again.
	private boolean needRefresh;

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	private boolean tradeLogin;
	private String lastDate;
	private String initDate;

	/** The trade login went through (set by the login page). */
	public void setTradeLogin(boolean tradeLogin) {
		this.tradeLogin = tradeLogin;
	}

	public void setLoginState(boolean loggedIn) {
		this.tradeLogin = loggedIn;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getInitDate() {
		return initDate;
	}

	public void setInitDate(String initDate) {
		this.initDate = initDate;
	}

	/** The kind of trading this build does ("future" or "stock"). */
	public String getTradeType() {
		// Returns the app type string from the requirement config, not a TradeType.
		return app.getRequirmentConfig().getAppType();
	}

	// Other names callers use for the members above.
	public Session getUserInfo() {
		return getCurrentSession();
	}

	public void clear() {
		clearSessions();
	}

	/** Logs every trade account out and closes the trade channel. */
	public void logout() {
		clearSessions();
		MacsNetManager.disconnect();
	}

	// Set when the user switched to another account, so the trade pages load it afresh.
	private boolean accountChanged;

	public boolean isAccountChanged() {
		return accountChanged;
	}

	public void setAccountChanged(boolean accountChanged) {
		this.accountChanged = accountChanged;
	}

	public String getOpenInterfaceServerAddr() {
		return paramConfig.getString("open_interface_server_addr");
	}

	public void load() {
		loadTradeTypes();
	}

	public void signOut() {
		logout();
	}

	/** Idle past the trade time-out: the session is locked until the password is given again. */
	public void onTradeTimeout() {
		lockCurrentSession();
	}

	public Session getCurrentUser() {
		return getCurrentSession();
	}

	public void closeCurrentSession() {
		removeCurrentSession();
	}

	/** The fund account of the current session, or null. */
	public String getCurrentAccount() {
		return currentSession == null ? null : currentSession.getFundAccount();
	}

	/** The trade date the login answered (init date), else today as yyyyMMdd. */
	public String getTradeDate() {
		return initDate != null ? initDate : getCurrentDate();
	}

	public String getCurrentDate() {
		return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(new java.util.Date());
	}

	public Session getSession() {
		return getCurrentSession();
	}

	public boolean isLoggedIn() {
		return hasCurrentSession();
	}

	public boolean isLogined() {
		return hasCurrentSession();
	}

	public boolean isTradeEnabled() {
		return isEnabled();
	}

	public boolean isTradeLoggedIn() {
		return hasCurrentSession();
	}

	public List<Session> getSessionList() {
		return getSessions();
	}

	public boolean isTradeLogin() {
		return hasCurrentSession();
	}

	public boolean hasSession() {
		return hasCurrentSession();
	}

	public boolean hasActiveSession() {
		return hasCurrentSession();
	}

	public void clearSession() {
		clearSessions();
	}

	// A session that already matches one in the list is not added again; with force it becomes
	// current in either case, and the reconnecting flag is cleared even for null input.
	public void addSession(Session session, boolean force) {
		if (sessions != null && session != null) {
			int index = indexOfSession(session);
			if (index == -1) {
				sessions.add(session);
				if (force)
					setCurrentSession(session);
			} else if (force)
				setCurrentSession(session);
		}
		
		MacsNetManager.setReconnecting(false);
		
	}

	private int indexOfSession(Session session) {
		if (sessions == null || session == null)
			return -1;
		for (int i = 0; i < sessions.size(); i++) {
			Session s = sessions.get(i);
			// Match rule: same user name or same client id, plus the same trade type name, branch
			// number and account type; the first matching index is returned.
			if ((s.getUserName().equals(session.getUserName()) || s.getClientId().equals(session.getClientId()))
					&& s.getTradeType().getName().equals(session.getTradeType().getName())
					&& s.getBranchNo().equals(session.getBranchNo())
					&& session.getAccountType().equals(s.getAccountType())) {
				return i;
			}
		}
		return -1;
	}
	
	public synchronized  Boolean hasCurrentSession() {
		if(currentSession == null)
			return false;
		else
			return true;
		
	}

	/**
	 * 移除当前会话，若还有其他会话则切换到最后一个
	 */
	public void removeCurrentSession() {
		if (sessions == null) {
			return;
		}
		// Cleared before the activity check; with no current activity and no other session
		// this returns early.
		sessions.remove(currentSession);
		currentSession = null;
		
	if(TopManager.getInstance().getCurrentActivity()==null && sessions.size() == 0)	return;
		if(TopManager.getInstance().getCurrentActivity()!=null && TopManager.getInstance().getCurrentActivity().getCurrentStock()!=null)
			TopManager.getInstance().getCurrentActivity().clearCurrentStock();

		// When other sessions remain, the one added last becomes current; otherwise the top trade
		// page is popped if more than one is stacked, the network is disconnected and the timer is
		// cancelled.
		if (sessions.size() != 0) {
			currentSession = sessions.get(sessions.size() - 1);
			
		}else{
			if(UiManager.getInstance().getTradeStack().size()>1){
				UiManager.getInstance().getTradeStack().pop();
			}
			MacsNetManager.disconnect();
			MyCount.getInstance().cancel();
		}
	}
	
	public void dropCurrentSession(){
		
		removeCurrentSession();
		
		
	}
	
	// Also empties the whole trade page stack and cancels the timer, but leaves the connection
	// open; logout adds the disconnect.
	public void clearSessions(){
		if(sessions != null){
			sessions.clear();
			currentSession = null;	

			MyCount.getInstance().cancel();

			UiManager.getInstance().getTradeStack().clear();
		}
		
	}
	
	public void lockCurrentSession(){
		if(sessions != null && currentSession!= null){
			// The locked session stays current and remains in the list; only the timer is
			// cancelled.
			currentSession.setLocked(true);
			
			MyCount.getInstance().cancel();
		}
	}



	// Kept apart from currentSession; setting it does not change which session is current.
	private Session selectedSession;
	public void setSelectedSession(Session session) {
		selectedSession = session;

	}
	public Session getSelectedSession() {
		return selectedSession;

	}
	
	private String accountId;
	private String accountName;
	public void setAccountId(String accountId) {
		this.accountId = accountId;		
	}
	public String getAccountId() {
		return accountId;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;		
	}
	public String getAccountName() {
		return accountName;
	}

	
}
