/*
 * Packet for function 411 that carries a historical deal query out through its setters and reads
 * deal records back through its getters, all over the dataset inherited from TradePacket. The
 * byte-array constructor applies the function id after the base class has taken the bytes; the
 * no-argument one starts a new request. Setters add their column, append a row only if none
 * exists, and write the value, so every field set on one instance shares a single row; with no
 * dataset they do nothing. Getters fall back to an empty string when the dataset is null. Several
 * keys, such as exchange_type, position_str, stock_account and stock_code, have both a setter and
 * a getter on the same column.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HistoryDealQuery extends TradePacket {

/**
 * Function number shared by both constructors.
 */
public static final int FUNCTION_ID = 411;


    public HistoryDealQuery(byte[] pack)
    {
        super(pack);
        // Applied after super(pack) so 411 is the id set last on a packet built from bytes.
        this.setFunctionId(FUNCTION_ID);
    }

		public HistoryDealQuery()
		{
			// New outgoing request for function 411.
			super(FUNCTION_ID);
		}

	/**
	 * 设置属性：会话号
	 */
	@Override
	public void setSessionNo(String SessionNo)
	{
		// No dataset means the value is silently dropped.
		if(dataset!=null){
			// Adding the column first gives updateString a column to write to.
			dataset.addColumn("SessionNo");
			// Only the first setter on an empty dataset appends a row; every later setter writes
			// into that same row.
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("SessionNo", SessionNo);
		}
	}

	/**
	 * 设置属性：用户代码
	 */
	@Override
	public void setUserCode(String UserCode)
	{
		// Overrides the base setter to write the UserCode column into this packet's dataset.
		if(dataset!=null){
			dataset.addColumn("UserCode");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("UserCode", UserCode);
		}
	}

	/**
	 * 设置属性：保留字段1
	 */
	@Override
	public void setUserParam1(String UserParam1)
	{
		// Overrides the base version; UserParam1 through UserParam3 follow the same add-column,
		// ensure-row, write sequence.
		if(dataset!=null){
			dataset.addColumn("UserParam1");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("UserParam1", UserParam1);
		}
	}

	/**
	 * 设置属性：保留字段2
	 */
	@Override
	public void setUserParam2(String UserParam2)
	{
		if(dataset!=null){
			dataset.addColumn("UserParam2");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("UserParam2", UserParam2);
		}
	}

	/**
	 * 设置属性：保留字段3
	 */
	@Override
	public void setUserParam3(String UserParam3)
	{
		if(dataset!=null){
			dataset.addColumn("UserParam3");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("UserParam3", UserParam3);
		}
	}

	/**
	 * 设置属性：营业部代码
	 */
	@Override
	public void setBranchNo(String branch_no)
	{
		if(dataset!=null){
			dataset.addColumn("branch_no");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("branch_no", branch_no);
		}
	}

	/**
	 * 设置属性：客户号
	 */
	@Override
	public void setClientId(String client_id)
	{
		if(dataset!=null){
			dataset.addColumn("client_id");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("client_id", client_id);
		}
	}

	/**
	 * 设置属性：客户端版本信息
	 */
	@Override
	public void setClientVer(String client_ver)
	{
		if(dataset!=null){
			dataset.addColumn("client_ver");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("client_ver", client_ver);
		}
	}

	/**
	 * 设置属性：截止日期
	 */
	public void setEndDate(String end_date)
	{
		// The end date string is stored as given, without format or range checks.
		if(dataset!=null){
			dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 设置属性：委托安全码
	 */
	@Override
	public void setEntrustSafety(String entrust_safety)
	{
		if(dataset!=null){
			dataset.addColumn("entrust_safety");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("entrust_safety", entrust_safety);
		}
	}

	/**
	 * 设置属性：资金账号
	 */
	@Override
	public void setFundAccount(String fund_account)
	{
		// Overrides TradePacket so the fund account lands in this dataset's fund_account column.
		if(dataset!=null){
			dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("fund_account", fund_account);
		}
	}

	/**
	 * 设置属性：手机IMEI码
	 */
	public void setImeiCode79(String imei_code)
	{
		// Writes imei_code; the 79 suffix appears only in the method name.
		if(dataset!=null){
			dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("imei_code", imei_code);
		}
	}

	/**
	 * 设置属性：设备ip地址
	 */
	@Override
	public void setInternalIp(String internal_ip)
	{
		if(dataset!=null){
			dataset.addColumn("internal_ip");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("internal_ip", internal_ip);
		}
	}

	/**
	 * 设置属性：mac地址
	 */
	@Override
	public void setMacAddr(String mac_addr)
	{
		if(dataset!=null){
			dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("mac_addr", mac_addr);
		}
	}

	/**
	 * 设置属性：移动端唯一编号
	 */
	@Override
	public void setMobileUuid(String mobile_uuid)
	{
		if(dataset!=null){
			dataset.addColumn("mobile_uuid");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}

	/**
	 * 设置属性：委托方式
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way)
	{
		if(dataset!=null){
			dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * 设置属性：站点地址
	 */
	@Override
	public void setOpStation(String op_station)
	{
		if(dataset!=null){
			dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("op_station", op_station);
		}
	}

	/**
	 * 设置属性：交易密码
	 */
	@Override
	public void setPassword(String password)
	{
		if(dataset!=null){
			dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("password", password);
		}
	}

	/**
	 * 设置属性：查询方向
	 */
	public void setQueryDirection(String query_direction)
	{
		if(dataset!=null){
			dataset.addColumn("query_direction");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("query_direction", query_direction);
		}
	}

	/**
	 * 设置属性：请求行数
	 */
	public void setRequestNum(String request_num)
	{
		if(dataset!=null){
			dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        // The row count stays a string; no numeric check is made here.
	        dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 设置属性：开始日期
	 */
	public void setStartDate(String start_date)
	{
		if(dataset!=null){
			dataset.addColumn("start_date");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        // Like setEndDate, stores its string without format checks.
	        dataset.updateString("start_date", start_date);
		}
	}

	/**
	 * 设置属性：版本信息
	 */
	@Override
	public void setVersion(String version)
	{
		if(dataset!=null){
			dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("version", version);
		}
	}

	/**
	 * 返回属性：交易市场
	 */
	public String getExchangeType() {
		// Reads the same exchange_type column that setExchangeType writes, returning an empty
		// string when there is no dataset.
		return (dataset!=null)? dataset.getString("exchange_type"):"";
	}

		/**
	 * 设置属性：交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type)
	{
		// Overrides the base setter so the exchange type goes into this packet's dataset.
		if(dataset!=null){
			dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 返回属性：定位串
	 */
	public String getPositionStr() {
		// position_str has both a getter and a setter on the same key, so a value read here can be
		// passed to setPositionStr unchanged.
		return (dataset!=null)? dataset.getString("position_str"):"";
	}
		/**
	 * 设置属性：定位串
	 */
	public void setPositionStr(String position_str)
	{
		if(dataset!=null){
			dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("position_str", position_str);
		}
	}
	/**
	 * 返回属性：股东代码
	 */
	public String getStockAccount() {
		// stock_account likewise has a getter and a setter sharing one key.
		return (dataset!=null)? dataset.getString("stock_account"):"";
	}
		/**
	 * 设置属性：股东代码
	 */
	public void setStockAccount(String stock_account)
	{
		if(dataset!=null){
			dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("stock_account", stock_account);
		}
	}
	/**
	 * 返回属性：证券代码
	 */
	public String getStockCode() {
		// stock_code is read from the same column that setStockCode writes.
		return (dataset!=null)? dataset.getString("stock_code"):"";
	}
		/**
	 * 设置属性：证券代码
	 */
	public void setStockCode(String stock_code)
	{
		if(dataset!=null){
			dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("stock_code", stock_code);
		}
	}
	/**
	 * 返回属性：买卖名称
	 */
	public String getBsName() {
		return (dataset!=null)? dataset.getString("bs_name"):"";
	}

	/**
	 * 返回属性：成交金额
	 */
	public String getBusinessBalance() {
		// Amounts and prices come back as the dataset's raw strings, not parsed numbers.
		return (dataset!=null)? dataset.getString("business_balance"):"";
	}

	/**
	 * 返回属性：成交价格
	 */
	public String getBusinessPrice() {
		return (dataset!=null)? dataset.getString("business_price"):"";
	}

	/**
	 * 返回属性：成交状态
	 */
	public String getBusinessStatus() {
		return (dataset!=null)? dataset.getString("business_status"):"";
	}

	/**
	 * 返回属性：成交时间
	 */
	public String getBusinessTime() {
		return (dataset!=null)? dataset.getString("business_time"):"";
	}

	/**
	 * 返回属性：成交次数
	 */
	public String getBusinessTimes() {
		// The count is returned as a string, not an integer.
		return (dataset!=null)? dataset.getString("business_times"):"";
	}

	/**
	 * 返回属性：清算费用
	 */
	public String getClearFare0() {
		// Reads clear_fare0 as stored.
		return (dataset!=null)? dataset.getString("clear_fare0"):"";
	}

	/**
	 * 返回属性：日期
	 */
	public String getDate() {
		// Reads the column named simply date.
		return (dataset!=null)? dataset.getString("date"):"";
	}

	/**
	 * 返回属性：委托方向
	 */
	public String getEntrustBs() {
		return (dataset!=null)? dataset.getString("entrust_bs"):"";
	}

	/**
	 * 返回属性：委托编号
	 */
	public String getEntrustNo() {
		return (dataset!=null)? dataset.getString("entrust_no"):"";
	}

	/**
	 * 返回属性：交易所费用
	 */
	public String getExchangeFarexyz() {
		// Reads the exchange_farexyz column.
		return (dataset!=null)? dataset.getString("exchange_farexyz"):"";
	}

	/**
	 * 返回属性：交易市场名称
	 */
	public String getExchangeName() {
		return (dataset!=null)? dataset.getString("exchange_name"):"";
	}

	/**
	 * 返回属性：费用0
	 */
	public String getFare0() {
		// fare0 through fare3 and farex are separate columns, each read independently with the
		// same empty-string fallback.
		return (dataset!=null)? dataset.getString("fare0"):"";
	}

	/**
	 * 返回属性：费用1
	 */
	public String getFare1() {
		return (dataset!=null)? dataset.getString("fare1"):"";
	}

	/**
	 * 返回属性：费用2
	 */
	public String getFare2() {
		return (dataset!=null)? dataset.getString("fare2"):"";
	}

	/**
	 * 返回属性：费用3
	 */
	public String getFare3() {
		return (dataset!=null)? dataset.getString("fare3"):"";
	}

	/**
	 * 返回属性：费用x
	 */
	public String getFarex() {
		return (dataset!=null)? dataset.getString("farex"):"";
	}

	/**
	 * 返回属性：发生数量
	 */
	public String getOccurAmount() {
		// Quantity change as a raw string; getPostAmount and getPostBalance read the separate
		// post_amount and post_balance columns.
		return (dataset!=null)? dataset.getString("occur_amount"):"";
	}

	/**
	 * 返回属性：发生金额
	 */
	public String getOccurBalance() {
		return (dataset!=null)? dataset.getString("occur_balance"):"";
	}

	/**
	 * 返回属性：发生后数量
	 */
	public String getPostAmount() {
		return (dataset!=null)? dataset.getString("post_amount"):"";
	}

	/**
	 * 返回属性：发生后余额
	 */
	public String getPostBalance() {
		return (dataset!=null)? dataset.getString("post_balance"):"";
	}

	/**
	 * 返回属性：备注
	 */
	public String getRemark() {
		return (dataset!=null)? dataset.getString("remark"):"";
	}

	/**
	 * 返回属性：申报编号
	 */
	public String getReportNo() {
		// report_no and serial_no are distinct columns from entrust_no and are read independently.
		return (dataset!=null)? dataset.getString("report_no"):"";
	}

	/**
	 * 返回属性：流水号
	 */
	public String getSerialNo() {
		return (dataset!=null)? dataset.getString("serial_no"):"";
	}

	/**
	 * 返回属性：状态名称
	 */
	public String getStatusName() {
		return (dataset!=null)? dataset.getString("status_name"):"";
	}

	/**
	 * 返回属性：证券名称
	 */
	public String getStockName() {
		// Like every other getter here, it returns the empty string when the dataset is missing.
		return (dataset!=null)? dataset.getString("stock_name"):"";
	}

}
