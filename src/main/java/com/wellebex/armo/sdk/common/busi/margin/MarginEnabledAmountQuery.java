/*
 * Builds the request for function 301 and reads its reply. Setters fill inputs such as entrust_bs,
 * entrust_price, exchange_type, stock_account and stock_code. Getters return enable_amount,
 * delist_date, residual_days, stock_plate, warning_info and error fields. Request and reply share
 * the inherited dataset, so setters write into a row and getters read named columns of whatever
 * that dataset currently holds. Every setter skips a null dataset, declares its column, and
 * appends a row only when the table is empty. Every getter falls back to an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
*
* 融资融券可用数量查询-301
**/
public class MarginEnabledAmountQuery extends MarginTradePacket {

	/**
	 * 功能号：301
	 */
	public static final int FUNCTION_ID = 301;

	/**
	 * 通过包体构造发送对象
	 * 
	 * @param buffer 包体数据
	 */
	public MarginEnabledAmountQuery(byte[] buffer) {
		super(buffer);
		// The id 301 is assigned after super(buffer) has handled the body.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 新建默认请求对象
	 */
	public MarginEnabledAmountQuery() {
		// The empty request relies on the superclass to record the id. Fields are added only by
		// the setters below.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 SessionNo
	 */
	@Override
	public void setSessionNo(String value) {
		// SessionNo is kept in mixed case as written. The setter stores whatever string it
		// receives under that exact column key.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// The row is appended only for an empty table. After the first setter has run, all
			// later setters write into the existing row rather than adding one each.
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("SessionNo", value);
		}
	}

	/**
	 * 设置 UserCode
	 */
	@Override
	public void setUserCode(String value) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserCode", value);
		}
	}

	/**
	 * 设置 UserParam1
	 */
	@Override
	public void setUserParam1(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserParam1", value);
		}
	}

	/**
	 * 设置 UserParam2
	 */
	@Override
	public void setUserParam2(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserParam2", value);
		}
	}

	/**
	 * 设置 UserParam3
	 */
	@Override
	public void setUserParam3(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserParam3", value);
		}
	}

	/**
	 * 设置 bk_enable_balance
	 */
	public void setBkEnableBalance(String value) {
		// bk_enable_balance is stored as text like the other inputs, and the class neither checks
		// nor converts it.
		if (dataset != null) {
			dataset.addColumn("bk_enable_balance");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("bk_enable_balance", value);
		}
	}

	/**
	 * 设置 branch_no 分支机构
	 */
	@Override
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * 设置 client_id 客户代码
	 */
	@Override
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	/**
	 * 设置 client_ver 客户端版本
	 */
	@Override
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}

	/**
	 * 设置 corp_risk_level 风险等级
	 */
	public void setCorpRiskLevel(String value) {
		// The risk level is passed through as a string, with no allowed range enforced here.
		if (dataset != null) {
			dataset.addColumn("corp_risk_level");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("corp_risk_level", value);
		}
	}

	/**
	 * 设置 entrust_bs 买卖方向
	 */
	public void setEntrustBs(String value) {
		// The direction code is written as a raw string. No allowed values are checked here, so an
		// unexpected code reaches the dataset unchanged.
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("entrust_bs", value);
		}
	}

	/**
	 * 设置 entrust_price 委托价格
	 */
	public void setEntrustPrice(String value) {
		// Prices travel as strings, so the caller chooses the text form, for example "10.50".
		// Nothing here parses, rounds or pads it.
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("entrust_price", value);
		}
	}

	/**
	 * 设置 entrust_prop 委托属性
	 */
	public void setEntrustProp(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("entrust_prop", value);
		}
	}

	/**
	 * 设置 entrust_safety 委托安全类型
	 */
	@Override
	public void setEntrustSafety(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}

	/**
	 * 设置 exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String value) {
		// This overrides the parent setter so that the market code lands in this dataset's
		// exchange_type column.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 设置 fund_account 资金账户
	 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	/**
	 * 设置 imei_code IMEI码
	 */
	public void setImeiCode(String value) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}

	/**
	 * 设置 internal_ip 机器的内部IP地址
	 */
	@Override
	public void setInternalIp(String value) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("internal_ip", value);
		}
	}

	/**
	 * 设置 mac_addr MAC地址
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	 * 设置 mobile_uuid 手机标识
	 */
	@Override
	public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	/**
	 * 设置 op_entrust_way 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * 设置 op_station 站点
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * 设置 password 密码
	 */
	@Override
	public void setPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("password");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	 * 设置 stock_account 股东帐号
	 */
	public void setStockAccount(String value) {
		// stock_account is an input only. This class has no getter for it, so the value cannot be
		// read back through this type.
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("stock_account", value);
		}
	}

	/**
	 * 设置 stock_code 证券代码
	 */
	public void setStockCode(String value) {
		// Along with exchange_type, this identifies the security the query is about. Both are
		// stored verbatim in the same row.
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("stock_code", value);
		}
	}

	/**
	 * 设置 version 版本号
	 */
	@Override
	public void setVersion(String value) {
		if (dataset != null) {
			dataset.addColumn("version");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("version", value);
		}
	}

	/**
	 * 获取 delist_date 退市日期
	 */
	public String getDelistDate() {
		if (dataset != null) {
			return dataset.getString("delist_date");
		}
		return "";
	}

	/**
	 * 获取 elig_riskmatch_flag 是否符合风险匹配
	 */
	public String getEligRiskmatchFlag() {
		if (dataset != null) {
			return dataset.getString("elig_riskmatch_flag");
		}
		return "";
	}

	/**
	 * 获取 enable_amount 可用数量
	 */
	public String getEnableAmount() {
		// The available quantity comes back as text, so it must be converted before any
		// arithmetic. An empty string here means the value is absent, not zero.
		if (dataset != null) {
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 获取 error_info 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// This override reads error_info from the dataset instead of using the parent's
		// implementation.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取 error_no 错误号
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 获取 residual_days 剩余交易天数
	 */
	public String getResidualDays() {
		// residual_days is returned as text. A caller that compares day counts must parse it
		// first.
		if (dataset != null) {
			return dataset.getString("residual_days");
		}
		return "";
	}

	/**
	 * 获取 stock_plate 板块
	 */
	public String getStockPlate() {
		if (dataset != null) {
			return dataset.getString("stock_plate");
		}
		return "";
	}

	/**
	 * 获取 warning_info 警示信息
	 */
	public String getWarningInfo() {
		// warning_info is the last reply column read here and falls back to an empty string like
		// the others.
		if (dataset != null) {
			return dataset.getString("warning_info");
		}
		return "";
	}

}
