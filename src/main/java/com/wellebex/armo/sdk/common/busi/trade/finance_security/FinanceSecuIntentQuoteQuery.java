/*
 * Builds the request for a financial-account intent-quote query (function 397) and reads quote
 * fields from its result through the dataset inherited from TradePacket. There are only three
 * inputs: product code, product type and transaction type. Each is written by a setter that adds
 * the column and appends a row only when none exists. Getters return one column each as text, or
 * an empty string when the packet has no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财账户意向询价单查询<br>
 * 业务功能号：397
 */
public class FinanceSecuIntentQuoteQuery extends TradePacket {

	/**
	 * The constructors use the literal 397, so it must be kept in step with this constant by hand.
	 */
	public static final int FUNCTION_ID = 397;

	/**
	 * setFunctionId runs after super(buff), so 397 is applied after the base constructor has
	 * handled buff.
	 */
	public FinanceSecuIntentQuoteQuery(byte[] buff) {
		super(buff);
		setFunctionId(397);
	}

	/**
	 * Creates an empty request tagged 397 to be filled through the three setters.
	 */
	public FinanceSecuIntentQuoteQuery(){
		super(397);
	}

	/**
	 * 产品代码
	 */
	public void setProdCode(String prod_code) {
		// Nothing happens when dataset is null. Otherwise the first setter call on an empty
		// dataset appends a row, and later setters add no further rows.
		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prod_code);
		}
	}

	/**
	 * 产品类型
	 */
	public void setProdType(String prod_type) {
		if(dataset != null){
			dataset.addColumn("prod_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", prod_type);
		}
	}

	/**
	 * 交易类型
	 */
	public void setTransType(String trans_type) {
		// The value set here is read back by getTransType from the same trans_type column.
		if(dataset != null){
			dataset.addColumn("trans_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("trans_type", trans_type);
		}
	}

	/**
	 * 配号
	 */
	public String getAllotNo() {
		if(dataset != null){
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * business_amount is returned as text and must be parsed before it is compared with
	 * entrust_amount.
	 */
	public String getBusinessAmount() {
		if(dataset != null){
			return dataset.getString("business_amount");
		}
		return "";
	}

	/**
	 * 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides TradePacket so the client id comes from the client_id column, or is an empty
		// string without a dataset.
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 客户名称
	 */
	public String getClientName() {
		if(dataset != null){
			return dataset.getString("client_name");
		}
		return "";
	}

	public String getConferNo() {
		if(dataset != null){
			return dataset.getString("confer_no");
		}
		return "";
	}

	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * 委托价格
	 */
	public String getEntrustPrice() {
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/**
	 * 打包标志
	 */
	public String getLumpFlag() {
		if(dataset != null){
			return dataset.getString("lump_flag");
		}
		return "";
	}

	/**
	 * phonecode is returned as raw text, with no formatting or validation.
	 */
	public String getPhonecode() {
		if(dataset != null){
			return dataset.getString("phonecode");
		}
		return "";
	}

	/**
	 * 产品代码
	 */
	public String getProdCode() {
		if(dataset != null){
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 产品名称
	 */
	public String getProdName() {
		if(dataset != null){
			return dataset.getString("prod_name");
		}
		return "";
	}

	public String getProdtaCode() {
		if(dataset != null){
			return dataset.getString("prodta_code");
		}
		return "";
	}

	/**
	 * 产品类型
	 */
	public String getProdType() {
		if(dataset != null){
			return dataset.getString("prod_type");
		}
		return "";
	}

	/**
	 * 记录状态
	 */
	public String getRecordStatus() {
		if(dataset != null){
			return dataset.getString("record_status");
		}
		return "";
	}

	/**
	 * 中介机构名称
	 */
	public String getRelationName() {
		if(dataset != null){
			return dataset.getString("relation_name");
		}
		return "";
	}

	/**
	 * 备注
	 */
	public String getRemark() {
		if(dataset != null){
			return dataset.getString("remark");
		}
		return "";
	}

	/**
	 * 申报日期
	 */
	public String getReportDate() {
		if(dataset != null){
			return dataset.getString("report_date");
		}
		return "";
	}

	/**
	 * 申报序号
	 */
	public String getReportSeqno() {
		if(dataset != null){
			return dataset.getString("report_seqno");
		}
		return "";
	}

	/**
	 * 申报时间
	 */
	public String getReportTime() {
		if(dataset != null){
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * serial_no and report_seqno are distinct columns, and neither getter derives one from the
	 * other.
	 */
	public String getSerialNo() {
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * 备用标志
	 */
	public String getSpareFlag() {
		if(dataset != null){
			return dataset.getString("spare_flag");
		}
		return "";
	}

	/**
	 * 股东代码
	 */
	public String getStockAccount() {
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * ta_code can be read here but has no setter in this class.
	 */
	public String getTaCode() {
		if(dataset != null){
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 交易账号
	 */
	public String getTradeAccount() {
		if(dataset != null){
			return dataset.getString("trade_account");
		}
		return "";
	}

	/**
	 * 交易类型
	 */
	public String getTransType() {
		if(dataset != null){
			return dataset.getString("trans_type");
		}
		return "";
	}

	public String getUnitCode() {
		if(dataset != null){
			return dataset.getString("unit_code");
		}
		return "";
	}

	/**
	 * 有效日期
	 */
	public String getValidDate() {
		// valid_date comes back as unparsed text, so any date comparison has to be done by the
		// caller.
		if(dataset != null){
			return dataset.getString("valid_date");
		}
		return "";
	}

}
