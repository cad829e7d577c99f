/*
 * Queries under function 52404 by inserting a user name, then reads the vc_jid column and three
 * vc_cards columns back from dataset as strings. No method checks dataset for null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerFriendQuery extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 52404 ;
	public CustomerFriendQuery(byte[] buff)
	{
		super(buff);
        setFunctionId(FUNCTION_ID);
	}
	public CustomerFriendQuery()
	{
		super(FUNCTION_ID);
	}
	public void setUsername( String username)
    {
        dataset.insertString("vc_username",username);
    }
	public String getJid()
    {
        return dataset.getString("vc_jid");
    }
	public String getCards1()
    {
        return dataset.getString("vc_cards1");
    }
	public String getCards2()
    {
        return dataset.getString("vc_cards2");
    }
	public String getCards3()
    {
        return dataset.getString("vc_cards3");
    }

}
