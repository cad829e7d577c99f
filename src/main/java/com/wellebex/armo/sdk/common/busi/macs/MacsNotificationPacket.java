package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 安卓进行消息推送
 * 返回结果集
 */
public class MacsNotificationPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 209;

	/**
	 * The literal 209 must match FUNCTION_ID.
	 */
	public MacsNotificationPacket(byte[] data) {
		super(data);
		this.setFunctionId(209);
	}

	/**
	 * 安卓进行消息推送
	 */
	public MacsNotificationPacket() {
		super(209);
	}

	/**
	 *  设置：请求个数
	 * @param requestNum 请求个数
	 * @return void
	 */
	public void setRequestNum(long requestNum) {
		// Request size as a long. There is no range check here, so 0 or negative values are sent
		// as given.
		if (dataset != null) {
			dataset.addColumn("l_request_num");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", requestNum);
		}
	}

	/**
	 * * 返回：消息定义标示
	 * @return long - 消息定义标示
	 */
	public long getKind() {

		if (dataset != null) {
			return dataset.getLong("l_kind");
		} else {
			return 0;
		}
	}

	/**
	 *  设置：消息定义标示
	 * @param kind 消息定义标示
	 * @return void
	 */
	public void setKind(long kind) {
		// kind and popup are both set and read through the same columns, l_kind and l_popup.
		if (dataset != null) {
			dataset.addColumn("l_kind");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_kind", kind);
		}
	}

	/**
	 * * 返回：是否需要弹窗
	 * @return long - 是否需要弹窗
	 */
	public long getPopup() {

		// A flag held as a long. 0 is also what comes back when there is no dataset.
		if (dataset != null) {
			return dataset.getLong("l_popup");
		} else {
			return 0;
		}
	}

	/**
	 *  设置：是否需要弹窗
	 * @param popup 是否需要弹窗
	 * @return void
	 */
	public void setPopup(long popup) {
		if (dataset != null) {
			dataset.addColumn("l_popup");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_popup", popup);
		}
	}

	/**
	 * * 返回：起始位置
	 * @return String - 起始位置
	 */
	public String getPositionStr() {

		if (dataset != null) {
			return dataset.getString("vc_position_str");
		} else {
			return "";
		}
	}

	/**
	 *  设置：起始位置
	 * @param positionStr 起始位置
	 * @return void
	 */
	public void setPositionStr(String positionStr) {
		// Writes vc_position_str, the same column getPositionStr reads. The fund query packet uses
		// two different names instead.
		if (dataset != null) {
			dataset.addColumn("vc_position_str");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str", positionStr);
		}
	}


	/**
	 * * 返回：定义生效结束时间
	 * @return long - 定义生效结束时间
	 */
	public long getEffectEndTime() {

		if (dataset != null) {
			return dataset.getLong("l_effect_end_time");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：消息优先级
	 * @return long - 消息优先级
	 */
	public long getPri() {

		if (dataset != null) {
			return dataset.getLong("l_pri");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：发送日期
	 * @return long - 发送日期
	 */
	public long getSendDate() {

		// Send date and send time are separate long columns. Read both from the same row.
		if (dataset != null) {
			return dataset.getLong("l_send_date");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：发送时间
	 * @return long - 发送时间
	 */
	public long getSendTime() {

		if (dataset != null) {
			return dataset.getLong("l_send_time");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：消息序列号
	 * @return long - 消息序列号
	 */
	public long getSerialNo() {

		// Reads the row the dataset is positioned on. Step through a multi-message reply with
		// beforeFirst and nextRow.
		if (dataset != null) {
			return dataset.getLong("l_serial_no");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：总共消息条数
	 * @return long - 总共消息条数
	 */
	public long getTotalCount() {

		// Total count as a long. Returns 0 both when there is no dataset and when the reply
		// reports none.
		if (dataset != null) {
			return dataset.getLong("l_total_count");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：公司名称
	 * @return String - 公司名称
	 */
	public String getCopname() {

		if (dataset != null) {
			return dataset.getString("vc_copname");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：正文格式描述
	 * @return String - 正文格式描述
	 */
	public String getFkey() {

		if (dataset != null) {
			return dataset.getString("vc_fkey");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：来源
	 * @return String - 来源
	 */
	public String getSource() {

		if (dataset != null) {
			return dataset.getString("vc_source");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：正文内容
	 * @return String - 正文内容
	 */
	public String getSubContent() {

		if (dataset != null) {
			return dataset.getString("vc_sub_content");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：标题行
	 * @return String - 标题行
	 */
	public String getTitle() {

		if (dataset != null) {
			return dataset.getString("vc_title");
		} else {
			return "";
		}
	}

}
