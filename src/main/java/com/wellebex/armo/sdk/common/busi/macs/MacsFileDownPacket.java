/*
 * Builds request 303 on MacsCommBiz and reads its result. The request carries a file name, a
 * requested length and a position string, and the data gives back the total length and the file
 * content. The file name and position have getters on the same vc_ columns, so a position read
 * from one packet can be set unchanged on the next.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 文件下载[k=303]</p>
 * 功能号：303
 */
public class MacsFileDownPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 303;

	public MacsFileDownPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsFileDownPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 文件请求大小
	 * @param : long 
	 */
	public void setRequestLength(long request_length) {
		// The length is a long under l_request_length. No range check is made, so 0 or negative
		// values are stored as given.
		if(this.dataset!=null) {
			dataset.addColumn("l_request_length");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateLong("l_request_length", request_length);;
		}
	}
	
	/**
	 * 获取 文件名称
	 * @return : String 
	 */
	public String getFileName() {
		return this.dataset!=null?dataset.getString("vc_file_name"):"";
	}

	/**
	 * 设置 文件名称
	 * @param : String 
	 */
	public void setFileName(String file_name) {
		if(this.dataset!=null) {
			dataset.addColumn("vc_file_name");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_file_name", file_name);;
		}
	}

	/**
	 * 获取 上次更新到的位置
	 * @return : String 
	 */
	public String getPositionStr() {
		return this.dataset!=null?dataset.getString("vc_position_str"):"";
	}

	/**
	 * 设置 上次更新到的位置
	 * @param : String 
	 */
	public void setPositionStr(String position_str) {
		if(this.dataset!=null) {
			dataset.addColumn("vc_position_str");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_position_str", position_str);;
		}
	}

	/**
	 * 获取 下载数据包总大小
	 * @return : long 
	 */
	public long getTotalLength() {
		return this.dataset!=null?dataset.getLong("l_total_length"):0;
	}

	/**
	 * 获取 文件内容
	 * @return : String 
	 */
	public String getFileContent() {
		return this.dataset!=null?dataset.getString("vc_file_content"):"";
	}
	
	/**
	 * 获取 文件内容（字节形式）
	 * @return : byte[] 
	 */
	public byte[] getFileContentBytes() {
		// Reads the same vc_file_content column as getFileContent, but as raw bytes, and returns
		// null rather than an empty value without a dataset.
		return this.dataset!=null?dataset.getByteArray("vc_file_content"):null;
	}

	
}
