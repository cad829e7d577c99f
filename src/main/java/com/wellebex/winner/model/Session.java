/*
 * Holds one trading login's state: identity strings, the trade type behind the is*Session checks,
 * a linked bank-transfer session, login-answer fields, and cached query answers. Most getters are
 * aliases over a few fields; getAccount, getAccountNo, getLoginAccount and getAccountContent all
 * read fundAccount, so any setter's write is seen through all of them. userInfo, loginInfo,
 * futuresAccounts and seatModels are final maps handed out by reference and filled in place. The
 * per-account query maps are instead swapped wholesale by their setters.
 */
package com.wellebex.winner.model;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureFanShouMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 交易会话：一次柜台登录的账号、类型、交易服务器及登录应答中的用户信息。
 */
public class Session extends Observable implements Serializable {

	/**
	 * These identity strings start as "" rather than null, so they can be joined or compared
	 * before login fills them. reservedInfo, networkAddr, macAddr, address and the risk fields
	 * start null.
	 */
	private String userName = "";
	private String clientId = "";
	private String fundAccount = "";
	private String password = "";
	private String accountId = "";
	private String accountType = "";
	private String branchNo = "";
	private String tradeServer = "";
	private String futuresAccount = "";
	private String lastLoginTime = "";
	private String reservedInfo;
	private String networkAddr;
	private String macAddr;
	private String address;
	private String riskLevel;
	private String riskLevelName;
	private String counterType = "";
	/**
	 * Defaults of "0" make a fresh session read as a password login with normal status until the
	 * login answer sets them.
	 */
	private String loginType = "0";
	private String status = "0";
	/**
	 * Stays null until setTradeType; typeId then yields 0.
	 */
	private TradeType tradeType;
	private boolean locked;
	private boolean redirectNeeded;
	private boolean lockExempt;
	/**
	 * Shared by getSubSession/setSubSession and getBankTransferSession/setBankTransferSession, so
	 * either pair sees the other's write.
	 */
	private Session bankTransferSession;
	/** Fields of the login answer (client_name, id_no, corp_risk_level, ...). */
	private final HashMap<String, String> userInfo = new HashMap<String, String>();
	/** What the login sent (trade_server, ...). */
	private final HashMap<String, Object> loginInfo = new HashMap<String, Object>();
	private String customerNo = "";
	private BankBody[] bankBodies;
	/** Exchange type to the futures (trading code) accounts of that exchange. */
	private final HashMap<String, List<String>> futuresAccounts = new HashMap<String, List<String>>();
	/** Exchange type to the seats configured for it. */
	private final HashMap<String, List<SeatModel>> seatModels = new HashMap<String, List<SeatModel>>();
	/**
	 * Not final: setFanShouMessageMap swaps the map, so a reference taken earlier from
	 * getFanShouMessages stops seeing later entries.
	 */
	private Map<String, FutureFanShouMessage> fanShouMessages = new HashMap<String, FutureFanShouMessage>();
	/**
	 * One latest answer, written by setPositionQuery, setHoldingsQuery or setChicangQuery and read
	 * by the no-argument getHoldingQuery().
	 */
	private TradeQuery positionQuery;
	private TradeQuery entrustQuery;
	private TradeQuery dealQuery;
	private FutsClientFundQuery fundQuery;
	/**
	 * These start empty and are looked up by getAccountKey(). Their setters replace the whole map,
	 * and after a setter is given null the matching lookup throws NullPointerException.
	 */
	private Map<String, TradeQuery> holdingQueries = new HashMap<String, TradeQuery>();
	private Map<String, TradeQuery> entrustQueries = new HashMap<String, TradeQuery>();
	private Map<String, TradeQuery> withdrawQueries = new HashMap<String, TradeQuery>();
	private Map<String, TradeQuery> dealQueries = new HashMap<String, TradeQuery>();
	private Map<String, FutsClientFundQuery> fundQueries = new HashMap<String, FutsClientFundQuery>();

	/** 席位 */
	public static class SeatModel implements Serializable {
		/**
		 * Final, so a seat's number cannot change after construction.
		 */
		private final String seatNo;

		public SeatModel(String seatNo) {
			this.seatNo = seatNo;
		}

		public String getSeatNo() {
			return seatNo;
		}
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getFundAccount() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public String getAccount() {
		return fundAccount;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/** The account shown to the user, e.g. in web pages that need it. */
	public String getAccountNo() {
		return fundAccount;
	}

	public String getLoginAccount() {
		return fundAccount;
	}

	public String getDisplayName() {
		return userName;
	}

	/**
	 * Reads lastLoginTime, the same field that setLoginTime and setLastLoginTime write.
	 */
	public String getLastLoginDate() {
		return lastLoginTime;
	}

	public void setLoginTime(String loginTime) {
		this.lastLoginTime = loginTime;
	}

	/** The session of the bank-transfer counter, when it is a separate login. */
	public Session getSubSession() {
		return bankTransferSession;
	}

	public void setSubSession(Session session) {
		this.bankTransferSession = session;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getWebClientId() {
		return clientId;
	}

	public String getAccountContent() {
		return fundAccount;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	public String getTradeServer() {
		return tradeServer;
	}

	public void setTradeServer(String tradeServer) {
		this.tradeServer = tradeServer;
	}

	public String getFuturesAccount() {
		return futuresAccount;
	}

	/** The first futures account of that exchange, else def. */
	public String getFuturesAccount(String exchangeType, String def) {
		List<String> accounts = futuresAccounts.get(exchangeType);
		// A missing or empty list yields def; otherwise the first entry wins. For example, a list
		// of ["A", "B"] gives "A".
		return accounts == null || accounts.isEmpty() ? def : accounts.get(0);
	}

	public void setFuturesAccount(String futuresAccount) {
		this.futuresAccount = futuresAccount;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setReservedInfo(String reservedInfo) {
		this.reservedInfo = reservedInfo;
	}

	public String getReservedInfo() {
		return reservedInfo;
	}

	public void setNetworkAddr(String networkAddr) {
		this.networkAddr = networkAddr;
	}

	public String getNetworkAddr() {
		return networkAddr;
	}

	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	public String getMacAddr() {
		return macAddr;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getRiskLevelName() {
		return riskLevelName;
	}

	public void setRiskLevelName(String riskLevelName) {
		this.riskLevelName = riskLevelName;
	}

	/** The counter system the account trades on, from the login answer. */
	public String getCounterType() {
		return counterType;
	}

	public void setCounterType(String counterType) {
		this.counterType = counterType;
	}

	/** How the account logged in: "0" with its password, other values by another means. */
	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	/** Account status from the login answer; "0" is normal. */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public TradeType getTradeType() {
		return tradeType;
	}

	public void setTradeType(TradeType tradeType) {
		this.tradeType = tradeType;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/** A session that must go through the page "5-1" (e.g. to confirm something) first. */
	public boolean isRedirectNeeded() {
		return redirectNeeded;
	}

	public void setRedirectNeeded(boolean redirectNeeded) {
		this.redirectNeeded = redirectNeeded;
	}

	public boolean isLockExempt() {
		return lockExempt;
	}

	public void setLockExempt(boolean lockExempt) {
		this.lockExempt = lockExempt;
	}

	public Session getBankTransferSession() {
		return bankTransferSession;
	}

	public void setBankTransferSession(Session bankTransferSession) {
		this.bankTransferSession = bankTransferSession;
	}

	private int typeId() {
		// With no trade type set the id is 0, so each of the four type checks below compares 0
		// with its constant.
		return tradeType == null ? 0 : tradeType.getTypeId();
	}

	public boolean isStockSession() {
		// Every is*Account, is*Trade and short is* alias below routes to one of these four checks,
		// so changing a check changes all its aliases.
		return typeId() == TradeType.TYPE_NORMAL;
	}

	public boolean isFuturesSession() {
		return typeId() == TradeType.TYPE_FUTURES;
	}

	public boolean isMarginSession() {
		return typeId() == TradeType.TYPE_MARGIN;
	}

	public boolean isOptionSession() {
		return typeId() == TradeType.TYPE_OPTION;
	}

	public boolean isNormalAccount() {
		return isStockSession();
	}

	public boolean isGeneralAccount() {
		return isStockSession();
	}

	public boolean isFuturesAccount() {
		return isFuturesSession();
	}

	public boolean isMarginAccount() {
		return isMarginSession();
	}

	public boolean isStockTrade() {
		return isStockSession();
	}

	public boolean isFuturesTrade() {
		return isFuturesSession();
	}

	public boolean isFutures() {
		return isFuturesSession();
	}

	public boolean isMarginTrade() {
		return isMarginSession();
	}

	public boolean isOptionTrade() {
		return isOptionSession();
	}

	public boolean isOption() {
		return isOptionSession();
	}

	public boolean isMargin() {
		return isMarginSession();
	}

	public boolean isOptionAccount() {
		return isOptionSession();
	}

	/** The banks of the bank transfer (any direction: 0 bank to futures, 1 futures to bank). */
	public BankBody[] getBankBodies(int direction) {
		// Returns the stored array itself, null until setBankBodies; setBankBodies keeps the
		// caller's array by reference.
		return bankBodies;
	}

	/** The bank names of getBankBodies(direction), for the bank list. */
	public String[] getBankNames(int direction) {
		BankBody[] banks = getBankBodies(direction);
		// A null bank array gives a zero-length result, so the loop never runs. With three banks
		// the result holds three names in the same order.
		String[] names = new String[banks == null ? 0 : banks.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = banks[i].getBankName();
		}
		return names;
	}

	public void setBankBodies(BankBody[] bankBodies) {
		this.bankBodies = bankBodies;
	}

	public Map<String, List<String>> getFuturesAccounts() {
		// Returns the live map with no setter beside it: callers put lists into it, and
		// getFuturesAccount reads what they put.
		return futuresAccounts;
	}

	public List<SeatModel> getSeatModels(String exchangeType) {
		// Returns null for an exchange type that has no entry.
		return seatModels.get(exchangeType);
	}

	public Map<String, FutureFanShouMessage> getFanShouMessages() {
		return fanShouMessages;
	}

	public Map<String, FutureFanShouMessage> getFanShouMessageMap() {
		return fanShouMessages;
	}

	public void setFanShouMessageMap(Map<String, FutureFanShouMessage> map) {
		fanShouMessages = map;
	}

	/** The account's key among the answers kept below: client id + account type. */
	public String getAccountPrefix() {
		return clientId;
	}

	public String getAccountSuffix() {
		return accountType;
	}

	public String getAccountKey() {
		// Joined with no separator: clientId "123" and accountType "1" give "1231", the key that
		// the per-account getters below look up.
		return getAccountPrefix() + getAccountSuffix();
	}

	// The last query answers of the trade pages, kept so that a page shows them at once.

	/** The last holdings answer. */
	public TradeQuery getHoldingQuery() {
		return positionQuery;
	}

	public void setPositionQuery(TradeQuery query) {
		positionQuery = query;
	}

	public void setHoldingsQuery(TradeQuery query) {
		positionQuery = query;
	}

	public void setPositionQueryMap(Map<String, TradeQuery> map) {
		holdingQueries = map;
	}

	public void setChicangQuery(TradeQuery query) {
		positionQuery = query;
	}

	public TradeQuery getEntrustQuery() {
		return entrustQuery;
	}

	public void setEntrustQuery(TradeQuery query) {
		entrustQuery = query;
	}

	public void setDealQuery(TradeQuery query) {
		dealQuery = query;
	}

	public void setFundQuery(FutsClientFundQuery query) {
		fundQuery = query;
	}

	/** Answers by account key. */
	public void setChicangQueryMap(Map<String, TradeQuery> map) {
		holdingQueries = map;
	}

	public void setEntrustQueryMap(Map<String, TradeQuery> map) {
		entrustQueries = map;
	}

	public void setWithdrawQueryMap(Map<String, TradeQuery> map) {
		withdrawQueries = map;
	}

	public void setDealQueryMap(Map<String, TradeQuery> map) {
		dealQueries = map;
	}

	public void setFundQueryMap(Map<String, FutsClientFundQuery> map) {
		fundQueries = map;
	}

	public TradeQuery getHoldingQuery(String accountKey) {
		// Reads holdingQueries, which setPositionQueryMap or setChicangQueryMap fills; this is
		// separate from positionQuery read by getHoldingQuery().
		return holdingQueries.get(accountKey);
	}

	public TradeQuery getEntrustQuery(String accountKey) {
		return entrustQueries.get(accountKey);
	}

	public TradeQuery getEntrustDetailQuery(String accountKey) {
		// Looks up the same map as getEntrustQuery(accountKey), so both return the same answer.
		return entrustQueries.get(accountKey);
	}

	public TradeQuery getWithdrawQuery(String accountKey) {
		return withdrawQueries.get(accountKey);
	}

	public TradeQuery getDealQuery(String accountKey) {
		return dealQueries.get(accountKey);
	}

	public FutsClientFundQuery getFundQuery(String accountKey) {
		return fundQueries.get(accountKey);
	}

	public HashMap<String, String> getUserInfo() {
		// getUserInfo, getInfoMap, getSessionInfo, getExtraInfo and getExtraParams all return this
		// one map, so writes through any of them are shared.
		return userInfo;
	}

	public HashMap<String, String> getInfoMap() {
		return userInfo;
	}

	public HashMap<String, String> getSessionInfo() {
		return userInfo;
	}

	public void setSessionInfo(Map<String, String> info) {
		// Merges rather than replaces: keys from earlier calls stay unless overwritten, and a null
		// argument throws NullPointerException.
		userInfo.putAll(info);
	}

	public void setInfo(String key, String value) {
		userInfo.put(key, value);
	}

	public void setLoginStatus(String status) {
		// These flag setters store under fixed keys (login_status, init_flag, valid_flag,
		// valid_date, account_type_name), readable afterwards via getValue.
		userInfo.put("login_status", status);
	}

	public void setInitFlag(String flag) {
		userInfo.put("init_flag", flag);
	}

	public void setValidFlag(String flag) {
		userInfo.put("valid_flag", flag);
	}

	public void setValidDate(String date) {
		userInfo.put("valid_date", date);
	}

	public void setAccountTypeName(String name) {
		userInfo.put("account_type_name", name);
	}

	public void putInfo(String key, String value) {
		userInfo.put(key, value);
	}

	public HashMap<String, String> getExtraInfo() {
		return userInfo;
	}

	public void putValue(String key, String value) {
		userInfo.put(key, value);
	}

	public String getValue(String key) {
		// Returns null for a key never stored.
		return userInfo.get(key);
	}

	public HashMap<String, Object> getLoginInfo() {
		// getLoginInfo and getLoginParams return the same map.
		return loginInfo;
	}

	public HashMap<String, Object> getLoginParams() {
		return loginInfo;
	}

	/** The login's extra values (the monitoring-centre keys): the same map as getInfoMap(). */
	public HashMap<String, String> getExtraParams() {
		return userInfo;
	}
}
