/*
 * Works with the packet for function 7487. The setters put fund_code and fund_company into the one
 * request row. The getters read bank number, exchange type, fund code, fund company, stock code
 * and total quota from the dataset, each returning an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 交易委托包--基金快速取现查询(7487)
 */
public class FundQuickTakeQuery extends TradePacket {

	public static final int FUNCTION_ID = 7487;

	/**
	 * 构造包--接收
	 * 
	 * @param buffer
	 *            接受到的字节缓冲区
	 */
	public FundQuickTakeQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造包--发送
	 */
	public FundQuickTakeQuery() {
		super(FUNCTION_ID);
	}

	public void setFundCode(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_code", value);
		}
	}

	public void setFundCompany(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_company");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_company", value);
		}
	}

	public String getEnBankNo()
	{
		if(dataset != null)
		{
			return dataset.getString("en_bank_no");
		}
		return "";
	}

	public String getExchangeType()
	{
		if(dataset != null)
		{
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * Uses the same fund_code key that setFundCode writes, so on one packet instance the setter
	 * and this getter work on the same column.
	 */
	public String getFundCode()
	{
		if(dataset != null)
		{
			return dataset.getString("fund_code");
		}
		return "";
	}

	public String getFundCompany()
	{
		if(dataset != null)
		{
			return dataset.getString("fund_company");
		}
		return "";
	}

	public String getStockCode()
	{
		if(dataset != null)
		{
			return dataset.getString("stock_code");
		}
		return "";
	}

	/**
	 * The quota comes back as text; it has to be parsed before any arithmetic, and the
	 * empty-string fallback will not parse as a number.
	 */
	public String getTotalQuota()
	{
		if(dataset != null)
		{
			return dataset.getString("total_quota");
		}
		return "";
	}

}
