/*
 * Builds request 52408 by inserting the p_to, p_from, content, flag and creation date values into
 * dataset as strings. There are no getters, and no method checks dataset for null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerP2PSetMsgPacket extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 52408 ;
	public CustomerP2PSetMsgPacket(byte[] buff)
	{
		super(buff);
        setFunctionId(FUNCTION_ID);
	}
	public CustomerP2PSetMsgPacket()
	{
		super(FUNCTION_ID);
	}
	public void setPTo( String p_to)
    {
        dataset.insertString("vc_pTo",p_to);
    }
	public void setPFrom( String p_from)
    {
        dataset.insertString("vc_pFrom",p_from);
    }
	public void setContent( String content)
    {
        dataset.insertString("vc_content",content);
    }
	public void setFlag( String flag)
    {
        dataset.insertString("c_flag",flag);
    }
	public void setCreationDate( String creationdate)
    {
        dataset.insertString("vc_creationDate",creationdate);
    }

}
