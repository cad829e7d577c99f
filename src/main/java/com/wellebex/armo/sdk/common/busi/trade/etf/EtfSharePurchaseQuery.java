package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

// 申购查询(ETF)

public class EtfSharePurchaseQuery extends TradePacket {

	/**
	 * Function id for this query (9838). The no-argument constructor passes it to super, and the
	 * buffer constructor sets it afterwards.
	 */
	public static final int FUNCTION_ID = 9838;
	
	/**
	 * 申购查询(ETF)
	 * @param buffer 初始化接收数据
	 */
	public EtfSharePurchaseQuery(byte[] buffer) {
		// The id is set after the buffer is taken in, so the id is always 9838 whatever the buffer
		// carried.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 申购查询(ETF)
	 */
	public EtfSharePurchaseQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置 [操作方向]
	 * @param action_in
	 */
	public void setActionIn(String action_in){
		// Ignored when dataset is null. Otherwise the column is added and the value goes into the
		// first row, which is created only if the dataset is empty.
		if(dataset != null){
			dataset.addColumn("action_in");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", action_in);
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
	 * 返回 [内部标的]
	 * @return component_code
	 */
	public String getComponentCode(){
		// Reads from the same dataset the setters write to, so this can return a value set locally
		// before any reply.
		if(dataset != null){
			return dataset.getString("component_code");
		}
		return "";
	}
	
	/**
	 * 设置 [内部标的]
	 * @param component_code
	 */
	public void setComponentCode(String component_code){
		if(dataset != null){
			dataset.addColumn("component_code");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("component_code", component_code);
		}
	}
	
	/**
	 * 返回 [ETF代码类型]，无数据时为 "1"
	 * @return etfcode_type
	 */
	public String getEtfcodeType(){
		// Unlike every other getter here, which falls back to "", this one gives "1" when dataset
		// is null. A caller testing for "" will not notice the missing dataset.
		if(dataset != null){
			return dataset.getString("etfcode_type");
		}
		return "1";
	}
	
	/**
	 * 设置 [ETF代码类型]
	 * @param etfcode_type
	 */
	public void setEtfcodeType(String etfcode_type){
		if(dataset != null){
			dataset.addColumn("etfcode_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("etfcode_type", etfcode_type);
		}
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
	 * 返回 [定位串]
	 * @return position_str
	 */
	public String getPositionStr(){
		// position_str has both a getter and a setter, so a value read from one reply can be set
		// on the next request.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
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
	 * 返回 [证券代码]
	 * @return stock_code
	 */
	public String getStockCode(){
		if(dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	/**
	 * 设置 [证券代码]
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
	 * 返回 [内部标的名称]
	 * @return component_name
	 */
	public String getComponentName(){
		if(dataset != null){
			return dataset.getString("component_name");
		}
		return "";
	}
	
	/**
	 * 返回 [内部标的股东帐户]
	 * @return component_stock_account
	 */
	public String getComponentStockAccount(){
		if(dataset != null){
			return dataset.getString("component_stock_account");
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
	 * 返回 [费率]
	 * @return fare_ratio
	 */
	public String getFareRatio(){
		if(dataset != null){
			return dataset.getString("fare_ratio");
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
	 * 返回 [状态]
	 * @return status_name
	 */
	public String getStatusName(){
		if(dataset != null){
			return dataset.getString("status_name");
		}
		return "";
	}
	
	/**
	 * 返回 [证券名称]
	 * @return stock_name
	 */
	public String getStockName(){
		if(dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}
	

}
