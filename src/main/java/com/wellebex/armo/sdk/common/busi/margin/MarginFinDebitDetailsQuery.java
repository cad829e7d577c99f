/*
 * Builds the request for one margin query tagged with FIN_DEBIT_DETAILS_FUNCTION_ID and reads the
 * fields of its answer, all through the dataset inherited from MarginTradePacket. The no-argument
 * constructor starts an outgoing request, and the byte-array constructor wraps given bytes and
 * then pins the function id. Each setter adds its column, makes sure a row exists and writes one
 * string. Each getter reads one named column as a string. Every accessor checks dataset for null
 * first, and setters may be called in any order because each creates a row only when none exists.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinDebitDetailsQuery extends MarginTradePacket
{
	/**
	 * Function id given to the superclass by the no-argument constructor and forced by
	 * setFunctionId in the byte-array constructor, so both ways of building the object end up
	 * carrying this value.
	 */
	public static final int FIN_DEBIT_DETAILS_FUNCTION_ID = 720;
	/**
	 * 初始化有参构造函数
	 * @param pByteArray 字节数组，用于构造Packet
	 */
	public MarginFinDebitDetailsQuery(byte[] pByteArray)
	{
		// The superclass builds the packet from the given bytes first, and the id is set only
		// after that returns, so any id the superclass set is replaced by this constant.
		super(pByteArray);
		
		this.setFunctionId(FIN_DEBIT_DETAILS_FUNCTION_ID);
	}
	
	/**
	 * 初始化无参构造函数
	 */
	public MarginFinDebitDetailsQuery()
	{
		// No setFunctionId follows here, unlike the byte-array constructor: the id reaches the
		// packet only through the superclass constructor argument.
		super(FIN_DEBIT_DETAILS_FUNCTION_ID);
		
	}
	
	/**
	 * Every setter below follows this pattern. On a fresh dataset with zero rows, the first call
	 * adds its column, sees getRowCount()==0, appends one row and writes into it. A later call
	 * such as setEndDate adds its own column, sees one row, skips appendRow and writes there.
	 * Fields therefore build up without extra rows being created.
	 */
	public void setCompactSource(String pCompactSource)
	{
		// With a null dataset the call is a silent no-op: nothing is thrown and the value is
		// dropped.
		if(dataset!=null)
		{			
			// The column is added before the row check, so updateString below always names a
			// column that was just added, whether or not rows already existed.
			dataset.addColumn("compact_source");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("compact_source", pCompactSource);			
		}	
	}	
		
	public void setEndDate(String pEndDate)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("end_date", pEndDate);			
		}	
	}	
		
	public void setEnDebitType(String pEnDebitType)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("en_debit_type");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("en_debit_type", pEnDebitType);			
		}	
	}	

	/**
	 * Overrides the MarginTradePacket version so that exchange_type goes through the same
	 * add-column, ensure-row, update sequence as the other fields of this query.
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
		
	/**
	 * getPositionStr further down reads this same position_str column.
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
		
	public void setQueryMode(String pQueryMode)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("query_mode");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("query_mode", pQueryMode);			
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
	 * The value is taken as a String like every other input here, and no parsing or range check
	 * happens, so the text is stored exactly as passed.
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
		
	/**
	 * getSerialNo further down reads this same serial_no column.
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
	 * Every getter below follows this pattern. With a dataset attached, it hands one column name
	 * to getString and returns the text unconverted, including amounts, prices and rates, so
	 * callers parse any numbers themselves. Without a dataset, it returns the fallback literal
	 * instead of null.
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

	public String getClearBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("clear_balance");
		}
		return "";
	}

	/**
	 * Overrides the superclass accessor so that client_id is looked up only in this packet's
	 * dataset. This class has no matching setter.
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

	public String getCompactSource()
	{
		if(dataset!=null)
		{
			return dataset.getString("compact_source");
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

	public String getDebitBalanceExplicit()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_balance_explicit");
		}
		return "";
	}

	public String getDebitBalanceSell()
	{
		if(dataset!=null)
		{
			return dataset.getString("debit_balance_sell");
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
	 * Overrides the superclass accessor to read error_info from the dataset. getErrorNo below
	 * reads error_no separately, and nothing here ties the two values together.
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

	/**
	 * Reads exchange_type, the column that setExchangeType writes.
	 */
	public String getExchangeType()
	{
		if(dataset!=null)
		{
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getFareDebitBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("fare_debit_balance");
		}
		return "";
	}

	public String getFareDebitInterest()
	{
		if(dataset!=null)
		{
			return dataset.getString("fare_debit_interest");
		}
		return "";
	}

	public String getFareRealDropBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("fare_real_drop_balance");
		}
		return "";
	}

	public String getFareRealDropInterest()
	{
		if(dataset!=null)
		{
			return dataset.getString("fare_real_drop_interest");
		}
		return "";
	}

	public String getFareRealDropStatus()
	{
		if(dataset!=null)
		{
			return dataset.getString("fare_real_drop_status");
		}
		return "";
	}

	public String getFinanceMarketValue()
	{
		if(dataset!=null)
		{
			return dataset.getString("finance_market_value");
		}
		return "";
	}

	public String getFinancePenalty()
	{
		if(dataset!=null)
		{
			return dataset.getString("finance_penalty");
		}
		return "";
	}

	/**
	 * Overrides the superclass accessor. The value is looked up only in the dataset's fund_account
	 * column.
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

	public String getLastDate()
	{
		if(dataset!=null)
		{
			return dataset.getString("last_date");
		}
		return "";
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
	 * Reads position_str, the same column setPositionStr fills.
	 */
	public String getPositionStr()
	{
		if(dataset!=null)
		{
			return dataset.getString("position_str");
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

	public String getRealDropAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_drop_amount");
		}
		return "";
	}

	public String getRealDropBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_drop_balance");
		}
		return "";
	}

	public String getRealDropInterest()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_drop_interest");
		}
		return "";
	}

	public String getRealDropStatus()
	{
		if(dataset!=null)
		{
			return dataset.getString("real_drop_status");
		}
		return "";
	}

	public String getReportNo()
	{
		if(dataset!=null)
		{
			return dataset.getString("report_no");
		}
		return "";
	}

	public String getReturnPenalty()
	{
		if(dataset!=null)
		{
			return dataset.getString("return_penalty");
		}
		return "";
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
	 * stock_account and stock_code are among the columns this class both sets and reads back.
	 */
	public String getStockAccount()
	{
		if(dataset!=null)
		{
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getStockCode()
	{
		if(dataset!=null)
		{
			return dataset.getString("stock_code");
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
	 * Like the other getters, this throws nothing itself when the dataset is null. Any failure on
	 * an absent column would come from getString.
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
