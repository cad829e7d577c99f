package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

// 货币基金分红信息查询

public class FundMonetaryReturnsPacket extends TradePacket {

	/**
	 * Function id for this dividend query (28530). The buffer constructor sets it after
	 * super(buffer), and the other constructor passes it to super.
	 */
	public static final int FUNCTION_ID = 28530;
	
	/**
	 * 货币基金分红信息查询
	 * @param buffer 初始化接收数据
	 */
	public FundMonetaryReturnsPacket(byte[] buffer) {
		// Set after the buffer is taken in, so the packet always carries 28530.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 货币基金分红信息查询
	 */
	public FundMonetaryReturnsPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置 [交易市场]
	 * @param exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type){
		// Overrides the TradePacket setter so exchange_type is written into the shared request
		// row.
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
		// A null dataset drops the value. Otherwise the single first row is created if missing and
		// then updated.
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
	 * 设置 [序号]
	 * @param serial_no
	 */
	public void setSerialNo(String serial_no){
		// serial_no is only settable here, and no getter for it exists in this class.
		if(dataset != null){
			dataset.addColumn("serial_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", serial_no);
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
		// Every getter falls back to "" when dataset is null, never to null.
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	
	/**
	 * 返回 [成交数量]
	 * @return business_amount
	 */
	public String getBusinessAmount(){
		if(dataset != null){
			return dataset.getString("business_amount");
		}
		return "";
	}
	
	/**
	 * 返回 [成交金额]
	 * @return business_balance
	 */
	public String getBusinessBalance(){
		if(dataset != null){
			return dataset.getString("business_balance");
		}
		return "";
	}
	
	/**
	 * 返回 [登录账号]
	 * @return client_id
	 */
	@Override
	public String getClientId(){
		// Overrides TradePacket to take client_id from the dataset.
		if(dataset != null){
			return dataset.getString("client_id");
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
	 * 返回 [初始日期]
	 * @return init_date
	 */
	public String getInitDate(){
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}
	
	/**
	 * 返回 [定位串]
	 * @return position_str
	 */
	public String getPositionStr(){
		// A position_str read from one reply can be set on the next request through
		// setPositionStr.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 返回 [成交状态]
	 * @return real_status
	 */
	public String getRealStatus(){
		if(dataset != null){
			return dataset.getString("real_status");
		}
		return "";
	}
	
	/**
	 * 返回 [成交类别]
	 * @return real_type
	 */
	public String getRealType(){
		if(dataset != null){
			return dataset.getString("real_type");
		}
		return "";
	}
	
	/**
	 * 返回 [回报编号]
	 * @return report_no
	 */
	public String getReportNo(){
		if(dataset != null){
			return dataset.getString("report_no");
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
	

}
