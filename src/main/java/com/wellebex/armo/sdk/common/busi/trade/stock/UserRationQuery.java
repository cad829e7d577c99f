/*
 * The request carries an exchange type and a stock account. The reply is read as the accounting
 * and subscribe dates, enable amount, money type, exchange type and stock account. Setters add the
 * column, append a row only when none exists, and write the value. Getters return an empty string
 * when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class UserRationQuery extends TradePacket {

	public static final int	FUNCTION_ID	= 28525;
	
    /**
     * @重新setExchangeType
     * @属性描述: 交易类别
     */
    @Override
    public void setExchangeType(String value){
		// Writes the same exchange_type column that getExchangeType reads.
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
     * @获取
     * @字段：accounting_date
     * @字段中文名：配股缴款日期
     */
    public String getAccountingDate() {
		if(dataset!=null){
			return dataset.getString("accounting_date");
		}else return("");
    }

    /**
     * @获取
     * @字段：enable_amount
     * @字段中文名：可配股数
     */
    public String getEnableAmount() {
		// enable_amount is returned as a string; callers must convert it before doing arithmetic.
		if(dataset!=null){
			return dataset.getString("enable_amount");
		}else return("");
    }

    /**
     * @获取
     * @字段：exchange_type
     * @字段中文名：交易类别
     */
    public String getExchangeType() {
		if(dataset!=null){
			return dataset.getString("exchange_type");
		}else return("");
    }

    /**
     * @获取
     * @字段：money_type
     * @字段中文名：币种
     */
    public String getMoneyType() {
		if(dataset!=null){
			return dataset.getString("money_type");
		}else return("");
    }

    /**
     * @获取
     * @字段：stock_account
     * @字段中文名：客户帐号
     */
    public String getStockAccount() {
		if(dataset!=null){
			return dataset.getString("stock_account");
		}else return("");
    }

    /**
     * @获取
     * @字段：subscribe_date
     * @字段中文名：配股起始日期
     */
    public String getSubscribeDate() {
		if(dataset!=null){
			return dataset.getString("subscribe_date");
		}else return("");
    }
	
	/**
	 * Parses through the parent, then sets the function id to FUNCTION_ID.
	 */
	public UserRationQuery(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Empty outgoing packet, built with FUNCTION_ID.
	 */
	public UserRationQuery(){
	super(FUNCTION_ID);
	}

}
