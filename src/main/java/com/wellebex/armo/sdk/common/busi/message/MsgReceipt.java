/*
 * Builds a message receipt request with function id 731009 and reads error fields from the reply.
 * Setters add one string column each, appending a first row only when the dataset is empty so they
 * all fill the same row. The getters return the raw error values, or "" when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 *
 * [消息回执] 
 */
public class MsgReceipt extends MsgSubPacket
{

	/**
	 * The function id is set after super(aRawData), so it replaces any id the base constructor
	 * set.
	 */
	public MsgReceipt(byte[] aRawData)
	{
		super(aRawData);
		setFunctionId(receiptFunctionId);
	}

	public MsgReceipt()
	{
		super(receiptFunctionId);
	}
	
	/**
	 * 功能号
	 */
	public static final int receiptFunctionId = 731009;
	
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
	 * 设置消息推送号
	 */
	public void setPushMsgId(String push_msg_id)
	{
		// A null dataset makes this a no-op. The column is added before the row check so
		// updateString has a column to write.
		if(null != dataset)
		{
			dataset.addColumn("push_msg_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("push_msg_id", push_msg_id);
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
		// The value is not checked for null or empty. "" comes back only when there is no dataset.
		if(null != dataset)
			return dataset.getString("error_info");
		return "";
	}

	/**
	 * 获取错误代码
	 */
	public String getErrorNo()
	{
		// Returns error_no unchanged, or "" when the dataset is null.
		if(null != dataset)
			return dataset.getString("error_no");
		return "";
	}

}
