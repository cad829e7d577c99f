/*
 * Wraps the information index query, function number 207. The setters write the date range,
 * request count, code, position string and group into one request row, which the first setter call
 * creates. The getters read each returned index entry's fields by column name, defaulting to "" or
 * 0 when there is no dataset. The group uses the c_group column both ways, so it is the one field
 * with a setter and a getter.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：资讯索引类请求
 * <p/>
 * 对应功能号：207
 * <p/>
 * 调用说明：用于资讯索引查询请求
 *
 */
public class MacsStockInfoIndexPacket extends MacsCommBiz {
	/**
	 * 服务器对话通用数据包的功能号
	 */
	public static final int FUNCTION_ID = 207;

	public MacsStockInfoIndexPacket(byte[] data) {
		// The raw packet goes to the parent first, and then the function number 207 is applied.
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	public MacsStockInfoIndexPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置请求数据：起始日期
	 */
	public void setBeginDate(String beginDate) {
		if (dataset != null) {
			dataset.addColumn("l_begin_date");
			// Appending only on an empty dataset means every setter writes into the same single
			// row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The date is stored as a string exactly as given; no format is checked here.
			dataset.updateString("l_begin_date", beginDate);
		}
	}

	/**
	 * 设置请求数据：截止日期
	 */
	public void setEndDate(String endDate) {
		if (dataset != null) {
			dataset.addColumn("l_end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("l_end_date", endDate);
		}
	}

	/**
	 * 设置请求数据：请求的标题条数。
	 */
	public void setRequestNum(long requestNum) {
		if (dataset != null) {
			// The title count is written as a long, unlike the other request fields here, which
			// are strings.
			dataset.addColumn("l_request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("l_request_num", requestNum);
		}
	}

	/**
	 * 设置请求数据：代码
	 */
	public void setCode(String code) {
		if (dataset != null) {
			dataset.addColumn("vc_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_code", code);
		}
	}

	/**
	 * 设置请求数据：范围串
	 */
	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			dataset.addColumn("vc_position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_position_str", positionStr);
		}
	}

	/**
	 * 获取返回数据：主站类型
	 */
	public String getGroup() {
		if (dataset != null) {
			return dataset.getString("c_group");
		}
		return "";
	}

	/**
	 * 设置请求数据：主站类型
	 */
	public void setGroup(String group) {
		// This writes the same c_group column that getGroup reads.
		if (dataset != null) {
			dataset.addColumn("c_group");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("c_group", group);
		}
	}

	/**
	 * 获取返回数据：序号
	 */
	public long getIndexNo() {
		if (dataset != null) {
			// With no dataset the index number is 0.
			return dataset.getLong("l_index_no");
		}
		return 0;
	}

	/**
	 * 获取返回数据：发送日期
	 */
	public String getSendDate() {
		if (dataset != null) {
			return dataset.getString("l_send_date");
		}
		return "";
	}

	/**
	 * 获取返回数据：发送时间
	 */
	public String getSendTime() {
		if (dataset != null) {
			return dataset.getString("l_send_time");
		}
		return "";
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
	 * 获取返回数据：服务代码
	 */
	public String getServiceNo() {
		if (dataset != null) {
			return dataset.getString("l_service_no");
		}
		return "";
	}

	/**
	 * 获取返回数据：文件路径
	 */
	public String getFilePath() {
		if (dataset != null) {
			return dataset.getString("vc_filepath");
		}
		return "";
	}

	/**
	 * 获取返回数据：关键字列表
	 */
	public String getSubContent() {
		if (dataset != null) {
			return dataset.getString("vc_sub_content");
		}
		return "";
	}

	/**
	 * 获取返回数据：标题
	 */
	public String getTitle() {
		if (dataset != null) {
			return dataset.getString("vc_title");
		}
		return "";
	}

}
