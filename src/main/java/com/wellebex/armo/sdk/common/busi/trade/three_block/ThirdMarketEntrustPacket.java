/*
 * Builds the request for function number 332, storing side, price, quantity, order property,
 * market flag, trading unit and counterparty details as string columns. It then reads back the
 * reply's entrust number, batch and report numbers, and error columns. Everything goes through the
 * dataset inherited from TradePacket. Setters create the single request row on first use, and with
 * a null dataset the setters are no-ops and the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 三板委托, 功能号：332
 */
public class ThirdMarketEntrustPacket extends TradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 332;

	/**
	 * Wraps a received buffer, then sets function number 332 once the parent constructor has
	 * finished.
	 */
	public ThirdMarketEntrustPacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
    }

	public ThirdMarketEntrustPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 约定号
	 * @param value 字段值
	 */
	public void setConferNo(String value) {
		// A row is appended only when the dataset has none, so each setter fills a column of the
		// same one-row request.
		if(dataset != null){
			dataset.addColumn("confer_no");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("confer_no", value);
		}
	}
	
	/**
	 * 委托数量
	 * @param value 字段值
	 */
	public void setEntrustAmount(String value) {
		// Quantity is passed as a string; no numeric check or conversion happens before it is
		// stored.
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("entrust_amount", value);
		}
	}
	
	/**
	 * 买卖方向
	 * @param value 字段值
	 */
	public void setEntrustBs(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("entrust_bs", value);
		}
	}
	
	/**
	 * 委托价格
	 * @param value 字段值
	 */
	public void setEntrustPrice(String value) {
		// Price is stored as text exactly as given, so its formatting is left to the caller.
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("entrust_price", value);
		}
	}
	
	/**
	 * 委托属性
	 * @param value 字段值
	 */
	public void setEntrustProp(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("entrust_prop", value);
		}
	}
	
	/**
	 * 交易类别
	 * @param value 字段值
	 */
	@Override
	public void setExchangeType(String value) {
		// Overrides the parent's exchange-type setter so the value is written to this packet's
		// dataset.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", value);
		}
	}
	
	/**
	 * 市场标志
	 * @param value 字段值
	 */
	public void setMarketFlag(String value) {
		if(dataset != null){
			dataset.addColumn("market_flag");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("market_flag", value);
		}
	}
	
	/**
	 * 对手方交易单元
	 * @param value 字段值
	 */
	public void setOppoSeatno(String value) {
		// Writes under the column oppo_seatno. The string must stay as written, because the column
		// name is what identifies the field in the dataset.
		if(dataset != null){
			dataset.addColumn("oppo_seatno");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("oppo_seatno", value);
		}
	}
	
	/**
	 * 对手方股东代码
	 * @param value 字段值
	 */
	public void setOppoStkaccount(String value) {
		if(dataset != null){
			dataset.addColumn("oppo_stkaccount");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("oppo_stkaccount", value);
		}
	}
	
	/**
	 * 交易单元
	 * @param value 字段值
	 */
	public void setSeatNo(String value) {
		if(dataset != null){
			dataset.addColumn("seat_no");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("seat_no", value);
		}
	}
	
	/**
	 * 股东代码
	 * @param value 字段值
	 */
	public void setStockAccount(String value) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("stock_account", value);
		}
	}
	
	/**
	 * 证券代码
	 * @param value 字段值
	 */
	public void setStockCode(String value) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("stock_code", value);
		}
	}
	
	/**
	 * 批次号
	 * @return 字段值
	 */
	public String getBatchNo() {
		if(dataset != null){
			return dataset.getString("batch_no");
		}
		return "";
	}
	
	/**
	 * 委托号
	 * @return 字段值
	 */
	public String getEntrustNo() {
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}
	
	/**
	 * 错误信息
	 * @return 字段值
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the parent's error-info getter to read error_info from this dataset, returning
		// "" when none is attached.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * 错误号
	 * @return 字段值
	 */
	public String getErrorNoString() {
		// Returns error_no as a string rather than a number.
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}
	
	/**
	 * 初始化日期
	 * @return 字段值
	 */
	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}
	
	/**
	 * 申报编号
	 * @return 字段值
	 */
	public String getReportNo() {
		// Returns report_no as text, or "" when no dataset is attached.
		if(dataset != null){
			return dataset.getString("report_no");
		}
		return "";
	}

}
