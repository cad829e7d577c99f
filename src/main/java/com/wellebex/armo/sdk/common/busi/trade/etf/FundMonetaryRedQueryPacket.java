package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

// 赎回查询

public class FundMonetaryRedQueryPacket extends TradePacket {

	/**
	 * Function id for this redemption query (28529). The buffer constructor sets it after
	 * super(buffer), and the other constructor passes it to super.
	 */
	public static final int FUNCTION_ID = 28529;
	
	/**
	 * 赎回查询
	 * @param buffer 初始化接收数据
	 */
	public FundMonetaryRedQueryPacket(byte[] buffer) {
		// Setting the id after the buffer is taken in keeps it at 28529 regardless of the buffer
		// contents.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 赎回查询
	 */
	public FundMonetaryRedQueryPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置 [操作方向]
	 * @param action_in
	 */
	public void setActionIn(String action_in){
		// A null dataset makes every setter a no-op. Otherwise the column is added and the value
		// is written into the first row.
		if(dataset != null){
			dataset.addColumn("action_in");
			// The row is appended only when none exists, so all request fields share one row and
			// the last call to a setter wins.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", action_in);
		}
	}
	
	/**
	 * 设置 [委托编号]
	 * @param entrust_no
	 */
	public void setEntrustNo(String entrust_no){
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrust_no);
		}
	}
	
	/**
	 * 设置 [交易市场]
	 * @param exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type){
		// Overrides the TradePacket setter so exchange_type is stored in the same row as the other
		// request fields.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	
	/**
	 * 设置 [定位串]
	 * @param position_str
	 */
	public void setPositionStr(String position_str){
		// position_str is settable here and readable through getPositionStr, so a value returned
		// in one reply can be set on the next query.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}
	}
	
	/**
	 * 设置 [查询方向]
	 * @param query_type
	 */
	public void setQueryType(String query_type){
		// query_type is stored as given, and no set of allowed values is checked here.
		if(dataset != null){
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_type", query_type);
		}
	}
	
	/**
	 * 设置 [请求数量]
	 * @param request_num
	 */
	public void setRequestNum(String request_num){
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}
	
	/**
	 * 设置 [股东代码]
	 * @param stock_account
	 */
	public void setStockAccount(String stock_account){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}
	
	/**
	 * 设置 [产品代码]
	 * @param stock_code
	 */
	public void setStockCode(String stock_code){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}
	
	/**
	 * 返回 [营业部代码]
	 * @return branch_no
	 */
	public String getBranchNo(){
		// Getters give "" rather than null when dataset is null, so "" does not prove the field
		// was empty.
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	
	/**
	 * 返回 [是否可撤]
	 * @return cancel_flag
	 */
	public String getCancelFlag(){
		if(dataset != null){
			return dataset.getString("cancel_flag");
		}
		return "";
	}
	
	/**
	 * 返回 [系统日期]
	 * @return curr_date
	 */
	public String getCurrDate(){
		if(dataset != null){
			return dataset.getString("curr_date");
		}
		return "";
	}
	
	/**
	 * 返回 [系统时间]
	 * @return curr_time
	 */
	public String getCurrTime(){
		if(dataset != null){
			return dataset.getString("curr_time");
		}
		return "";
	}
	
	/**
	 * 返回 [委托数量]
	 * @return entrust_amount
	 */
	public String getEntrustAmount(){
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	
	/**
	 * 返回 [委托金额]
	 * @return entrust_balance
	 */
	public String getEntrustBalance(){
		if(dataset != null){
			return dataset.getString("entrust_balance");
		}
		return "";
	}
	
	/**
	 * 返回 [买卖方向]
	 * @return entrust_bs
	 */
	public String getEntrustBs(){
		if(dataset != null){
			return dataset.getString("entrust_bs");
		}
		return "";
	}
	
	/**
	 * 返回 [委托编号]
	 * @return entrust_no
	 */
	public String getEntrustNo(){
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}
	
	/**
	 * 返回 [委托属性]
	 * @return entrust_prop
	 */
	public String getEntrustProp(){
		if(dataset != null){
			return dataset.getString("entrust_prop");
		}
		return "";
	}
	
	/**
	 * 返回 [委托状态]
	 * @return entrust_status
	 */
	public String getEntrustStatus(){
		if(dataset != null){
			return dataset.getString("entrust_status");
		}
		return "";
	}
	
	/**
	 * 返回 [委托类别]
	 * @return entrust_type
	 */
	public String getEntrustType(){
		if(dataset != null){
			return dataset.getString("entrust_type");
		}
		return "";
	}
	
	/**
	 * 返回 [交易市场]
	 * @return exchange_type
	 */
	public String getExchangeType(){
		if(dataset != null){
			return dataset.getString("exchange_type");
		}
		return "";
	}
	
	/**
	 * 返回 [资金账户]
	 * @return fund_account
	 */
	@Override
	public String getFundAccount(){
		// Overrides TradePacket to read fund_account from the dataset.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	
	/**
	 * 返回 [定位串]
	 * @return position_str
	 */
	public String getPositionStr(){
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 返回 [回报时间]
	 * @return report_time
	 */
	public String getReportTime(){
		if(dataset != null){
			return dataset.getString("report_time");
		}
		return "";
	}
	
	/**
	 * 返回 [股东代码]
	 * @return stock_account
	 */
	public String getStockAccount(){
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	}
	
	/**
	 * 返回 [产品代码]
	 * @return stock_code
	 */
	public String getStockCode(){
		if(dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	/**
	 * 返回 [产品名称]
	 * @return stock_name
	 */
	public String getStockName(){
		if(dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}
	

}
