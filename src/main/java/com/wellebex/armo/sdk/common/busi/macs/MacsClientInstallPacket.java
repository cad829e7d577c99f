/*
 * Builds request 301 on MacsCommBiz. Client type, device token and mobile number are set into one
 * dataset row, and error_no and error_info are read back.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 注册client信息 [k=301]</p>
 * 功能号：301
 */
public class MacsClientInstallPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 301;

	public MacsClientInstallPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsClientInstallPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 客户端类型
	 * @param : long 
	 */
	public void setClientType(long client_type) {
		// client_type is stored as a long. The two string fields go to vc_devicetoken and
		// vc_mobile_tel, so the column names differ from the setter names.
		if(this.dataset!=null) {
			dataset.addColumn("client_type");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateLong("client_type", client_type);;
		}
	}
	
	/**
	 * 设置 devicetoken
	 * @param : String 
	 */
	public void setDevicetoken(String devicetoken) {
		// As in every setter here, appendRow runs only on an empty dataset, and a null dataset
		// makes the call a no-op.
		if(this.dataset!=null) {
			dataset.addColumn("vc_devicetoken");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_devicetoken", devicetoken);;
		}
	}
	
	/**
	 * 设置 mobile_tel
	 * @param : String 
	 */
	public void setMobileTel(String mobile_tel) {
		if(this.dataset!=null) {
			dataset.addColumn("vc_mobile_tel");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_mobile_tel", mobile_tel);;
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
