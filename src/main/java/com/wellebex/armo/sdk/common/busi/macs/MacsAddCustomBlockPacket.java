/*
 * Builds request 221 on MacsCommBiz. Setters put the block name and customer number into one
 * dataset row, and getters read error_no and error_info back.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 增加自定义板块 [k=221]</p>
 * 功能号：221
 */
public class MacsAddCustomBlockPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 221;

	public MacsAddCustomBlockPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsAddCustomBlockPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 块名称
	 * @param : String 
	 */
	public void setBlockName(String block_name) {
		// The value goes to column vc_block_name. A row is appended only if the dataset is empty,
		// so both setters fill the same row. With no dataset the call does nothing.
		if(this.dataset!=null) {
			dataset.addColumn("vc_block_name");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_block_name", block_name);;
		}
	}
	
	/**
	 * 设置 客户号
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
		return this.dataset!=null?dataset.getLong("error_no"):0;
	}
	
}
