/*
 * Builds and reads a trade packet whose function id is FUNCTION_ID. Eleven setters write request
 * columns into the inherited dataset. Each declares its column and appends a row only when the
 * dataset is empty, so the first setter called creates the row and the rest append nothing.
 * Getters read reply columns by name. With no dataset the getters return an empty string and the
 * setters do nothing. entrust_balance is the one column with both a setter and a getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购代码检查
 */
public class RepurchasedaimaCheck extends TradePacket
{
	/**功能号*/
	public static final int FUNCTION_ID = 7790;
	
	/**
	 * FUNCTION_ID is applied after super(data), following anything the parent constructor does
	 * with the bytes.
	 */
	public RepurchasedaimaCheck ( byte[] data )
	{
		super ( data );
		setFunctionId ( FUNCTION_ID );
	}
	
	/**
	 * Creates an empty packet; the id goes straight to the parent constructor.
	 */
	public RepurchasedaimaCheck ()
	{
		super ( FUNCTION_ID );
	}
	
	/**
	 * 设置字段:市场代码
	 * 参数：String exchange_type
	 */
	@Override
	public void setExchangeType ( String exchange_type )
	{
	// Overrides the inherited setter without calling it, using the same declare, ensure-row and
	// write steps.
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
		// srp_kind is a separate column from srp_kind_code, which setSrpKindCode writes; setting
		// one does not fill the other.
		dataset.addColumn ( "srp_kind" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "srp_kind", srp_kind );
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
	 * 设置字段:委托数量
	 * 参数：String entrust_amount
	 */
	public void setEntrustAmount ( String entrust_amount )
	{
	if ( dataset != null )
		{
		// entrust_amount and entrust_balance are written independently; nothing here checks that
		// they agree.
		dataset.addColumn ( "entrust_amount" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "entrust_amount", entrust_amount );
		}
	}
	/**
	 * 设置字段:回报日期
	 * 参数：String date_back
	 */
	public void setDateBack ( String date_back )
	{
	if ( dataset != null )
		{
		// Dates such as date_back and entrust_date are passed as plain strings with no format
		// check.
		dataset.addColumn ( "date_back" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "date_back", date_back );
		}
	}
	/**
	 * 设置字段:委托金额
	 * 参数：String entrust_balance
	 */
	public void setEntrustBalance ( String entrust_balance )
	{
	if ( dataset != null )
		{
		// entrust_balance is also read back by getEntrustBalance under the same column name.
		dataset.addColumn ( "entrust_balance" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "entrust_balance", entrust_balance );
		}
	}
	/**
	 * 设置字段:委托日期
	 * 参数：String entrust_date
	 */
	public void setEntrustDate ( String entrust_date )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "entrust_date" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "entrust_date", entrust_date );
		}
	}
	/**
	 * 设置字段:资金公司编号
	 * 参数：String funder_no
	 */
	public void setFunderNo ( String funder_no )
	{
	if ( dataset != null )
		{
		dataset.addColumn ( "funder_no" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "funder_no", funder_no );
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
	 * 设置字段:品种代码
	 * 参数：String srp_kind_code
	 */
	public void setSrpKindCode ( String srp_kind_code )
	{
	if ( dataset != null )
		{
		// Appends a row only if the dataset is still empty, for example when this is the first
		// setter called on a new packet.
		dataset.addColumn ( "srp_kind_code" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "srp_kind_code", srp_kind_code );
		}
	}
	/**
	 * 获取字段:保证金比例
	 * 返回：String av_margin_ratio
	 */
	public String getAvMarginRatio(){
		// Follows the same pattern as the other getters despite its layout: a null dataset gives
		// an empty string, otherwise av_margin_ratio is read by name.
		if (dataset!=null){
			return dataset.getString("av_margin_ratio");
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
		// back_balance is only read; no setter in this class writes it.
		return dataset.getString ( "back_balance" );
		}
	return "";
	}
	/**
	 * 获取字段:回报期限
	 * 返回：String bond_term
	 */
	public  String  getBondTerm ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "bond_term" );
		}
	return "";
	}
	/**
	 * 获取字段:买入费用
	 * 返回：String buy_farex
	 */
	public  String  getBuyFarex ()
	{
	if ( dataset != null )
		{
		// buy_farex and sell_farex are separate columns; no fee is totalled here.
		return dataset.getString ( "buy_farex" );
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
	 * 获取字段:合同费用
	 * 返回：String fare0
	 */
	public  String  getFare0 ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "fare0" );
		}
	return "";
	}
	/**
	 * 获取字段:入账金额
	 * 返回：String in_balance
	 */
	public  String  getInBalance ()
	{
	if ( dataset != null )
		{
		// in_balance and out_balance are read independently; no net amount is computed here.
		return dataset.getString ( "in_balance" );
		}
	return "";
	}
	/**
	 * 获取字段:出账金额
	 * 返回：String out_balance
	 */
	public  String  getOutBalance ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "out_balance" );
		}
	return "";
	}
	/**
	 * 获取字段:收益
	 * 返回：String profit
	 */
	public  String  getProfit ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "profit" );
		}
	return "";
	}
	/**
	 * 获取字段:利率模式
	 * 返回：String rate_mode
	 */
	public  String  getRateMode ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "rate_mode" );
		}
	return "";
	}
	/**
	 * 获取字段:结算费
	 * 返回：String sdcfare
	 */
	public  String  getSdcfare ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "sdcfare" );
		}
	return "";
	}
	/**
	 * 获取字段:卖出费用
	 * 返回：String sell_farex
	 */
	public  String  getSellFarex ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "sell_farex" );
		}
	return "";
	}
	/**
	 * 获取字段:担保比例
	 * 返回：String srp_assure_ratio
	 */
	public  String  getSrpAssureRatio ()
	{
	if ( dataset != null )
		{
		// The column is srp_assure_ratio, distinct from the assure_ratio that
		// RepurchaseShenqingQuery reads.
		return dataset.getString ( "srp_assure_ratio" );
		}
	return "";
	}
	/**
	 * 获取字段:期限天数
	 * 返回：String srp_kind_days
	 */
	public  String  getSrpKindDays ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_kind_days" );
		}
	// Falls back to an empty string, not null, when the packet has no dataset.
	return "";
	}
	
	
}
