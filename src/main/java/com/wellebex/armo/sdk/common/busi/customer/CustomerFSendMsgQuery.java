/*
 * Queries sent messages under function 52443. A query type, sender, request count and position
 * string are inserted as strings. Each message's id, type, sender, content, timing and send flag
 * are read back by column name, also as strings. No method checks dataset for null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerFSendMsgQuery extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 52443 ;
	public CustomerFSendMsgQuery(byte[] buff)
	{
		super(buff);
        // The id is set after the buffer goes to the base constructor, so 52443 is what stays set.
        setFunctionId(FUNCTION_ID);
	}
	public CustomerFSendMsgQuery()
	{
		super(FUNCTION_ID);
	}
	public void setQueryType( String querytype)
    {
        dataset.insertString("c_query_type",querytype);
    }
	public void setSender( String sender)
    {
        dataset.insertString("vc_sender",sender);
    }
	public void setRequestNum( String requestnum)
    {
        dataset.insertString("l_request_num",requestnum);
    }
	public void setPositionStr( String positionstr)
    {
        dataset.insertString("vc_position_str",positionstr);
    }
    /**
     * 
     * @return 消息ID
     */
	public String getMessageId()
    {
        // Column names here mix case (for example l_messageID, vc_SendTime and vc_creationDate),
        // and each getter passes exactly the spelling shown, so any edit must keep it character
        // for character.
        return dataset.getString("l_messageID");
    }
    /**
     * 
     * @return 消息类型
     */
	public String getMessageType()
    {
        return dataset.getString("l_messageType");
    }
    /**
     * 
     * @return 发件人 
     */
	public String getSender()
    {
        return dataset.getString("vc_sender");
    }
    /**
     * 
     * @return 发件人名称 
     */
	public String getSendName()
    {
        return dataset.getString("vc_sendname");
    }
    /**
     * 
     * @return 发件营业部编号 
     */
	public String getSendBranchNo()
    {
        return dataset.getString("vc_sendbranchno");
    }
    /**
     * 
     * @return 消息内容 
     */
	public String getMessage()
    {
        return dataset.getString("vc_message");
    }
    /**
     * 
     * @return 属性
     */
	public String getProperty()
    {
        return dataset.getString("vc_property");
    }
    /**
     * 
     * @return 定时发送时间 
     */
	public String getSendTime()
    {
        return dataset.getString("vc_SendTime");
    }
    /**
     * 
     * @return 发送标记 
     */
	public String getSended()
    {
        return dataset.getString("vc_Sended");
    }
    /**
     * 
     * @return 创建时间 
     */
	public String getCreationDate()
    {
        return dataset.getString("vc_creationDate");
    }
    /**
     * 
     * @return 截止日期 
     */
	public String getEndDate()
    {
        return dataset.getString("vc_enddate");
    }
    /**
     * 
     * @return 请求串 
     */
	public String getPositionStr()
    {
        // Reads the reply's position string from the column that setPositionStr writes, so the
        // value can be set on a following request.
        return dataset.getString("vc_position_str");
    }
    /**
     * 
     * @return 总个数 
     */
	public String getTotalCount()
    {
        // The total count arrives as a string; callers convert it if they need a number.
        return dataset.getString("l_total_count");
    }
}
