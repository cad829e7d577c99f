/*
 * Builds a paged message-list query with function id 731003 and reads list fields from the reply.
 * The setters write filters and paging values into one dataset row: strings through updateString,
 * start and limit through updateInt. Each setter adds its column first and appends a row only when
 * the dataset is empty, so call order does not matter. Each string getter returns its column's
 * value unchanged, or "" when the dataset is null. getTotalCount returns 0 in that case.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 *
 * [消息列表查询] 
 */
public class MsgListQuery extends MsgSubPacket
{

	/**
	 * Wraps received bytes.
	 */
	public MsgListQuery(byte[] aRawData)
	{
		super(aRawData);
		// Replaces any function id decoded from the raw data with 731003.
		setFunctionId(listQueryFunctionId);
	}

	/**
	 * Creates an empty outgoing query carrying only the function id. Filter and paging columns
	 * exist only once their setters are called.
	 */
	public MsgListQuery()
	{
		super(listQueryFunctionId);
	}
	
	/**
	 * 功能号
	 */
	public static final int listQueryFunctionId = 731003;
	
	/**
	 * 设置开始时间
	 */
	public void setBeginDate(String begin_date)
	{
		// With no dataset the value is lost without an error. Appending only on a row count of
		// zero keeps all filters in one row.
		if(null != dataset)
		{
			dataset.addColumn("begin_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", begin_date);
		}
	}

	/**
	 * 设置结束时间
	 */
	public void setEndDate(String end_date)
	{
		if(null != dataset)
		{
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 设置每页的个数
	 */
	public void setLimit(int limit)
	{
		// Stored as an int column, unlike the string filters. Any int, including zero or negative,
		// is written as given.
		if(null != dataset)
		{
			dataset.addColumn("limit");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateInt("limit", limit);
		}
	}

	/**
	 * 设置推送消息标题
	 */
	public void setPushMsgTitle(String push_msg_title)
	{
		if(null != dataset)
		{
			dataset.addColumn("push_msg_title");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("push_msg_title", push_msg_title);
		}
	}

	/**
	 * 设置回执状态
	 */
	public void setPushReceiptStatus(String push_receipt_status)
	{
		if(null != dataset)
		{
			dataset.addColumn("push_receipt_status");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("push_receipt_status", push_receipt_status);
		}
	}

	/**
	 * 设置消息分类
	 */
	public void setPushType(String push_type)
	{
		if(null != dataset)
		{
			dataset.addColumn("push_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("push_type", push_type);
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
	 * 设置起始位置
	 */
	public void setStart(int start)
	{
		// Also stored with updateInt. start and limit are independent columns, and setting one
		// does not set the other.
		if(null != dataset)
		{
			dataset.addColumn("start");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateInt("start", start);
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
	 * 获取创建日期
	 */
	public String getCreateDate()
	{
		// Returns the raw column value, which may be null or empty. Only a null dataset yields "".
		if(null != dataset)
			return dataset.getString("create_date");
		return "";
	}

	/**
	 * 获取创建时间
	 */
	public String getCreateTime()
	{
		if(null != dataset)
			return dataset.getString("create_time");
		return "";
	}

	/**
	 * 获取推送过期时间
	 */
	public String getPushExpireTime()
	{
		if(null != dataset)
			return dataset.getString("push_expire_time");
		return "";
	}

	/**
	 * 获取扩展字段
	 */
	public String getPushExtend()
	{
		if(null != dataset)
			return dataset.getString("push_extend");
		return "";
	}

	/**
	 * 获取消息摘要
	 */
	public String getPushMsgDigest()
	{
		if(null != dataset)
			return dataset.getString("push_msg_digest");
		return "";
	}

	/**
	 * 获取消息ID
	 */
	public String getPushMsgId()
	{
		// Reads push_msg_id from the reply. The same column name is what
		// MsgContentQuery.setPushMsgId writes.
		if(null != dataset)
			return dataset.getString("push_msg_id");
		return "";
	}

	/**
	 * 获取推送类型
	 */
	public String getPushMsgKind()
	{
		if(null != dataset)
			return dataset.getString("push_msg_kind");
		return "";
	}

	/**
	 * 获取推送消息标题
	 */
	public String getPushMsgTitle()
	{
		if(null != dataset)
			return dataset.getString("push_msg_title");
		return "";
	}

	/**
	 * 获取回执状态
	 */
	public String getPushReceiptStatus()
	{
		if(null != dataset)
			return dataset.getString("push_receipt_status");
		return "";
	}

	/**
	 * 获取消息分类
	 */
	public String getPushType()
	{
		if(null != dataset)
			return dataset.getString("push_type");
		return "";
	}

	/**
	 * 获取结果集总个数
	 */
	public int getTotalCount()
	{
		// Reads the l_total_count column as an int. A null dataset gives 0, so 0 alone does not
		// show whether a reply was present.
		if(null != dataset)
			return dataset.getInt("l_total_count");
		return 0;
	}

}
