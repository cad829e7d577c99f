/*
 * Builds request 225 on MacsCommBiz carrying one long serial number, and reads the error code and
 * message from the dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 删除自定义板块证券 [k=225]</p>
 * 功能号：225
 */
public class MacsDelCustomBlockStockPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 225;

	public MacsDelCustomBlockStockPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsDelCustomBlockStockPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 序列号
	 * @param : long 
	 */
	public void setSerialNo(long l_serial_no) {
		// Stored with updateLong under l_serial_no, after appending the one row if the dataset is
		// empty. Nothing happens without a dataset.
		if(this.dataset!=null) {
			dataset.addColumn("l_serial_no");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateLong("l_serial_no", l_serial_no);;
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
		// Returns 0 both when no dataset exists and when the stored code is 0.
		return this.dataset!=null?dataset.getLong("error_no"):0;
	}
	
}
