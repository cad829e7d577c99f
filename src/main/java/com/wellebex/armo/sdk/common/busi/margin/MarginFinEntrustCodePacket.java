/*
 * Builds a margin request tagged with FIN_ENTRUST_CODE_FUNCTION_ID and reads its answer through
 * the dataset inherited from MarginTradePacket. Setters for the inputs add their column, append a
 * row only when the dataset has none, and then write the string. Getters each read one column as
 * text. A null dataset turns setters into no-ops and makes getters return the fallback literal.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinEntrustCodePacket extends MarginTradePacket
{
	/**
	 * Function id given to the superclass by the no-argument constructor and forced by
	 * setFunctionId in the byte-array one.
	 */
	public static final int FIN_ENTRUST_CODE_FUNCTION_ID = 700;
	/**
	 * 初始化有参构造函数
	 * @param pByteArray 字节数组，用于构造Packet
	 */
	public MarginFinEntrustCodePacket(byte[] pByteArray)
	{
		// After the superclass builds from the bytes, setFunctionId replaces any id it set with
		// this constant.
		super(pByteArray);
		
		this.setFunctionId(FIN_ENTRUST_CODE_FUNCTION_ID);
	}
	
	/**
	 * 初始化无参构造函数
	 */
	public MarginFinEntrustCodePacket()
	{
		super(FIN_ENTRUST_CODE_FUNCTION_ID);
		
	}
	
	/**
	 * The first setter on an empty dataset appends the single row that the later setters then
	 * reuse, because appendRow runs only when getRowCount() is zero.
	 */
	public void setDebitSource(String pDebitSource)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("debit_source");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("debit_source", pDebitSource);			
		}	
	}	
		
	public void setEntrustProp(String pEntrustProp)
	{
		if(dataset!=null)
		{			
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("entrust_prop", pEntrustProp);			
		}	
	}	

	/**
	 * Overrides the MarginTradePacket version so that exchange_type is written with the same steps
	 * as the other inputs.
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
	 * The output getters start here. Each returns getString's text for one column, unparsed, even
	 * for prices and amounts.
	 */
	public String getBranchNo()
	{
		if(dataset!=null)
		{
			return dataset.getString("branch_no");
		}
		return "";
	}

	public String getCostPrice()
	{
		if(dataset!=null)
		{
			return dataset.getString("cost_price");
		}
		return "";
	}

	public String getDownPrice()
	{
		if(dataset!=null)
		{
			return dataset.getString("down_price");
		}
		return "";
	}

	public String getEnableAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("enable_amount");
		}
		return "";
	}

	public String getEnableBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * Overrides the superclass accessor to read error_info from the dataset. getErrorNo reads
	 * error_no separately.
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

	public String getExchangeType()
	{
		if(dataset!=null)
		{
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getFetchBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("fetch_balance");
		}
		return "";
	}

	public String getFinanceDebit()
	{
		if(dataset!=null)
		{
			return dataset.getString("finance_debit");
		}
		return "";
	}

	public String getFinanceMaxQuota()
	{
		if(dataset!=null)
		{
			return dataset.getString("finance_max_quota");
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

	public String getHandFlag()
	{
		if(dataset!=null)
		{
			return dataset.getString("hand_flag");
		}
		return "";
	}

	public String getIncomeBalance()
	{
		if(dataset!=null)
		{
			return dataset.getString("income_balance");
		}
		return "";
	}

	public String getLastPrice()
	{
		if(dataset!=null)
		{
			return dataset.getString("last_price");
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

	public String getNoticeInfo()
	{
		if(dataset!=null)
		{
			return dataset.getString("notice_info");
		}
		return "";
	}

	public String getNoticeNo()
	{
		if(dataset!=null)
		{
			return dataset.getString("notice_no");
		}
		return "";
	}

	/**
	 * Reads stock_account, the column setStockAccount writes. getStockCode below likewise reads
	 * stock_code.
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

	public String getStockInterest()
	{
		if(dataset!=null)
		{
			return dataset.getString("stock_interest");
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

	public String getStockType()
	{
		if(dataset!=null)
		{
			return dataset.getString("stock_type");
		}
		return "";
	}

	public String getTransmitAmount()
	{
		if(dataset!=null)
		{
			return dataset.getString("transmit_amount");
		}
		return "";
	}

	/**
	 * Like every getter here, this returns the fallback literal rather than calling getString when
	 * dataset is null.
	 */
	public String getUpPrice()
	{
		if(dataset!=null)
		{
			return dataset.getString("up_price");
		}
		return "";
	}

}
