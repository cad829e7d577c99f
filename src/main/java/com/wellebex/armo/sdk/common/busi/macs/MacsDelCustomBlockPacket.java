/*
 * Builds request 222 on MacsCommBiz with a single field, the serial number, and reads error_no and
 * error_info from the dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 删除自定义板块 [k=222]</p>
 * 功能号：222
 */
public class MacsDelCustomBlockPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 222;

	public MacsDelCustomBlockPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsDelCustomBlockPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 序列号
	 * @param : String 
	 */
	public void setSerialNo(String l_serial_no) {
		// The serial number is stored as a string under l_serial_no, whereas the 225 packet writes
		// the same column as a long.
		if(this.dataset!=null) {
			dataset.addColumn("l_serial_no");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("l_serial_no", l_serial_no);;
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
