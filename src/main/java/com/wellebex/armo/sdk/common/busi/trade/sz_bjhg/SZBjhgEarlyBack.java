/*
 * Sets the entrust balance, entrust date, exchange type and serial number in one dataset row, and
 * reads back an entrust number. Each setter adds its column and appends a row only when none
 * exists. Setters do nothing, and the getter returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEarlyBack extends TradePacket {

	public static final int	FUNCTION_ID	= 28518;
	
    /**
     * @设置
     * @属性描述: 委托金额
     */
    public void setEntrustBalance(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("entrust_balance", value);
		}
    }

    /**
     * @设置
     * @属性描述: 委托日期
     */
    public void setEntrustDate(String value) {
		// The date string is written unchanged; nothing here parses or validates it.
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("entrust_date", value);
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
     * @属性描述: 流水号
     */
    public void setSerialNo(String value) {
		// serial_no is written exactly as passed; SZBjhgCashOrder's getSerialNo reads a column of
		// the same name.
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("serial_no", value);
		}
    }

    /**
     * @获取
     * @字段：entrust_no
     * @字段中文名：委托序号
     */
    public String getEntrustNo() {
		if(dataset!=null){
			return dataset.getString("entrust_no");
		}else return("");
    }
	
	/**
	 * The parent builds from the bytes, then the function id is set to FUNCTION_ID.
	 */
	public SZBjhgEarlyBack(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Empty outgoing packet, created with FUNCTION_ID.
	 */
	public SZBjhgEarlyBack(){
	super(FUNCTION_ID);
	}

}
