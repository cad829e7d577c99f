/*
 * Builds the historical-income query for a cash product, function id 28414, and exposes the fields
 * of its answer. Request values, including the begin_date and end_date query conditions, go
 * through setters into the superclass dataset. Each setter adds its column, appends a row only
 * when the dataset is empty, then writes the string. Getters read columns from the same dataset by
 * key. Several fields, such as branch_no, client_id, fund_account, fund_code, fund_company and
 * stock_account, have both a setter and a getter on the same key, so a value set here reads back
 * through the matching getter. With a null dataset, setters are no-ops and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 现金产品历史收益查询
 */
public class CashProductHisProfitQuery extends TradePacket{

	/**
	 * Function id of this query. The no-argument constructor passes it to the superclass, and the
	 * buffer constructor assigns it after the superclass has taken the bytes.
	 */
	public static final int FUNCTION_ID	=	28414;

	/**
	 * 解析字节流生成新的现金产品历史收益查询Packet
	 */
	public CashProductHisProfitQuery(byte[] buff){
		super(buff);
		// Runs after super(buff), so the instance ends up with this class's id once construction
		// finishes.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造现金产品历史收益查询
	 */
	public CashProductHisProfitQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * 业务流水号	sNo
	 */
	@Override
	public void setSessionNo(String value){
		// Without a dataset there is nowhere to store the value, so the setter returns quietly.
		// The caller gets no sign that the value was dropped.
		if(dataset != null){
					dataset.addColumn("SessionNo");
					if(dataset.getRowCount()==0) dataset.appendRow();
					// Only the first setter on an empty dataset appends a row. Every later setter,
					// this one included, writes into that row, so the query is sent as one row of
					// columns.
					dataset.updateString("SessionNo", value);

		}
	}

	/**
	 * 客户编号	sUserCode
	 */
	@Override
	public void setUserCode(String value){
		if(dataset != null){
					dataset.addColumn("UserCode");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserCode", value);

		}
	}

	/**
	 * 用户自定义字段1	sUserParam1
	 */
	@Override
	public void setUserParam1(String value){
		if(dataset != null){
					dataset.addColumn("UserParam1");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserParam1", value);

		}
	}

	/**
	 * 用户自定义字段2	sUserParam2
	 */
	@Override
	public void setUserParam2(String value){
		if(dataset != null){
					dataset.addColumn("UserParam2");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserParam2", value);

		}
	}

	/**
	 * 用户自定义字段3	sUserParam3
	 */
	@Override
	public void setUserParam3(String value){
		if(dataset != null){
					dataset.addColumn("UserParam3");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("UserParam3", value);

		}
	}

	/**
	 * 开始日期	sBeginDate	查询条件
	 */
	public void setBeginDate(String value){
		// The start date is stored as a plain string. No format is checked here, and no ordering
		// against end_date is enforced, so the caller must supply values the receiving side
		// accepts.
		if(dataset != null){
					dataset.addColumn("begin_date");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("begin_date", value);

		}
	}

	/**
	 * 客户端版本	sClientVer
	 */
	@Override
	public void setClientVer(String value){
		if(dataset != null){
					dataset.addColumn("client_ver");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("client_ver", value);

		}
	}

	/**
	 * CPUID	sCpuid
	 */
	@Override
	public void setCpuid(String value){
		if(dataset != null){
					dataset.addColumn("cpuid");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("cpuid", value);

		}
	}

	/**
	 * 硬盘序列号	sDiskSerialId
	 */
	@Override
	public void setDiskSerialId(String value){
		if(dataset != null){
					dataset.addColumn("disk_serial_id");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("disk_serial_id", value);

		}
	}

	/**
	 * 结束日期	sEndDate	查询条件
	 */
	public void setEndDate(String value){
		// Paired with begin_date to bound the query period. Like the start date, it is passed
		// through unchanged, and an empty or null value is written just as given.
		if(dataset != null){
					dataset.addColumn("end_date");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("end_date", value);

		}
	}

	/**
	 * 委托安全码	sEntrustSafety
	 */
	@Override
	public void setEntrustSafety(String value){
		if(dataset != null){
					dataset.addColumn("entrust_safety");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("entrust_safety", value);

		}
	}

	/**
	 * IMEI码	sImeiCode
	 */
	public void setImeiCode(String value){
		if(dataset != null){
					dataset.addColumn("imei_code");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("imei_code", value);

		}
	}

	/**
	 * 内网IP地址	sInternalIp
	 */
	@Override
	public void setInternalIp(String value){
		if(dataset != null){
					dataset.addColumn("internal_ip");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("internal_ip", value);

		}
	}

	/**
	 * Mac地址	sMacAddr
	 */
	@Override
	public void setMacAddr(String value){
		if(dataset != null){
					dataset.addColumn("mac_addr");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("mac_addr", value);

		}
	}

	/**
	 * 机器码	sMachineCode
	 */
	@Override
	public void setMachineCode(String value){
		if(dataset != null){
					dataset.addColumn("machine_code");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("machine_code", value);

		}
	}

	/**
	 * 手机设备号	sMobileUuid
	 */
	@Override
	public void setMobileUuid(String value){
		if(dataset != null){
					dataset.addColumn("mobile_uuid");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("mobile_uuid", value);

		}
	}

	/**
	 * 委托方式	sOpEntrustWay
	 */
	@Override
	public void setOpEntrustWay(String value){
		if(dataset != null){
					dataset.addColumn("op_entrust_way");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("op_entrust_way", value);

		}
	}

	/**
	 * 站点地址	sOpStation
	 */
	@Override
	public void setOpStation(String value){
		if(dataset != null){
					dataset.addColumn("op_station");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("op_station", value);

		}
	}

	/**
	 * 交易密码	sPassword
	 */
	@Override
	public void setPassword(String value){
		if(dataset != null){
					dataset.addColumn("password");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("password", value);

		}
	}

	/**
	 * 安全信息	sSafetyInfo
	 */
	@Override
	public void setSafetyInfo(String value){
		if(dataset != null){
					dataset.addColumn("safety_info");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("safety_info", value);

		}
	}

	/**
	 * 接口版本号	sVersion
	 */
	@Override
	public void setVersion(String value){
		if(dataset != null){
					dataset.addColumn("version");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("version", value);

		}
	}


	/**
	 * 返回参数的值
	 * @return 营业部代码	sBranchNo
	 */
	public String getBranchNo(){
		// Reads the same branch_no key that setBranchNo writes. A value set on this instance
		// therefore comes back here unchanged, and an empty string comes back when there is no
		// dataset.
		if(dataset != null){
			return dataset.getString("branch_no");
		} else {
			return "";
		}
	}

	/**
	 * 营业部代码	sBranchNo
	 */
	@Override
	public void setBranchNo(String value){
		if(dataset != null){
					dataset.addColumn("branch_no");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("branch_no", value);

		}
	}

	/**
	 * 客户号	sClientId
	 */
	@Override
	public void setClientId(String value){
		if(dataset != null){
					dataset.addColumn("client_id");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("client_id", value);

		}
	}

	/**
	 * 返回参数的值
	 * @return 客户号	sClientId
	 */
	@Override
	public String getClientId(){
		// Overrides the TradePacket getter so the value comes from this packet's client_id column.
		if(dataset != null){
			return dataset.getString("client_id");
		} else {
			return "";
		}
	}

	/**
	 * 资产帐号	sFundAccount
	 */
	@Override
	public void setFundAccount(String value){
		if(dataset != null){
					dataset.addColumn("fund_account");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("fund_account", value);

		}
	}

	/**
	 * 返回参数的值
	 * @return 资产帐号	sFundAccount
	 */
	@Override
	public String getFundAccount(){
		// Reads fund_account, the same key used by setFundAccount just above, so the set and get
		// pair round-trips on one instance.
		if(dataset != null){
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 返回参数的值
	 * @return 产品代码	sFundCode
	 */
	public String getFundCode(){
		// Unlike the account getters, this one has no @Override and exists only on this class. Its
		// key fund_code must match setFundCode below.
		if(dataset != null){
			return dataset.getString("fund_code");
		} else {
			return "";
		}
	}

	/**
	 * 产品代码	sFundCode
	 */
	public void setFundCode(String value){
		if(dataset != null){
					dataset.addColumn("fund_code");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("fund_code", value);

		}
	}

	/**
	 * 返回参数的值
	 * @return 基金公司	sFundCompany
	 */
	public String getFundCompany(){
		if(dataset != null){
			return dataset.getString("fund_company");
		} else {
			return "";
		}
	}

	/**
	 * 基金公司	sFundCompany
	 */
	public void setFundCompany(String value){
		if(dataset != null){
					dataset.addColumn("fund_company");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("fund_company", value);

		}
	}

	/**
	 * 返回参数的值
	 * @return 股东帐号	sStockAccount
	 */
	public String getStockAccount(){
		// Reads stock_account, which is a column separate from fund_account, so the two accounts
		// never overwrite each other.
		if(dataset != null){
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 股东帐号	sStockAccount
	 */
	public void setStockAccount(String value){
		if(dataset != null){
					dataset.addColumn("stock_account");
					if(dataset.getRowCount()==0) dataset.appendRow();
					dataset.updateString("stock_account", value);

		}
	}

	/**
	 * 返回参数的值
	 * @return 日期	sInitDate	返回
	 */
	public String getInitDate(){
		// init_date, remark and sum_income_balance have getters but no setters in this class, so
		// they are only read from the dataset. The date is returned as a raw string with no
		// parsing.
		if(dataset != null){
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 返回参数的值
	 * @return 扩展信息	sRemark	返回
	 */
	public String getRemark(){
		if(dataset != null){
			// Reads the remark column as it stands. An empty string here may mean either that no
			// dataset exists or whatever the dataset returns for the column.
			return dataset.getString("remark");
		} else {
			return "";
		}
	}

	/**
	 * 返回参数的值
	 * @return 历史收益	sSumIncomeBalance	返回
	 */
	public String getSumIncomeBalance(){
		if(dataset != null){
			// The income total is returned as a String, not a number, so parsing and rounding are
			// left to the caller. On the null-dataset path the result is an empty string, which
			// will not parse as a number, so callers converting it must handle that case.
			return dataset.getString("sum_income_balance");
		} else {
			return "";
		}
	}

}
