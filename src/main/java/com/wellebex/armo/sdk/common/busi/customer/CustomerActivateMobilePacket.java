/*
 * Builds request 20215 for subsystem 101 by inserting each supplied value (phone number,
 * certificate, device identifiers, versions, password, customer, remark and cipher key) into the
 * inherited dataset under a fixed column name. It reads the phone, certificate, remark and cipher
 * key back from that dataset. None of these methods checks dataset for null, so it must exist
 * before any call.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 客户帐户激活接口
 */
public class CustomerActivateMobilePacket extends CustomerCommPacket
{
    public static final int FUNCTION_ID = 20215 ;
    
	public CustomerActivateMobilePacket(byte[] buff)
	{
		super(buff);
        // Stamped after the buffer is passed up, so the packet carries 20215 from here on.
        setFunctionId( FUNCTION_ID);
	}
	public CustomerActivateMobilePacket()
	{
		super( FUNCTION_ID );
	}
	public void setActionIn( int actionin)
    {
        // Stored as an integer, while every other value this class inserts is a string.
        dataset.insertInteger("l_action_in",actionin);
    }

    public void setMobileTel( String mobiletel)
    {
        dataset.insertString("vc_mobile_tel",mobiletel);
    }
    public void setCertificate( String certificate)
    {
        dataset.insertString("vc_certificate",certificate);
    }
	public void setImsi( String imsi)
    {
        dataset.insertString("vc_imsi",imsi);
    }
	public void setImei( String imei)
    {
        dataset.insertString("vc_imei",imei);
    }
    /**
     * 
     * @param clientversion 客户端版本号
     */
	public void setClientVersion( String clientversion)
    {
        dataset.insertString("vc_client_version",clientversion);
    }
	public void setVersion( String version)
    {
        dataset.insertString("vc_version",version);
    }
	public void setPwd( String pwd)
    {
        dataset.insertString("vc_pwd",pwd);
    }
    public void setCustomer( String customer)
    {
        dataset.insertString("c_customer",customer);
    }
    public void setRemark( String remark)
    {
        dataset.insertString("vc_remark",remark);
    }
    
    /*    
    *传送加密 token
    */
    public void setCipherKey( String cipherKey)
    {
        dataset.insertString("vc_cipherKey",cipherKey);
    }
	public String getMobileTel()
    {
        return dataset.getString("vc_mobile_tel");
    }
    public String getCertificate()
    {
        return dataset.getString("vc_certificate");
    }
    public String getRemark()
    {
        return dataset.getString("vc_remark");
    }
    
	public String getCipherKey()
    {
        return dataset.getString("vc_cipherKey");
    }
}
