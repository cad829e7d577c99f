/*
 * Wraps the information content request, function number 208. Its setters put the group, file path
 * and serial number into the single request row of the inherited dataset, creating that row on
 * first use. Its getters read the serial number, index number and content text back, returning ""
 * or 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：资讯类型请求
 * <p/>
 * 对应功能号：208
 * <p/>
 * 调用说明：用于资讯类型请求
 *
 */
public class MacsStockInfoContentPacket extends MacsCommBiz {
	/**
	 * 服务器对话通用数据包的功能号
	 */
	public static final int FUNCTION_ID = 208;

	public MacsStockInfoContentPacket(byte[] data) {
		// The raw bytes go to the parent before the function number is set to 208.
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	public MacsStockInfoContentPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置请求数据：主站类型
	 */
	public void setGroup(String group) {
		if (dataset != null) {
			dataset.addColumn("c_group");
			// A row is appended only when none exists yet, so all three setters share one request
			// row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("c_group", group);
		}
	}

	/**
	 * 设置请求数据：文件路径
	 */
	public void setFilePath(String filePath) {
		if (dataset != null) {
			dataset.addColumn("vc_filepath");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_filepath", filePath);
		}
	}

	/**
	 * 获取返回数据：序列号
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("l_serial_no");
		}
		return "";
	}

	/**
	 * 设置序列号
	 */
	public void setSerialNo(String serialNo) {
		// The serial number is the only field here that has both a setter and a getter, and both
		// use the l_serial_no column.
		if (dataset != null) {
			dataset.addColumn("l_serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("l_serial_no", serialNo);
		}
	}

	/**
	 * 获取返回数据：序号
	 */
	public long getIndexNo() {
		if (dataset != null) {
			return dataset.getLong("l_index_no");
		}
		return 0;
	}

	/**
	 * 获取返回数据：文字内容
	 */
	public String getContent() {
		if (dataset != null) {
			return dataset.getString("vc_content");
		}
		return "";
	}

}
