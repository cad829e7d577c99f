/*
 * Builds the request for function 7788 and reads its reply through one inherited dataset. The
 * setters write query conditions as strings: market, position string, query type, row count,
 * shareholder account and stock code. The getters read reply columns such as order, deal, date and
 * status fields by column name. Each setter declares its column, appends a row only when the
 * dataset has none, then writes the value, so the setters add at most one row between them. Each
 * getter returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 到期回报查询(7788)Dataset结构
 */
public class RepurchaseHuibaoQuery extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 7788;

	/**
	 * 到期回报查询 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchaseHuibaoQuery(byte[] pData)
	{
		// Received bytes go to the superclass without an id, so the next line sets FUNCTION_ID
		// itself.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 到期回报查询 功能构造函数
	 */
	public RepurchaseHuibaoQuery()
	{
   		// An empty packet is built from the function id alone, and the setters below fill in its
   		// conditions.
   		super(FUNCTION_ID);
	}

	/** 设置 交易市场(必填项) 	市场参照enumExchangeType产品*/ 
	@Override
	public void setExchangeType(java.lang.String exchangeType)
	{
		// Overrides the inherited setter, so a call through a TradePacket reference also writes
		// this dataset. A null dataset makes the call do nothing, and the value is dropped without
		// an error.
		if (dataset != null) {
			 // The column is declared on every call, before the row check, including when the same
			 // setter is called again.
			 dataset.addColumn("exchange_type");
			// For example, setExchangeType followed by setStockAccount on a new packet gives one
			// appendRow: the first call sees zero rows and the second sees one.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("exchange_type", exchangeType);
		}
	}

	/** 设置 定位串(必填项) 	功能号，合约编号*/ 
	public void setPositionStr(java.lang.String positionStr)
	{
		// Writes position_str, the same column that getPositionStr below reads.
		if (dataset != null) {
			 dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("position_str", positionStr);
		}
	}

	/** 设置 查询方式(必填项) 	0代表到期，1代表历史*/ 
	public void setQueryType(java.lang.String queryType)
	{
		// The query type is passed to updateString as given, with no check of its value in this
		// method.
		if (dataset != null) {
			 dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("query_type", queryType);
		}
	}

	/** 设置 请求行数(必填项) 	0*/ 
	public void setRequestNum(java.lang.String requestNum)
	{
		// The row count is kept as a string, so no numeric parsing or range check happens here.
		if (dataset != null) {
			 dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("request_num", requestNum);
		}
	}

	/** 设置 股东代码(必填项) 	交易所市场使用*/ 
	public void setStockAccount(java.lang.String stockAccount)
	{
		if (dataset != null) {
			 dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // The argument reaches updateString unchanged, even when it is null or empty.
			 dataset.updateString("stock_account", stockAccount);
		}
	}

	/** 设置 证券代码(必填项) 	交易所市场使用可空*/ 
	public void setStockCode(java.lang.String stockCode)
	{
		if (dataset != null) {
			 dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // Writes stock_code, which getStockCode reads back under the same name.
			 dataset.updateString("stock_code", stockCode);
		}
	}

	/** 获取 网点编号 	*/ 
	public java.lang.String getBranchNo()
	{
		// Reads branch_no from the reply. With no dataset the caller gets an empty string, never
		// null from this branch.
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 买卖名称 	*/ 
	public java.lang.String getBsName()
	{
		if (dataset != null) {
			return dataset.getString("bs_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 成交数量 	*/ 
	public java.lang.String getBusinessAmount()
	{
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 成交金额 	回购成交金额*/ 
	public java.lang.String getBusinessBalance()
	{
		if (dataset != null) {
			return dataset.getString("business_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 成交编号 	*/ 
	public java.lang.String getBusinessNo()
	{
		if (dataset != null) {
			return dataset.getString("business_no");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 客户号 	*/ 
	@Override
	public java.lang.String getClientId()
	{
		// Overrides the inherited getter, so the client id comes from this dataset's client_id
		// column.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 申报日期 	*/ 
	public java.lang.String getCurrDate()
	{
		if (dataset != null) {
			return dataset.getString("curr_date");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 申报时间 	*/ 
	public java.lang.String getCurrTime()
	{
		if (dataset != null) {
			return dataset.getString("curr_time");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托数量 	*/ 
	public java.lang.String getEntrustAmount()
	{
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托金额 	回购委托金额*/ 
	public java.lang.String getEntrustBalance()
	{
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托方向 	*/ 
	public java.lang.String getEntrustBs()
	{
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托序号 	*/ 
	public java.lang.String getEntrustNo()
	{
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托属性 	*/ 
	public java.lang.String getEntrustProp()
	{
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托状态 	*/ 
	public java.lang.String getEntrustType()
	{
		if (dataset != null) {
			return dataset.getString("entrust_type");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 交易市场 	*/ 
	public java.lang.String getExchangeType()
	{
		if (dataset != null) {
			// Reads the same exchange_type column that setExchangeType writes.
			return dataset.getString("exchange_type");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 资金帐号 	*/ 
	@Override
	public java.lang.String getFundAccount()
	{
		// Overrides the inherited getter and takes fund_account from this dataset.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托日期 	*/ 
	public java.lang.String getInitDate()
	{
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 定位串 	功能号，合约编号*/ 
	public java.lang.String getPositionStr()
	{
		if (dataset != null) {
			// Reads position_str, the same column that setPositionStr writes.
			return dataset.getString("position_str");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托属性 	*/ 
	public java.lang.String getPropName()
	{
		if (dataset != null) {
			return dataset.getString("prop_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 真实委托状态 	*/ 
	public java.lang.String getRealStatus()
	{
		if (dataset != null) {
			// real_status and status_name are separate columns, read independently of each other.
			return dataset.getString("real_status");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托状态 	*/ 
	public java.lang.String getStatusName()
	{
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 股东代码 	交易所市场使用*/ 
	public java.lang.String getStockAccount()
	{
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 证券代码 	交易所市场使用可空*/ 
	public java.lang.String getStockCode()
	{
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 证券名称 	*/ 
	public java.lang.String getStockName()
	{
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托类型 	*/ 
	public java.lang.String getTypeName()
	{
		if (dataset != null) {
			// type_name is read the same way as every other getter: the dataset value, or an empty
			// string if there is no dataset.
			return dataset.getString("type_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

}
