/*
 * Builds the packet for the trade request with function id 7700 and reads the fields of its reply.
 * Each input setter, covering session, client, device and account fields, adds one string column
 * to the inherited dataset, appends a first row if there is none and writes the value. Output
 * getters read named columns such as quota, rate and flag fields back as text, returning an empty
 * string when the dataset is null. Only exchange_type, position_str and stock_code have both a
 * setter and a getter here; every other reply field is read-only in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能:报价回购代码信息查询
 *
 */
public class BjhgCodeQuery extends TradePacket {
	/**
	 * Both constructors pass the literal 7700 rather than this constant, so all three must change
	 * together.
	 */
	public static final int FUNCTION_ID=7700;

	/**
	 * 构造函数
	 */
	public BjhgCodeQuery(byte[] buffer)
	{
		super(buffer);
		// Set after the superclass has processed the buffer, which leaves this packet's id at 7700
		// whatever the buffer held.
		this.setFunctionId(7700);
	}
	public BjhgCodeQuery() {
		super(7700);
	}
	/**
	 * 设置输入参数 SessionNo
	 */
	@Override
	public void setSessionNo(java.lang.String val)
	{
		// When dataset is null the value is dropped without any error. The same holds for every
		// setter in this class.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// Example: new BjhgCodeQuery() then setSessionNo("s1") adds the SessionNo column, sees
			// row count 0, appends one row and writes the value. setUserCode next finds one row
			// and appends none, so a packet never gains a second row through these setters.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo",val);
		}
	}
	/**
	 * 设置输入参数 UserCode 登陆账号
	 */
	@Override
	public void setUserCode(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode",val);
		}
	}
	/**
	 * 设置输入参数 UserParam1 透传字段
	 */
	@Override
	public void setUserParam1(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1",val);
		}
	}
	/**
	 * 设置输入参数 UserParam2 透传字段
	 */
	@Override
	public void setUserParam2(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2",val);
		}
	}
	/**
	 * 设置输入参数 UserParam3 透传字段
	 */
	@Override
	public void setUserParam3(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3",val);
		}
	}
	/**
	 * 设置输入参数 branch_no 当前机构代码
	 */
	@Override
	public void setBranchNo(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no",val);
		}
	}
	/**
	 * 设置输入参数 client_id 客户代码
	 */
	@Override
	public void setClientId(java.lang.String val)
	{
		// client_id is an input here, and this class has no getter for it.
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id",val);
		}
	}
	/**
	 * 设置输入参数 client_ver 客户端软件版本
	 */
	@Override
	public void setClientVer(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver",val);
		}
	}
	/**
	 * 设置输入参数 cpuid 本地CPUID
	 */
	@Override
	public void setCpuid(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid",val);
		}
	}
	/**
	 * 设置输入参数 disk_serial_id 硬盘序列号
	 */
	@Override
	public void setDiskSerialId(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id",val);
		}
	}
	/**
	 * 设置输入参数 entrust_safety 证书密码应答
	 */
	@Override
	public void setEntrustSafety(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety",val);
		}
	}
	/**
	 * 设置输入参数 fund_account 资金帐号
	 */
	@Override
	public void setFundAccount(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account",val);
		}
	}
	/**
	 * 设置输入参数 imei_code IMEI编码
	 */
	public void setImeiCode(java.lang.String val)
	{
		// Like setRequestNum below, this setter has no @Override but runs the same add-column,
		// ensure-row, update body as the annotated ones.
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code",val);
		}
	}
	/**
	 * 设置输入参数 internal_ip 本地ip地址
	 */
	@Override
	public void setInternalIp(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip",val);
		}
	}
	/**
	 * 设置输入参数 mac_addr 本地MAC地址
	 */
	@Override
	public void setMacAddr(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr",val);
		}
	}
	/**
	 * 设置输入参数 mobile_uuid 硬件唯一编号
	 */
	@Override
	public void setMobileUuid(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid",val);
		}
	}
	/**
	 * 设置输入参数 op_entrust_way 委托方式
	 */
	@Override
	public void setOpEntrustWay(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way",val);
		}
	}
	/**
	 * 设置输入参数 op_station 站点地址
	 */
	@Override
	public void setOpStation(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station",val);
		}
	}
	/**
	 * 设置输入参数 password 交易密码
	 */
	@Override
	public void setPassword(java.lang.String val)
	{
		// The trade password is stored as an ordinary string column, the same as every other
		// input, and nothing here transforms it.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password",val);
		}
	}
	/**
	 * 设置输入参数 request_num 请求记录数
	 */
	public void setRequestNum(java.lang.String val)
	{
		// request_num is passed as a string and stored without parsing. This class does not check
		// that it is numeric or positive.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",val);
		}
	}
	/**
	 * 设置输入参数 safety_info 安全信息
	 */
	@Override
	public void setSafetyInfo(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info",val);
		}
	}
	/**
	 * 设置输入参数 version 数据版本
	 */
	@Override
	public void setVersion(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version",val);
		}
	}
	/**
	 * 获取输出参数： exchange_type 市场类别
	 */
	public java.lang.String getExchangeType()
	{
		// This getter carries no @Override while the matching setter does. Both name the
		// exchange_type column.
		if (dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}
	/**
	 * 设置输出参数：exchange_type 市场类别
	 */
	@Override
	public void setExchangeType(java.lang.String val)
	{
		// Listed as an output setter, but it writes the same way as the input setters: add the
		// column, ensure a row, update the string.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",val);
		}
	}
	/**
	 * 获取输出参数： position_str
	 */
	public java.lang.String getPositionStr()
	{
		// position_str has both accessors in this class, so a value from one reply can be copied
		// onto the next request without conversion.
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}
	/**
	 * 设置输出参数：position_str 
	 */
	public void setPositionStr(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",val);
		}
	}
	/**
	 * 获取输出参数： stock_code 证券代码
	 */
	public java.lang.String getStockCode()
	{
		if (dataset != null)
			return dataset.getString("stock_code");
		else
			return "";
	}
	/**
	 * 设置输出参数：stock_code 证券代码
	 */
	public void setStockCode(java.lang.String val)
	{
		// Writes stock_code through the same ensure-row sequence. A null val is passed on as
		// given, with no check here.
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",val);
		}
	}
	/**
	 * 获取输出参数： appterm_date_flag 预约终止日有效标志
	 */
	public java.lang.String getApptermDateFlag()
	{
		// Flag fields come back as raw strings. This class attaches no meaning to their values and
		// does not map them to booleans.
		if (dataset != null)
			return dataset.getString("appterm_date_flag");
		else
			return "";
	}
	/**
	 * 获取输出参数： appterm_day 预约天数
	 */
	public java.lang.String getApptermDay()
	{
		if (dataset != null)
			return dataset.getString("appterm_day");
		else
			return "";
	}
	/**
	 * 获取输出参数： bond_avl_amt 债券可用
	 */
	public java.lang.String getBondAvlAmt()
	{
		// Quantities such as bond_avl_amt are returned as text, not numbers. Callers have to parse
		// them and handle the "" case when no dataset is present.
		if (dataset != null)
			return dataset.getString("bond_avl_amt");
		else
			return "";
	}
	/**
	 * 获取输出参数： bond_brk_unfrz 券商冻结
	 */
	public java.lang.String getBondBrkUnfrz()
	{
		if (dataset != null)
			return dataset.getString("bond_brk_unfrz");
		else
			return "";
	}
	/**
	 * 获取输出参数： bond_day_amt 债券当日回购数量
	 */
	public java.lang.String getBondDayAmt()
	{
		if (dataset != null)
			return dataset.getString("bond_day_amt");
		else
			return "";
	}
	/**
	 * 获取输出参数： bond_term 债券期限
	 */
	public java.lang.String getBondTerm()
	{
		if (dataset != null)
			return dataset.getString("bond_term");
		else
			return "";
	}
	/**
	 * 获取输出参数： buy_flag 买入标识
	 */
	public java.lang.String getBuyFlag()
	{
		if (dataset != null)
			return dataset.getString("buy_flag");
		else
			return "";
	}
	/**
	 * 获取输出参数： buy_unit 买入单位
	 */
	public java.lang.String getBuyUnit()
	{
		if (dataset != null)
			return dataset.getString("buy_unit");
		else
			return "";
	}
	/**
	 * 获取输出参数： code_postpone_flag 代码延期标识
	 */
	public java.lang.String getCodePostponeFlag()
	{
		if (dataset != null)
			return dataset.getString("code_postpone_flag");
		else
			return "";
	}
	/**
	 * 获取输出参数： enable_quota 可用额度
	 */
	public java.lang.String getEnableQuota()
	{
		// enable_quota, max_quota and used_quota are read independently. This class does not
		// compute one from the others or check that they agree.
		if (dataset != null)
			return dataset.getString("enable_quota");
		else
			return "";
	}
	/**
	 * 获取输出参数： end_date_flag 终止日期有效标志
	 */
	public java.lang.String getEndDateFlag()
	{
		if (dataset != null)
			return dataset.getString("end_date_flag");
		else
			return "";
	}
	/**
	 * 获取输出参数： expire_year_rate 到期年利率
	 */
	public java.lang.String getExpireYearRate()
	{
		// Rates are handed back as the stored string, with no percent conversion or other scaling
		// applied here.
		if (dataset != null)
			return dataset.getString("expire_year_rate");
		else
			return "";
	}
	/**
	 * 获取输出参数： high_balance 上限
	 */
	public java.lang.String getHighBalance()
	{
		// The upper bound is read as text. This class does not compare it with low_balance, so any
		// ordering between the two is not checked here.
		if (dataset != null)
			return dataset.getString("high_balance");
		else
			return "";
	}
	/**
	 * 获取输出参数： init_date 申报起始日
	 */
	public java.lang.String getInitDate()
	{
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}
	/**
	 * 获取输出参数： last_contract 最后一次成交
	 */
	public java.lang.String getLastContract()
	{
		if (dataset != null)
			return dataset.getString("last_contract");
		else
			return "";
	}
	/**
	 * 获取输出参数： low_balance 下限
	 */
	public java.lang.String getLowBalance()
	{
		if (dataset != null)
			return dataset.getString("low_balance");
		else
			return "";
	}
	/**
	 * 获取输出参数： max_quota 最大额度
	 */
	public java.lang.String getMaxQuota()
	{
		if (dataset != null)
			return dataset.getString("max_quota");
		else
			return "";
	}
	/**
	 * 获取输出参数： postpone_name 代码延期名称
	 */
	public java.lang.String getPostponeName()
	{
		if (dataset != null)
			return dataset.getString("postpone_name");
		else
			return "";
	}
	/**
	 * 获取输出参数： preend_year_rate 预计年利率
	 */
	public java.lang.String getPreendYearRate()
	{
		if (dataset != null)
			return dataset.getString("preend_year_rate");
		else
			return "";
	}
	/**
	 * 获取输出参数： remark 备注
	 */
	public java.lang.String getRemark()
	{
		// remark is returned as stored, with no trimming or length limit applied here.
		if (dataset != null)
			return dataset.getString("remark");
		else
			return "";
	}
	/**
	 * 获取输出参数： stock_name 证券名称
	 */
	public java.lang.String getStockName()
	{
		if (dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}
	/**
	 * 获取输出参数： used_quota 已使用额度
	 */
	public java.lang.String getUsedQuota()
	{
		// Last output accessor. As with every getter here, "" is returned only when dataset is
		// null.
		if (dataset != null)
			return dataset.getString("used_quota");
		else
			return "";
	}
}
