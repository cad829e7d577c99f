/*
 * Builds the request for function 200, the margin login, and reads its reply, keeping every field
 * as a named column in the dataset inherited from the parent. Each setter adds its column, appends
 * a row only while the dataset has none, and writes the value as a string. Each getter reads one
 * column back. When the dataset is null, setters do nothing and getters return an empty string, so
 * a packet must be built from bytes or from the function id before any field is touched. A few
 * columns have both a setter and a getter over the same name: account_content, branch_no and
 * content_type.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Every member below reads or writes the dataset field inherited from MarginTradePacket and checks
 * it for null first.
 */
public class MarginLoginPacket extends MarginTradePacket
{ 
	/**用户登录功能号*/
	public static final int FUNCTION_ID = 200;
	/** 构造函数 */
	public MarginLoginPacket(byte[] src) { 
		// The byte-array form hands src to the parent first and then calls setFunctionId with 200.
		// Because that call comes after super, the id is applied on top of whatever the parent
		// built from src.
		super(src); 
		setFunctionId(FUNCTION_ID);
	}

    /** 构造函数 */
	public MarginLoginPacket() { super(FUNCTION_ID); }
	 
	/**设置证件号码	certificate_no	ASCII	**/
	public void setCertificateNo(String certificateNo) 
	{
		// With a null dataset this setter returns quietly: nothing is stored and no exception is
		// raised. Every setter in this class opens with the same guard.
		if(dataset == null)	return;
		// addColumn runs on every call and before the write, so the column exists by the time
		// updateString names it. A repeated call passes the same name to addColumn again.
		dataset.addColumn("certificate_no");
		// A row is appended only while the dataset is empty, so the first setter creates the
		// request row and later setters write without adding rows. Example: starting from an empty
		// dataset, three setter calls in a row leave a row count of 1, not 3.
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("certificate_no", certificateNo);
	}
	/**设置客户端版本	client_ver	string	**/
	@Override
	public void setClientVer(String clientVer) 
	{
		if(dataset == null)	return;
		// Overrides the parent's setter. This body writes client_ver straight into the dataset
		// with the same guard, column and row steps as the other setters.
		dataset.addColumn("client_ver");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("client_ver", clientVer);
	}
	/**设置加密通讯密码	comm_pwd	ASCII	**/
	public void setCommPwd(String commPwd) 
	{
		if(dataset == null)	return;
		dataset.addColumn("comm_pwd");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		// The value is stored exactly as passed; this method does no encoding or checking of its
		// own, and the same holds for commpassword, dyn_pwd and password below.
		dataset.updateString("comm_pwd", commPwd);
	}
	/**设置通讯口令	commpassword	ASCII	**/
	public void setCommpassword(String commpassword) 
	{
		if(dataset == null)	return;
		dataset.addColumn("commpassword");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("commpassword", commpassword);
	}
	/**设置动态密码	dyn_pwd	ASCII	**/
	public void setDynPwd(String dynPwd) 
	{
		if(dataset == null)	return;
		dataset.addColumn("dyn_pwd");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("dyn_pwd", dynPwd);
	}
	/**设置委托方式安全级别	entrust_safety	string	**/
	@Override
	public void setEntrustSafety(String entrustSafety) 
	{
		if(dataset == null)	return;
		dataset.addColumn("entrust_safety");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("entrust_safety", entrustSafety);
	}
	/**设置设备唯一标示	imei_code	ASCII	**/
	public void setImeiCode(String imeiCode) 
	{
		if(dataset == null)	return;
		dataset.addColumn("imei_code");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("imei_code", imeiCode);
	}
	/**设置输入信息概要	input_content	string	**/
	public void setInputContent(String inputContent) 
	{
		if(dataset == null)	return;
		dataset.addColumn("input_content");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("input_content", inputContent);
	}
	/**设置内网IP地址	internal_ip	string	**/
	@Override
	public void setInternalIp(String internalIp) 
	{
		if(dataset == null)	return;
		dataset.addColumn("internal_ip");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("internal_ip", internalIp);
	}
	/**设置MAC地址	mac_addr	string	**/
	@Override
	public void setMacAddr(String macAddr) 
	{
		if(dataset == null)	return;
		dataset.addColumn("mac_addr");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("mac_addr", macAddr);
	}
	/**设置机器码	machinecode	ASCII	**/
	public void setMachinecode(String machinecode) 
	{
		if(dataset == null)	return;
		dataset.addColumn("machinecode");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("machinecode", machinecode);
	}
	/**设置手机UIM卡校验码	mob_ck_code	string	**/
	public void setMobCkCode(String mobCkCode) 
	{
		if(dataset == null)	return;
		dataset.addColumn("mob_ck_code");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("mob_ck_code", mobCkCode);
	}
	/**设置手机UUID	mobile_uuid	string	**/
	@Override
	public void setMobileUuid(String mobileUuid) 
	{
		if(dataset == null)	return;
		dataset.addColumn("mobile_uuid");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("mobile_uuid", mobileUuid);
	}
	/**设置委托方式	op_entrust_way	int	**/
	@Override
	public void setOpEntrustWay(String opEntrustWay) 
	{
		if(dataset == null)	return;
		dataset.addColumn("op_entrust_way");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		// The field is described as int, but the value is passed in and stored as a String through
		// updateString, with no parsing here.
		dataset.updateString("op_entrust_way", opEntrustWay);
	}
	/**设置网点编号	op_station	string	**/
	@Override
	public void setOpStation(String opStation) 
	{
		if(dataset == null)	return;
		dataset.addColumn("op_station");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("op_station", opStation);
	}
	/**设置登录密码	password	ASCII	**/
	@Override
	public void setPassword(String password) 
	{
		if(dataset == null)	return;
		dataset.addColumn("password");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		// Overrides the parent's setter and writes password into the dataset unchanged, following
		// the same steps as every other setter here.
		dataset.updateString("password", password);
	}
	/**设置安全信息卡信息	safety_info	string	**/
	@Override
	public void setSafetyInfo(String safetyInfo) 
	{
		if(dataset == null)	return;
		dataset.addColumn("safety_info");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("safety_info", safetyInfo);
	}
	/**设置交易渠道	terminal_way	string	**/
	public void setTerminalWay(String terminalWay) 
	{
		if(dataset == null)	return;
		dataset.addColumn("terminal_way");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("terminal_way", terminalWay);
	}
	/**设置客户端版本号	version	ASCII	**/
	@Override
	public void setVersion(String version) 
	{
		if(dataset == null)	return;
		dataset.addColumn("version");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("version", version);
	}
	
	/**获取返回资金帐户信息	account_content	string	**/
	public String getAccountContent() 
	{
		// Every getter follows one pattern: read the named column when a dataset exists, otherwise
		// return "" rather than null. A blank result alone therefore does not show whether the
		// dataset was present or the column was empty.
		if(dataset != null)
			return dataset.getString("account_content");
		else
			return "";
	}
	/**设置账户信息	account_content	string	**/
	public void setAccountContent(String accountContent) 
	{
		if(dataset == null)	return;
		// Writes the same account_content column that getAccountContent reads, so the two methods
		// share one value on this packet.
		dataset.addColumn("account_content");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("account_content", accountContent);
	}
	/**获取机构编码	branch_no	ASCII	**/
	public String getBranchNo() 
	{
		if(dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}
	/**设置机构编码	branch_no	ASCII	**/
	@Override
	public void setBranchNo(String branchNo) 
	{
		// Overrides the parent's setter; getBranchNo above reads this same branch_no column.
		if(dataset == null)	return;
		dataset.addColumn("branch_no");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("branch_no", branchNo);
	}
	/**获取加密串内容格式	content_type	int	**/
	public String getContentType() 
	{
		// content_type is described as int but is read and written as a string, both here and in
		// the setter below.
		if(dataset != null)
			return dataset.getString("content_type");
		else
			return "";
	}
	/**设置加密串内容类型	content_type	int	**/
	public void setContentType(String contentType) 
	{
		if(dataset == null)	return;
		dataset.addColumn("content_type");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("content_type", contentType);
	}
	/**获取会话编号	SessionNo	int	**/
	@Override
	public String getSessionNo() 
	{
		// The session and user columns use mixed-case names (SessionNo, UserCode, UserParam1 to
		// UserParam3), passed to getString exactly as written, unlike the lower-case names used
		// elsewhere in this class.
		if(dataset != null)
			return dataset.getString("SessionNo");
		else
			return "";
	}
	/**获取用户名称	UserCode	int	**/
	@Override
	public String getUserCode() 
	{
		if(dataset != null)
			return dataset.getString("UserCode");
		else
			return "";
	}
	/**获取客户编号	UserParam1	int	**/
	@Override
	public String getUserParam1() 
	{
		if(dataset != null)
			return dataset.getString("UserParam1");
		else
			return "";
	}
	/**获取经纪人编号	UserParam2	int	**/
	@Override
	public String getUserParam2() 
	{
		if(dataset != null)
			return dataset.getString("UserParam2");
		else
			return "";
	}
	/**获取登录类型	UserParam3	int	**/
	@Override
	public String getUserParam3() 
	{
		if(dataset != null)
			return dataset.getString("UserParam3");
		else
			return "";
	}
	/**获取交易资产类别	asset_type	ASCII	**/
	public String getAssetType() 
	{
		if(dataset != null)
			return dataset.getString("asset_type");
		else
			return "";
	}
	/**获取银行代码	bank_no	ASCII	**/
	public String getBankNo() 
	{
		if(dataset != null)
			return dataset.getString("bank_no");
		else
			return "";
	}
	/**获取银行签约标志	bank_trans_flag	ASCII	**/
	public String getBankTransFlag() 
	{
		if(dataset != null)
			return dataset.getString("bank_trans_flag");
		else
			return "";
	}
	/**获取客户编号	client_id	ASCII	**/
	@Override
	public String getClientId() 
	{
		// Overrides the parent's getter and reads client_id from this packet's dataset, returning
		// "" when there is none.
		if(dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}
	/**获取客户名称	client_name	ASCII	**/
	public String getClientName() 
	{
		if(dataset != null)
			return dataset.getString("client_name");
		else
			return "";
	}
	/**获取当前客户拥有的权限	client_rights	ASCII	**/
	public String getClientRights() 
	{
		if(dataset != null)
			return dataset.getString("client_rights");
		else
			return "";
	}
	/**获取证券公司名称	company_name	ASCII	**/
	public String getCompanyName() 
	{
		if(dataset != null)
			return dataset.getString("company_name");
		else
			return "";
	}
	/**获取企业客户套餐	corp_client_group	ASCII	**/
	public String getCorpClientGroup() 
	{
		if(dataset != null)
			return dataset.getString("corp_client_group");
		else
			return "";
	}
	/**获取VIP时间段有效期	corp_end_date	ASCII	**/
	public String getCorpEndDate() 
	{
		if(dataset != null)
			return dataset.getString("corp_end_date");
		else
			return "";
	}
	/**获取企业客户风险等级	corp_risk_level	ASCII	**/
	public String getCorpRiskLevel() 
	{
		if(dataset != null)
			return dataset.getString("corp_risk_level");
		else
			return "";
	}
	/**获取企业客户风险等级中文	corp_risklevel_name	ASCII	**/
	public String getCorpRisklevelName() 
	{
		if(dataset != null)
			return dataset.getString("corp_risklevel_name");
		else
			return "";
	}
	/**获取当前余额	current_balance	ASCII	**/
	public String getCurrentBalance() 
	{
		// Balances come back as strings with no numeric conversion here, so callers must parse
		// them and deal with the precision themselves.
		if(dataset != null)
			return dataset.getString("current_balance");
		else
			return "";
	}
	/**获取可用金额	enable_balance	ASCII	**/
	public String getEnableBalance() 
	{
		if(dataset != null)
			return dataset.getString("enable_balance");
		else
			return "";
	}
	/**获取返回提示信息	error_info	ASCII	**/
	@Override
	public String getErrorInfo() 
	{
		// error_info and error_no are read from separate columns; getErrorNo returns the code as
		// text, so comparisons against it are string comparisons.
		if(dataset != null)
			return dataset.getString("error_info");
		else
			return "";
	}
	/**获取错误码	error_no	ASCII	**/
	public String getErrorNo() 
	{
		if(dataset != null)
			return dataset.getString("error_no");
		else
			return "";
	}
	/**获取交易市场名称	exchange_name	ASCII	**/
	public String getExchangeName() 
	{
		if(dataset != null)
			return dataset.getString("exchange_name");
		else
			return "";
	}
	/**获取交易市场	exchange_type	ASCII	**/
	public String getExchangeType() 
	{
		if(dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}
	/**获取资金账号	fund_account	ASCII	**/
	@Override
	public String getFundAccount() 
	{
		if(dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}
	/**获取资金账号个数	fundaccount_count	int	**/
	public String getFundaccountCount() 
	{
		// The count is described as int but is returned as a string, so a caller needing a number
		// parses it itself.
		if(dataset != null)
			return dataset.getString("fundaccount_count");
		else
			return "";
	}
	/**获取开户日期	init_date	ASCII	**/
	public String getInitDate() 
	{
		if(dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}
	/**获取初始密码标志	initpasswd_flag	ASCII	**/
	public String getInitpasswdFlag() 
	{
		if(dataset != null)
			return dataset.getString("initpasswd_flag");
		else
			return "";
	}
	/**获取上次登录日期	last_date	ASCII	**/
	public String getLastDate() 
	{
		if(dataset != null)
			return dataset.getString("last_date");
		else
			return "";
	}
	/**获取最后登录地点	last_login_region	ASCII	**/
	public String getLastLoginRegion() 
	{
		if(dataset != null)
			return dataset.getString("last_login_region");
		else
			return "";
	}
	/**获取最后登录MAC	last_mac_addr	ASCII	**/
	public String getLastMacAddr() 
	{
		if(dataset != null)
			return dataset.getString("last_mac_addr");
		else
			return "";
	}
	/**获取委托方式	last_op_entrust_way	ASCII	**/
	public String getLastOpEntrustWay() 
	{
		if(dataset != null)
			return dataset.getString("last_op_entrust_way");
		else
			return "";
	}
	/**获取最后登录IP	last_op_ip	ASCII	**/
	public String getLastOpIp() 
	{
		if(dataset != null)
			return dataset.getString("last_op_ip");
		else
			return "";
	}
	/**获取最后登录站点	last_op_station	ASCII	**/
	public String getLastOpStation() 
	{
		if(dataset != null)
			return dataset.getString("last_op_station");
		else
			return "";
	}
	/**获取登录日期	login_date	ASCII	**/
	public String getLoginDate() 
	{
		if(dataset != null)
			return dataset.getString("login_date");
		else
			return "";
	}
	/**获取登录时间	login_time	ASCII	**/
	public String getLoginTime() 
	{
		if(dataset != null)
			return dataset.getString("login_time");
		else
			return "";
	}
	/**获取订单状态通知标志	message_flag	ASCII	**/
	public String getMessageFlag() 
	{
		if(dataset != null)
			return dataset.getString("message_flag");
		else
			return "";
	}
	/**获取资金数量	money_count	ASCII	**/
	public String getMoneyCount() 
	{
		if(dataset != null)
			return dataset.getString("money_count");
		else
			return "";
	}
	/**获取交易账户币种	money_type	ASCII	**/
	public String getMoneyType() 
	{
		if(dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}
	/**获取在线时间	online_time	ASCII	**/
	public String getOnlineTime() 
	{
		if(dataset != null)
			return dataset.getString("online_time");
		else
			return "";
	}
	/**获取备注	remark	ASCII	**/
	public String getRemark() 
	{
		if(dataset != null)
			return dataset.getString("remark");
		else
			return "";
	}
	/**获取是否请求下一个密码令牌	require_next_token	ASCII	**/
	public String getRequireNextToken() 
	{
		// require_next_token and the safety_* getters below return the raw flag text; this class
		// does not interpret any of their values.
		if(dataset != null)
			return dataset.getString("require_next_token");
		else
			return "";
	}
	/**获取安全设备绑定状态	safety_device_bound	ASCII	**/
	public String getSafetyDeviceBound() 
	{
		if(dataset != null)
			return dataset.getString("safety_device_bound");
		else
			return "";
	}
	/**获取受限功能码	safety_restricted_action	ASCII	**/
	public String getSafetyRestrictedAction() 
	{
		if(dataset != null)
			return dataset.getString("safety_restricted_action");
		else
			return "";
	}
	/**获取受限功能描述	safety_restricted_info	ASCII	**/
	public String getSafetyRestrictedInfo() 
	{
		if(dataset != null)
			return dataset.getString("safety_restricted_info");
		else
			return "";
	}
	/**获取广场标记	square_flag	ASCII	**/
	public String getSquareFlag() 
	{
		if(dataset != null)
			return dataset.getString("square_flag");
		else
			return "";
	}
	/**获取股东帐户	stock_account	ASCII	**/
	public String getStockAccount() 
	{
		if(dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}
	/**获取资产状态	sys_status	ASCII	**/
	public String getSysStatus() 
	{
		if(dataset != null)
			return dataset.getString("sys_status");
		else
			return "";
	}
	/**获取资产状态描述	sys_status_name	ASCII	**/
	public String getSysStatusName() 
	{
		if(dataset != null)
			return dataset.getString("sys_status_name");
		else
			return "";
	}
	/**获取客户信息确认标志	tabconfirm_flag	ASCII	**/
	public String getTabconfirmFlag() 
	{
		if(dataset != null)
			return dataset.getString("tabconfirm_flag");
		else
			return "";
	}
	/**获取客户保留信息	user_reserve_mesg	ASCII	**/
	public String getUserReserveMesg() 
	{
		if(dataset != null)
			return dataset.getString("user_reserve_mesg");
		else
			return "";
	}
	/**获取账户有效标志	valid_flag	ASCII	**/
	public String getValidFlag() 
	{
		if(dataset != null)
			return dataset.getString("valid_flag");
		else
			return "";
	}
	/**获取风险提示信息	risk_alert_info	ASCII	**/
	public String getRiskAlertInfo() 
	{
		if(dataset != null)
			return dataset.getString("risk_alert_info");
		else
			return "";
	}
	/**获取是否可以进行交易	enable_flag	ASCII	**/
	public String getEnableFlag() 
	{
		if(dataset != null)
			return dataset.getString("enable_flag");
		else
			return "";
	}
	/**获取证件号不正确的提示信息	id_card_alert_info		**/
	public String getIdCardAlertInfo(){
		// This getter and getAlertInfo read two distinct columns, id_card_alert_info and
		// alert_info. Neither column has a setter in this class.
		if(dataset != null)
			return dataset.getString("id_card_alert_info");
		else
			return "";
	}
    /**证件过期时的提示信息*/
	public String getAlertInfo(){
		if(dataset != null)
			return dataset.getString("alert_info");
		else
			return "";
	}
	
}
