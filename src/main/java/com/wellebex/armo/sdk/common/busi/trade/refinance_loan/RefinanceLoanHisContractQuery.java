/*
 * Builds the request for historical credit contract query function 9093 and exposes the returned
 * contract fields. Setters put filter values such as dates, contract ids and paging columns into
 * the inherited `dataset`. Each setter adds its column and ensures that a row exists before it
 * writes. Getters read named columns from that same `dataset` and return an empty string when
 * there is no `dataset`. All values are handled as strings, and this class does no date or number
 * checks.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券历史合约查询
 */
public class RefinanceLoanHisContractQuery extends TradePacket
{
    /** 请求功能号 */
    public static final int FUNCTION_ID = 9093;

    /**
     * Builds the packet from received bytes so that the reply fields can be read through the
     * getters.
     */
    public RefinanceLoanHisContractQuery(byte[] data)
    {
        super(data);
        // Applied after the parent constructor has handled the bytes, so the packet ends up with
        // function number 9093.
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanHisContractQuery()
    {
        // Constructor for an outgoing request; the setters fill in the fields after this.
        super(FUNCTION_ID);
    }

    /** 起始日期 */
    public void setBeginDate(String value)
    {
    	// With no `dataset`, the date is dropped without any error.
    	if(this.dataset != null) {
			this.dataset.addColumn("begin_date");
	  		// Example: calling `setBeginDate` then `setEndDate` on an empty dataset. The first
	  		// call sees 0 rows and appends one. The second call sees 1 row and appends nothing, so
	  		// both dates go into the same single row.
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// The dates are stored as the strings given; this class does not check their format or
			// whether the begin date comes before the end date.
			this.dataset.updateString("begin_date", value);
		}
    }

    /** 融资融券合同号 */
    public void setCompactId(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("compact_id");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// Writes `compact_id`, the same column that `getCompactId` reads.
			this.dataset.updateString("compact_id", value);
		}
    }

    /** 证金结算合同编号 */
    public void setCsfcCompactId(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("csfc_compact_id");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// Writes `csfc_compact_id`, which `getCsfcCompactId` also reads, although the two
			// methods carry different descriptions.
			this.dataset.updateString("csfc_compact_id", value);
		}
    }

    /** 结束日期 */
    public void setEndDate(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("end_date");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("end_date", value);
		}
    }

    /** 市场代码 */
    @Override
    public void setExchangeType(String value)
    {
    	// Overrides the parent's setter so that the market code is written into this packet's
    	// `exchange_type` column through the same steps.
    	if(this.dataset != null) {
			this.dataset.addColumn("exchange_type");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("exchange_type", value);
		}
    }

    /** 请求定位串 */
    public void setPositionStr(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("position_str");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// `position_str` is also the column that `getPositionStr` reads.
			this.dataset.updateString("position_str", value);
		}
    }

    /** 融资融券期限 */
    public void setRefTerm(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("ref_term");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("ref_term", value);
		}
    }

    /** 请求行数 */
    public void setRequestNum(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("request_num");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// The row count is taken as a string and is not parsed or range-checked here.
			this.dataset.updateString("request_num", value);
		}
    }

    /** 证券账号 */
    public void setStockAccount(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("stock_account");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// Each call repeats `addColumn`, even when an earlier call has already added
			// `stock_account`.
			this.dataset.updateString("stock_account", value);
		}
    }

    /** 证券代码 */
    public void setStockCode(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("stock_code");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("stock_code", value);
		}
    }

    /** 协议ID */
    public String getAgreementId()
    {
    	// Each getter follows this pattern: it passes the column name to `dataset.getString`, and
    	// the result for a missing column depends on that call.
    	if(this.dataset != null)
    		return this.dataset.getString("agreement_id");
    	// An empty string here only signals that there was no `dataset`; it looks the same as a
    	// returned empty value.
    	return "";
    }

    /** 费用 */
    public String getBalanceFare()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("balance_fare");
    	return "";
    }

    /** 营业部代码 */
    public String getBranchNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("branch_no");
    	return "";
    }

    /** 业务成交日期 */
    public String getBusinessDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("business_date");
    	return "";
    }

    /** 确认编号 */
    public String getCbpconferId()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("cbpconfer_id");
    	return "";
    }

    /** 客户代码 */
    @Override
    public String getClientId()
    {
    	// Overrides the parent's getter so that `client_id` is read from this packet's `dataset`.
    	if(this.dataset != null)
    		return this.dataset.getString("client_id");
    	return "";
    }

    /** 合约数量 */
    public String getCompactAmount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("compact_amount");
    	return "";
    }

    /** 合约金额 */
    public String getCompactBalance()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("compact_balance");
    	return "";
    }

    /** 融资融券合同号 */
    public String getCompactId()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("compact_id");
    	return "";
    }

    /** 合同状态 */
    public String getCompactStatus()
    {
    	// Reads `compact_status`. `getRefcompactStatus` reads a different column,
    	// `refcompact_status`, even though both have the same description.
    	if(this.dataset != null)
    		return this.dataset.getString("compact_status");
    	return "";
    }

    /** 证金公司合约号 */
    public String getCsfcCompactId()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("csfc_compact_id");
    	return "";
    }

    /** 延期融出数量 */
    public String getDelayLendAmount()
    {
    	// Amounts and balances in this reply are returned as strings and must be parsed before any
    	// arithmetic.
    	if(this.dataset != null)
    		return this.dataset.getString("delay_lend_amount");
    	return "";
    }

    /** 委托号 */
    public String getEntrustNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("entrust_no");
    	return "";
    }

    /** 市场代码 */
    public String getExchangeType()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("exchange_type");
    	return "";
    }

    /** 合约到期日 */
    public String getExpireDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("expire_date");
    	return "";
    }

    /** 到期已还数量 */
    public String getExpirePaidupAmount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("expire_paidup_amount");
    	return "";
    }

    /** 到期已还金额 */
    public String getExpirePaidupBalance()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("expire_paidup_balance");
    	return "";
    }

    /** 到期已还利息 */
    public String getExpirePaidupInterest()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("expire_paidup_interest");
    	return "";
    }

    /** 资金帐号 */
    @Override
    public String getFundAccount()
    {
    	// Overrides the parent's getter, reading `fund_account` from this packet's `dataset`.
    	if(this.dataset != null)
    		return this.dataset.getString("fund_account");
    	return "";
    }

    /** 申报日期 */
    public String getInitDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("init_date");
    	return "";
    }

    /** 初始融出数量 */
    public String getInitLendAmount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("init_lend_amount");
    	return "";
    }

    /** 最新价 */
    public String getLastPrice()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("last_price");
    	return "";
    }

    /** 对手方交易席位 */
    public String getOppoSeatno()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("oppo_seatno");
    	return "";
    }

    /** 对手方股东代码 */
    public String getOppoStkaccount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("oppo_stkaccount");
    	return "";
    }

    /** 原融资融券合同号 */
    public String getOrigCompactId()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("orig_compact_id");
    	return "";
    }

    /** 逾期已还数量 */
    public String getOverduePaidupAmount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("overdue_paidup_amount");
    	return "";
    }

    /** 逾期已还金额 */
    public String getOverduePaidupBalance()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("overdue_paidup_balance");
    	return "";
    }

    /** 逾期已还利息 */
    public String getOverduePaidupInterest()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("overdue_paidup_interest");
    	return "";
    }

    /** 已交违约金 */
    public String getPaidupPenalty()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("paidup_penalty");
    	return "";
    }

    /** 违约金金额 */
    public String getPenaltyBalance()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("penalty_balance");
    	return "";
    }

    /** 定位请求串 */
    public String getPositionStr()
    {
    	// Reads `position_str`, the column that `setPositionStr` writes.
    	if(this.dataset != null)
    		return this.dataset.getString("position_str");
    	return "";
    }

    /** 展期状态 */
    public String getPostponeStatus()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("postpone_status");
    	return "";
    }

    /** 提前了结状态 */
    public String getPreendStatus()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("preend_status");
    	return "";
    }

    /** 预计罚金 */
    public String getPreFine()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("pre_fine");
    	return "";
    }

    /** 预计利息 */
    public String getPreInterest()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("pre_interest");
    	return "";
    }

    /** 应收违约金 */
    public String getReceivablePenalty()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("receivable_penalty");
    	return "";
    }

    /** 基础利率 */
    public String getRefbaseRate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("refbase_rate");
    	return "";
    }

    /** 合同状态 */
    public String getRefcompactStatus()
    {
    	// This column is separate from the `compact_status` column that `getCompactStatus` reads.
    	if(this.dataset != null)
    		return this.dataset.getString("refcompact_status");
    	return "";
    }

    /** 合同类型 */
    public String getRefcompactType()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("refcompact_type");
    	return "";
    }

    /** 融资融券期限 */
    public String getRefTerm()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("ref_term");
    	return "";
    }

    /** 备注 */
    public String getRemark()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("remark");
    	return "";
    }

    /** 归还数量 */
    public String getReturnAmount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("return_amount");
    	return "";
    }

    /** 归还金额 */
    public String getReturnBalance()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("return_balance");
    	return "";
    }

    /** 交易单元 */
    public String getSeatNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("seat_no");
    	return "";
    }

    /** 股东代码 */
    public String getStockAccount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("stock_account");
    	return "";
    }

    /** 证券代码 */
    public String getStockCode()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("stock_code");
    	return "";
    }

    /** 证券名称 */
    public String getStockName()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("stock_name");
    	return "";
    }

    /** 证券类别 */
    public String getStockType()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("stock_type");
    	return "";
    }

    /** 合同有效期 */
    public String getValidDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("valid_date");
    	// Like the other getters, this returns the raw string with no date parsing.
    	return "";
    }

}
