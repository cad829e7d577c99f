/*
 * Builds a query with function id 731004 that sends a push message id and reads the message
 * content column from the reply. That content is returned unchanged, or "" when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 *
 * [消息内容查询] 
 */
public class MsgContentQuery extends MsgSubPacket
{

	public MsgContentQuery(byte[] aRawData)
	{
		super(aRawData);
		setFunctionId(contentQueryFunctionId);
	}

	public MsgContentQuery()
	{
		super(contentQueryFunctionId);
	}
	
	/**
	 * 功能号
	 */
	public static final int contentQueryFunctionId = 731004;
	
	/**
	 * 设置推送消息标识
	 */
	public void setPushMsgId(String push_msg_id)
	{
		// Column first, then a row only if the dataset is empty, so updateString has a target. A
		// null dataset drops the value.
		if(null != dataset)
		{
			dataset.addColumn("push_msg_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("push_msg_id", push_msg_id);
		}
	}

	/**
	 * 获取消息内容
	 */
	public String getMsgContent()
	{
		if(null != dataset)
			return dataset.getString("msg_content");
		return "";
	}

}
