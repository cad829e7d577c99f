package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 资料信息下载
 */
public class MacsInfoF10Packet extends MacsCommBiz {
	public static final int FUNCTION_ID = 502;

	/**
	 * The literal 502 must match FUNCTION_ID.
	 */
	public MacsInfoF10Packet(byte[] data) {
		super(data);
		this.setFunctionId(502);
	}

	/**
	 * 资料信息下载
	 */
	public MacsInfoF10Packet() {
		super(502);
	}

	/**
	 *  设置：信息长度
	 * @param length 信息长度
	 * @return void
	 */
	public void setLength(long length) {
		// Length and offset are sent as the long columns l_length and l_offset. They are not
		// checked here against each other or against zero.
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
	 * @param filepath zip格式文件相对路径
	 * @return void
	 */
	public void setFilepath(String filepath) {
		// Relative path of the zip file, sent exactly as given.
		if (dataset != null) {
			dataset.addColumn("vc_filepath");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_filepath", filepath);
		}
	}

	/**
	 * * 返回：资料信息
	 * @return String - 资料信息
	 */
	public String getContent() {

		if (dataset != null) {
			return dataset.getString("vc_content");
		} else {
			return "";
		}
	}

}
