/*
 * Builds and reads a trade packet whose function id is FUNCTION_ID, storing each field as a named
 * string column in the inherited dataset. The eight setters fill request columns, adding a first
 * row only if the dataset is empty, and the getters read reply columns by name. A null dataset
 * turns each setter into a no-op and makes each getter return an empty string. Columns such as
 * position_str, stock_account, stock_code, entrust_no and exchange_type are shared by a setter and
 * a getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购委托查询
 */
public class RepurchaseWeituoQuery extends TradePacket
{
	/**功能号*/
	public static final int FUNCTION_ID = 7787;
	
	/**
	 * super(data) runs first and FUNCTION_ID is set after it, so the id is applied after anything
	 * the parent constructor does.
	 */
	public RepurchaseWeituoQuery ( byte[] data )
	{
		super ( data );
		setFunctionId ( FUNCTION_ID );
	}
	
	/**
	 * Creates an empty packet, passing the id straight to the parent constructor.
	 */
	public RepurchaseWeituoQuery ()
	{
		super ( FUNCTION_ID );
	}
	
	/**
	 * 设置字段:请求记录数
	 * 参数：String request_num
	 */
	public void setRequestNum ( String request_num )
	{
	// With a null dataset this returns at once and request_num is dropped.
	if ( dataset != null )
		{
		dataset.addColumn ( "request_num" );
		// Only an empty dataset gets a new row: after the first setter appends one, the count is 1
		// and every later setter skips the append.
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		// Writes by column name; the target row is chosen by the dataset.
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
		dataset.addColumn ( "query_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "query_type", query_type );
		}
	}
	/**
	 * 设置字段:查询模式
	 * 参数：String query_mode
	 */
	public void setQueryMode ( String query_mode )
	{
	if ( dataset != null )
		{
		// query_mode is its own column, separate from query_type set above; both are write-only
		// here.
		dataset.addColumn ( "query_mode" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "query_mode", query_mode );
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
	 * 设置字段:证券代码
	 * 参数：String stock_code
	 */
	public void setStockCode ( String stock_code )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "stock_code" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "stock_code", stock_code );
		}
	}
	/**
	 * 设置字段:委托编号
	 * 参数：String entrust_no
	 */
	public void setEntrustNo ( String entrust_no )
	{
	if ( dataset != null )
		{
		// entrust_no is written here and read by getEntrustNo under the same name.
		dataset.addColumn ( "entrust_no" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "entrust_no", entrust_no );
		}
	}
	/**
	 * 设置字段:市场代码
	 * 参数：String exchange_type
	 */
	@Override
	public void setExchangeType ( String exchange_type )
	{
	// Overrides the inherited setter without calling it, repeating the same declare, ensure-row
	// and write steps.
	if ( dataset != null )
		{
		dataset.addColumn ( "exchange_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "exchange_type", exchange_type );
		}
	}
	/**
	 * 获取字段:回报金额
	 * 返回：String back_balance
	 */
	public  String  getBackBalance ()
	{
	// Returns an empty string rather than null when there is no dataset, so a missing dataset and
	// a blank value look the same.
	if ( dataset != null )
		{
		// Reads by name with no row index; which row is read, and what an absent column yields,
		// depend on the dataset.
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
	 * 获取字段:交易方向
	 * 返回：String bs_name
	 */
	public  String  getBsName ()
	{
	if ( dataset != null )
		{
		// bs_name and entrust_bs are distinct columns, read by getBsName and getEntrustBs.
		return dataset.getString ( "bs_name" );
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
		return dataset.getString ( "contract_id" );
		}
	return "";
	}
	/**
	 * 获取字段:当前日期
	 * 返回：String curr_date
	 */
	public  String  getCurrDate ()
	{
	if ( dataset != null )
		{
		// curr_date and curr_time are separate string columns and are not combined here.
		return dataset.getString ( "curr_date" );
		}
	return "";
	}
	/**
	 * 获取字段:当前时间
	 * 返回：String curr_time
	 */
	public  String  getCurrTime ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "curr_time" );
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
	 * 获取字段:买卖方向
	 * 返回：String entrust_bs
	 */
	public  String  getEntrustBs ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_bs" );
		}
	return "";
	}
	/**
	 * 获取字段:委托编号
	 * 返回：String entrust_no
	 */
	public  String  getEntrustNo ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_no" );
		}
	return "";
	}
	/**
	 * 获取字段:委托属性
	 * 返回：String entrust_prop
	 */
	public  String  getEntrustProp ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_prop" );
		}
	return "";
	}
	/**
	 * 获取字段:委托状态
	 * 返回：String entrust_status
	 */
	public  String  getEntrustStatus ()
	{
	if ( dataset != null )
		{
		// entrust_status holds the raw value; status_name is read from its own column by
		// getStatusName.
		return dataset.getString ( "entrust_status" );
		}
	return "";
	}
	/**
	 * 获取字段:委托类型
	 * 返回：String entrust_type
	 */
	public  String  getEntrustType ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_type" );
		}
	return "";
	}
	/**
	 * 获取字段:委托方式代码
	 * 返回：String entrust_way
	 */
	public  String  getEntrustWay ()
	{
	if ( dataset != null )
		{
		// entrust_way and entrust_way_name are separate columns, each read by its own getter.
		return dataset.getString ( "entrust_way" );
		}
	return "";
	}
	/**
	 * 获取字段:委托方式名称
	 * 返回：String entrust_way_name
	 */
	public  String  getEntrustWayName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "entrust_way_name" );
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
	 * 获取字段:资金帐号
	 * 返回：String fund_account
	 */
	@Override
	public  String  getFundAccount ()
	{
	// Overrides the inherited getter without calling it, reading fund_account from this packet's
	// dataset.
	if ( dataset != null )
		{
		return dataset.getString ( "fund_account" );
		}
	return "";
	}
	/**
	 * 获取字段:申报日期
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
	 * 获取字段:定位串
	 * 返回：String position_str
	 */
	public  String  getPositionStr ()
	{
	if ( dataset != null )
		{
		// Reads the same position_str column that setPositionStr writes.
		return dataset.getString ( "position_str" );
		}
	return "";
	}
	/**
	 * 获取字段:操作指令名称
	 * 返回：String prop_name
	 */
	public  String  getPropName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "prop_name" );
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
	 * 获取字段:申报时间
	 * 返回：String report_time
	 */
	public  String  getReportTime ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "report_time" );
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
	 * 获取字段:业务代码名称
	 * 返回：String type_name
	 */
	public  String  getTypeName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "type_name" );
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
		// Overrides the inherited getter; client_id is read from this packet's dataset with the
		// usual empty-string fallback.
		return dataset.getString ( "client_id" );
		}
	return "";
	}
}
