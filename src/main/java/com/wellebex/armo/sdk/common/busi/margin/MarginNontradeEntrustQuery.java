/*
 * Carries function 713, a query of non-trade entrust records, as named columns in the parent's
 * dataset. Setters for dates, statuses, the type filter, the locating entrust number, the request
 * count and the sort direction each add their column, create a row only while the dataset has
 * none, and store the value as a string. Getters read reply columns and return "" when there is no
 * dataset. getReportTime alone returns a long and falls back to 0. Six columns have both a setter
 * and a getter over the same name: entrust_no, exchange_type, position_str, report_no,
 * stock_account and stock_code.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Relies on the dataset field inherited from MarginTradePacket; every member below guards against
 * it being null.
 */
public class MarginNontradeEntrustQuery extends MarginTradePacket
{ 
	/**非交易委托信息查询*/
	public static final int FUNCTION_ID = 713;
	/** 构造函数 */
	public MarginNontradeEntrustQuery(byte[] src) { 
		// The parent receives src first, and only after that is the function id set to 713, so the
		// id is applied on top of what the parent built.
		super(src); 
		setFunctionId(FUNCTION_ID);
	}

    /** 构造函数 */
	public MarginNontradeEntrustQuery() { super(FUNCTION_ID); }
	
	/**预留字段	action_in	string	**/
	public void setActionIn(String actionIn)
	{
		// With a null dataset nothing is stored and no error is raised; every setter in this class
		// shares this guard.
		if(dataset == null)	return;
		dataset.addColumn("action_in");
		// A row is appended only when the dataset has none, so from an empty dataset any number of
		// setter calls leaves one row. Example: setting begin_date, end_date and query_type in
		// turn gives a row count of 1.
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("action_in", actionIn);
	}
	/**开始日期	begin_date	ASCII	**/
	public void setBeginDate(String beginDate)
	{
		if(dataset == null)	return;
		// begin_date and end_date bound the query. Neither setter checks the format or the order
		// of the dates, so an end date before the begin date is passed on unchanged.
		dataset.addColumn("begin_date");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("begin_date", beginDate);
	}
	/**设置委托状态	en_entrust_status	ASCII	**/
	public void setEnEntrustStatus(String enEntrustStatus)
	{
		if(dataset == null)	return;
		dataset.addColumn("en_entrust_status");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("en_entrust_status", enEntrustStatus);
	}
	/**设置非交易委托类型	en_gh_type	string	**/
	public void setEnGhType(String enGhType)
	{
		if(dataset == null)	return;
		dataset.addColumn("en_gh_type");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("en_gh_type", enGhType);
	}
	/**设置结束日期	end_date	ASCII	**/
	public void setEndDate(String endDate)
	{
		if(dataset == null)	return;
		dataset.addColumn("end_date");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("end_date", endDate);
	}
	/**设置定位委托号	locate_entrust_no	ASCII	**/
	public void setLocateEntrustNo(String locateEntrustNo)
	{
		if(dataset == null)	return;
		dataset.addColumn("locate_entrust_no");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("locate_entrust_no", locateEntrustNo);
	}
	/**设置查询类型	query_type	ASCII	**/
	public void setQueryType(String queryType)
	{
		if(dataset == null)	return;
		dataset.addColumn("query_type");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("query_type", queryType);
	}
	/**设置请求全部数据时的填充数量	request_num	int	**/
	public void setRequestNum(String requestNum)
	{
		if(dataset == null)	return;
		dataset.addColumn("request_num");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		// request_num is described as int but goes in as a String; no parsing or range check
		// happens here.
		dataset.updateString("request_num", requestNum);
	}
	/**设置排序方向	sort_direction	ASCII	**/
	public void setSortDirection(String sortDirection)
	{
		if(dataset == null)	return;
		dataset.addColumn("sort_direction");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("sort_direction", sortDirection);
	}
	
	/**获取委托编号	entrust_no	ASCII	**/
	public String getEntrustNo()
	{
		// Returns "" rather than null when the dataset is missing, the same fallback used by every
		// String getter in this class.
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}
	/**设置委托编号	entrust_no	ASCII	**/
	public void setEntrustNo(String entrustNo)
	{
		if(dataset == null)	return;
		// Writes the same entrust_no column that getEntrustNo reads, so the two methods share one
		// value.
		dataset.addColumn("entrust_no");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("entrust_no", entrustNo);
	}
	/**获取交易市场	exchange_type	ASCII	**/
	public String getExchangeType()
	{
		if(dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}
	/**设置交易市场	exchange_type	ASCII	**/
	@Override
	public void setExchangeType(String exchangeType)
	{
		// Overrides the parent's setter; this body writes exchange_type straight into the dataset
		// and shares the column with getExchangeType.
		if(dataset == null)	return;
		dataset.addColumn("exchange_type");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("exchange_type", exchangeType);
	}
	/**获取定位串	position_str	ASCII	**/
	public String getPositionStr()
	{
		if(dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}
	/**设置定位串	position_str	ASCII	**/
	public void setPositionStr(String positionStr)
	{
		// Shares the position_str column with getPositionStr above; the value is stored as given,
		// with no check.
		if(dataset == null)	return;
		dataset.addColumn("position_str");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("position_str", positionStr);
	}
	/**获取回报号	report_no	ASCII	**/
	public String getReportNo()
	{
		if(dataset != null)
			return dataset.getString("report_no");
		else
			return "";
	}
	/**设置回报号	report_no	ASCII	**/
	public void setReportNo(String reportNo)
	{
		if(dataset == null)	return;
		dataset.addColumn("report_no");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("report_no", reportNo);
	}
	/**获取股东帐户	stock_account	ASCII	**/
	public String getStockAccount()
	{
		if(dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}
	/**设置股东帐户	stock_account	ASCII	**/
	public void setStockAccount(String stockAccount)
	{
		if(dataset == null)	return;
		dataset.addColumn("stock_account");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("stock_account", stockAccount);
	}
	/**获取证券代码	stock_code	ASCII	**/
	public String getStockCode()
	{
		if(dataset != null)
			return dataset.getString("stock_code");
		else
			return "";
	}
	/**设置证券代码	stock_code	ASCII	**/
	public void setStockCode(String stockCode)
	{
		if(dataset == null)	return;
		dataset.addColumn("stock_code");
		if(dataset.getRowCount() == 0 ) dataset.appendRow();
		dataset.updateString("stock_code", stockCode);
	}
	/**获取批次号	batch_no	ASCII	**/
	public String getBatchNo()
	{
		if(dataset != null)
			return dataset.getString("batch_no");
		else
			return "";
	}
	/**获取机构编码	branch_no	ASCII	**/
	public String getBranchNo()
	{
		if(dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}
	/**获取转入机构代码	branch_no_in	ASCII	**/
	public String getBranchNoIn()
	{
		if(dataset != null)
			return dataset.getString("branch_no_in");
		else
			return "";
	}
	/**获取转出机构代码	branch_no_out	ASCII	**/
	public String getBranchNoOut()
	{
		if(dataset != null)
			return dataset.getString("branch_no_out");
		else
			return "";
	}
	/**获取成交数量	business_amount	ASCII	**/
	public String getBusinessAmount()
	{
		if(dataset != null)
			return dataset.getString("business_amount");
		else
			return "";
	}
	/**获取成交均价	business_price	ASCII	**/
	public String getBusinessPrice()
	{
		if(dataset != null)
			return dataset.getString("business_price");
		else
			return "";
	}
	/**获取是否可撤	cancel_flag	ASCII	**/
	public String getCancelFlag()
	{
		if(dataset != null)
			return dataset.getString("cancel_flag");
		else
			return "";
	}
	/**获取无法撤单原因	cancel_info	ASCII	**/
	public String getCancelInfo()
	{
		if(dataset != null)
			return dataset.getString("cancel_info");
		else
			return "";
	}
	/**获取客户编号	client_id	ASCII	**/
	@Override
	public String getClientId()
	{
		if(dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}
	/**获取转入客户编号	client_id_in	ASCII	**/
	public String getClientIdIn()
	{
		if(dataset != null)
			return dataset.getString("client_id_in");
		else
			return "";
	}
	/**获取转出客户编号	client_id_out	ASCII	**/
	public String getClientIdOut()
	{
		if(dataset != null)
			return dataset.getString("client_id_out");
		else
			return "";
	}
	/**获取客户名称	client_name	ASCII	**/
	public String getClientName()
	{
		if(dataset != null)
			return dataset.getString("client_name");
		else
			return "";
	}
	/**获取当前日期	curr_date	ASCII	**/
	public String getCurrDate()
	{
		if(dataset != null)
			return dataset.getString("curr_date");
		else
			return "";
	}
	/**获取当前时间	curr_time	ASCII	**/
	public String getCurrTime()
	{
		if(dataset != null)
			return dataset.getString("curr_time");
		else
			return "";
	}
	/**获取委托数量	entrust_amount	double	**/
	public String getEntrustAmount()
	{
		// Described as double but read as a string; no numeric conversion happens here, so callers
		// parse the amount themselves, as they must for entrust_balance and entrust_price.
		if(dataset != null)
			return dataset.getString("entrust_amount");
		else
			return "";
	}
	/**获取委托余额	entrust_balance	double	**/
	public String getEntrustBalance()
	{
		if(dataset != null)
			return dataset.getString("entrust_balance");
		else
			return "";
	}
	/**获取委托方向	entrust_bs	ASCII	**/
	public String getEntrustBs()
	{
		if(dataset != null)
			return dataset.getString("entrust_bs");
		else
			return "";
	}
	/**获取委托日期	entrust_date	ASCII	**/
	public String getEntrustDate()
	{
		if(dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}
	/**获取委托价格	entrust_price	double	**/
	public String getEntrustPrice()
	{
		if(dataset != null)
			return dataset.getString("entrust_price");
		else
			return "";
	}
	/**获取委托属性	entrust_prop	ASCII	**/
	public String getEntrustProp()
	{
		if(dataset != null)
			return dataset.getString("entrust_prop");
		else
			return "";
	}
	/**获取委托状态	entrust_status	ASCII	**/
	public String getEntrustStatus()
	{
		if(dataset != null)
			return dataset.getString("entrust_status");
		else
			return "";
	}
	/**获取委托时间	entrust_time	ASCII	**/
	public String getEntrustTime()
	{
		if(dataset != null)
			return dataset.getString("entrust_time");
		else
			return "";
	}
	/**获取委托方式	entrust_type	ASCII	**/
	public String getEntrustType()
	{
		if(dataset != null)
			return dataset.getString("entrust_type");
		else
			return "";
	}
	/**获取冻结编号	frozen_no	ASCII	**/
	public String getFrozenNo()
	{
		if(dataset != null)
			return dataset.getString("frozen_no");
		else
			return "";
	}
	/**获取转出证券冻结编号	frozhen_no_1	ASCII	**/
	public String getFrozhenNo1()
	{
		// The column name frozhen_no_1 is passed exactly as spelled, and getString looks the
		// column up under that name.
		if(dataset != null)
			return dataset.getString("frozhen_no_1");
		else
			return "";
	}
	/**获取资金账号	fund_account	ASCII	**/
	@Override
	public String getFundAccount()
	{
		// Overrides the parent's getter and reads fund_account from this packet's dataset.
		if(dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}
	/**获取转入资金账号	fund_account_in	ASCII	**/
	public String getFundAccountIn()
	{
		if(dataset != null)
			return dataset.getString("fund_account_in");
		else
			return "";
	}
	/**获取转出资金账号	fund_account_out	ASCII	**/
	public String getFundAccountOut()
	{
		if(dataset != null)
			return dataset.getString("fund_account_out");
		else
			return "";
	}
	/**获取柜台错误信息	gh_error_info	ASCII	**/
	public String getGhErrorInfo()
	{
		// Error details are kept in separate columns: gh_error_info, gh_error_no and
		// jys_error_info are each read on their own, with no merging here.
		if(dataset != null)
			return dataset.getString("gh_error_info");
		else
			return "";
	}
	/**获取柜台错误码	gh_error_no	ASCII	**/
	public String getGhErrorNo()
	{
		if(dataset != null)
			return dataset.getString("gh_error_no");
		else
			return "";
	}
	/**获取非交易业务名称	gh_name	ASCII	**/
	public String getGhName()
	{
		if(dataset != null)
			return dataset.getString("gh_name");
		else
			return "";
	}
	/**获取非交易类别	gh_type	ASCII	**/
	public String getGhType()
	{
		if(dataset != null)
			return dataset.getString("gh_type");
		else
			return "";
	}
	/**获取开户日期	init_date	ASCII	**/
	public String getInitDate()
	{
		if(dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}
	/**获取交易所错误	jys_error_info	ASCII	**/
	public String getJysErrorInfo()
	{
		if(dataset != null)
			return dataset.getString("jys_error_info");
		else
			return "";
	}
	/**获取自然日	nature_day	ASCII	**/
	public String getNatureDay()
	{
		if(dataset != null)
			return dataset.getString("nature_day");
		else
			return "";
	}
	/**获取委托方式	op_entrust_way	ASCII	**/
	public String getOpEntrustWay()
	{
		if(dataset != null)
			return dataset.getString("op_entrust_way");
		else
			return "";
	}
	/**获取委托站点	op_station	ASCII	**/
	public String getOpStation()
	{
		if(dataset != null)
			return dataset.getString("op_station");
		else
			return "";
	}
	/**获取开户营业部	open_branch_no	ASCII	**/
	public String getOpenBranchNo()
	{
		if(dataset != null)
			return dataset.getString("open_branch_no");
		else
			return "";
	}
	/**获取申报时间	report_time	int	**/
	public long getReportTime()
	{
		// This is the only getter here that uses getLong. With no dataset it returns 0 rather than
		// "", so a 0 result can mean either a missing dataset or a stored zero.
		if(dataset != null)
			return dataset.getLong("report_time");
		else
			return 0;
	}
	/**获取席位号	seat_no	ASCII	**/
	public String getSeatNo()
	{
		if(dataset != null)
			return dataset.getString("seat_no");
		else
			return "";
	}
	/**获取转入席位号	seat_no_in	ASCII	**/
	public String getSeatNoIn()
	{
		if(dataset != null)
			return dataset.getString("seat_no_in");
		else
			return "";
	}
	/**获取转出席位号	seat_no_out	ASCII	**/
	public String getSeatNoOut()
	{
		if(dataset != null)
			return dataset.getString("seat_no_out");
		else
			return "";
	}
	/**获取默认操作员代码	staff_code	ASCII	**/
	public String getStaffCode()
	{
		if(dataset != null)
			return dataset.getString("staff_code");
		else
			return "";
	}
	/**获取状态名称	status_name	ASCII	**/
	public String getStatusName()
	{
		if(dataset != null)
			return dataset.getString("status_name");
		else
			return "";
	}
	/**获取转入股东帐户	stock_account_in	ASCII	**/
	public String getStockAccountIn()
	{
		if(dataset != null)
			return dataset.getString("stock_account_in");
		else
			return "";
	}
	/**获取转出股东帐户	stock_account_out	ASCII	**/
	public String getStockAccountOut()
	{
		if(dataset != null)
			return dataset.getString("stock_account_out");
		else
			return "";
	}
	/**获取证券名称	stock_name	ASCII	**/
	public String getStockName()
	{
		if(dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}
	/**获取证券类别	stock_type	ASCII	**/
	public String getStockType()
	{
		if(dataset != null)
			return dataset.getString("stock_type");
		else
			return "";
	}
	/**获取非交易状态描述	trade_name	ASCII	**/
	public String getTradeName()
	{
		if(dataset != null)
			return dataset.getString("trade_name");
		else
			return "";
	}
	/**获取交易所撤单状态	unfrozen_status	ASCII	**/
	public String getUnfrozenStatus()
	{
		// As with the other getters, the status comes back as raw text, or "" when there is no
		// dataset.
		if(dataset != null)
			return dataset.getString("unfrozen_status");
		else
			return "";
	}
	
}
