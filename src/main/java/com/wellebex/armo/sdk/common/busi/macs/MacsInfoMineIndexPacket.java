package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 老三板信息列表
 */
public class MacsInfoMineIndexPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 400;

	public MacsInfoMineIndexPacket(byte[] data) {
		super(data);
		this.setFunctionId(400);
	}

	/**
	 * 老三板信息列表
	 */
	public MacsInfoMineIndexPacket() {
		super(400);
	}

	/**
	 *  设置：开始日期
	 * @param beginDate 开始日期
	 * @return void
	 */
	public void setBeginDate(long beginDate) {
		// Begin and end dates are long columns. Their order is not checked here.
		if (dataset != null) {
			dataset.addColumn("l_begin_date");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_begin_date", beginDate);
		}
	}

	/**
	 *  设置：结束日期
	 * @param endDate 结束日期
	 * @return void
	 */
	public void setEndDate(long endDate) {
		if (dataset != null) {
			dataset.addColumn("l_end_date");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_end_date", endDate);
		}
	}

	/**
	 *  设置：请求个数
	 * @param requestNum 请求个数
	 * @return void
	 */
	public void setRequestNum(long requestNum) {
		if (dataset != null) {
			dataset.addColumn("l_request_num");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", requestNum);
		}
	}

	/**
	 * * 返回：最后信息流水号
	 * @return long - 最后信息流水号
	 */
	public long getPosition() {

		// Returns 0 when there is no dataset, which looks the same as a real position of 0.
		if (dataset != null) {
			return dataset.getLong("l_position");
		} else {
			return 0;
		}
	}

	/**
	 *  设置：最后信息流水号
	 * @param position 最后信息流水号
	 * @return void
	 */
	public void setPosition(long position) {
		// Shares the l_position column with getPosition, so on a request the getter returns the
		// value set here.
		if (dataset != null) {
			dataset.addColumn("l_position");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_position", position);
		}
	}

	/**
	 * * 返回：股票代码
	 * @return String - 股票代码
	 */
	public String getCode() {

		if (dataset != null) {
			return dataset.getString("vc_code");
		} else {
			return "";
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
	 * * 返回：信息日期
	 * @return long - 信息日期
	 */
	public long getDate() {

		// Date and time are separate long columns, l_date and l_time. Read both from the same row
		// to combine them.
		if (dataset != null) {
			return dataset.getLong("l_date");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：信息长度
	 * @return long - 信息长度
	 */
	public long getLength() {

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
	 * * 返回：信息流水号
	 * @return long - 信息流水号
	 */
	public long getSerialNo() {

		// Reads the row the dataset is positioned on. For a list reply, step through the rows with
		// beforeFirst and nextRow, as MacsLayerInfoPacket does.
		if (dataset != null) {
			return dataset.getLong("l_serial_no");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：信息时间
	 * @return long - 信息时间
	 */
	public long getTime() {

		if (dataset != null) {
			return dataset.getLong("l_time");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：zip格式文件相对路径
	 * @return String - zip格式文件相对路径
	 */
	public String getFilePath() {

		if (dataset != null) {
			return dataset.getString("vc_file_path");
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
