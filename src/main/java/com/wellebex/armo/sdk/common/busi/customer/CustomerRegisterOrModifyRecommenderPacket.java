/*
 * Builds request 20213 by inserting an action code and an SMS id as integers, and a phone number,
 * message content and password as strings, into dataset. None of the setters checks dataset for
 * null, and the class adds no getters of its own.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 客户注册手机号接口  
 * 接口编号20213
 *
 */
public class CustomerRegisterOrModifyRecommenderPacket extends CustomerCommPacket {
	public static final int FUNCTION_ID = 20213;
	public CustomerRegisterOrModifyRecommenderPacket(byte[] buff)
	{
		super(buff);
		setFunctionId( FUNCTION_ID);
	}
	public CustomerRegisterOrModifyRecommenderPacket()
	{
		super( FUNCTION_ID );
	}
	public void setActionIn( int actionin)
    {
        dataset.insertInteger("l_action_in",actionin);
    }
    /**
     * 
     * @param mobiletel 手机号
     */
    public void setMobileTel( String mobiletel)
    {
        dataset.insertString("vc_mobile_tel",mobiletel);
    }
    /**
     * 
     * @param content 短信内容
     */
    public void setContent( String content)
    {
        dataset.insertString("vc_content", content);
    }
    /**
     * 
     * @param smsid 短信标志
     */
	public void setSmsid( int smsid)
    {
        dataset.insertInteger("l_smsid", smsid);
    }
    /**
     * 
     * @param pwd 密码
     */
    public void setPwd( String pwd)
    {
        dataset.insertString("vc_pwd", pwd);
    }
}
