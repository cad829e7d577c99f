/*
 * Builds the request for function 9614 and reads fields back from its reply, all through one
 * dataset that this class uses but does not declare. Each setter adds a named column, appends a
 * row only when the dataset is still empty, and then writes the string value into that column.
 * Each getter reads one named column and returns an empty string when there is no dataset. The
 * byte-array constructor hands received data to the parent first and only then sets the function
 * id. The no-argument constructor passes the id straight to the parent.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
* 
* 委托发送,交易接口:
* 功能号:       9614,
* 功能描述:     多银行账户资金密码同步
*/
public class BankMultiAccountSyncFundPwdPacket extends TradePacket{

	/**
	* 构造函数
	* @param data 协议数据包 
	*/
	public BankMultiAccountSyncFundPwdPacket(byte data[])
	{
		// The parent is given the received bytes before anything else, and the function id is set
		// only afterwards, so 9614 is the id this object holds once construction ends.
		super(data);
		setFunctionId(FUNCTION_ID);
	}

    /**
    * 9614
    * 多银行账户资金密码同步
    */
	public static final int FUNCTION_ID=9614;

	/**
	* 构造函数
	*/
	public BankMultiAccountSyncFundPwdPacket()
	{
		// FUNCTION_ID is a static constant, so it can be passed to the parent constructor before
		// any instance state exists.
		super(FUNCTION_ID);		
	}


	/**
	* 设置会话号
	* @param value 填充的值
	*/
	@Override
	public void setSessionNo(String value)
	{
		// Every setter in this class does nothing when there is no dataset, so a value set at that
		// point is dropped without any error.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// A row is appended only when the dataset is empty. The first setter called creates
			// the row, and later setters do not add more rows.
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("SessionNo", value);
		}
	}

	/**
	* 设置用户令牌
	* @param value 填充的值
	*/
	@Override
	public void setUserCode(String value)
	{
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserCode", value);
		}
	}

	/**
	* 设置自定义参数1
	* @param value 填充的值
	*/
	@Override
	public void setUserParam1(String value)
	{
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserParam1", value);
		}
	}

	/**
	* 设置自定义参数2
	* @param value 填充的值
	*/
	@Override
	public void setUserParam2(String value)
	{
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserParam2", value);
		}
	}

	/**
	* 设置自定义参数3
	* @param value 填充的值
	*/
	@Override
	public void setUserParam3(String value)
	{
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserParam3", value);
		}
	}

	/**
	* 设置业务 - 营业部代码
	* @param value 填充的值
	*/
	@Override
	public void setBranchNo(String value)
	{
		if (dataset != null) {
			// Column names are used exactly as written. The business fields use lower snake case,
			// while the session fields above use CamelCase, so renaming a string changes which
			// column gets filled.
			dataset.addColumn("branch_no");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	* 设置业务 - 客户代码
	* @param value 填充的值
	*/
	@Override
	public void setClientId(String value)
	{
		if (dataset != null) {
			dataset.addColumn("client_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	/**
	* 设置业务 - 客户版本
	* @param value 填充的值
	*/
	@Override
	public void setClientVer(String value)
	{
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}

	/**
	* 设置业务 - 委托安全信息
	* @param value 填充的值
	*/
	@Override
	public void setEntrustSafety(String value)
	{
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}

	/**
	* 设置业务 - 资金帐号
	* @param value 填充的值
	*/
	@Override
	public void setFundAccount(String value)
	{
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	/**
	* 设置业务 - 授权许可
	* @param value 填充的值
	*/
	public void setHsLicense(String value)
	{
		if (dataset != null) {
			dataset.addColumn("hs_license");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("hs_license", value);
		}
	}

	/**
	* 设置业务 - imei_code
	* @param value 填充的值
	*/
	public void setImeiCode(String value)
	{
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}

	/**
	* 设置用户信息 - 终端局域网内地址
	* @param value 填充的值
	*/
	@Override
	public void setInternalIp(String value)
	{
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("internal_ip", value);
		}
	}

	/**
	* 设置用户信息 - 终端局域网内的mac地址
	* @param value 填充的值
	*/
	@Override
	public void setMacAddr(String value)
	{
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	* 设置业务 - mobile_uuid
	* @param value 填充的值
	*/
	@Override
	public void setMobileUuid(String value)
	{
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	/**
	* 设置操作委托方式
	* @param value 填充的值
	*/
	@Override
	public void setOpEntrustWay(String value)
	{
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	* 设置操作站点
	* @param value 填充的值
	*/
	@Override
	public void setOpStation(String value)
	{
		if (dataset != null) {
			dataset.addColumn("op_station");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	* 设置业务 - 密码
	* @param value 填充的值
	*/
	@Override
	public void setPassword(String value)
	{
		if (dataset != null) {
			// The password goes into the dataset as the same plain string the caller passed in,
			// with no change made here.
			dataset.addColumn("password");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	* 设置版本号
	* @param value 填充的值
	*/
	@Override
	public void setVersion(String value)
	{
		if (dataset != null) {
			dataset.addColumn("version");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("version", value);
		}
	}


	/**
	* 获取返回字段 - ：错误信息
	* @return value 字段
	*/
	@Override
	public String getErrorInfo()
	{
		// When there is no dataset, this returns an empty string instead of null. Callers
		// therefore cannot tell a missing dataset from an empty error_info field.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}


	/**
	* 获取返回字段 - ：错误号
	* @return value 字段
	*/
	public String getErrorNoStr()
	{
		if (dataset != null) {
			// error_no is returned as raw text with no numeric conversion, so a caller that needs
			// a number must parse it.
			return dataset.getString("error_no");
		}
		return "";
	}


	/**
	* 获取返回字段 - ：流水号
	* @return value 字段
	*/
	public String getSerialNo()
	{
		if (dataset != null) {
			// This class reads serial_no but has no setter for it, so the value only comes from
			// received data.
			return dataset.getString("serial_no");
		}
		return "";
	}

}
