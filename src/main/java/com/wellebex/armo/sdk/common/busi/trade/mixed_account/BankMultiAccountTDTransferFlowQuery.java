package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
* 
* 委托发送,交易接口:
* 功能号:       9604,
* 功能描述:     多银行账户转账流水查询
*/
public class BankMultiAccountTDTransferFlowQuery extends TradePacket{

    /**
    * 9604
    * 多银行账户转账流水查询
    */
	public static final int FUNCTION_ID=9604;

	/**
    * 构造函数
    * @param data 协议数据包 
    */
	public BankMultiAccountTDTransferFlowQuery(byte data[])
	{
		// The parent constructor takes the raw bytes first, as Java requires, and the function id
		// is then set to 9604.
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	/**
    * 构造函数
    */
	public BankMultiAccountTDTransferFlowQuery()
	{
		// Builds an empty request whose function id is 9604.
		super(FUNCTION_ID);		
	}

	/**
    * 设置会话号
    * @param value 填充的值
    */
	@Override
	public void setSessionNo(String value)
	{
		// With no dataset the value is dropped without error. All setters and getters below use
		// the same guard.
		if (dataset != null) {
			// The column is added before it is written. Its name is the key the field is stored
			// under, so it must match the getter's spelling exactly.
			dataset.addColumn("SessionNo");
			// A row is appended only when the dataset is empty. All fields therefore go into one
			// shared row.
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
    * 设置业务 - 密码
    * @param value 填充的值
    */
	@Override
	public void setPassword(String value)
	{
		if (dataset != null) {
			dataset.addColumn("password");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
    * 设置业务 - 请求行数
    * @param value 填充的值
    */
	public void setRequestNum(String value)
	{
		if (dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			// The row count is sent as text, with no numeric or range check here.
			dataset.updateString("request_num", value);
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
     * 获取返回字段 - ：币种
     * @return value 字段
     */
 	
  	public String getMoneyType()
 	{
 		// Reads money_type, the same column setMoneyType writes. On a request built here it
 		// returns the value that was set.
 		if (dataset != null) {
 			return dataset.getString("money_type");
 		}
 		// An empty string means "no dataset" and cannot be told apart from an empty field.
 		return "";
 	}
 	
 	/**
     * 设置业务 - 币种
     * @param value 填充的值
     */
 	public void setMoneyType(String value) {
 		if (dataset != null) {
 			dataset.addColumn("money_type");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("money_type", value);
 		}
 	}
	
    /**
    * 获取返回字段 - 操作委托方式
    * @return value 字段
    */
	public String getOpEntrustWay()
	{
		if (dataset != null) {
			return dataset.getString("op_entrust_way");
		}
		return "";
	}
	
	/**
     * 设置操作委托方式
     * @param value 填充的值
     */
 	@Override
 	public void setOpEntrustWay(String value) {
 		if (dataset != null) {
 			dataset.addColumn("op_entrust_way");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("op_entrust_way", value);
 		}
 	}

    /**
    * 获取返回字段 - 站点地址
    * @return value 字段
    */
	public String getOpStation()
	{
		if (dataset != null) {
			return dataset.getString("op_station");
		}
		return "";
	}
	
	/**
     * 设置操作站点
     * @param value 填充的值
     */
 	@Override
 	public void setOpStation(String value) {
 		if (dataset != null) {
 			dataset.addColumn("op_station");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("op_station", value);
 		}
 	}
	
    /**
    * 获取返回字段 - 定位串
    * @return value 字段
    */
	public String getPositionStr()
	{
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
     * 设置业务定位串
     * @param value 填充的值
     */
 	public void setPositionStr(String value) {
 		// The getter and setPositionStr share the position_str column, so a value read here can be
 		// written back as is.
 		if (dataset != null) {
 			dataset.addColumn("position_str");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("position_str", value);
 		}
 	}
	
    /**
    * 获取返回字段 - 银行名称(bank_name_d)
    * @return value 字段
    */
	public String getBankNameD()
	{
		// Bank name, bank number, branch and fund account each come as a _d and _s pair of
		// separate columns. Swapping a suffix swaps the value returned.
		if (dataset != null) {
			return dataset.getString("bank_name_d");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 银行名称(bank_name_s)
    * @return value 字段
    */
	public String getBankNameS()
	{
		if (dataset != null) {
			return dataset.getString("bank_name_s");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 银行编号(bank_no_d)
    * @return value 字段
    */
	public String getBankNoD()
	{
		if (dataset != null) {
			return dataset.getString("bank_no_d");
		}
		return "";
	}
		
    /**
    * 获取返回字段 - 银行编号(bank_no_s)
    * @return value 字段
    */
	public String getBankNoS()
	{
		if (dataset != null) {
			return dataset.getString("bank_no_s");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 营业部代码(branch_no_d)
    * @return value 字段
    */
	public String getBranchNoD()
	{
		if (dataset != null) {
			return dataset.getString("branch_no_d");
		}
		return "";
	}
		
    /**
    * 获取返回字段 - 营业部代码(branch_no_s)
    * @return value 字段
    */
	public String getBranchNoS()
	{
		if (dataset != null) {
			return dataset.getString("branch_no_s");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 业务标志
    * @return value 字段
    */
	public String getBusinessFlag()
	{
		if (dataset != null) {
			return dataset.getString("business_flag");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 业务名称
    * @return value 字段
    */
	public String getBusinessName()
	{
		if (dataset != null) {
			return dataset.getString("business_name");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 当前时间
    * @return value 字段
    */
	public String getCurrTime()
	{
		if (dataset != null) {
			return dataset.getString("curr_time");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 处理状态
    * @return value 字段
    */
	public String getDealStatus()
	{
		// deal_status and deal_status_name are read from separate columns. No mapping between them
		// is done here.
		if (dataset != null) {
			return dataset.getString("deal_status");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 处理状态描述
    * @return value 字段
    */
	public String getDealStatusName()
	{
		if (dataset != null) {
			return dataset.getString("deal_status_name");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 资金帐号(fund_account_d)
    * @return value 字段
    */
	public String getFundAccountD()
	{
		if (dataset != null) {
			return dataset.getString("fund_account_d");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 资金帐号(fund_account_s)
    * @return value 字段
    */
	public String getFundAccountS()
	{
		if (dataset != null) {
			return dataset.getString("fund_account_s");
		}
		return "";
	}

	/**
    * 获取返回字段 - 初始化日期
    * @return value 字段
    */
	public String getInitDate()
	{
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 发生金额
    * @return value 字段
    */
	public String getOccurBalance()
	{
		// The amount is returned as text, with no parsing or rounding.
		if (dataset != null) {
			return dataset.getString("occur_balance");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 操作营业部代码
    * @return value 字段
    */
	public String getOpBranchNo()
	{
		if (dataset != null) {
			return dataset.getString("op_branch_no");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 操作员代码
    * @return value 字段
    */
	public String getOperatorNo()
	{
		if (dataset != null) {
			return dataset.getString("operator_no");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 流水号
    * @return value 字段
    */
	public String getSerialNo()
	{
		// serial_no has only a getter in this class, so any value comes from the dataset itself.
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}
	


}
