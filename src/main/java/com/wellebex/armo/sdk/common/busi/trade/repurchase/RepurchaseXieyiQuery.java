/*
 * Builds and reads a trade packet whose function id is FUNCTION_ID, holding each field as a named
 * string column of the inherited dataset. Three setters, for request_num, position_str and
 * funder_no, declare their column and create the first row only when the dataset is empty. Getters
 * read columns by name. Without a dataset the setters do nothing and the getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购协议查询
 */
public class RepurchaseXieyiQuery extends TradePacket
{
	/**功能号*/
	public static final int FUNCTION_ID = 7783;
	
	/**
	 * FUNCTION_ID is set only after super(data) has run, so it is applied after anything the
	 * parent constructor does.
	 */
	public RepurchaseXieyiQuery ( byte[] data )
	{
		super ( data );
		setFunctionId ( FUNCTION_ID );
	}
	
	public RepurchaseXieyiQuery ()
	{
		super ( FUNCTION_ID );
	}
	
	/**
	 * 设置字段:请求记录数
	 * 参数：String request_num
	 */
	public void setRequestNum ( String request_num )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "request_num" );
		// Only an empty dataset gets a row appended here; later setters find a count above zero
		// and append nothing.
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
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
	 * 获取字段:营业部代码
	 * 返回：String branch_no
	 */
	public  String  getBranchNo ()
	{
	if ( dataset != null )
		{
		// Reads by name; the row read is left to the dataset, and an empty string, not null, comes
		// back when there is no dataset.
		return dataset.getString ( "branch_no" );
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
	// Overrides the inherited getter without calling it.
	if ( dataset != null )
		{
		return dataset.getString ( "client_id" );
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
	if ( dataset != null )
		{
		return dataset.getString ( "fund_account" );
		}
	return "";
	}
	/**
	 * 获取字段:资金方名称
	 * 返回：String funder_name
	 */
	public  String  getFunderName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "funder_name" );
		}
	return "";
	}
	/**
	 * 设置字段:资金方编号
	 * 参数：String funder_no
	 */
	public void setFunderNo ( String funder_no )
	{
	if ( dataset != null )
		{
		// funder_no is both written here and read by getFunderNo; funder_name is only read.
		dataset.addColumn ( "funder_no" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "funder_no", funder_no );
		}
	}
	/**
	 * 获取字段:资金方编号
	 * 返回：String funder_no
	 */
	public  String  getFunderNo ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "funder_no" );
		}
	return "";
	}
	/**
	 * 获取字段:合同编号
	 * 返回：String papercont_id
	 */
	public  String  getPapercontId ()
	{
	if ( dataset != null )
		{
		// The column read is papercont_id, not contract_id.
		return dataset.getString ( "papercont_id" );
		}
	return "";
	}
	/**
	 * 获取字段:质权人名称
	 * 返回：String pledgee_name
	 */
	public  String  getPledgeeName ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "pledgee_name" );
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
	 * 获取字段:状态
	 * 返回：String status
	 */
	public  String  getStatus ()
	{
	if ( dataset != null )
		{
		// status is the raw value, and status_name is a separate column read by getStatusName.
		return dataset.getString ( "status" );
		}
	return "";
	}
	/**
	 * 获取字段:状态名称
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
}
