/*
 * Sends a company declaration under function number 282 and reads back a request id. Six setters
 * each add their column to the inherited dataset, append a first row if it has none and write the
 * string. getRequestId then reads request_id, or returns an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKCompanyDeclarationPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 282;

	/**
	 * 设置业务类型
	 */	
	public void setHkdcBusinessType(String hkdcBusinessType) {
		// With a null dataset this and the other setters do nothing, and no error signals the lost
		// value.
		if(dataset != null) {
			dataset.addColumn("hkdc_business_type");
			// Appending only when the row count is 0 keeps all six setters on one row when they
			// start from an empty dataset.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("hkdc_business_type", hkdcBusinessType);
		}
	}

	/**
	 * 设置公司行为
	 */	
	public void setHkdcCorpbehaviorCode(String hkdcCorpbehaviorCode) {
		if(dataset != null) {
			dataset.addColumn("hkdc_corpbehavior_code");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("hkdc_corpbehavior_code", hkdcCorpbehaviorCode);
		}
	}

	/**
	 * 设置申报面额
	 */	
	public void setReportAmount(String reportAmount) {
		if(dataset != null) {
			dataset.addColumn("report_amount");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("report_amount", reportAmount);
		}
	}

	/**
	 * 设置结算账户
	 */	
	public void setSettleId(String settleId) {
		if(dataset != null) {
			dataset.addColumn("settle_id");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("settle_id", settleId);
		}
	}

	/**
	 * 设置股东代码
	 */	
	public void setStockAccount(String stockAccount) {
		if(dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置证券代码
	 */	
	public void setStockCode(String stockCode) {
		if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * @return请求编号
	 */
	public String getRequestId() {
		// request_id is also the column that HKCompanyDayDeclarationQueryPacket.setRequestId
		// writes.
		if(dataset != null) {
			return dataset.getString("request_id");
		}
		return "";
	}

	/**
	 * super(src) runs first, and then the function number is set to 282.
	 */
	public HKCompanyDeclarationPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	public HKCompanyDeclarationPacket() {
		super(FUNCTION_ID);
	}
}
