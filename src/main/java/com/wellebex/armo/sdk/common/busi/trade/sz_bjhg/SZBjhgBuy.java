/*
 * Places a buy order. Setters write the component code, entrust balance, exchange type, stock
 * account and stock code into one dataset row. Each setter adds its column, appends a row only if
 * none exists, and updates the value. The getters read the reply's end date and entrust number,
 * and return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgBuy extends TradePacket {

	public static final int	FUNCTION_ID	= 28517;
	
    /**
     * @设置
     * @属性描述: 构成代码
     */
    public void setComponentCode(String value){
		if (dataset != null) {
			dataset.addColumn("component_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("component_code", value);
		}
    }

    /**
     * @设置
     * @属性描述: 委托金额
     */
    public void setEntrustBalance(String value) {
		// The amount is a string written as is, with no numeric check or rounding.
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("entrust_balance", value);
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
     * @属性描述: 标的代码
     */
    public void setStockCode(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("stock_code", value);
		}
    }

    /**
     * @获取
     * @字段：end_date
     * @字段中文名：申报到期日期
     */
    public String getEndDate() {
		if(dataset!=null){
			return dataset.getString("end_date");
		}else return("");
    }

    /**
     * @获取
     * @字段：entrust_no
     * @字段中文名：委托序号
     */
    public String getEntrustNo() {
		// Returns the entrust number as text; an empty string can mean a null dataset or an empty
		// column value.
		if(dataset!=null){
			return dataset.getString("entrust_no");
		}else return("");
    }
	
	/**
	 * The parent builds from the bytes, then the function id is set to FUNCTION_ID.
	 */
	public SZBjhgBuy(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Empty outgoing packet, created with FUNCTION_ID.
	 */
	public SZBjhgBuy(){
	super(FUNCTION_ID);
	}

}
