/*
 * Searches customer records under function 50602. Callers insert filter values such as a
 * registration date range, customer number, phone, e-mail, department, login name, name, kind,
 * card id and status, plus a request count and position string. They then read each returned
 * customer field by column name. Every value, including those in l_ columns, is inserted and read
 * as a string, and no method checks dataset for null. vc_position_str has both a setter and a
 * getter, so a value read from one reply can be set on the next request.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerClientInfoQuery extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 50602 ;
	public CustomerClientInfoQuery(byte[] buff)
	{
		super(buff);
        // The function id is set after the buffer is passed to the base constructor, leaving 50602
        // as the id.
        setFunctionId(FUNCTION_ID);
	}
	public CustomerClientInfoQuery()
	{
		super(FUNCTION_ID);
	}
	/**
	 * The begin and end bounds go to separate columns as plain strings, so their format is
	 * whatever the caller passes; nothing is parsed here.
	 */
	public void setRegDateBegin( String regdatebegin)
    {
        dataset.insertString("l_reg_date_begin",regdatebegin);
    }
	public void setRegDateEnd( String regdateend)
    {
        dataset.insertString("l_reg_date_end",regdateend);
    }
	public void setCustomerNo( String customerno)
    {
        dataset.insertString("vc_customer_no",customerno);
    }
	public void setMobileTel( String mobiletel)
    {
        dataset.insertString("vc_mobile_tel",mobiletel);
    }
	public void setEmail( String email)
    {
        dataset.insertString("vc_email",email);
    }
	/**
	 * The department number is a String here, whereas the branch query packet writes l_depart_no
	 * as a long.
	 */
	public void setDepartNo( String departno)
    {
        dataset.insertString("l_depart_no",departno);
    }
	public void setLoginName( String loginname)
    {
        dataset.insertString("vc_login_name",loginname);
    }
	public void setCustomerName( String customername)
    {
        dataset.insertString("vc_customer_name",customername);
    }
	public void setCustomerKind( String customerkind)
    {
        dataset.insertString("c_customer_kind",customerkind);
    }
    public void setCardId( String cardid)
    {
        dataset.insertString("vc_card_id",cardid);
    }
	public void setStatus( String status)
    {
        dataset.insertString("c_status",status);
    }
	/**
	 * Requested row count, passed as a string.
	 */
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
     * @return 客户号码
     */
	public String getCustomerNo()
    {
        // Each getter returns whatever getString yields for its column name, with no fallback
        // value added here.
        return dataset.getString("vc_customer_no");
    }
    /**
     * 
     * @return 客户移动电话
     */
	public String getMobileTel()
    {
        return dataset.getString("vc_mobile_tel");
    }
    /**
     * 
     * @return 电子信箱 
     */
	public String getEmail()
    {
        return dataset.getString("vc_email");
    }
    /**
     * 
     * @return 开户部门代码
     */
	public String getOpen()
    {
        return dataset.getString("c_open");
    }
    /**
     * 
     * @return 部门代码 
     */
	public String getDepartNo()
    {
        return dataset.getString("l_depart_no");
    }
    /**
     * 
     * @return 客户登录帐号 
     */
	public String getLoginName()
    {
        return dataset.getString("vc_login_name");
    }
    /**
     * 
     * @return 客户名称 
     */
	public String getCustomerName()
    {
        return dataset.getString("vc_customer_name");
    }
    /**
     * 
     * @return 客户属性 
     */
	public String getCustomerProperty()
    {
        return dataset.getString("c_customer_property");
    }
    /**
     * 
     * @return 客户类型 
     */
	public String getCustomerKind()
    {
        return dataset.getString("c_customer_kind");
    }
    /**
     * 
     * @return 密码
     */
	public String getPassword()
    {
        return dataset.getString("vc_password");
    }
    /**
     * 
     * @return vc_password，第二请求密码
     */
	public String getPasswordSecond()
    {
        return dataset.getString("vc_password");
    }
    /**
     * 
     * @return 证件类别
     */
	public String getCardKind()
    {
        return dataset.getString("c_card_kind");
    }
    /**
     * 
     * @return 证件号码
     */
	public String getCardId()
    {
        return dataset.getString("vc_card_id");
    }
    /**
     * 
     * @return 国家
     */
	public String getCountry()
    {
        return dataset.getString("vc_country");
    }
    /**
     * 
     * @return 省 
     */
	public String getProvince()
    {
        return dataset.getString("vc_province");
    }
    /**
     * 
     * @return 城市 
     */
	public String getCity()
    {
        return dataset.getString("vc_city");
    }
    /**
     * 
     * @return 联系地址
     */
	public String getAddress()
    {
        return dataset.getString("vc_address");
    }
    /**
     * 
     * @return 邮编 
     */
	public String getPostcode()
    {
        return dataset.getString("vc_postcode");
    }
    /**
     * 
     * @return 电话 
     */
	public String getTelephone()
    {
        return dataset.getString("vc_telephone");
    }
    /**
     * 
     * @return 注册日期 
     */
	public String getRegDate()
    {
        // Registration date and time are separate columns, each read as a string.
        return dataset.getString("l_reg_date");
    }
    /**
     * 
     * @return 注册时间 
     */
	public String getRegTime()
    {
        return dataset.getString("l_reg_time");
    }
    /**
     * 
     * @return 注销日期 
     */
	public String getCancelDate()
    {
        return dataset.getString("l_cancel_date");
    }
    /**
     * 
     * @return 客户状态
     */
	public String getStatus()
    {
        return dataset.getString("c_status");
    }
    /**
     * 
     * @return 备注
     */
	public String getRemark()
    {
        return dataset.getString("vc_remark");
    }
    /**
     * 
     * @return qq号码 
     */
	public String getQq()
    {
        return dataset.getString("vc_qq");
    }
    /**
     * 
     * @return msn 号码
     */
	public String getMsn()
    {
        return dataset.getString("vc_msn");
    }
    /**
     * 
     * @return 验证密码
     */
	public String getValiPwd()
    {
        return dataset.getString("vc_vali_pwd");
    }
    /**
     * 
     * @return 密码更新时间
     */
	public String getValiTime()
    {
        // Read as a string from l_vali_time, so no time conversion happens here.
        return dataset.getString("l_vali_time");
    }
    /**
     * 
     * @return 登陆次数
     */
	public String getLoginTimes()
    {
        return dataset.getString("l_login_times");
    }
    /**
     * 
     * @return 尝试次数
     */
	public String getTryTime()
    {
        return dataset.getString("l_try_time");
    }
    /**
     * 
     * @return 投资类型
     */
	public String getInvestType()
    {
        return dataset.getString("vc_invest_type");
    }
    /**
     * 
     * @return 请求串 
     */
	public String getPositionStr()
    {
        // Reads the reply's position string from the same column that setPositionStr writes.
        return dataset.getString("vc_position_str");
    }
    /**
     * 
     * @return 总个数
     */
	public String getTotalCount()
    {
        // The total count comes back as a string, so callers must parse it themselves if they need
        // a number.
        return dataset.getString("l_total_count");
    }
}
