/*
 * Builds the query packet with function id 714: setters put request_num, exchange_type,
 * position_str and stock_code into the inherited dataset, and getters read those and the result
 * columns such as assure_ratio, float_ratio, stock_name and error_no. Setters add their column and
 * append a row only when none exists, so all request values share the first row. With a null
 * dataset the setters do nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券核心标的担保品查询
 */

public class MarginSecuAssureInfoQuery extends MarginTradePacket
{
	public static final int FUNCTION_ID = 714;

	public MarginSecuAssureInfoQuery(byte[] buff)
	{
		super(buff);
		// The id is set after super(buff) has taken the bytes, so the object reports 714 once
		// construction ends.
		this.setFunctionId(FUNCTION_ID);
	}

	public MarginSecuAssureInfoQuery()
	{
		super(FUNCTION_ID);
	}

	/**
	 * request_num is stored as a string like every other field; nothing here parses it or checks
	 * its range.
	 */
	public void setRequestNum(String requestNum)
	{
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * Reads the same exchange_type column that setExchangeType writes, so the pair round-trips on
	 * one dataset.
	 */
	public String getExchangeType()
	{
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	@Override
	public void setExchangeType(String exchangeType)
	{
		if (dataset != null)
		{
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	public String getPositionStr()
	{
		// Like the other getters, this returns "" only for a null dataset; otherwise the dataset's
		// getString decides what a missing column yields.
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	public void setPositionStr(String positionStr)
	{
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	public String getStockCode()
	{
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}

	public void setStockCode(String stockCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * 总资产折算比例
	 * @return String
	 */
	public String getAssureRatio()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("assure_ratio");
		return "";
	}

	/**
	 * 可充抵保证金折算比例
	 * @return String
	 */
	public String getAssureRatioStd()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("assure_ratio_std");
		return "";
	}

	/**
	 * 状态
	 * @return String
	 */
	public String getAssureStatus()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("assure_status");
		return "";
	}

	/**
	 * 截至日期
	 * @return String
	 */
	public String getEndDate()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("end_date");
		return "";
	}

	/**
	 * 错误描述
	 * @return String
	 */
	@Override
	public String getErrorInfo()
	{
		// error_info and error_no come from separate columns, so a caller checking a result should
		// read both getters.
		if (dataset != null)
			return (java.lang.String) dataset.getString("error_info");
		return "";
	}

	/**
	 * 返回值
	 * @return String
	 */
	public String getErrorNo()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("error_no");
		return "";
	}

	/**
	 * 浮动比例
	 * @return String
	 */
	public String getFloatRatio()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("float_ratio");
		return "";
	}

	/**
	 * 最后修改日期
	 * @return String
	 */
	public String getModDate()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("mod_date");
		return "";
	}

	/**
	 * 备注
	 * @return String
	 */
	public String getRemark()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("remark");
		return "";
	}

	/**
	 * 股票名称
	 * @return String
	 */
	public String getStockName()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("stock_name");
		return "";
	}

	/**
	 * 证券类别
	 * @return String
	 */
	public String getStockType()
	{
		if (dataset != null)
			return (java.lang.String) dataset.getString("stock_type");
		return "";
	}

}
