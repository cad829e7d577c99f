/*
 * Builds a request that removes a push binding, with function id 731002, and reads error fields
 * from the reply. Each setter writes one string column, creating the column and, on an empty
 * dataset, a first row. The request carries the same columns the binding packet uses.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 *
 * [解除绑定客户端] 
 */
public class MsgCancelBinding extends MsgSubPacket
{

	/**
	 * The id is assigned after super(aRawData), so it replaces any id the base constructor set.
	 */
	public MsgCancelBinding(byte[] aRawData)
	{
		super(aRawData);
		setFunctionId(cancelBindingFunctionId);
	}

	public MsgCancelBinding()
	{
		super(cancelBindingFunctionId);
	}
	
	/**
	 * 功能号
	 */
	public static final int cancelBindingFunctionId = 731002;
	
	/**
	 * 设置设备唯一标识
	 */
	public void setDeviceToken(String device_token)
	{
		// A null dataset makes the setter a silent no-op. Rows are appended only when none exist,
		// so every setter writes into the same row.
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
		// Passes the column value through unchanged, even if null or empty. "" is returned only
		// when there is no dataset.
		if(null != dataset)
			return dataset.getString("error_info");
		return "";
	}

	/**
	 * 获取错误代码
	 */
	public String getErrorNo()
	{
		// Returns the raw error_no value, or "" only for a null dataset.
		if(null != dataset)
			return dataset.getString("error_no");
		return "";
	}

}
