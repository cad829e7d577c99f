/*
 * Builds the request for futures function 1503, a holding position query, and reads position
 * fields from the same inherited dataset. Every setter writes one named string column. If the
 * dataset has no rows yet, the setter appends a row first. Every getter reads one named column and
 * returns an empty string when there is no dataset. A caller creates the packet with either
 * constructor and fills the account, session and terminal fields with the setters. It then reads
 * columns such as contract_code, real_amount or hold_profit through the getters. Only
 * futures_account and position_str have both a setter and a getter here.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 持仓查询
 * 
 */
public class FutsHoldPositionQuery extends FuturesCommBiz {
	/**
	 * Passed to the parent by both constructors, so a packet built either from bytes or from
	 * nothing carries function 1503.
	 */
	public static final int FUNCTION_ID = 1503;

	/**
	 * 构造函数
	 * @param buffer
	 */
	public FutsHoldPositionQuery(byte[] buffer) {
		// The parent takes the buffer first. setFunctionId comes after it, so 1503 is the ID set
		// last on this object, even if the buffer carried another one.
		super(buffer);
		super.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 默认的构造函数
	 */
	public FutsHoldPositionQuery() {
		// Builds an outgoing packet from the function ID alone; no buffer is read.
		super(FUNCTION_ID);
	}
	
	/**
	 * 加密串
	 */	   
	public void setEntrustSafety23(String entrust_safety) {

		// With a null inherited dataset the whole setter is skipped, so the value is dropped
		// without an error or exception.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			// A row is appended only when the dataset is empty. The first setter call adds the row
			// and later calls skip the append, so these setters add at most one row between them.
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Writes the column named entrust_safety; the 23 in the method name is not part of the
			// column key.
			dataset.updateString("entrust_safety", entrust_safety);
		}
	}	
	/**
	 * 客户ID
	 */	   
	public void setClientId(String client_id) {

		if (dataset != null) {
			dataset.addColumn("client_id");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}
	}	
	/**
	 * 手机代码
	 */	   
	public void setMobileCode(String mobile_code) {

		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_code", mobile_code);
		}
	}	
	/**
	 * 客户版本号
	 */	   
	public void setClientVer(String client_ver) {

		if (dataset != null) {
			dataset.addColumn("client_ver");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", client_ver);
		}
	}	
	/**
	 * 安全信息
	 */	   
	public void setSafetyInfo(String safety_info) {

		if (dataset != null) {
			dataset.addColumn("safety_info");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info", safety_info);
		}
	}	
	/**
	 * 营业部代码
	 */	   
	public void setBranchNo23(String branch_no) {

		if (dataset != null) {
			dataset.addColumn("branch_no");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Column key is plain branch_no, without the suffix from the method name.
			dataset.updateString("branch_no", branch_no);
		}
	}	
	/**
	 * 网卡地址
	 */	   
	public void setMacAddr(String mac_addr) {

		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", mac_addr);
		}
	}	
	/**
	 * 委托方式
	 */	   
	public void setEntrustWay(String entrust_way) {

		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrust_way);
		}
	}	
	/**
	 * 资金帐号
	 */	   
	public void setFundAccount(String fund_account) {

		if (dataset != null) {
			dataset.addColumn("fund_account");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fund_account);
		}
	}	
	/**
	 * 会话号
	 */	   
	public void setSessionNo(String session_no) {

		if (dataset != null) {
			dataset.addColumn("session_no");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("session_no", session_no);
		}
	}	
	/**
	 * 附加信息
	 */	   
	public void setUserData(String user_data) {

		if (dataset != null) {
			dataset.addColumn("user_data");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_data", user_data);
		}
	}	
	/**
	 * CPUID
	 */	   
	public void setCpuid(String cpuid) {

		if (dataset != null) {
			dataset.addColumn("cpuid");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid", cpuid);
		}
	}	
	/**
	 * 硬盘序列号
	 */	   
	public void setDiskSerialId(String disk_serial_id) {

		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", disk_serial_id);
		}
	}	
	/**
	 * 版本号
	 */	   
	public void setVersion(String version) {

		if (dataset != null) {
			dataset.addColumn("version");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}	
	/**
	 * 用户请求次数
	 */	   
	public void setRequestNum(String request_num) {

		if (dataset != null) {
			dataset.addColumn("request_num");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}	
	/**
	 * 操作站点
	 */	   
	public void setOpStation23(String op_station) {

		if (dataset != null) {
			dataset.addColumn("op_station");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Column key is plain op_station, without the suffix from the method name.
			dataset.updateString("op_station", op_station);
		}
	}	
	
	/**
	 * 密码
	 * @param password
	 */
	public void setPassword(String password) {
		
		// super.dataset is the same inherited field the other setters use as dataset. The if has
		// no braces, so it covers only appendRow, and updateString runs whether or not a row was
		// appended.
		if(super.dataset != null){
			super.dataset.addColumn("password");
			if(super.dataset.getRowCount()== 0)
				super.dataset.appendRow();
			super.dataset.updateString("password", password);
		}		
	}	
		
	/**	   
	 * 期货资金账号
	 */
	public String getFuturesAccount(){
		if(dataset != null){
			// The empty string below covers only a null dataset. What comes back for a missing
			// column is left to getString.
			return dataset.getString("futures_account");
		}
		return "";
	}

	/**
	 * 期货资金账号
	 */
	public void setFuturesAccount(String futures_account){
		// Writes the same futures_account column that getFuturesAccount reads.
		if(dataset != null){
			dataset.addColumn("futures_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("futures_account",futures_account);
		}
	}	
	/**	   
	 * 持仓串
	 */
	public String getPositionStr(){
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 持仓串
	 */
	public void setPositionStr(String position_str){
		// Writes the same position_str column that getPositionStr reads.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",position_str);
		}
	}	
			
	/**	   
	 * 买卖标志
	 */
	public String getEntrustBs(){
		// From here down the columns have getters only. Each one follows the same null rule and
		// returns an empty string when dataset is null.
		if(dataset != null){
			return dataset.getString("entrust_bs");
		}
		return "";
	}
		   
	/**	   
	 * 交易所名称
	 */
	public String getExchangeName(){
		if(dataset != null){
			return dataset.getString("exchange_name");
		}
		return "";
	}
		   
	/**	   
	 * 当日开仓数量
	 */
	public String getTodayOpenAmount(){
		// Quantities such as today_open_amount come back as text; the caller parses them if it
		// needs a number.
		if(dataset != null){
			return dataset.getString("today_open_amount");
		}
		return "";
	}
		   
	/**	   
	 * 持仓数量
	 */
	public String getRealAmount(){
		// real_amount is returned as the string held in the dataset, with no numeric conversion in
		// this class.
		if(dataset != null){
			return dataset.getString("real_amount");
		}
		return "";
	}
		   
	/**	   
	 * 合约名称
	 */
	public String getContractName(){
		if(dataset != null){
			return dataset.getString("contract_name");
		}
		return "";
	}
		   
	/**	   
	 * 交易类别
	 */
	public String getFutuExchType(){
		if(dataset != null){
			return dataset.getString("futu_exch_type");
		}
		return "";
	}
		   
	/**	   
	 * 盈亏
	 */
	public String getHoldProfit(){
		// hold_profit and hold_profit_float are separate columns, each read independently.
		if(dataset != null){
			return dataset.getString("hold_profit");
		}
		return "";
	}
		   
	/**	   
	 * 币种
	 */
	public String getMoneyType(){
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}
		   
	/**	   
	 * 可平数量
	 */
	public String getEnableAmount(){
		// enable_amount is also a string, so comparing it with real_amount needs parsing by the
		// caller first.
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}
		   
	/**	   
	 * 持仓均价
	 */
	public String getFutuAveragePrice(){
		// Prices such as futu_average_price and futu_last_price are returned as text, not as
		// numbers.
		if(dataset != null){
			return dataset.getString("futu_average_price");
		}
		return "";
	}
		   
	/**	   
	 * 投保标志
	 */
	public String getHedgeType(){
		if(dataset != null){
			return dataset.getString("hedge_type");
		}
		return "";
	}
		   
	/**	   
	 * 浮动盈亏
	 */
	public String getHoldProfitFloat(){
		if(dataset != null){
			return dataset.getString("hold_profit_float");
		}
		return "";
	}
		   
	/**	   
	 * 最新价
	 */
	public String getFutuLastPrice(){
		if(dataset != null){
			return dataset.getString("futu_last_price");
		}
		return "";
	}
		   
	/**	   
	 * 昨持仓数量
	 */
	public String getBeginAmount(){
		if(dataset != null){
			return dataset.getString("begin_amount");
		}
		return "";
	}
		   
	/**	   
	 * 合约代码
	 */
	public String getContractCode(){
		// contract_code follows the same rule: the dataset value when one exists, otherwise an
		// empty string.
		if(dataset != null){
			return dataset.getString("contract_code");
		}
		return "";
	}
		
}
