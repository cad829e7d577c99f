/*
 * Fills a write-only trade packet whose function id is FUNCTION_ID; it has setters and no getters.
 * Each setter declares its column in the inherited dataset, appends a row only if none exists, and
 * writes the string. Each setter does nothing when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购申请撤销
 */
public class RepurchaseWithdraw extends TradePacket
{
	/**功能号*/
	public static final int FUNCTION_ID = 7796;
	
	/**
	 * FUNCTION_ID is set after super(data), so it is applied after anything the parent constructor
	 * does.
	 */
	public RepurchaseWithdraw ( byte[] data )
	{
		super ( data );
		setFunctionId ( FUNCTION_ID );
	}
	
	public RepurchaseWithdraw ()
	{
		super ( FUNCTION_ID );
	}
	
	/**
	 * 设置字段:申请编号
	 * 参数：String serial_no
	 */
	public void setSerialNo ( String serial_no )
	{
	// A null dataset makes each setter a silent no-op.
	if ( dataset != null )
		{
		dataset.addColumn ( "serial_no" );
		// Appends only on an empty dataset, so the first setter called creates the row and the
		// others append nothing.
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "serial_no", serial_no );
		}
	}
	/**
	 * 设置字段:市场代码
	 * 参数：String exchange_type
	 */
	@Override
	public void setExchangeType ( String exchange_type )
	{
	// Overrides the inherited setter without calling it.
	if ( dataset != null )
		{
		dataset.addColumn ( "exchange_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "exchange_type", exchange_type );
		}
	}
	/**
	 * 设置字段:品种
	 * 参数：String srp_kind
	 */
	public void setSrpKind ( String srp_kind )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "srp_kind" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "srp_kind", srp_kind );
		}
	}
	/**
	 * 设置字段:申请类型
	 * 参数：String srp_apply_type
	 */
	public void setSrpApplyType ( String srp_apply_type )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "srp_apply_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "srp_apply_type", srp_apply_type );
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
	 * 设置字段:申请日期
	 * 参数：String apply_date
	 */
	public void setApplyDate ( String apply_date )
	{
	if ( dataset != null )
		{
		// apply_date is written as a plain string with no format check.
		dataset.addColumn ( "apply_date" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "apply_date", apply_date );
		}
	}
}
