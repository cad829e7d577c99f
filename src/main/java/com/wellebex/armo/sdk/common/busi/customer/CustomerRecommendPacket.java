/*
 * Builds request 20453 carrying an action code, client version, version, device identifiers, two
 * phone numbers and a password, and reads the error number, error text, certificate and remark
 * from the reply. Every method checks dataset first: setters then write nothing, string getters
 * return an empty string and getErrorNo4 returns 0. All setters follow the add-column,
 * append-if-empty, update pattern, so the whole request sits in one row whichever setter runs
 * first.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerRecommendPacket extends CustomerCommPacket
{
    public static final int FUNCTION_ID = 20453 ;
    
	public CustomerRecommendPacket(byte[] buff)
	{
		super(buff);
        // The function id is set after the buffer goes to the base constructor, so 20453 is the
        // value kept.
        setFunctionId( FUNCTION_ID);
	}
	public CustomerRecommendPacket()
	{
		super( FUNCTION_ID );
	}
	public void setActionIn( long actionin)
    {
        // The action code is stored with updateLong, so it goes in as a number rather than a
        // string.
        if ( dataset != null )
        {
            dataset.addColumn("l_action_in");
            // A row is appended only when the dataset is empty, so calling setActionIn and then
            // setMobileTel leaves one row holding both columns.
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateLong("l_action_in", actionin);
        }
    }
	public void setClientVersion( String clientversion)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_client_version");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_client_version", clientversion);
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
	public void setImsi( String imsi)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_imsi");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_imsi", imsi);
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
	public void setMobileTel2( String mobiletel2)
    {
        // The second phone number goes to its own vc_mobile_tel2 column; setting it leaves
        // vc_mobile_tel unchanged.
        if ( dataset != null )
        {
            dataset.addColumn("vc_mobile_tel2");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_mobile_tel2", mobiletel2);
        }
    }
    /**
     * 
     * @param pwd 密码
     */
	public void setPwd( String pwd)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_pwd");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_pwd", pwd);
        }
    }
    /**
     * 
     * @param version 版本号
     */
	public void setVersion( String version)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_version");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_version", version);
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
	public long getErrorNo4()
    {
        // Reads error_no as a long, or returns 0 when dataset is null, while the inherited
        // getErrorNo reads the same column as an int without a null check.
        if ( dataset != null )
        {
            return dataset.getLong("error_no");
        }
        return 0 ;
    }
    /**
     * 
     * @return 证书 
     */
	public String getCertificate()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_certificate");
        }
        return "";
    }
    /**
     * 
     * @return 备注 
     */
	public String getRemark()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_remark");
        }
        return "";
    }
}
