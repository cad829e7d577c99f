/*
 * Builds the futures apply-flow query request and reads each flow field from its reply through the
 * inherited dataset. Setters add a column, append a row only when the dataset is empty, and store
 * the string. Getters read one column and return an empty string when there is no dataset. The
 * same dataset serves both request and reply, since fund_account, futu_exch_type, contract_code,
 * exercise_no and session_no each have both a setter and a getter. setVersion ignores its argument
 * and stores a fixed string, and putExtra only delegates to the superclass.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 申请流水查询（期货）
 *
 */
public class FutsApplyFlowQuery extends FuturesCommBiz {
	/**
	 * Function id for this query; both constructors apply it.
	 */
	public final static int FUNCTION_ID = 1602;

	public FutsApplyFlowQuery(byte[] aPacketBuf) {
		super(aPacketBuf);
		// Set after super(aPacketBuf) returns, so FUNCTION_ID is applied last.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 *  请求数据包初始化
	 *
	 */
	public FutsApplyFlowQuery() {
		// Empty request; the first setter called creates the only row.
		super(FUNCTION_ID);
	}

	/**
	 * 请求数据包初始化，版本号固定为 2.0.1.0，忽略传入值
	 * 
	 */
	public void setVersion(String aValue) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// aValue is never read, so passing null or any other string leaves the same text in
			// the version column.
			dataset.updateString("version", "2.0.1.0");
		}
	}

	public void setEntrustWay(String aValue) {
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			// Appending only when there are zero rows keeps one row however many setters run.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_way", aValue);
		}
	}

	public void setFlowOpStation(String aValue) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", aValue);
		}
	}

	public void setMobileCode(String aValue) {
		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_code", aValue);
		}
	}

	public void setMacAddr(String aValue) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", aValue);
		}
	}

	public void setCpuid(String aValue) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", aValue);
		}
	}

	public void setDiskSerialId(String aValue) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", aValue);
		}
	}

	public void setClientVer(String aValue) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", aValue);
		}
	}

	public void setSafetyInfo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", aValue);
		}
	}

	public void setFlowEntrustSafety(String aValue) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", aValue);
		}
	}

	public void setFlowBranchNo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// setFlowBranchNo, setFlowOpStation and setFlowEntrustSafety write the ordinary
			// branch_no, op_station and entrust_safety columns; the Flow prefix is only in the
			// method names.
			dataset.updateString("branch_no", aValue);
		}
	}

	public void setClientId(String aValue) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", aValue);
		}
	}

	public void setFundAccount(String aValue) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", aValue);
		}
	}

	public void setPassword(String aValue) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", aValue);
		}
	}

	public void setUserData(String aValue) {
		if (dataset != null) {
			dataset.addColumn("user_data");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("user_data", aValue);
		}
	}

	public void setSessionNo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("session_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("session_no", aValue);
		}
	}

	public void setFutuExchType(String aValue) {
		if (dataset != null) {
			dataset.addColumn("futu_exch_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// futu_exch_type, contract_code and exercise_no are also read back by the getters of
			// the same names below.
			dataset.updateString("futu_exch_type", aValue);
		}
	}

	public void setContractCode(String aValue) {
		if (dataset != null) {
			dataset.addColumn("contract_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contract_code", aValue);
		}
	}

	public void setExerciseNo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("exercise_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exercise_no", aValue);
		}
	}

	/**
	 *  扩展参数设置函数
	 *
	 **/
	@Override
	public void putExtra(String name, Object value) {
		// The override adds no behaviour; name and value go straight to the superclass
		// implementation.
		super.putExtra(name, value);
	}


	/**
	* 用途: 从ACK包中获取的数据，资金帐号
	*
	**/
	public String getFundAccount() {
		if(dataset != null)
		{
			// Reads the same fund_account column that setFundAccount writes.
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，期货账号
	*
	**/
	public String getFuturesAccount() {
		if(dataset != null)
		{
			return dataset.getString("futures_account");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，期货交易所类型
	*
	**/
	public String getFutuExchType() {
		if(dataset != null)
		{
			return dataset.getString("futu_exch_type");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，合约代码
	*
	**/
	public String getContractCode() {
		if(dataset != null)
		{
			return dataset.getString("contract_code");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，投机套保类型
	*
	**/
	public String getHedgeType() {
		if(dataset != null)
		{
			// hedge_type has no setter in this class, so it is only ever read.
			return dataset.getString("hedge_type");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，行权编号
	*
	**/
	public String getExerciseNo() {
		if(dataset != null)
		{
			return dataset.getString("exercise_no");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，买卖标志
	*
	**/
	public String getEntrustBs() {
		if(dataset != null)
		{
			return dataset.getString("entrust_bs");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，自动放弃标志
	*
	**/
	public String getAutoDropFlag() {
		if(dataset != null)
		{
			return dataset.getString("auto_drop_flag");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，申请数量
	*
	**/
	public String getApplyAmount() {
		if(dataset != null)
		{
			// apply_amount is returned as a string; callers must parse it and handle the empty
			// string from the null branch.
			return dataset.getString("apply_amount");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，权利类型
	*
	**/
	public String getRightsType() {
		if(dataset != null)
		{
			return dataset.getString("rights_type");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，申请预留标志
	*
	**/
	public String getApplyReserveFlag() {
		if(dataset != null)
		{
			return dataset.getString("apply_reserve_flag");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，行权参考信息
	*
	**/
	public String getExerciseReference() {
		if(dataset != null)
		{
			return dataset.getString("exercise_reference");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，行权时间
	*
	**/
	public String getExerciseTime() {
		if(dataset != null)
		{
			// exercise_time is returned in whatever text form the dataset holds; no parsing or
			// formatting happens here.
			return dataset.getString("exercise_time");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，会话号
	*
	**/
	public String getFlowSessionNo() {
		if(dataset != null)
		{
			// Reads session_no, the same column that setSessionNo fills.
			return dataset.getString("session_no");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，确认编号
	*
	**/
	public String getConfirmId() {
		if(dataset != null)
		{
			return dataset.getString("confirm_id");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，期货方向
	*
	**/
	public String getFuturesDirection() {
		if(dataset != null)
		{
			// futures_direction is returned as a raw string; this class gives its codes no
			// meaning.
			return dataset.getString("futures_direction");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，委托时段
	*
	**/
	public String getEntrustOccasion() {
		if(dataset != null)
		{
			return dataset.getString("entrust_occasion");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，委托状态
	*
	**/
	public String getEntrustStatus() {
		if(dataset != null)
		{
			return dataset.getString("entrust_status");
		}
		return "";
	}
	/**
	* 用途: 从ACK包中获取的数据，委托属性
	*
	**/
	public String getEntrustProp() {
		if(dataset != null)
		{
			// Like every getter here, entrust_prop falls back to an empty string when there is no
			// dataset.
			return dataset.getString("entrust_prop");
		}
		return "";
	}
}
