/*
 * Builds request 224 on MacsCommBiz from four string fields: block code, security code, customer
 * number and exchange type. Each setter writes to a vc_-prefixed column of one shared row, and
 * getErrorNo and getErrorInfo read the result code and message.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 自定义板块增加证券 [k=224]</p>
 * 功能号：224
 */
public class MacsAddCustomBlockStockPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 224;

	/**
	 * The byte[] form is built from the given bytes and then tagged 224; the no-arg form passes
	 * 224 to MacsCommBiz directly.
	 */
	public MacsAddCustomBlockStockPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsAddCustomBlockStockPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 板块代码
	 * @param : String 
	 */
	public void setBk(String bk) {
		// Setter order does not matter: whichever runs first appends the single row, and later
		// ones skip appendRow.
		if(this.dataset!=null) {
			dataset.addColumn("vc_bk");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_bk", bk);;
		}
	}
	
	/**
	 * 设置 证券代码
	 * @param : String 
	 */
	public void setCode(String code) {
		if(this.dataset!=null) {
			dataset.addColumn("vc_code");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_code", code);;
		}
	}
	
	/**
	 * 设置 客戶号
	 * @param : String 
	 */
	public void setCustomerNo(String customer_no) {
		if(this.dataset!=null) {
			dataset.addColumn("vc_customer_no");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_customer_no", customer_no);;
		}
	}
	
	/**
	 * 设置 交易市场
	 * @param : String 
	 */
	public void setExchangeType(String exchange_type) {
		if(this.dataset!=null) {
			dataset.addColumn("vc_exchange_type");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_exchange_type", exchange_type);;
		}
	}

	
	/**
	 * 错误信息
	 * @return : String
	 */
	@Override
	public String getErrorInfo(){
		return this.dataset!=null?dataset.getString("error_info"):"";
	}
	
	/**
	 * 错误编号
	 * @return : long
	 */
	public long getErrorNo(){
		// A missing dataset yields 0 here, and an empty string from getErrorInfo.
		return this.dataset!=null?dataset.getLong("error_no"):0;
	}
	
}
