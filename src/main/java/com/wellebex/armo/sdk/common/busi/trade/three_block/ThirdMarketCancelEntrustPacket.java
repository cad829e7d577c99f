/*
 * Builds the request for function number 334, which carries the batch flag, entrust number,
 * exchange type and stock account. It then reads the reply columns, including the entrust status
 * and the error number and text. All values go through the dataset inherited from TradePacket. The
 * setters create the one request row on first use, and with a null dataset the setters do nothing
 * and the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 三板撤单, 功能号：334
 */
public class ThirdMarketCancelEntrustPacket extends TradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 334;

	/**
	 * Wraps a received buffer and sets function number 334 after the parent constructor, so that
	 * value is final.
	 */
	public ThirdMarketCancelEntrustPacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
    }

	public ThirdMarketCancelEntrustPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 批量撤单标志
	 * @param value 字段值
	 */
	public void setBatchFlag(String value) {
		// The first setter called appends the single request row, and the others reuse it. None of
		// them has any effect when the dataset is null.
		if(dataset != null){
			dataset.addColumn("batch_flag");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("batch_flag", value);
		}
	}
	
	/**
	 * 委托号
	 * @param value 字段值
	 */
	public void setEntrustNo(String value) {
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("entrust_no", value);
		}
	}
	
	/**
	 * 交易类别
	 * @param value 字段值
	 */
	@Override
	public void setExchangeType(String value) {
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", value);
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
	 * 委托状态
	 * @return 字段值
	 */
	public String getEntrustStatus() {
		if(dataset != null){
			return dataset.getString("entrust_status");
		}
		return "";
	}
	
	/**
	 * 错误信息
	 * @return 字段值
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the parent's error-info getter so the text comes from the error_info column of
		// this dataset rather than from the parent.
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
		// Returns the error_no column as text, so callers must parse it if they need a numeric
		// code.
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

}
