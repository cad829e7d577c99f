package com.wellebex.winner.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 交易会话：一次柜台登录的账号、类型、交易服务器及登录应答中的用户信息。
 */
public class Session implements Serializable {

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
	private String status = "0";
	private TradeType tradeType;
	private boolean locked;
	private boolean redirectNeeded;
	private boolean lockExempt;
	private Session bankTransferSession;
	/** Fields of the login answer (client_name, id_no, corp_risk_level, ...). */
	private final HashMap<String, String> userInfo = new HashMap<String, String>();
	/** What the login sent (trade_server, ...). */
	private final HashMap<String, Object> loginInfo = new HashMap<String, Object>();
	private final HashMap<String, String> extraParams = new HashMap<String, String>();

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
		return tradeType == null ? 0 : tradeType.getTypeId();
	}

	public boolean isStockSession() {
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

	public HashMap<String, String> getUserInfo() {
		return userInfo;
	}

	public HashMap<String, String> getInfoMap() {
		return userInfo;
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
		return userInfo.get(key);
	}

	public HashMap<String, Object> getLoginInfo() {
		return loginInfo;
	}

	public HashMap<String, String> getExtraParams() {
		return extraParams;
	}
}
