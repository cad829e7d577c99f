package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
* 
* 委托发送,交易接口:
* 功能号:       9607,
* 功能描述:     多银行账户计划转账查询
*/
public class BankMultiAccountScheduleTransferQuery extends TradePacket{

    /**
    * 9607
    * 多银行账户计划转账查询
    */
	public static final int FUNCTION_ID=9607;

	/**
    * 构造函数
    * @param data 协议数据包 
    */
	public BankMultiAccountScheduleTransferQuery(byte data[])
	{
		// The parent constructor takes the raw bytes first, as Java requires. The function id is
		// then set to 9607 on the result.
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	/**
    * 构造函数
    */
	public BankMultiAccountScheduleTransferQuery()
	{
		// Builds an empty request whose function id is 9607.
		super(FUNCTION_ID);		
	}

	/**
    * 设置会话号
    * @param value 填充的值
    */
	@Override
	public void setSessionNo(String value)
	{
		// With no dataset the value is dropped without error. Every setter and getter in this
		// class uses the same null guard.
		if (dataset != null) {
			// The column must exist before updateString can write to it. The name is the key the
			// field is stored under, so a setter and its getter must spell it identically. Note
			// that SessionNo and UserCode are camel-case while the business fields use
			// underscores.
			dataset.addColumn("SessionNo");
			// A fresh request has no rows, and a row is appended only in that case. All fields set
			// on this packet therefore land in one shared row rather than a row each.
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
    * 设置业务 - 客户版本
    * @param value 填充的值
    */
	@Override
	public void setClientVer(String value)
	{
		if (dataset != null) {
			// client_ver is written under its own column. It is separate from the version column
			// used by setVersion.
			dataset.addColumn("client_ver");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}
	
	/**
     * 设置业务-银行代码列表
     * @param value 填充的值
     */
 	public void setEnBankNo(String value) {
 		// Each en_ field takes a whole list as one string. The value is stored exactly as passed,
 		// with no splitting or checking here.
 		if (dataset != null) {
 			dataset.addColumn("en_bank_no");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("en_bank_no", value);
 		}
 	}

 	/**
     * 设置业务-分支机构代码列表
     * @param value 填充的值
     */
 	public void setEnBranchNo(String value) {
 		if (dataset != null) {
 			dataset.addColumn("en_branch_no");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("en_branch_no", value);
 		}
 	}

 	/**
     * 设置业务-币种列表
     * @param value 填充的值
     */
 	public void setEnMoneyType(String value) {
 		if (dataset != null) {
 			dataset.addColumn("en_money_type");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("en_money_type", value);
 		}
 	}

 	/**
     * 设置业务-转账状态列表
     * @param value 填充的值
     */
 	public void setEnTransStatus(String value) {
 		if (dataset != null) {
 			dataset.addColumn("en_trans_status");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("en_trans_status", value);
 		}
 	}

 	/**
     * 设置业务-转账类型列表
     * @param value 填充的值
     */
 	public void setEnTransType(String value) {
 		if (dataset != null) {
 			dataset.addColumn("en_trans_type");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("en_trans_type", value);
 		}
 	}

 	/**
     * 设置业务-委托安全信息
     * @param value 填充的值
     */
 	@Override
 	public void setEntrustSafety(String value) {
 		if (dataset != null) {
 			dataset.addColumn("entrust_safety");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("entrust_safety", value);
 		}
 	}

 	/**
     * 设置业务-资金帐号
     * @param value 填充的值
     */
 	@Override
 	public void setFundAccount(String value) {
 		if (dataset != null) {
 			dataset.addColumn("fund_account");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("fund_account", value);
 		}
 	}
 	
 	/**
     * 设置业务-授权许可
     * @param value 填充的值
     */
 	public void setHsLicense(String value) {
 		if (dataset != null) {
 			dataset.addColumn("hs_license");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("hs_license", value);
 		}
 	}

 	/**
     * 设置业务-imei_code
     * @param value 填充的值
     */
 	public void setImeiCode(String value) {
 		if (dataset != null) {
 			dataset.addColumn("imei_code");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("imei_code", value);
 		}
 	}

 	/**
     * 设置用户信息-终端局域网内地址
     * @param value 填充的值
     */
 	@Override
 	public void setInternalIp(String value) {
 		if (dataset != null) {
 			dataset.addColumn("internal_ip");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("internal_ip", value);
 		}
 	}

 	/**
     * 设置用户信息-终端局域网内的mac地址
     * @param value 填充的值
     */
 	@Override
 	public void setMacAddr(String value) {
 		if (dataset != null) {
 			dataset.addColumn("mac_addr");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("mac_addr", value);
 		}
 	}

 	/**
     * 设置业务-mobile_uuid
     * @param value 填充的值
     */
 	@Override
 	public void setMobileUuid(String value) {
 		if (dataset != null) {
 			dataset.addColumn("mobile_uuid");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("mobile_uuid", value);
 		}
 	}

 	/**
     * 设置业务-密码
     * @param value 填充的值
     */
 	@Override
 	public void setPassword(String value) {
 		if (dataset != null) {
 			dataset.addColumn("password");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("password", value);
 		}
 	}

 	/**
     * 设置业务-请求行数
     * @param value 填充的值
     */
 	public void setRequestNum(String value) {
 		// The requested row count is sent as text. Nothing here checks that it is numeric or
 		// positive.
 		if (dataset != null) {
 			dataset.addColumn("request_num");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("request_num", value);
 		}
 	}

 	/**
     * 设置业务-流水号
     * @param value 填充的值
     */
 	public void setSerialNo(String value) {
 		if (dataset != null) {
 			dataset.addColumn("serial_no");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("serial_no", value);
 		}
 	}

 	/**
     * 设置业务-起始日期
     * @param value 填充的值
     */
 	public void setStartDate(String value) {
 		if (dataset != null) {
 			// start_date is the column written for the start of the range. The matching getter,
 			// getBeginDate, reads begin_date instead.
 			dataset.addColumn("start_date");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("start_date", value);
 		}
 	}
	
 	/**
     * 设置版本号
     * @param value 填充的值
     */
 	@Override
 	public void setVersion(String value) {
 		if (dataset != null) {
 			dataset.addColumn("version");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("version", value);
 		}
 	}
    /**
    * 获取返回字段 - ：客户代码
    * @return value 字段
    */
	@Override
	public String getClientId()
	{
		// Reads client_id, the same column setClientId writes. On a request built in this class it
		// returns the value that was set.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		// An empty string stands for "no dataset". Callers cannot tell this case apart from a
		// field that is present but empty.
		return "";
	}
	
	/**
     * 设置业务-客户代码
     * @param value 填充的值
     */
 	@Override
 	public void setClientId(String value) {
 		if (dataset != null) {
 			dataset.addColumn("client_id");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("client_id", value);
 		}
 	}
	
    /**
    * 获取返回字段 - 终止日期
    * @return value 字段
    */
	public String getEndDate()
	{
		// end_date is shared by this getter and setEndDate, so a read after a write returns the
		// written value.
		if (dataset != null) {
			return dataset.getString("end_date");
		}
		return "";
	}
 	/**
     * 设置业务-终止日期
     * @param value 填充的值
     */
 	public void setEndDate(String value) {
 		if (dataset != null) {
 			dataset.addColumn("end_date");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("end_date", value);
 		}
 	}
	
    /**
    * 获取返回字段 - 资金帐号(fund_account_d)
    * @return value 字段
    */
	public String getFundAccountD()
	{
		// fund_account_d and fund_account_s are two distinct columns, each with its own getter and
		// setter. Swapping the names swaps the accounts.
		if (dataset != null) {
			return dataset.getString("fund_account_d");
		}
		return "";
	}

 	/**
     * 设置业务-资金帐号(fund_account_d)
     * @param value 填充的值
     */
 	public void setFundAccountD(String value) {
 		if (dataset != null) {
 			dataset.addColumn("fund_account_d");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("fund_account_d", value);
 		}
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
     * 设置业务-资金帐号(fund_account_s)
     * @param value 填充的值
     */
 	public void setFundAccountS(String value) {
 		if (dataset != null) {
 			dataset.addColumn("fund_account_s");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("fund_account_s", value);
 		}
 	}
	
    /**
    * 获取返回字段 - 委托通道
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
		// The getter and setPositionStr share the position_str column. A value read here can be
		// written back unchanged.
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
 		if (dataset != null) {
 			dataset.addColumn("position_str");
 			if (dataset.getRowCount() == 0)
 				dataset.appendRow();
 			dataset.updateString("position_str", value);
 		}
 	}
	
    /**
    * 获取返回字段 - 银行编号
    * @return value 字段
    */
	public String getBankNo()
	{
		// From here on, the fields have getters only. This class never writes them, so they hold
		// values only if the dataset already carries those columns.
		if (dataset != null) {
			return dataset.getString("bank_no");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 银行密码
    * @return value 字段
    */
	public String getBankPassword()
	{
		// Returned exactly as stored, with no masking or processing here.
		if (dataset != null) {
			return dataset.getString("bank_password");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 起始日期
    * @return value 字段
    */
	public String getBeginDate()
	{
		if (dataset != null) {
			return dataset.getString("begin_date");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 营业部代码
    * @return value 字段
    */
	public String getBranchNo()
	{
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 客户姓名
    * @return value 字段
    */
	public String getClientName()
	{
		if (dataset != null) {
			return dataset.getString("client_name");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 当前日期
    * @return value 字段
    */
	public String getCurrDate()
	{
		if (dataset != null) {
			return dataset.getString("curr_date");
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
    * 获取返回字段 - 执行类型
    * @return value 字段
    */
	public String getExecType()
	{
		if (dataset != null) {
			return dataset.getString("exec_type");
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
    * 获取返回字段 - 上次执行日期
    * @return value 字段
    */
	public String getLastDate()
	{
		if (dataset != null) {
			return dataset.getString("last_date");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 币种
    * @return value 字段
    */
	public String getMoneyType()
	{
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 下次执行日期
    * @return value 字段
    */
	public String getNextDate()
	{
		if (dataset != null) {
			return dataset.getString("next_date");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 发生金额
    * @return value 字段
    */
	public String getOccurBalance()
	{
		// The amount is returned as text, and no parsing or rounding is done here.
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
    * 获取返回字段 - 周期类型
    * @return value 字段
    */
	public String getPeriodType()
	{
		if (dataset != null) {
			return dataset.getString("period_type");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 计划日期
    * @return value 字段
    */
	public String getPlanDate()
	{
		if (dataset != null) {
			return dataset.getString("plan_date");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 计划号
    * @return value 字段
    */
	public String getPlanNo()
	{
		if (dataset != null) {
			return dataset.getString("plan_no");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 计划类型
    * @return value 字段
    */
	public String getPlanType()
	{
		if (dataset != null) {
			return dataset.getString("plan_type");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 备注
    * @return value 字段
    */
	public String getRemark()
	{
		if (dataset != null) {
			return dataset.getString("remark");
		}
		return "";
	}
	
    /**
    * 获取返回字段 - 状态
    * @return value 字段
    */
	public String getTransStatus()
	{
		// trans_status is a single column, distinct from en_trans_status, which takes a list on
		// the request side.
		if (dataset != null) {
			return dataset.getString("trans_status");
		}
		return "";
	}
	
    
}
