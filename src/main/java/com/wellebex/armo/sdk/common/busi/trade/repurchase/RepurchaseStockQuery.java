/*
 * Builds and reads a trade packet whose function id is FUNCTION_ID. Two setters, for exchange_type
 * and stock_code, fill the inherited dataset, and getters read reply columns by name. Setters
 * create the first row only when the dataset is empty. With a null dataset the setters do nothing
 * and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购标的证券查询
 */
public class RepurchaseStockQuery extends TradePacket
{
	/**功能号*/
	public static final int FUNCTION_ID = 28537;
	
	/**
	 * FUNCTION_ID is set after super(data), so it is applied after anything the parent constructor
	 * does with the bytes.
	 */
	public RepurchaseStockQuery ( byte[] data )
	{
		super ( data );
		setFunctionId ( FUNCTION_ID );
	}
	
	public RepurchaseStockQuery ()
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
	// Overrides the inherited setter without calling it; getExchangeType reads the same column
	// back.
	if ( dataset != null )
		{
		dataset.addColumn ( "exchange_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "exchange_type", exchange_type );
		}
	}
	/**
	 * 设置字段:股票代码
	 * 参数：String stock_code
	 */
	public void setStockCode ( String stock_code )
	{
	if ( dataset != null )
		{
		// stock_code is declared, a row is ensured, and then the value is written; getStockCode
		// reads the same column.
		dataset.addColumn ( "stock_code" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "stock_code", stock_code );
		}
	}
	/**
	 * 获取字段:流通受限标志
	 * 返回：String circulation_type
	 */
	public  String  getCirculationType ()
	{
	if ( dataset != null )
		{
		// Reads by name only; the row used is left to the dataset, and the value comes back as a
		// raw string.
		return dataset.getString ( "circulation_type" );
		}
	return "";
	}
	/**
	 * 获取字段:可用数量
	 * 返回：String enable_amount
	 */
	public  String  getEnableAmount ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "enable_amount" );
		}
	return "";
	}
	/**
	 * 获取字段:股票类型
	 * 返回：String en_equity_type
	 */
	public  String  getEnEquityType ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "en_equity_type" );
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
	 * 获取字段:挂牌日期
	 * 返回：String hang_date
	 */
	public  String  getHangDate ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "hang_date" );
		}
	return "";
	}
	/**
	 * 获取字段:股票代码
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
	 * 获取字段:股票名称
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
	 * 获取字段:股票类型
	 * 返回：String stock_type
	 */
	public  String  getStockType ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_type" );
		}
	// Falls back to an empty string, not null, when the packet has no dataset.
	return "";
	}
}
