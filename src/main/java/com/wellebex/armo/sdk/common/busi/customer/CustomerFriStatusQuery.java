/*
 * Queries under function 52409 by inserting a user name into dataset, then reads the name, state,
 * flag and creation date back as strings. No method checks dataset for null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerFriStatusQuery extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 52409 ;
	public CustomerFriStatusQuery(byte[] buff)
	{
		super(buff);
        setFunctionId(FUNCTION_ID);
	}
	public CustomerFriStatusQuery()
	{
		super(FUNCTION_ID);
	}
	public void setUsername( String username)
    {
        dataset.insertString("vc_username",username);
    }
	public String getUsername()
    {
        return dataset.getString("vc_username");
    }
	public String getState()
    {
        return dataset.getString("l_state");
    }
	public String getFlag()
    {
        return dataset.getString("l_flag");
    }
    /**
     * 
     * @return 创建时间 
     */
	public String getCreationDate()
    {
        return dataset.getString("vc_creationDate");
    }

}
