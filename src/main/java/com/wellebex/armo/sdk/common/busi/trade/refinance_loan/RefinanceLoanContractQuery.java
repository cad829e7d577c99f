/*
 * Defines a query packet fixed to function id 9056 and reads its results. Thirteen setters write
 * filter values, such as the begin and end dates, status, term, position_str and request_num, into
 * the inherited dataset. Each setter adds its column and creates the first row on demand. The many
 * getters then read reply columns by name. While dataset is null, all setters do nothing and all
 * getters return an empty string. Several getters read the same column names that setters write.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转融通-合约查询
 */
public class RefinanceLoanContractQuery extends TradePacket
{
	/**
	 * The no-argument constructor hands this value to the parent, and the byte-array constructor
	 * applies it afterwards, so both ways end with this id.
	 */
	public static final int FUNCTION_ID = 9056;

	public RefinanceLoanContractQuery(byte[] packet)
	{
		super(packet);
		// This is called after super(packet), so it replaces any function id the parent set while
		// taking in the bytes.
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceLoanContractQuery()
	{
		// This starts an empty request. Each setter below then builds the one request row column
		// by column.
		super(FUNCTION_ID);
	}
	
	/**
	* 设置 操作符
	*/
	public void setActionIn(String action_in)
	{
		if( dataset != null )
		{
			dataset.addColumn("action_in");
			// Only an empty dataset gets a new row, so all thirteen setters fill a single row
			// instead of adding one each.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("action_in", action_in);
		}
	}

	/**
	* 设置 开始日期
	*/
	public void setBeginDate(String begin_date)
	{
		if( dataset != null )
		{
			dataset.addColumn("begin_date");
			// This sends begin_date. Results carry their date in init_date, which getInitDate
			// reads under that different name.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("begin_date", begin_date);
		}
	}

	/**
	* 设置 合同编号
	*/
	public void setCompactId(String compact_id)
	{
		if( dataset != null )
		{
			dataset.addColumn("compact_id");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("compact_id", compact_id);
		}
	}

	/**
	* 设置 合同合约号
	*/
	public void setCsfcCompactId(String csfc_compact_id)
	{
		if( dataset != null )
		{
			dataset.addColumn("csfc_compact_id");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("csfc_compact_id", csfc_compact_id);
		}
	}

	/**
	* 设置 截至日期
	*/
	public void setEndDate(String end_date)
	{
		if( dataset != null )
		{
			dataset.addColumn("end_date");
			// This pairs with setBeginDate. Both dates go out as plain strings in whatever form
			// the caller passes.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	* 设置 交易市场
	*/
	@Override
	public void setExchangeType(String exchange_type)
	{
		if( dataset != null )
		{
			// This overrides the TradePacket setter, so a call through a TradePacket reference
			// writes the exchange_type column here too.
			dataset.addColumn("exchange_type");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	* 设置 是否筛选
	*/
	public void setFilterCompact(String filter_compact)
	{
		if( dataset != null )
		{
			dataset.addColumn("filter_compact");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("filter_compact", filter_compact);
		}
	}

	/**
	* 设置 定位串
	*/
	public void setPositionStr(String position_str)
	{
		if( dataset != null )
		{
			// getPositionStr reads a column with this same name, so a value read there can be
			// passed back here unchanged.
			dataset.addColumn("position_str");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}
	}

	/**
	* 设置 合同状态
	*/
	public void setRefcompactStatus(String refcompact_status)
	{
		if( dataset != null )
		{
			dataset.addColumn("refcompact_status");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("refcompact_status", refcompact_status);
		}
	}

	/**
	* 设置 借券期限
	*/
	public void setRefTerm(String ref_term)
	{
		if( dataset != null )
		{
			dataset.addColumn("ref_term");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("ref_term", ref_term);
		}
	}

	/**
	* 设置 请求记录数
	*/
	public void setRequestNum(String request_num)
	{
		if( dataset != null )
		{
			// Like every field here, this is sent as a string, so a count of 50 is passed as "50".
			dataset.addColumn("request_num");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	* 设置 股东代码
	*/
	public void setStockAccount(String stock_account)
	{
		if( dataset != null )
		{
			dataset.addColumn("stock_account");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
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
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}


	/**
	* 获取 合约编号
	*/
	public String getAgreementId()
	{
		// This reads agreement_id, a different column from the compact_id that getCompactId reads,
		// even though both carry the same description.
		if( dataset != null )
		{
			return dataset.getString("agreement_id");
		}
		return "";
	}

	/**
	* 获取 利息余额
	*/
	public String getBalanceFare()
	{
		if( dataset != null )
		{
			return dataset.getString("balance_fare");
		}
		return "";
	}

	/**
	* 获取 营业部
	*/
	public String getBranchNo()
	{
		if( dataset != null )
		{
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	* 获取 业务日期
	*/
	public String getBusinessDate()
	{
		if( dataset != null )
		{
			return dataset.getString("business_date");
		}
		return "";
	}

	/**
	* 获取 担保私有编号
	*/
	public String getCbpconferId()
	{
		if( dataset != null )
		{
			return dataset.getString("cbpconfer_id");
		}
		return "";
	}

	/**
	* 获取 客户代码
	*/
	@Override
	public String getClientId()
	{
		// This overrides the TradePacket getter, so a call through a TradePacket reference returns
		// the client_id column from this dataset.
		if( dataset != null )
		{
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	* 获取 合约数量
	*/
	public String getCompactAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("compact_amount");
		}
		return "";
	}

	/**
	* 获取 合约余额
	*/
	public String getCompactBalance()
	{
		if( dataset != null )
		{
			return dataset.getString("compact_balance");
		}
		return "";
	}

	/**
	* 获取 合约编号
	*/
	public String getCompactId()
	{
		if( dataset != null )
		{
			// This reads compact_id, the same column name that setCompactId writes in the request.
			return dataset.getString("compact_id");
		}
		return "";
	}

	/**
	* 获取 合约状态
	*/
	public String getCompactStatus()
	{
		if( dataset != null )
		{
			// This reads compact_status, which is separate from the refcompact_status column that
			// getRefcompactStatus and setRefcompactStatus use.
			return dataset.getString("compact_status");
		}
		return "";
	}

	/**
	* 获取 交易对手合同号
	*/
	public String getCsfcCompactId()
	{
		if( dataset != null )
		{
			// This reads csfc_compact_id, the column name that setCsfcCompactId writes.
			return dataset.getString("csfc_compact_id");
		}
		return "";
	}

	/**
	* 获取 待展期数量
	*/
	public String getDelayLendAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("delay_lend_amount");
		}
		return "";
	}

	/**
	* 获取 委托号
	*/
	public String getEntrustNo()
	{
		if( dataset != null )
		{
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	* 获取 交易市场
	*/
	public String getExchangeType()
	{
		if( dataset != null )
		{
			// This has no @Override and reads exchange_type, the same column that setExchangeType
			// writes.
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	* 获取 到期日期
	*/
	public String getExpireDate()
	{
		if( dataset != null )
		{
			return dataset.getString("expire_date");
		}
		return "";
	}

	/**
	* 获取 已还数量
	*/
	public String getExpirePaidupAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("expire_paidup_amount");
		}
		return "";
	}

	/**
	* 获取 已还金额
	*/
	public String getExpirePaidupBalance()
	{
		if( dataset != null )
		{
			return dataset.getString("expire_paidup_balance");
		}
		return "";
	}

	/**
	* 获取 偿还利息
	*/
	public String getExpirePaidupInterest()
	{
		if( dataset != null )
		{
			return dataset.getString("expire_paidup_interest");
		}
		return "";
	}

	/**
	* 获取 资金账户
	*/
	@Override
	public String getFundAccount()
	{
		if( dataset != null )
		{
			// This overrides the parent getter, so fund_account is read from this dataset even for
			// calls made through a TradePacket reference.
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	* 获取 开始日期
	*/
	public String getInitDate()
	{
		if( dataset != null )
		{
			// This reads init_date, not the begin_date column that setBeginDate writes.
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	* 获取 初次借入数量
	*/
	public String getInitLendAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("init_lend_amount");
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
	* 获取 对手方席位
	*/
	public String getOppoSeatno()
	{
		if( dataset != null )
		{
			return dataset.getString("oppo_seatno");
		}
		return "";
	}

	/**
	* 获取 对手方股东代码
	*/
	public String getOppoStkaccount()
	{
		if( dataset != null )
		{
			return dataset.getString("oppo_stkaccount");
		}
		return "";
	}

	/**
	* 获取 原始合约编号
	*/
	public String getOrigCompactId()
	{
		if( dataset != null )
		{
			return dataset.getString("orig_compact_id");
		}
		return "";
	}

	/**
	* 获取 逾期还券数量
	*/
	public String getOverduePaidupAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("overdue_paidup_amount");
		}
		return "";
	}

	/**
	* 获取 逾期还券金额
	*/
	public String getOverduePaidupBalance()
	{
		if( dataset != null )
		{
			return dataset.getString("overdue_paidup_balance");
		}
		return "";
	}

	/**
	* 获取 逾期还款利息
	*/
	public String getOverduePaidupInterest()
	{
		if( dataset != null )
		{
			return dataset.getString("overdue_paidup_interest");
		}
		return "";
	}

	/**
	* 获取 应支付违约金
	*/
	public String getPaidupPenalty()
	{
		if( dataset != null )
		{
			return dataset.getString("paidup_penalty");
		}
		return "";
	}

	/**
	* 获取 已支付违约金
	*/
	public String getPenaltyBalance()
	{
		if( dataset != null )
		{
			return dataset.getString("penalty_balance");
		}
		return "";
	}

	/**
	* 获取 定位串
	*/
	public String getPositionStr()
	{
		if( dataset != null )
		{
			// Any value returned here can be handed back to setPositionStr, which writes the same
			// column name.
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	* 获取 展期申请状态
	*/
	public String getPostponeStatus()
	{
		if( dataset != null )
		{
			return dataset.getString("postpone_status");
		}
		return "";
	}

	/**
	* 获取 预约到期状态
	*/
	public String getPreendStatus()
	{
		if( dataset != null )
		{
			return dataset.getString("preend_status");
		}
		return "";
	}

	/**
	* 获取 借券预处罚息
	*/
	public String getPreFine()
	{
		if( dataset != null )
		{
			return dataset.getString("pre_fine");
		}
		return "";
	}

	/**
	* 获取 借券预计利息
	*/
	public String getPreInterest()
	{
		if( dataset != null )
		{
			return dataset.getString("pre_interest");
		}
		return "";
	}

	/**
	* 获取 应收违约金
	*/
	public String getReceivablePenalty()
	{
		if( dataset != null )
		{
			return dataset.getString("receivable_penalty");
		}
		return "";
	}

	/**
	* 获取 借券基础费率
	*/
	public String getRefbaseRate()
	{
		if( dataset != null )
		{
			return dataset.getString("refbase_rate");
		}
		return "";
	}

	/**
	* 获取 合同状态
	*/
	public String getRefcompactStatus()
	{
		if( dataset != null )
		{
			// This reads the refcompact_status column, the same one setRefcompactStatus writes.
			return dataset.getString("refcompact_status");
		}
		return "";
	}

	/**
	* 获取 合同类别
	*/
	public String getRefcompactType()
	{
		if( dataset != null )
		{
			return dataset.getString("refcompact_type");
		}
		return "";
	}

	/**
	* 获取 借券期限
	*/
	public String getRefTerm()
	{
		if( dataset != null )
		{
			// This reads ref_term, the same column setRefTerm writes.
			return dataset.getString("ref_term");
		}
		return "";
	}

	/**
	* 获取 备注
	*/
	public String getRemark()
	{
		if( dataset != null )
		{
			return dataset.getString("remark");
		}
		return "";
	}

	/**
	* 获取 已还款数量
	*/
	public String getReturnAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("return_amount");
		}
		return "";
	}

	/**
	* 获取 已还款余额
	*/
	public String getReturnBalance()
	{
		if( dataset != null )
		{
			return dataset.getString("return_balance");
		}
		return "";
	}

	/**
	* 获取 席位号
	*/
	public String getSeatNo()
	{
		if( dataset != null )
		{
			return dataset.getString("seat_no");
		}
		return "";
	}

	/**
	* 获取 股东代码
	*/
	public String getStockAccount()
	{
		if( dataset != null )
		{
			// This reads stock_account, the column setStockAccount writes.
			return dataset.getString("stock_account");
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
			// This reads stock_code, the column setStockCode writes.
			return dataset.getString("stock_code");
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
	* 获取 停牌天数
	*/
	public String getStopDays()
	{
		if( dataset != null )
		{
			return dataset.getString("stop_days");
		}
		return "";
	}

	/**
	* 获取 有效日期
	*/
	public String getValidDate()
	{
		if( dataset != null )
		{
			return dataset.getString("valid_date");
		}
		// Like every getter here, it returns the value as text, so dates and amounts need parsing
		// by the caller. With no dataset, the result is an empty string.
		return "";
	}



}
