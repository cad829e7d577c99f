/*
 * Builds and reads the data packet for the trade request with function id 7708, which is passed to
 * TradePacket by both constructors. Every setter writes one named string column into the inherited
 * dataset, creating the first row when the dataset has none. Every getter reads one named column
 * back as text. Setters and getters share only that dataset. When it is null, setters store
 * nothing and getters return an empty string. No setter depends on another having run first, since
 * each adds its own column and checks the row count itself.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能:报价回购申报流水查询
 *
 */
public class BjhgApplyFlowQuery extends TradePacket {
	/**
	 * Public copy of the function id. The constructors below pass the literal 7708 rather than
	 * this constant, so a change to the id has to be made in all three places together.
	 */
	public static final int FUNCTION_ID=7708;

	/**
	 * 构造函数
	 */
	public BjhgApplyFlowQuery(byte[] buffer)
	{
		// The raw buffer goes to the superclass first and setFunctionId runs after it, so this
		// packet ends up carrying 7708 whatever id the superclass set while handling the buffer.
		super(buffer);
		this.setFunctionId(7708);
	}
	public BjhgApplyFlowQuery() {
		// The no-argument form hands the id straight to the superclass constructor and adds no
		// columns here. Each column appears only when its setter is first called.
		super(7708);
	}
	/**
	 * 设置输入参数 SessionNo
	 */
	@Override
	public void setSessionNo(java.lang.String val)
	{
		// With no dataset the call returns without storing anything and without an error. A caller
		// cannot tell from this method that the value was dropped, and the same holds for every
		// setter in this class.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// The row check keeps updateString from running on an empty dataset. Example: on a
			// fresh packet, setSessionNo adds SessionNo, sees zero rows, appends one and writes
			// the value. A following setUserCode adds UserCode, sees one row, appends nothing and
			// writes without creating a second row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// val is passed on unchanged, null included. This class applies no length or format
			// check to any input.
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
	 * 设置输入参数 imei_code IMEI编码
	 */
	public void setImeiCode(java.lang.String val)
	{
		// Unlike most neighbouring setters, this one carries no @Override, as is also true of
		// setRequestNum and setStockAccount. The body follows the same add-column, ensure-row,
		// update sequence.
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
	 * 设置输入参数 password 资金账号密码
	 */
	@Override
	public void setPassword(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The password goes into the dataset as a plain string column like any other field,
			// and nothing here alters it.
			dataset.updateString("password",val);
		}
	}
	/**
	 * 设置输入参数 request_num 请求记录数
	 */
	public void setRequestNum(java.lang.String val)
	{
		// The record count is taken as a String and stored as text. No numeric parse or range
		// check happens here, so "0" or a negative value reaches the dataset as given.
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
	 * 设置输入参数 stock_account 股东帐号
	 */
	public void setStockAccount(java.lang.String val)
	{
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account",val);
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
	 * 获取输出参数： entrust_no 委托编号
	 */
	public java.lang.String getEntrustNo()
	{
		// Returns "" only when there is no dataset. Otherwise the result is whatever getString
		// yields for entrust_no, which this class passes back without a check.
		if (dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}
	/**
	 * 设置输出参数：entrust_no 委托编号
	 */
	public void setEntrustNo(java.lang.String val)
	{
		// Writes the same entrust_no column that getEntrustNo reads, using the same ensure-row
		// sequence as the input setters.
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no",val);
		}
	}
	/**
	 * 获取输出参数： exchange_type 市场类别
	 */
	public java.lang.String getExchangeType()
	{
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
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",val);
		}
	}
	/**
	 * 获取输出参数： fund_account 资金帐号
	 */
	@Override
	public java.lang.String getFundAccount()
	{
		// Both accessors for fund_account override TradePacket members and name the same
		// fund_account column, so the setter and getter here stay paired on one column.
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}
	/**
	 * 设置输出参数：fund_account 资金帐号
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
	 * 获取输出参数： position_str
	 */
	public java.lang.String getPositionStr()
	{
		// position_str can be both read and written through this class, so a value taken from a
		// reply can be set on a later packet unchanged.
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
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",val);
		}
	}
	/**
	 * 获取输出参数：bs_name买卖名称
	 */
	public java.lang.String getBsName()
	{
		// From here on the getters have no setter in this class, so bs_name and the columns after
		// it are only read.
		if (dataset != null)
			return dataset.getString("bs_name");
		else
			return "";
	}
	/**
	 * 获取输出参数： client_id 客户代码
	 */
	@Override
	public java.lang.String getClientId()
	{
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}
	/**
	 * 获取输出参数： curr_time 当前发生时间
	 */
	public java.lang.String getCurrTime()
	{
		if (dataset != null)
			return dataset.getString("curr_time");
		else
			return "";
	}
	/**
	 * 获取输出参数： deal_flag_name 交易标志名称
	 */
	public java.lang.String getDealFlagName()
	{
		if (dataset != null)
			return dataset.getString("deal_flag_name");
		else
			return "";
	}
	/**
	 * 获取输出参数： end_date 到期日期
	 */
	public java.lang.String getEndDate()
	{
		if (dataset != null)
			return dataset.getString("end_date");
		else
			return "";
	}
	/**
	 * 获取输出参数： entrust_amount 预估交易金额
	 */
	public java.lang.String getEntrustAmount()
	{
		// Amounts come back as text. A caller needing a number has to parse the string and handle
		// the empty result returned when there is no dataset.
		if (dataset != null)
			return dataset.getString("entrust_amount");
		else
			return "";
	}
	/**
	 * 获取输出参数： entrust_balance 委托数量
	 */
	public java.lang.String getEntrustBalance()
	{
		if (dataset != null)
			return dataset.getString("entrust_balance");
		else
			return "";
	}
	/**
	 * 获取输出参数：entrust_bs 委托买卖
	 */
	public java.lang.String getEntrustBs()
	{
		if (dataset != null)
			return dataset.getString("entrust_bs");
		else
			return "";
	}
	/**
	 * 获取输出参数： entrust_date 委托日期
	 */
	public java.lang.String getEntrustDate()
	{
		if (dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}
	/**
	 * 获取输出参数： entrust_prop 委托属性
	 */
	public java.lang.String getEntrustProp()
	{
		if (dataset != null)
			return dataset.getString("entrust_prop");
		else
			return "";
	}
	/**
	 * 获取输出参数： entrust_prop_name 委托属性名称
	 */
	public java.lang.String getEntrustPropName()
	{
		if (dataset != null)
			return dataset.getString("entrust_prop_name");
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
	 * 获取输出参数： original_appno 接受行申报编号
	 */
	public java.lang.String getOriginalAppno()
	{
		if (dataset != null)
			return dataset.getString("original_appno");
		else
			return "";
	}
	/**
	 * 获取输出参数： original_date 返回日期
	 */
	public java.lang.String getOriginalDate()
	{
		if (dataset != null)
			return dataset.getString("original_date");
		else
			return "";
	}
	/**
	 * 获取输出参数： postpone_status 延期状态
	 */
	public java.lang.String getPostponeStatus()
	{
		if (dataset != null)
			return dataset.getString("postpone_status");
		else
			return "";
	}
	/**
	 * 获取输出参数： postpone_status_name 延期状态名称
	 */
	public java.lang.String getPostponeStatusName()
	{
		if (dataset != null)
			return dataset.getString("postpone_status_name");
		else
			return "";
	}
	/**
	 * 获取输出参数： qrpmin_rate 报价回购利率
	 */
	public java.lang.String getQrpminRate()
	{
		// The rate is returned as the raw string from the dataset, with no scaling or rounding
		// applied here.
		if (dataset != null)
			return dataset.getString("qrpmin_rate");
		else
			return "";
	}
	/**
	 * 获取输出参数： start_date 起息日期
	 */
	public java.lang.String getStartDate()
	{
		if (dataset != null)
			return dataset.getString("start_date");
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
	 * 获取输出参数： valid_date 返回有效期
	 */
	public java.lang.String getValidDate()
	{
		// Last output accessor. Like the others, it yields "" when the dataset is null.
		if (dataset != null)
			return dataset.getString("valid_date");
		else
			return "";
	}
}
