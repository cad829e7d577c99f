/*
 * Queries agreements. The request names an agreement type, an exchange type and a stock account.
 * The reply is read as agreement name, status, type, content and content type, an adjustment flag,
 * and the valid and expire dates. Each setter makes sure its column exists, adds a row only if the
 * dataset has none, and writes the value, so the three request fields share one row. Getters
 * return the column's string, or an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgAgreementQuery extends TradePacket {

	public static final int	FUNCTION_ID	= 28390;
	
    /**
     * @设置
     * @属性描述: 约议类型
     */
    public void setAgreementType(String value){
		// With a null dataset the value is dropped and no error is raised.
		if (dataset != null) {
			dataset.addColumn("agreement_type");
			// Only the first setter call appends; for example, setAgreementType then
			// setStockAccount still leaves one row.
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
     * @字段：agreement_name
     * @字段中文名：约议名称
     */
    public String getAgreementName() {
		if(dataset!=null){
			return dataset.getString("agreement_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：agreement_status
     * @字段中文名：约议状态
     */
    public String getAgreementStatus() {
		if(dataset!=null){
			return dataset.getString("agreement_status");
		}else return("");
    }

    /**
     * @获取
     * @字段：agreement_type
     * @字段中文名：约议类型
     */
    public String getAgreementType() {
		// Reads agreement_type, the column setAgreementType writes, so the request and the reply
		// use the same name.
		if(dataset!=null){
			return dataset.getString("agreement_type");
		}else return("");
    }

    /**
     * @获取
     * @字段：content
     * @字段中文名：约议内容
     */
    public String getContent() {
		if(dataset!=null){
			return dataset.getString("content");
		}else return("");
    }

    /**
     * @获取
     * @字段：content_type
     * @字段中文名：协议内容文种类型
     */
    public String getContentType() {
		if(dataset!=null){
			return dataset.getString("content_type");
		}else return("");
    }

    /**
     * @获取
     * @字段：enable_op_flag
     * @字段中文名：调整标志
     */
    public String getEnableOpFlag() {
		if(dataset!=null){
			return dataset.getString("enable_op_flag");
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
     * @字段：expire_date
     * @字段中文名：截至日期
     */
    public String getExpireDate() {
		// Expire and valid dates are returned as raw strings with no parsing.
		if(dataset!=null){
			return dataset.getString("expire_date");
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
     * @字段：valid_date
     * @字段中文名：起始日期
     */
    public String getValidDate() {
		if(dataset!=null){
			return dataset.getString("valid_date");
		}else return("");
    }
	
	/**
	 * The parent builds from the bytes, then the function id is set to FUNCTION_ID.
	 */
	public SZBjhgAgreementQuery(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Empty outgoing packet, created with FUNCTION_ID.
	 */
	public SZBjhgAgreementQuery(){
	super(FUNCTION_ID);
	}

}
