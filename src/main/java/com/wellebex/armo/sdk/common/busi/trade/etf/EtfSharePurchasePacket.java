/*
 * Builds the request for one ETF share purchase (function 9837) and reads its reply. Each setter
 * writes one named string column into a single-row dataset held by TradePacket, adding the column
 * first and the row on first use. The getters read the entrust number and error fields back from
 * that same dataset. While the dataset is null, setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class EtfSharePurchasePacket extends TradePacket {

	/**
	 * Function number this packet type carries; both constructors apply it.
	 */
	public static final int FUNCTION_ID = 9837;
	
	/**
	 * ETF股票申购报文
	 * @param buffer 初始化接收数据
	 */
	public EtfSharePurchasePacket(byte[] buffer) {
		super(buffer);
		// Set after the parent has parsed the buffer, so a packet built from received bytes still
		// ends up with 9837.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * ETF股票申购报文
	 */
	public EtfSharePurchasePacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置 [内部标的]
	 * @param component_code
	 */
	public void setComponentCode(String component_code){
		// With no dataset the value is silently dropped and the caller gets no error.
		if(dataset != null){
			dataset.addColumn("component_code");
			// The row is appended only when none exists, so successive setters fill the same row
			// instead of each adding one. For example, setStockCode then setEntrustAmount leave
			// one row holding both columns.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("component_code", component_code);
		}
	}
	
	/**
	 * 设置 [内部标的交易所类别]
	 * @param component_exchange_type
	 */
	public void setComponentExchangeType(String component_exchange_type){
		if(dataset != null){
			dataset.addColumn("component_exchange_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("component_exchange_type", component_exchange_type);
		}
	}
	
	/**
	 * 设置 [内部标的股东账户]
	 * @param component_stock_account
	 */
	public void setComponentStockAccount(String component_stock_account){
		if(dataset != null){
			dataset.addColumn("component_stock_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("component_stock_account", component_stock_account);
		}
	}
	
	/**
	 * 设置 [委托数量]
	 * @param entrust_amount
	 */
	public void setEntrustAmount(String entrust_amount){
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", entrust_amount);
		}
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
	 * 设置 [交易市场]
	 * @param exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type){
		// Overrides the parent's version so the market is stored in the dataset row like the other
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
	 * 设置 [风险揭示]
	 * @param risk_flag
	 */
	public void setRiskFlag(String risk_flag){
		if(dataset != null){
			dataset.addColumn("risk_flag");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("risk_flag", risk_flag);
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
	 * 返回 [委托编号]
	 * @return entrust_no
	 */
	public String getEntrustNo(){
		if(dataset != null){
			// Read from the reply dataset; when there is no dataset an empty string comes back
			// rather than null.
			return dataset.getString("entrust_no");
		}
		return "";
	}
	
	/**
	 * 返回 [错误信息]
	 * @return error_info
	 */
	@Override
	public String getErrorInfo(){
		// Overrides the parent's version so the message is taken from the dataset's error_info
		// column.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * 返回 [错误代码]
	 * @return error_no
	 */
	public String getErrorNo16(){
		if(dataset != null){
			// Returns the error_no column as a string, with an empty string when there is no
			// dataset.
			return dataset.getString("error_no");
		}
		return "";
	}
	

}
