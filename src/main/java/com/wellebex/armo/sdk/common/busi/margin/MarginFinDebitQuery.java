/*
 * Builds the request for a margin query tagged with FIN_DEBIT_FUNCTION_ID and reads the fields of
 * its answer through the dataset inherited from MarginTradePacket. The two constructors differ
 * only in how the function id is applied: as a superclass argument, or by setFunctionId after
 * building from bytes. Setters add a column, append a row only when the dataset is empty, and then
 * write a string. Getters read one column each. Several fields, such as money_type, position_str,
 * serial_no, stock_account and stock_code, have both a setter and a getter here, so the same
 * column is written and read through this object.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinDebitQuery extends MarginTradePacket
{
	/**
	 * Function id passed to the superclass by the no-argument constructor and forced by
	 * setFunctionId in the byte-array one.
	 */
	public static final int FIN_DEBIT_FUNCTION_ID = 721;
	/**
	 * 初始化有参构造函数
	 * @param pByteArray 字节数组，用于构造Packet
	 */
	public MarginFinDebitQuery(byte[] pByteArray)
	{
		// Builds from the given bytes first. The setFunctionId call after it means any id the
		// superclass set is overwritten with this constant.
		super(pByteArray);
		
		this.setFunctionId(FIN_DEBIT_FUNCTION_ID);
	}
	
	/**
	 * 初始化无参构造函数
	 */
	public MarginFinDebitQuery()
	{
		// The id is supplied only as the superclass argument, and no further setup happens here.
		super(FIN_DEBIT_FUNCTION_ID);
		
	}
	
	/**
	 * Example of the shared setter sequence: on an empty dataset, setEndDate adds end_date, finds
	 * zero rows, appends one and writes there. A following setStartDate adds start_date, finds one
	 * row, skips appendRow and writes into the same dataset.
	 */
	public void setEndDate(String pEndDate)
	{
		// A null dataset makes the call do nothing and raise no error.
		if(dataset!=null)
		{			
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("end_date", pEndDate);			
		}	
	}	
		
	public void setQueryType(String pQueryType)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("query_type");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("query_type", pQueryType);			
		}	
	}	
		
	/**
	 * Stored as text exactly as passed, with no numeric check.
	 */
	public void setRequestNum(String pRequestNum)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("request_num", pRequestNum);			
		}	
	}	
		
	public void setSortDirection(String pSortDirection)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("sort_direction");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("sort_direction", pSortDirection);			
		}	
	}	
		
	public void setStartDate(String pStartDate)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("start_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("start_date", pStartDate);			
		}	
	}	
		
	/**
	 * Reads exchange_type, the column setExchangeType just below writes. With no dataset it
	 * returns the fallback literal.
	 */
	public String getExchangeType()
	{
		if(dataset!=null)
		{
			return dataset.getString("exchange_type");
		}
		return "";
	}
	
	/**
	 * Overrides the MarginTradePacket setter so that exchange_type follows the same add-column,
	 * ensure-row, update steps as this class's other setters.
	 */
	@Override
	public void setExchangeType(String pExchangeType)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("exchange_type", pExchangeType);			
		}	
	}	

	public String getMoneyType()
	{
		if(dataset!=null)
		{
			return dataset.getString("money_type");
		}
		return "";
	}
	
	/**
	 * Pairs with getMoneyType above, and both use the money_type column.
	 */
	public void setMoneyType(String pMoneyType)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("money_type");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("money_type", pMoneyType);			
		}	
	}	

	public String getPositionStr()
	{
		if(dataset!=null)
		{
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * Pairs with getPositionStr above on the position_str column.
	 */
	public void setPositionStr(String pPositionStr)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("position_str", pPositionStr);			
		}	
	}	

	public String getSerialNo()
	{
		if(dataset!=null)
		{
			return dataset.getString("serial_no");
		}
		return "";
	}
	
	/**
	 * Pairs with getSerialNo above on the serial_no column.
	 */
	public void setSerialNo(String pSerialNo)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("serial_no");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("serial_no", pSerialNo);			
		}	
	}	

	public String getStockAccount()
	{
		if(dataset!=null)
		{
			return dataset.getString("stock_account");
		}
		return "";
	}
	
	/**
	 * Pairs with getStockAccount above. setStockCode below works the same way on stock_code.
	 */
	public void setStockAccount(String pStockAccount)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_account", pStockAccount);			
		}	
	}	

	public String getStockCode()
	{
		if(dataset!=null)
		{
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	public void setStockCode(String pStockCode)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_code", pStockCode);			
		}	
	}	

	/**
	 * The getters from here on have no setter in this class. Each hands one column name to
	 * getString and returns the string unconverted, or the fallback literal when no dataset is
	 * attached.
	 */
	public String getBackDate()
	{
		if(dataset!=null)
		{
			return dataset.getString("back_date");
		}
		return "";
	}

	public String getBusinessAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("business_amount");
		}
		return "";
	}

	public String getBusinessBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("business_balance");
		}
		return "";
	}

	public String getBusinessFare()
	{
		if(dataset!=null)
		{
			return dataset.getString("business_fare");
		}
		return "";
	}

	public String getBusinessPrice()
	{
		if(dataset!=null)
		{
			return dataset.getString("business_price");
		}
		return "";
	}

	/**
	 * Overrides the superclass accessor so that client_id is read only from this packet's dataset.
	 */
	@Override
	public String getClientId()
	{
		if(dataset!=null)
		{
			return dataset.getString("client_id");
		}
		return "";
	}

	public String getCompactStatus()
	{
		if(dataset!=null)
		{
			return dataset.getString("compact_status");
		}
		return "";
	}

	public String getCompactType()
	{
		if(dataset!=null)
		{
			return dataset.getString("compact_type");
		}
		return "";
	}

	public String getCrdtRatio()
	{
		if(dataset!=null)
		{
			return dataset.getString("crdt_ratio");
		}
		return "";
	}

	public String getDateClear()
	{
		if(dataset!=null)
		{
			return dataset.getString("date_clear");
		}
		return "";
	}

	public String getDebitAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_amount");
		}
		return "";
	}

	public String getDebitBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_balance");
		}
		return "";
	}

	public String getDebitBeginAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_begin_amount");
		}
		return "";
	}

	public String getDebitBeginBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_begin_balance");
		}
		return "";
	}

	public String getDebitBuyAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_buy_amount");
		}
		return "";
	}

	public String getDebitBuyBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_buy_balance");
		}
		return "";
	}

	public String getDebitCurrentAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_current_amount");
		}
		return "";
	}

	public String getDebitCurrentBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_current_balance");
		}
		return "";
	}

	public String getDebitEntBuyAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_ent_buy_amount");
		}
		return "";
	}

	public String getDebitEntBuyBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_ent_buy_balance");
		}
		return "";
	}

	public String getDebitEntCurrentAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_ent_current_amount");
		}
		return "";
	}

	public String getDebitEntCurrentBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_ent_current_balance");
		}
		return "";
	}

	public String getDebitInterest()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_interest");
		}
		return "";
	}

	public String getDebitPostAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_post_amount");
		}
		return "";
	}

	public String getDebitPostBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_post_balance");
		}
		return "";
	}

	public String getDebitRate()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_rate");
		}
		return "";
	}

	public String getDebitReturnAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_return_amount");
		}
		return "";
	}

	public String getDebitReturnBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_return_balance");
		}
		return "";
	}

	public String getDebitReturnInterest()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_return_interest");
		}
		return "";
	}

	public String getDebitSellAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_sell_amount");
		}
		return "";
	}

	/**
	 * Each getter names its column explicitly, so renaming a method does not change the column it
	 * reads.
	 */
	public String getDebitSellBalanceReturn()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_sell_balance_return");
		}
		return "";
	}

	public String getEntrustAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	public String getEntrustNo()
	{
		if(dataset!=null)
		{
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public String getEntrustPrice()
	{
		if(dataset!=null)
		{
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/**
	 * Overrides the superclass accessor to read error_info. getErrorNo below reads error_no on its
	 * own, and the two are not checked against each other.
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset!=null)
		{
			return dataset.getString("error_info");
		}
		return "";
	}

	public String getErrorNo()
	{
		if(dataset!=null)
		{
			return dataset.getString("error_no");
		}
		return "";
	}

	public String getExchangeName()
	{
		if(dataset!=null)
		{
			return dataset.getString("exchange_name");
		}
		return "";
	}

	public String getFinanceProfit()
	{
		if(dataset!=null)
		{
			return dataset.getString("finance_profit");
		}
		return "";
	}

	/**
	 * Overrides the superclass accessor. The value is looked up only in the fund_account column.
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset!=null)
		{
			return dataset.getString("fund_account");
		}
		return "";
	}

	public String getInitDate()
	{
		if(dataset!=null)
		{
			return dataset.getString("init_date");
		}
		return "";
	}

	public String getOpenDate()
	{
		if(dataset!=null)
		{
			return dataset.getString("open_date");
		}
		return "";
	}

	public String getRealCompactAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_compact_amount");
		}
		return "";
	}

	public String getRealCompactBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_compact_balance");
		}
		return "";
	}

	public String getRealCompactFare()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_compact_fare");
		}
		return "";
	}

	public String getRealCompactInterest()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_compact_interest");
		}
		return "";
	}

	public String getStockName()
	{
		if(dataset!=null)
		{
			return dataset.getString("stock_name");
		}
		return "";
	}

	/**
	 * Like the getters above, this calls getString only when dataset is non-null. Any behaviour
	 * for an absent column belongs to getString.
	 */
	public String getUsedBailBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("used_bail_balance");
		}
		return "";
	}

}
