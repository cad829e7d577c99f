/*
 * Fills a request for function 28396 with bank, futures-account, password, currency, amount and
 * direction fields, and reads order_no, request_id, sign_info and temp_info from the reply. All
 * values go into and come out of the inherited dataset as strings, on one row that the first
 * setter creates.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherCertQuery extends 
OtherTradeMarketPacket {
	/**
	 * Function number that both constructors apply; the byte-array constructor sets it again after
	 * the base class has taken the buffer.
	 */
	public static final int FUNCTION_ID = 28396;


	public OtherCertQuery(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public OtherCertQuery()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 银行代码
	 */
	public void setBankNo(String value){
		// Skipped entirely when the dataset is null, so a request built without one carries no
		// bank code.
		if(dataset != null){
			dataset.addColumn("bank_no");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_no",value);
		}
	}
	/**
	 * 银行密码
	 */
	public void setBankPassword(String value){
		if(dataset != null){
			dataset.addColumn("bank_password");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_password",value);
		}
	}
	/**
	 * 资金密码
	 */
	public void setFundPassword(String value){
		if(dataset != null){
			dataset.addColumn("fund_password");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_password",value);
		}
	}
	/**
	 * 期货资金帐号
	 */
	public void setFuturesAccount(String value){
		if(dataset != null){
			dataset.addColumn("futures_account");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futures_account",value);
		}
	}
	/**
	 * 币种
	 */
	public void setMoneyType(String value){
		if(dataset != null){
			dataset.addColumn("money_type");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type",value);
		}
	}
	/**
	 * 金额
	 */
	public void setOccurBalance(String value){
		if(dataset != null){
			dataset.addColumn("occur_balance");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			// The amount travels as a string, so the caller must format it; no number parsing
			// happens here.
			dataset.updateString("occur_balance",value);
		}
	}
	/**
	 * 操作标志
	 */
	public void setTransferDirection(String value){
		if(dataset != null){
			dataset.addColumn("transfer_direction");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("transfer_direction",value);
		}
	}
	/**
	 * 申请单号
	 */
	public  String  getOrderNo(){
		// Empty string when no dataset is present; the same fallback holds for the other three
		// getters.
		if(dataset != null)
			return  (dataset.getString("order_no"));
		else
			return 	"";
	}
	/**
	 * 请求编号
	 */
	public  String  getRequestId(){
		if(dataset != null)
			return  (dataset.getString("request_id"));
		else
			return 	"";
	}
	/**
	 * 签字信息
	 */
	public  String  getSignInfo(){
		if(dataset != null)
			return  (dataset.getString("sign_info"));
		else
			return 	"";
	}
	/**
	 * 临时数据
	 */
	public  String  getTempInfo(){
		if(dataset != null)
			return  (dataset.getString("temp_info"));
		else
			return 	"";
	}

}
