/*
 * Sets an agreement. Six setters write agreement type, exchange type, expire date, operation type,
 * stock account and valid date into the inherited dataset. The class defines no getters. Each
 * setter adds its column, appends a row only while the dataset is empty, then writes, so all six
 * share one row. A null dataset turns every setter into a no-op.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgAgreementSet extends TradePacket {

	public static final int	FUNCTION_ID	= 28391;
	
    /**
     * @设置
     * @属性描述: 约议类型
     */
    public void setAgreementType(String value){
		if (dataset != null) {
			dataset.addColumn("agreement_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("agreement_type", value);
		}
    }

    /**
     * @重新setExchangeType
     * @属性描述: 交易类别
     */
    @Override
    public void setExchangeType(String value){
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", value);
		}
    }

    /**
     * @设置
     * @属性描述: 截至日期
     */
    public void setExpireDate(String value) {
		// The date string is written unchanged; nothing here checks its format or compares it with
		// the valid date.
		if (dataset != null) {
			dataset.addColumn("expire_date");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("expire_date", value);
		}
    }

    /**
     * @设置
     * @属性描述: 操作类型
     */
    public void setOpType(String value) {
		if (dataset != null) {
			// op_type is forwarded as given; this class defines no allowed values.
			dataset.addColumn("op_type");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("op_type", value);
		}
    }

    /**
     * @设置
     * @属性描述: 客户帐号
     */
    public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("stock_account", value);
		}
    }

    /**
     * @设置
     * @属性描述: 起始日期
     */
    public void setValidDate(String value) {
		if (dataset != null) {
			dataset.addColumn("valid_date");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("valid_date", value);
		}
    }
	
	/**
	 * The parent builds from the bytes, then the function id is set to FUNCTION_ID.
	 */
	public SZBjhgAgreementSet(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Empty outgoing packet, created with FUNCTION_ID.
	 */
	public SZBjhgAgreementSet(){
	super(FUNCTION_ID);
	}

}
