/*
 * Packet for function 418 that sends a bank transfer history query through its setters and reads
 * transfer records back through its getters, all over the dataset inherited from TradePacket. Both
 * constructors fix the function id: one for a new request and one for bytes handed in. Every
 * getter returns an empty string when there is no dataset, and every setter does nothing in that
 * case. Each setter adds its column, appends a row only when the dataset has none, then writes the
 * string, so all request fields set on one object land in a single shared row.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HistoryBankTransferQuery extends TradePacket {

/**
 * Function number this packet carries, used by both constructors.
 */
public static final int FUNCTION_ID = 418;


    public HistoryBankTransferQuery(byte[] pack)
    {
        super(pack);
        // Set after super(pack) so the id applied last is 418, after the base class has handled
        // the supplied bytes.
        this.setFunctionId(FUNCTION_ID);
    }

		public HistoryBankTransferQuery()
		{
			// Builds an empty packet for function 418 through the base constructor, for use as an
			// outgoing request.
			super(FUNCTION_ID);
		}

	/**
	 * 返回属性：营业部代码
	 */
	public String getBranchNo() {
		// Yields the empty string rather than null when no dataset exists; otherwise the value is
		// whatever the dataset's getString returns for branch_no.
		return (dataset!=null)? dataset.getString("branch_no"):"";
	}

	/**
	 * 返回属性：资金账号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the TradePacket getter so the fund account comes from this packet's
		// fund_account column, with the same empty-string fallback.
		return (dataset!=null)? dataset.getString("fund_account"):"";
	}

	/**
	 * 返回属性：银行代码
	 */
	public String getBankNo() {
		return (dataset!=null)? dataset.getString("bank_no"):"";
	}

	/**
	 * 返回属性：委托编号
	 */
	public String getEntrustNo() {
		return (dataset!=null)? dataset.getString("entrust_no"):"";
	}

	/**
	 * 返回属性：定位串
	 */
	public String getPositionStr() {
		return (dataset!=null)? dataset.getString("position_str"):"";
	}

	/**
	 * 返回属性：银行名称
	 */
	public String getBankName() {
		return (dataset!=null)? dataset.getString("bank_name"):"";
	}

	/**
	 * 返回属性：业务类型
	 */
	public String getBusinessType() {
		return (dataset!=null)? dataset.getString("business_type"):"";
	}

	/**
	 * 返回属性：转帐名称
	 */
	public String getTransName() {
		return (dataset!=null)? dataset.getString("trans_name"):"";
	}

	/**
	 * 返回属性：来源标志
	 */
	public String getSourceFlag() {
		return (dataset!=null)? dataset.getString("source_flag"):"";
	}

	/**
	 * 返回属性：币种
	 */
	public String getMoneyType() {
		return (dataset!=null)? dataset.getString("money_type"):"";
	}

	/**
	 * 返回属性：币种名称
	 */
	public String getMoneyName() {
		return (dataset!=null)? dataset.getString("money_name"):"";
	}

	/**
	 * 返回属性：发生金额
	 */
	public String getOccurBalance() {
		// The amount is returned as the raw string from the dataset; no number parsing happens
		// here.
		return (dataset!=null)? dataset.getString("occur_balance"):"";
	}

	/**
	 * 返回属性：委托时间
	 */
	public String getEntrustTime() {
		return (dataset!=null)? dataset.getString("entrust_time"):"";
	}

	/**
	 * 返回属性：委托状态
	 */
	public String getEntrustStatus() {
		return (dataset!=null)? dataset.getString("entrust_status"):"";
	}

	/**
	 * 返回属性：委托名称
	 */
	public String getEntrustName() {
		return (dataset!=null)? dataset.getString("entrust_name"):"";
	}

	/**
	 * 返回属性：错误码
	 */
	public String getErrorNo79() {
		// Reads the error_no column.
		return (dataset!=null)? dataset.getString("error_no"):"";
	}

	/**
	 * 返回属性：错误信息
	 */
	public String getCancelInfo() {
		// Reads cancel_info, the column this packet labels as error information.
		return (dataset!=null)? dataset.getString("cancel_info"):"";
	}

	/**
	 * 返回属性：初始日期
	 */
	public String getInitDate() {
		// Dates come back unformatted, exactly as the dataset's getString returns them.
		return (dataset!=null)? dataset.getString("init_date"):"";
	}

	/**
	 * 返回属性：当前日期
	 */
	public String getCurrDate() {
		return (dataset!=null)? dataset.getString("curr_date"):"";
	}


	/**
	 * 设置属性：委托方式
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way)
	{
		// With no dataset the call is a silent no-op: the value is dropped and nothing signals it.
		if(dataset!=null){
			// The column is added first on every call so that updateString has a column to write
			// to.
			dataset.addColumn("op_entrust_way");
			// A new request starts with zero rows; the first setter appends one, and later setters
			// see a nonzero count and reuse it, so fields never spread over several rows. Example:
			// calling setOpEntrustWay and then setOpStation gives one row holding both columns.
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        // Passes the value through unchecked.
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
	 * 设置属性：资金账号
	 */
	@Override
	public void setFundAccount(String fund_account)
	{
		// Overrides the base setter so fund_account goes into this packet's dataset with the same
		// add-column, ensure-row, write sequence.
		if(dataset!=null){
			dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("fund_account", fund_account);
		}
	}

	/**
	 * 设置属性：银行密码
	 */
	public void setBankPassword(String bank_password)
	{
		if(dataset!=null){
			dataset.addColumn("bank_password");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("bank_password", bank_password);
		}
	}

	/**
	 * 设置属性：方向
	 */
	public void setActionIn(String action_in)
	{
		if(dataset!=null){
			dataset.addColumn("action_in");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("action_in", action_in);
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
	        // The string is stored as given; no date format or range check is made here, and the
	        // same holds for setEndDate.
	        dataset.updateString("start_date", start_date);
		}
	}

	/**
	 * 设置属性：结束日期
	 */
	public void setEndDate(String end_date)
	{
		if(dataset!=null){
			dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 设置属性：银行代码
	 */
	public void setBankNo(String bank_no)
	{
		if(dataset!=null){
			dataset.addColumn("bank_no");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("bank_no", bank_no);
		}
	}

	/**
	 * 设置属性：委托编号
	 */
	public void setEntrustNo(String entrust_no)
	{
		if(dataset!=null){
			dataset.addColumn("entrust_no");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("entrust_no", entrust_no);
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
	        // The row count is passed as a string; no numeric conversion or bounds check happens
	        // here.
	        dataset.updateString("request_num", request_num);
		}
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
	        // Uses the same position_str key that getPositionStr reads.
	        dataset.updateString("position_str", position_str);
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
	 * 设置属性：保留字段1
	 */
	public void setUserParam12(String UserParam1)
	{
		// Writes the UserParam1 column; the 12 suffix appears only in the method name.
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
	public void setUserParam22(String UserParam2)
	{
		// Writes the UserParam2 column under the same ensure-row rule.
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
	public void setUserParam32(String UserParam3)
	{
		// Writes the UserParam3 column under the same ensure-row rule.
		if(dataset!=null){
			dataset.addColumn("UserParam3");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("UserParam3", UserParam3);
		}
	}

	/**
	 * 设置属性：会话号
	 */
	public void setSessionNo2(String SessionNo)
	{
		// Writes the SessionNo column, whose key is capitalised unlike the snake_case keys of most
		// other fields here.
		if(dataset!=null){
			dataset.addColumn("SessionNo");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("SessionNo", SessionNo);
		}
	}

	/**
	 * 设置属性：用户代码
	 */
	public void setUserCode2(String UserCode)
	{
		// Writes the UserCode column, also capitalised.
		if(dataset!=null){
			dataset.addColumn("UserCode");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("UserCode", UserCode);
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
	 * 设置属性：密码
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
	 * 设置属性：手机IMEI码
	 */
	public void setImeiCode78(String imei_code)
	{
		// Writes the imei_code column; the 78 suffix appears only in the method name.
		if(dataset!=null){
			dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0) {
	            dataset.appendRow();
	        }
	        dataset.updateString("imei_code", imei_code);
		}
	}

}
