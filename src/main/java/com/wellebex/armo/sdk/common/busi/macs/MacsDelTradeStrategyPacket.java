/*
 * Builds request 213 on MacsCommBiz from a code type and stock code, the same two keys the 212
 * packet uses, and reads error_no and error_info.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 删除交易策略[k=213]</p>
 * 功能号：213
 */
public class MacsDelTradeStrategyPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 213;

	public MacsDelTradeStrategyPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsDelTradeStrategyPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 code_type
	 * @param : String 
	 */
	public void setCodeType(String code_type) {
		// Writes column code_type. Whichever of the two setters runs first appends the only row,
		// so they may be called in any order.
		if(this.dataset!=null) {
			dataset.addColumn("code_type");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("code_type", code_type);;
		}
	}
	
	/**
	 * 设置 stock_code
	 * @param : String 
	 */
	public void setStockCode(String stock_code) {
		if(this.dataset!=null) {
			dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);;
		}
	}
	
	
	/**
	 * 错误信息
	 * @return : String
	 */
	@Override
	public String getErrorInfo(){
		// Gives an empty string, not null, when no dataset exists.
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
