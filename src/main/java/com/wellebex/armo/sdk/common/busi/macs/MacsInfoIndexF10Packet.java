package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 资料信息目录
 */
public class MacsInfoIndexF10Packet extends MacsCommBiz {
	public static final int FUNCTION_ID = 501;

	public MacsInfoIndexF10Packet(byte[] data) {
		super(data);
		this.setFunctionId(501);
	}

	/**
	 * 资料信息目录
	 */
	public MacsInfoIndexF10Packet() {
		super(501);
	}

	/**
	 *  设置：股票代码
	 * @param code 股票代码
	 * @return void
	 */
	public void setCode(String code) {
		// The only setter. It writes vc_code into the single request row.
		if (dataset != null) {
			dataset.addColumn("vc_code");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_code", code);
		}
	}

	/**
	 * * 返回：信息索引
	 * @return long - 信息索引
	 */
	public long getIndexNo() {

		// Numeric getters return 0 when there is no dataset. A zero index, length or offset then
		// looks the same as a missing reply.
		if (dataset != null) {
			return dataset.getLong("l_index_no");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：信息长度
	 * @return long - 信息长度
	 */
	public long getLength() {

		// l_length and l_offset, like vc_filepath, have the same column names as the request
		// fields of MacsInfoF10Packet.
		if (dataset != null) {
			return dataset.getLong("l_length");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：信息偏移
	 * @return long - 信息偏移
	 */
	public long getOffset() {

		if (dataset != null) {
			return dataset.getLong("l_offset");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：审阅人
	 * @return String - 审阅人
	 */
	public String getAuthor() {

		if (dataset != null) {
			return dataset.getString("vc_author");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：更新日期
	 * @return String - 更新日期
	 */
	public String getDatetime() {

		if (dataset != null) {
			return dataset.getString("vc_datetime");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：zip格式文件相对路径
	 * @return String - zip格式文件相对路径
	 */
	public String getFilepath() {

		if (dataset != null) {
			return dataset.getString("vc_filepath");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：信息类型
	 * @return String - 信息类型
	 */
	public String getInfoType() {

		if (dataset != null) {
			return dataset.getString("vc_info_type");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：信息标题
	 * @return String - 信息标题
	 */
	public String getTitle() {

		if (dataset != null) {
			return dataset.getString("vc_title");
		} else {
			return "";
		}
	}

}
