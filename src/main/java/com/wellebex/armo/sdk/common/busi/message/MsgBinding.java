/*
 * Builds a request that binds a device for message pushing, with function id 731001. Its setters
 * each add a string column to the dataset and create the first row if none exists. The reply's
 * error fields are read back by the two getters.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 *
 * [绑定客户端] 
 */
public class MsgBinding extends MsgSubPacket
{

	/**
	 * The function id is set after super(aRawData), replacing any id the base constructor set.
	 */
	public MsgBinding(byte[] aRawData)
	{
		super(aRawData);
		setFunctionId(bindingFunctionId);
	}

	public MsgBinding()
	{
		super(bindingFunctionId);
	}
	
	/**
	 * 功能号
	 */
	public static final int bindingFunctionId = 731001;
	
	/**
	 * 设置设备唯一标识
	 */
	public void setDeviceToken(String device_token)
	{
		// With no dataset the value is dropped silently. A row is appended only when the dataset
		// is empty, so all setters share one row.
		if(null != dataset)
		{
			dataset.addColumn("device_token");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("device_token", device_token);
		}
	}

	/**
	 * 设置终端类型
	 */
	public void setPushCtype(String push_ctype)
	{
		if(null != dataset)
		{
			dataset.addColumn("push_ctype");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("push_ctype", push_ctype);
		}
	}

	/**
	 * 设置消息推送用户标识
	 */
	public void setPushUserId(String push_user_id)
	{
		if(null != dataset)
		{
			dataset.addColumn("push_user_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("push_user_id", push_user_id);
		}
	}

	/**
	 * 设置终端标识
	 */
	public void setTerminalId(String terminal_id)
	{
		if(null != dataset)
		{
			dataset.addColumn("terminal_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("terminal_id", terminal_id);
		}
	}

	/**
	 * 获取错误信息
	 */
	@Override
	public String getErrorInfo()
	{
		// Returns the dataset's value as is, which may be null or empty. "" is returned only when
		// there is no dataset.
		if(null != dataset)
			return dataset.getString("error_info");
		return "";
	}

	/**
	 * 获取错误代码
	 */
	public String getErrorNo()
	{
		// Same rule as getErrorInfo: the raw column value, or "" only when the dataset is null.
		if(null != dataset)
			return dataset.getString("error_no");
		return "";
	}

}
