/*
 * Builds the packet for the trade request with function id 7703 and reads back its reply fields.
 * Each input setter writes one string column into the inherited dataset after making sure a row
 * exists; client_id, exchange_type and fund_account are among these inputs. The getters read
 * entrust_no, error_info and error_no back as text. All of them share only that dataset. When it
 * is null, setters store nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能:报价回购撤单
 *
 */
public class BjhgCancelEntrustPacket extends TradePacket {
	/**
	 * The constructors use the literal 7703, not this constant, so the value must be changed in
	 * all three places together.
	 */
	public static final int FUNCTION_ID=7703;

	/**
	 * 构造函数
	 */
	public BjhgCancelEntrustPacket(byte[] buffer)
	{
		super(buffer);
		// Runs after the superclass has taken the buffer, so the id on this packet ends up as
		// 7703.
		this.setFunctionId(7703);
	}
	public BjhgCancelEntrustPacket() {
		super(7703);
	}
	/**
	 * 设置输入参数 SessionNo
	 */
	@Override
	public void setSessionNo(java.lang.String val)
	{
		// A null dataset makes this and every other setter a silent no-op. The row check below
		// means the first setter on an empty dataset creates the single row that later setters
		// find already present.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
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
		// Unlike the flow query, this packet takes client_id as an input, and this class offers no
		// getter for it.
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
	 * 设置输入参数 entrust_safety 委托安全等级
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
	 * 设置输入参数 exchange_type 市场类别
	 */
	@Override
	public void setExchangeType(java.lang.String val)
	{
		// exchange_type and fund_account are inputs here, and this class declares no getters for
		// them.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",val);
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
		// setImeiCode has no @Override, and setStockAccount below is the other input setter
		// without one. Both follow the same three-step body as the rest.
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
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password",val);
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
		// Returns "" when there is no dataset. An empty result therefore does not by itself show
		// whether the reply lacked entrust_no or the dataset was missing.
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
		// Writes the entrust_no column that getEntrustNo reads, so the value can also be placed on
		// an outgoing packet.
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no",val);
		}
	}
	/**
	 * 获取输出参数： error_info 错误详细信息
	 */
	@Override
	public java.lang.String getErrorInfo()
	{
		// Overrides the TradePacket accessor so that error_info is read from this packet's dataset
		// column. Like the other getters, it gives "" when there is no dataset.
		if (dataset != null)
			return dataset.getString("error_info");
		else
			return "";
	}
	/**
	 * 获取输出参数： error_no 错误码
	 */
	public java.lang.String getErrorNoString()
	{
		// error_no is returned as the raw string of the column. Any numeric comparison needs the
		// caller to parse it, and "" comes back when the dataset is null.
		if (dataset != null)
			return dataset.getString("error_no");
		else
			return "";
	}
}
