package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

// 历史委托

public class FundMonetaryHistoryPacket extends TradePacket {

	/**
	 * Function id for this history request (28531), used by both constructors.
	 */
	public static final int FUNCTION_ID = 28531;
	
	/**
	 * 历史委托
	 * @param buffer 初始化接收数据
	 */
	public FundMonetaryHistoryPacket(byte[] buffer) {
		// The id is set after super(buffer), so the buffer cannot leave a different id on the
		// packet.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 历史委托
	 */
	public FundMonetaryHistoryPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置 [开始日期]
	 * @param begin_date
	 */
	public void setBeginDate(String begin_date){
		// begin_date and end_date are stored as given. No format check and no check that begin
		// precedes end is made here.
		if(dataset != null){
			dataset.addColumn("begin_date");
			// The row is created only when the dataset is empty, so every setter fills the same
			// row and a repeated call overwrites the value.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", begin_date);
		}
	}
	
	/**
	 * 设置 [结束日期]
	 * @param end_date
	 */
	public void setEndDate(String end_date){
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}
	}
	
	/**
	 * 设置 [定位串]
	 * @param position_str
	 */
	public void setPositionStr(String position_str){
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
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
		// All getters return "" when dataset is null, so an empty string may also mean that no
		// dataset exists.
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	
	/**
	 * 返回 [登录账号]
	 * @return client_id
	 */
	@Override
	public String getClientId(){
		// Overrides TradePacket to take client_id from the dataset instead.
		if(dataset != null){
			return dataset.getString("client_id");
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
	 * 返回 [委托日期]
	 * @return entrust_date
	 */
	public String getEntrustDate(){
		if(dataset != null){
			return dataset.getString("entrust_date");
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
	 * 返回 [委托价格]
	 * @return entrust_price
	 */
	public String getEntrustPrice(){
		if(dataset != null){
			return dataset.getString("entrust_price");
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
	 * 返回 [委托时间]
	 * @return entrust_time
	 */
	public String getEntrustTime(){
		if(dataset != null){
			return dataset.getString("entrust_time");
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
	 * 返回 [委托途径]
	 * @return entrust_way
	 */
	public String getEntrustWay(){
		if(dataset != null){
			return dataset.getString("entrust_way");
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
		// Overrides TradePacket to read fund_account from the dataset, giving "" when there is
		// none.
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
		// position_str can be both set and read, so the value from one reply can be set on the
		// following request.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 返回 [上日余额]
	 * @return prev_balance
	 */
	public String getPrevBalance(){
		if(dataset != null){
			return dataset.getString("prev_balance");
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
	

}
