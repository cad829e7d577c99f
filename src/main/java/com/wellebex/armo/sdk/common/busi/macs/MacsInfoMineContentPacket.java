package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 老三板信息内容
 */
public class MacsInfoMineContentPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 401;

	/**
	 * The literal 401 must match FUNCTION_ID.
	 */
	public MacsInfoMineContentPacket(byte[] data) {
		super(data);
		this.setFunctionId(401);
	}

	/**
	 * 老三板信息内容
	 */
	public MacsInfoMineContentPacket() {
		super(401);
	}

	/**
	 *  设置：信息长度
	 * @param length 信息长度
	 * @return void
	 */
	public void setLength(long length) {
		if (dataset != null) {
			dataset.addColumn("l_length");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_length", length);
		}
	}

	/**
	 *  设置：信息偏移
	 * @param offset 信息偏移
	 * @return void
	 */
	public void setOffset(long offset) {
		if (dataset != null) {
			dataset.addColumn("l_offset");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_offset", offset);
		}
	}

	/**
	 *  设置：信息流水号
	 * @param serialNo 信息流水号
	 * @return void
	 */
	public void setSerialNo(long serialNo) {
		// The serial number goes in the long column l_serial_no, the same name
		// MacsInfoMineIndexPacket reads from its rows.
		if (dataset != null) {
			dataset.addColumn("l_serial_no");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_serial_no", serialNo);
		}
	}

	/**
	 *  设置：股票代码
	 * @param code 股票代码
	 * @return void
	 */
	public void setCode(String code) {
		if (dataset != null) {
			dataset.addColumn("vc_code");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_code", code);
		}
	}

	/**
	 *  设置：zip格式文件相对路径
	 * @param filePath zip格式文件相对路径
	 * @return void
	 */
	public void setFilePath(String filePath) {
		// The column is vc_file_path, with an underscore, unlike vc_filepath in the F10 packets.
		// The two names are not interchangeable.
		if (dataset != null) {
			dataset.addColumn("vc_file_path");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_file_path", filePath);
		}
	}

	/**
	 * * 返回：信息内容
	 * @return String - 信息内容
	 */
	public String getContent() {

		// Content arrives as a single string column. Returns "" when there is no dataset.
		if (dataset != null) {
			return dataset.getString("vc_content");
		} else {
			return "";
		}
	}

}
