/*
 * Sends a phone number, a sales phone number and an IMEI under function 51206, and reads back an
 * old-customer flag and error details. Each method checks dataset first: setters then write
 * nothing, and getters return an empty string or 0. The setters share one row, which only the
 * first setter to run on an empty dataset appends.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerUserInfoAccomplishPacket extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 51206 ;
	public CustomerUserInfoAccomplishPacket(byte[] buff)
	{
		super(buff);
        setFunctionId(FUNCTION_ID);
	}
	public CustomerUserInfoAccomplishPacket()
	{
		super(FUNCTION_ID);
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
	public void setSalesMobile( String salesmobile)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_sales_mobile");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_sales_mobile", salesmobile);
        }
    }
	public void setImei( String imei)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_imei");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_imei", imei);
        }
    }
    /**
     * 
     * @return 老用户标志
     */
	public String getOldCustomer()
    {
        if ( dataset != null )
        {
            // Returned as stored in c_oldcustomer; the flag is not interpreted here.
            return dataset.getString("c_oldcustomer");
        }
        return "";
    }
    /**
     * 
     * @return 错误号 
     */
	public long getErrorNo5()
    {
        if ( dataset != null )
        {
            // Reads error_no as a long behind a null check, while the inherited getErrorNo returns
            // it as an int.
            return dataset.getLong("error_no");
        }
        return 0 ;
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

}
