/*
 * Defines a TradePacket subclass fixed to function id 9000. It takes exchange_type and stock_code
 * as input and exposes about twenty reply columns covering prices, limits, units, status and
 * notice text. Setters write string columns into the inherited dataset, adding the column and
 * creating the first row when needed. Getters read columns by name. While dataset is null, setters
 * do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转融通-证券代码确认
 */
public class RefinanceLoanCodeConfirm extends TradePacket
{
	/**
	 * This id reaches the packet through the parent constructor for new requests and through
	 * setFunctionId for packets built from bytes.
	 */
	public static final int FUNCTION_ID = 9000;

	public RefinanceLoanCodeConfirm(byte[] packet)
	{
		super(packet);
		// Because this runs after the parent has taken in the bytes, the final function id is
		// always FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceLoanCodeConfirm()
	{
		// The no-argument form starts an outgoing request and leaves the dataset to whatever the
		// parent builds from the id.
		super(FUNCTION_ID);
	}
	
	/**
	* 设置 交易市场
	*/
	@Override
	public void setExchangeType(String exchange_type)
	{
		if( dataset != null )
		{
			dataset.addColumn("exchange_type");
			// A row is appended only when the count is zero, so setExchangeType and setStockCode
			// write into one shared row in either order.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	* 设置 证券代码
	*/
	public void setStockCode(String stock_code)
	{
		if( dataset != null )
		{
			dataset.addColumn("stock_code");
			// Same add-column, create-row-if-empty, then update sequence as setExchangeType.
			// Skipping the row step on an empty dataset would leave updateString with no row to
			// write into.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}


	/**
	* 获取 默认价格
	*/
	public String getDefaultPrice()
	{
		if( dataset != null )
		{
			return dataset.getString("default_price");
		}
		// The price is returned as text, so callers must parse it. An empty string here can also
		// mean that dataset was null.
		return "";
	}

	/**
	* 获取 默认价格类别
	*/
	public String getDefaultpriceType()
	{
		if( dataset != null )
		{
			return dataset.getString("defaultprice_type");
		}
		return "";
	}

	/**
	* 获取 向下限价
	*/
	public String getDownPrice()
	{
		if( dataset != null )
		{
			return dataset.getString("down_price");
		}
		return "";
	}

	/**
	* 获取 交易类别
	*/
	public String getExchangeType()
	{
		if( dataset != null )
		{
			// This reads the same exchange_type column that setExchangeType writes.
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	* 获取 资金方向
	*/
	public String getFundDirection()
	{
		if( dataset != null )
		{
			return dataset.getString("fund_direction");
		}
		return "";
	}

	/**
	* 获取 手数标志
	*/
	public String getHandFlag()
	{
		if( dataset != null )
		{
			return dataset.getString("hand_flag");
		}
		return "";
	}

	/**
	* 获取 市价
	*/
	public String getLastPrice()
	{
		if( dataset != null )
		{
			return dataset.getString("last_price");
		}
		return "";
	}

	/**
	* 获取 市值
	*/
	public String getMarketValue()
	{
		if( dataset != null )
		{
			return dataset.getString("market_value");
		}
		return "";
	}

	/**
	* 获取 币种类别
	*/
	public String getMoneyType()
	{
		if( dataset != null )
		{
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	* 获取 业务提示
	*/
	public String getNoticeInfo()
	{
		if( dataset != null )
		{
			return dataset.getString("notice_info");
		}
		return "";
	}

	/**
	* 获取 提示信息编号
	*/
	public String getNoticeNo()
	{
		if( dataset != null )
		{
			return dataset.getString("notice_no");
		}
		return "";
	}

	/**
	* 获取 证券面值
	*/
	public String getParValue()
	{
		if( dataset != null )
		{
			return dataset.getString("par_value");
		}
		return "";
	}

	/**
	* 获取 价格档位
	*/
	public String getPriceStep()
	{
		if( dataset != null )
		{
			return dataset.getString("price_step");
		}
		return "";
	}

	/**
	* 获取 申报计量单位
	*/
	public String getReportUnit()
	{
		if( dataset != null )
		{
			return dataset.getString("report_unit");
		}
		return "";
	}

	/**
	* 获取 证券代码状态
	*/
	public String getStkcodeStatus()
	{
		if( dataset != null )
		{
			return dataset.getString("stkcode_status");
		}
		return "";
	}

	/**
	* 获取 证券代码
	*/
	public String getStockCode()
	{
		if( dataset != null )
		{
			// This reads the stock_code column, the same name that setStockCode writes.
			return dataset.getString("stock_code");
		}
		return "";
	}

	/**
	* 获取 证券买卖方向
	*/
	public String getStockDirection()
	{
		if( dataset != null )
		{
			return dataset.getString("stock_direction");
		}
		return "";
	}

	/**
	* 获取 证券利息
	*/
	public String getStockInterest()
	{
		if( dataset != null )
		{
			return dataset.getString("stock_interest");
		}
		return "";
	}

	/**
	* 获取 证券名称
	*/
	public String getStockName()
	{
		if( dataset != null )
		{
			return dataset.getString("stock_name");
		}
		return "";
	}

	/**
	* 获取 证券类别
	*/
	public String getStockType()
	{
		if( dataset != null )
		{
			return dataset.getString("stock_type");
		}
		return "";
	}

	/**
	* 获取 库存计量单位
	*/
	public String getStoreUnit()
	{
		if( dataset != null )
		{
			return dataset.getString("store_unit");
		}
		return "";
	}

	/**
	* 获取 向上限价
	*/
	public String getUpPrice()
	{
		if( dataset != null )
		{
			return dataset.getString("up_price");
		}
		// Like every getter in this class, it returns a String, and it returns an empty string
		// instead of null when there is no dataset.
		return "";
	}



}
