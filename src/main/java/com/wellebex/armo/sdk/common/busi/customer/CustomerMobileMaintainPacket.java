/*
 * Sends a client version, device token, phone number and action code under function 52801, and
 * reads back the action code and error details. Every method checks dataset first: setters then do
 * nothing and getters return an empty string. The setters share one row, which only the first one
 * called on an empty dataset appends.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerMobileMaintainPacket extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 52801 ;
	public CustomerMobileMaintainPacket(byte[] buff)
	{
		super(buff);
        setFunctionId(FUNCTION_ID);
	}
	public CustomerMobileMaintainPacket()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 
	 * @param clientVersion 客户端版本号
	 */
	public void setClientVersion( String clientVersion)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_client_version");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_client_version", clientVersion);
        }
    }
	public void setDevicetoken( String Devicetoken)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_devicetoken");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_devicetoken", Devicetoken);
        }
    }
	public void setMobileTel( String mobiletel)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_mobile_tel");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_mobile_tel", mobiletel);
        }
    }
	public String getActionIn()
    {
        if ( dataset != null )
        {
            return dataset.getString("l_action_in");
        }
        return "" ;
    }
	/**
	 * The action code is written and read as a string here, while other packets in this package
	 * set l_action_in as an int or a long.
	 */
	public void setActionIn( String actionin)
    {
        if ( dataset != null )
        {
            dataset.addColumn("l_action_in");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("l_action_in", actionin);
        }
    }
	@Override
	public String getErrorInfo()
    {
        if ( dataset != null )
        {
            return dataset.getString("error_info");
        }
        return "";
    }
    /**
     * 
     * @return 错误号
     */
	public String getErrorNo3()
    {
        // Returns error_no as a string (empty when dataset is null), whereas the inherited
        // getErrorNo returns it as an int.
        if ( dataset != null )
        {
            return dataset.getString("error_no");
        }
        return "" ;
    }
}
