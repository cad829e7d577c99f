/*
 * Builds and reads a trade packet whose function id is FUNCTION_ID. The one setter, for
 * exchange_type, declares that column in the inherited dataset, appends a row if none exists and
 * writes the value. Every other member is a getter that reads a reply column by name. With a null
 * dataset the setter does nothing and each getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购质押额度查询
 */
public class RepurchaseZhiyaeQuery extends TradePacket
{
	/**功能号*/
	public static final int FUNCTION_ID = 7780;
	
	/**
	 * FUNCTION_ID is set after super(data), so it is applied after anything the parent constructor
	 * does with the bytes.
	 */
	public RepurchaseZhiyaeQuery ( byte[] data )
	{
		super ( data );
		setFunctionId ( FUNCTION_ID );
	}
	
	public RepurchaseZhiyaeQuery ()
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
	// Overrides the inherited setter without calling it; getExchangeType reads the same column.
	if ( dataset != null )
		{
		dataset.addColumn ( "exchange_type" );
		if ( dataset.getRowCount () == 0 ) dataset.appendRow ();
		dataset.updateString ( "exchange_type", exchange_type );
		}
	}
	/**
	 * 获取字段:客户集中度
	 * 返回：String client_conc_ratio
	 */
	public  String  getClientConcRatio ()
	{
	if ( dataset != null )
		{
		// Ratios, quotas and day counts all come back as raw strings; parsing and units are left
		// to the caller.
		return dataset.getString ( "client_conc_ratio" );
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
		// Reads by name with no row index, so the row read is up to the dataset.
		return dataset.getString ( "exchange_type" );
		}
	return "";
	}
	/**
	 * 获取字段:计息周期
	 * 返回：String interest_cycle
	 */
	public  String  getInterestCycle ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "interest_cycle" );
		}
	return "";
	}
	/**
	 * 获取字段:最短计息天数
	 * 返回：String min_interest_days
	 */
	public  String  getMinInterestDays ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "min_interest_days" );
		}
	return "";
	}
	/**
	 * 获取字段:公司净资本
	 * 返回：String net_capital
	 */
	public  String  getNetCapital ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "net_capital" );
		}
	return "";
	}
	/**
	 * 获取字段:单券实际额度
	 * 返回：String srp_actual_quota
	 */
	public  String  getSrpActualQuota ()
	{
	if ( dataset != null )
		{
		// srp_actual_quota and srp_approv_quota are separate columns read independently; no
		// relation between them is checked.
		return dataset.getString ( "srp_actual_quota" );
		}
	return "";
	}
	/**
	 * 获取字段:单券审批额度
	 * 返回：String srp_approv_quota
	 */
	public  String  getSrpApprovQuota ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_approv_quota" );
		}
	return "";
	}
	/**
	 * 获取字段:已用委托比例
	 * 返回：String srp_entrust_scale
	 */
	public  String  getSrpEntrustScale ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_entrust_scale" );
		}
	return "";
	}
	/**
	 * 获取字段:单券最长持仓天数
	 * 返回：String srp_max_days
	 */
	public  String  getSrpMaxDays ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_max_days" );
		}
	return "";
	}
	/**
	 * 获取字段:单券最少交易数量
	 * 返回：String srp_one_down_limit
	 */
	public  String  getSrpOneDownLimit ()
	{
	if ( dataset != null )
		{
		// srp_one_down_limit and srp_one_up_limit are read independently; nothing here compares
		// them.
		return dataset.getString ( "srp_one_down_limit" );
		}
	return "";
	}
	/**
	 * 获取字段:单券最大交易数量
	 * 返回：String srp_one_up_limit
	 */
	public  String  getSrpOneUpLimit ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_one_up_limit" );
		}
	return "";
	}
	/**
	 * 获取字段:已用回报比例
	 * 返回：String srp_uncome_scale
	 */
	public  String  getSrpUncomeScale ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "srp_uncome_scale" );
		}
	return "";
	}
	/**
	 * 获取字段:证券集中度
	 * 返回：String stock_conc_ratio
	 */
	public  String  getStockConcRatio ()
	{
	if ( dataset != null )
		{
		return dataset.getString ( "stock_conc_ratio" );
		}
	// Falls back to an empty string, not null, when the packet has no dataset.
	return "";
	}
	
}
