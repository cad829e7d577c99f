/*
 * Builds and reads one trade packet whose function id is FUNCTION_ID, keeping its fields in the
 * inherited dataset. Setter methods declare a named column, append a first row if the dataset has
 * none, and write a string. Getter methods read a column by name. Each method checks the dataset
 * for null first: a setter then does nothing and a getter returns an empty string. Some columns,
 * among them position_str, stock_account, contract_id, join_contract_id and exchange_type, have
 * both a setter and a getter on the same name, while the rest are only written or only read.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购申请查询
 */
public class RepurchaseShenqingQuery extends TradePacket
{
	/**功能号*/
	public static final int FUNCTION_ID = 7795;
	
	/**
	 * Wraps received bytes: super(data) runs first, as Java requires, and the function id is set
	 * afterwards, so FUNCTION_ID is applied after anything the parent constructor sets.
	 */
	public RepurchaseShenqingQuery ( byte[] data )
	{
		super ( data );
		setFunctionId ( FUNCTION_ID );
	}
	
	/**
	 * Builds an empty request; the id goes straight to the parent constructor, and no dataset work
	 * is done here.
	 */
	public RepurchaseShenqingQuery ()
	{
		super ( FUNCTION_ID );
	}
	
	/**
	 * 设置字段:请求记录数
	 * 参数：String request_num
	 */
	public void setRequestNum ( String request_num )
	{
	// With a null dataset the setter returns at once and the value is dropped without any error.
	if ( dataset != null )
		{
		// The column is added before any row is made or written, so the write below names a column
		// this method has just declared.
		dataset.addColumn ( "request_num" );
		// Appends a row only when the dataset is empty. If setRequestNum runs first it sees a
		// count of 0 and appends; setPositionStr then sees a count of 1 and appends nothing, so a
		// run of setters does not keep adding rows.
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		// Writes by column name only; which row receives the value is decided by the dataset, not
		// here.
		dataset.updateString ( "request_num", request_num );
		}
	}
	/**
	 * 设置字段:定位串
	 * 参数：String position_str
	 */
	public void setPositionStr ( String position_str )
	{
	if ( dataset != null )
		{
		// position_str is also read by getPositionStr, so a value read from one packet can be
		// passed to this setter on another.
		dataset.addColumn ( "position_str" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "position_str", position_str );
		}
	}
	/**
	 * 设置字段:查询方式
	 * 参数：String query_type
	 */
	public void setQueryType ( String query_type )
	{
	if ( dataset != null )
		{
		// query_type is only written by this class; no getter reads it back.
		dataset.addColumn ( "query_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "query_type", query_type );
		}
	}
	/**
	 * 设置字段:市场代码
	 * 参数：String exchange_type
	 */
	@Override
	public void setExchangeType ( String exchange_type )
	{
	// Overrides the inherited setter without calling it, repeating the add-column, ensure-row and
	// write steps on exchange_type.
	if ( dataset != null )
		{
		dataset.addColumn ( "exchange_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "exchange_type", exchange_type );
		}
	}
	/**
	 * 设置字段:股东帐号
	 * 参数：String stock_account
	 */
	public void setStockAccount ( String stock_account )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "stock_account" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "stock_account", stock_account );
		}
	}
	/**
	 * 设置字段:合同编号
	 * 参数：String contract_id
	 */
	public void setContractId ( String contract_id )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "contract_id" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "contract_id", contract_id );
		}
	}
	/**
	 * 设置字段:备份合同编号
	 * 参数：String join_contract_id
	 */
	public void setJoinContractId ( String join_contract_id )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "join_contract_id" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "join_contract_id", join_contract_id );
		}
	}
	/**
	 * 设置字段:开始日期
	 * 参数：String begin_date
	 */
	public void setBeginDate ( String begin_date )
	{
	if ( dataset != null )
		{
		// Dates are taken as plain strings; no format or range check happens here.
		dataset.addColumn ( "begin_date" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "begin_date", begin_date );
		}
	}
	/**
	 * 设置字段:结束日期
	 * 参数：String end_date
	 */
	public void setEndDate ( String end_date )
	{
	if ( dataset != null )
		{
		// No order between begin_date and end_date is enforced; each is written on its own, so an
		// end before the begin is passed on unchanged.
		dataset.addColumn ( "end_date" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "end_date", end_date );
		}
	}
	/**
	 * 设置字段:回报开始日期
	 * 参数：String back_begin_date
	 */
	public void setBackBeginDate ( String back_begin_date )
	{
	if ( dataset != null )
		{
		// back_begin_date and back_end_date are separate columns from begin_date and end_date, and
		// get the same unchecked string handling.
		dataset.addColumn ( "back_begin_date" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "back_begin_date", back_begin_date );
		}
	}
	/**
	 * 设置字段:回报结束日期
	 * 参数：String back_end_date
	 */
	public void setBackEndDate ( String back_end_date )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "back_end_date" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "back_end_date", back_end_date );
		}
	}
	/**
	 * 获取字段:业务类型
	 * 返回：String apply_type_name
	 */
	public  String  getApplyTypeName ()
	{
	// Returns an empty string, never null, when there is no dataset, so callers cannot tell a
	// missing dataset from a blank field.
	if ( dataset != null )
		{
		// Reads by name with no row index; the row used, and the result for a column the reply
		// lacks, are up to the dataset.
		return dataset.getString ( "apply_type_name" );
		}
	return "";
	}
	/**
	 * 获取字段:担保比例
	 * 返回：String assure_ratio
	 */
	public  String  getAssureRatio ()
	{
	if ( dataset != null )
		{
		// Ratios and amounts come back as strings; any numeric parsing is left to the caller.
		return dataset.getString ( "assure_ratio" );
		}
	return "";
	}
	/**
	 * 获取字段:回报金额
	 * 返回：String back_balance
	 */
	public  String  getBackBalance ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "back_balance" );
		}
	return "";
	}
	/**
	 * 获取字段:营业部代码
	 * 返回：String branch_no
	 */
	public  String  getBranchNo ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "branch_no" );
		}
	return "";
	}
	
	/**
	 * 获取字段:合同编号
	 * 返回：String contract_id
	 */
	public  String  getContractId ()
	{
	if ( dataset != null )
		{
		// Reads the same contract_id column that setContractId writes.
		return dataset.getString ( "contract_id" );
		}
	return "";
	}
	/**
	 * 获取字段:合同类型
	 * 返回：String contract_type_name
	 */
	public  String  getContractTypeName ()
	{
	if ( dataset != null )
		{
		// contract_type_name is a different column from srp_contract_type, which
		// getSrpContractType reads, though both carry the same label.
		return dataset.getString ( "contract_type_name" );
		}
	return "";
	}
	/**
	 * 获取字段:回报日期
	 * 返回：String date_back
	 */
	public  String  getDateBack ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "date_back" );
		}
	return "";
	}
	/**
	 * 获取字段:委托数量
	 * 返回：String entrust_amount
	 */
	public  String  getEntrustAmount ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_amount" );
		}
	return "";
	}
	/**
	 * 获取字段:委托金额
	 * 返回：String entrust_balance
	 */
	public  String  getEntrustBalance ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_balance" );
		}
	return "";
	}
	/**
	 * 获取字段:委托日期
	 * 返回：String entrust_date
	 */
	public  String  getEntrustDate ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_date" );
		}
	return "";
	}
	/**
	 * 获取字段:市场代码
	 * 返回：String exchange_type
	 */
	public  String  getExchangeType ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "exchange_type" );
		}
	return "";
	}
	/**
	 * 获取字段:高管标志
	 * 返回：String executives_flag
	 */
	public  String  getExecutivesFlag ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "executives_flag" );
		}
	return "";
	}
	/**
	 * 获取字段:预期年息
	 * 返回：String expire_year_rate
	 */
	public  String  getExpireYearRate ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "expire_year_rate" );
		}
	return "";
	}
	/**
	 * 获取字段:资金账号
	 * 返回：String fund_account
	 */
	@Override
	public  String  getFundAccount ()
	{
	if ( dataset != null )
		{
		// Overrides the inherited getter without calling it, reading fund_account from this
		// packet's dataset with the same empty-string fallback.
		return dataset.getString ( "fund_account" );
		}
	return "";
	}
	/**
	 * 获取字段:起息日期
	 * 返回：String init_date
	 */
	public  String  getInitDate ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "init_date" );
		}
	return "";
	}
	/**
	 * 获取字段:备份合同编号
	 * 返回：String join_contract_id
	 */
	public  String  getJoinContractId ()
	{
	if ( dataset != null )
		{
		// join_contract_id is written by setJoinContractId and read here, under one column name.
		return dataset.getString ( "join_contract_id" );
		}
	return "";
	}
	/**
	 * 获取字段:解冻日期
	 * 返回：String lift_date
	 */
	public  String  getLiftDate ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "lift_date" );
		}
	return "";
	}
	/**
	 * 获取字段:折算前限售数量
	 * 返回：String limit_orig_value
	 */
	public  String  getLimitOrigValue ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "limit_orig_value" );
		}
	return "";
	}
	/**
	 * 获取字段:限售转让价格
	 * 返回：String limit_transfer_price
	 */
	public  String  getLimitTransferPrice ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "limit_transfer_price" );
		}
	return "";
	}
	/**
	 * 获取字段:预警保证金比例
	 * 返回：String margin_alert_ratio
	 */
	public  String  getMarginAlertRatio ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "margin_alert_ratio" );
		}
	return "";
	}
	/**
	 * 获取字段:关注保证金比例
	 * 返回：String margin_focus_ratio
	 */
	public  String  getMarginFocusRatio ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "margin_focus_ratio" );
		}
	return "";
	}
	/**
	 * 获取字段:处理保证金比例
	 * 返回：String margin_treat_ratio
	 */
	public  String  getMarginTreatRatio ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "margin_treat_ratio" );
		}
	return "";
	}
	/**
	 * 获取字段:定位串
	 * 返回：String position_str
	 */
	public  String  getPositionStr ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "position_str" );
		}
	return "";
	}
	/**
	 * 获取字段:证券属性名称
	 * 返回：String property_name
	 */
	public  String  getPropertyName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "property_name" );
		}
	return "";
	}
	/**
	 * 获取字段:申报序号
	 * 返回：String report_id
	 */
	public  String  getReportId ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "report_id" );
		}
	return "";
	}
	/**
	 * 获取字段:委托编号
	 * 返回：String serial_no
	 */
	public  String  getSerialNo ()
	{
	if ( dataset != null )
		{
		// serial_no has no setter in this class; it is only read.
		return dataset.getString ( "serial_no" );
		}
	return "";
	}
	/**
	 * 获取字段:申请状态
	 * 返回：String srp_apply_status
	 */
	public  String  getSrpApplyStatus ()
	{
	if ( dataset != null )
		{
		// Status and type values are returned as raw strings; no mapping to names is done here,
		// and status_name is a separate column.
		return dataset.getString ( "srp_apply_status" );
		}
	return "";
	}
	/**
	 * 获取字段:申请类型
	 * 返回：String srp_apply_type
	 */
	public  String  getSrpApplyType ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_apply_type" );
		}
	return "";
	}
	/**
	 * 获取字段:合同类型
	 * 返回：String srp_contract_type
	 */
	public  String  getSrpContractType ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_contract_type" );
		}
	return "";
	}
	/**
	 * 获取字段:品种
	 * 返回：String srp_kind
	 */
	public  String  getSrpKind ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_kind" );
		}
	return "";
	}
	/**
	 * 获取字段:委托状态名称
	 * 返回：String status_name
	 */
	public  String  getStatusName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "status_name" );
		}
	return "";
	}
	/**
	 * 获取字段:股东帐号
	 * 返回：String stock_account
	 */
	public  String  getStockAccount ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_account" );
		}
	return "";
	}
	/**
	 * 获取字段:证券代码
	 * 返回：String stock_code
	 */
	public  String  getStockCode ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_code" );
		}
	return "";
	}
	/**
	 * 获取字段:证券名称
	 * 返回：String stock_name
	 */
	public  String  getStockName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_name" );
		}
	return "";
	}
	/**
	 * 获取字段:证券属性
	 * 返回：String stock_property
	 */
	public  String  getStockProperty ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_property" );
		}
	return "";
	}
	/**
	 * 获取字段:证券类别
	 * 返回：String stock_type
	 */
	public  String  getStockType ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_type" );
		}
	return "";
	}
	/**
	 * 获取字段:证券类别名称
	 * 返回：String stock_type_name
	 */
	public  String  getStockTypeName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_type_name" );
		}
	return "";
	}
	/**
	 * 获取字段:是否可撤
	 * 返回：String withdraw_flag
	 */
	public  String  getWithdrawFlag ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "withdraw_flag" );
		}
	return "";
	}
	
	/**
	 * 获取字段:客户编号
	 * 返回：String client_id
	 */
	@Override
	public  String  getClientId ()
	{
	if ( dataset != null )
		{
		// Overrides the inherited getter without calling it and reads client_id from this packet's
		// dataset.
		return dataset.getString ( "client_id" );
		}
	return "";
	}
}
