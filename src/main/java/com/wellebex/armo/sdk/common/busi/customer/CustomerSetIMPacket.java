/*
 * Builds request 52410 by inserting a user name, state, flag and creation date into dataset, all
 * as strings, without checking dataset for null. The l_state and l_flag columns are the same ones
 * CustomerFriStatusQuery reads.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerSetIMPacket extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 52410 ;
	public CustomerSetIMPacket(byte[] buff)
	{
		super(buff);
        setFunctionId(FUNCTION_ID);
	}
	public CustomerSetIMPacket()
	{
		super(FUNCTION_ID);
	}
	public void setUsername( String username)
    {
        dataset.insertString("vc_username",username);
    }
	public void setState( String state)
    {
        dataset.insertString("l_state",state);
    }
	public void setFlag( String flag)
    {
        dataset.insertString("l_flag",flag);
    }
	public void setCreationDate( String creationdate)
    {
        dataset.insertString("vc_creationDate",creationdate);
    }

}
