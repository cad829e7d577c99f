package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 苹果 消息推送(iphone)
 *
 * 返回结果集
 */
public class MacsIphonePushPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 302;

	public MacsIphonePushPacket(byte[] data) {
		super(data);
		this.setFunctionId(302);
	}

	/**
	 * 苹果 消息推送(iphone)
	 */
	public MacsIphonePushPacket() {
		super(302);
	}

	/**
	 *  设置：消息id
	 * @param msgId 消息id
	 * @return void
	 */
	public void setMsgId(long msgId) {
		if (dataset != null) {
			dataset.addColumn("l_msg_id");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_msg_id", msgId);
		}
	}

	/**
	 *  设置：设备的消息token
	 * @param devicetoken 设备的消息token
	 * @return void
	 */
	public void setDevicetoken(String devicetoken) {
		if (dataset != null) {
			dataset.addColumn("vc_devicetoken");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_devicetoken", devicetoken);
		}
	}

	/**
	 * * 返回：错误信息
	 * @return String - 错误信息
	 */
	@Override
	public String getErrorInfo() {

		// Overrides the inherited method to read the error_info column. Returns "" when there is
		// no dataset.
		if (dataset != null) {
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：错误代码
	 * @return long - 错误代码
	 */
	public long getErrorNo() {

		// Returns 0 both when there is no dataset and for a zero error_no, so the two cases cannot
		// be told apart.
		if (dataset != null) {
			return dataset.getLong("error_no");
		} else {
			return 0;
		}
	}

}
