/*
 * Builds the request for credit-trading order query function 9055 and reads fields back from the
 * reply. Each setter writes one named column into the inherited `dataset`. Each getter reads one
 * named column from that same `dataset`, so every value goes in and comes out as a string keyed by
 * column name. The setters first make sure a row exists, which means they can be called in any
 * order. When `dataset` is null, the setters do nothing and the getters return an empty string
 * instead of failing.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券委托查询
 */
public class RefinanceLoanEntrustQuery extends TradePacket
{
    /** 请求功能号 */
    public static final int FUNCTION_ID = 9055;

    /**
     * Builds the packet from received bytes, such as a reply to be read through the getters.
     */
    public RefinanceLoanEntrustQuery(byte[] data)
    {
        super(data);
        // Runs after the parent constructor has handled the bytes, so the packet ends up with this
        // class's function number.
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanEntrustQuery()
    {
        // Used for an outgoing request: the parent gets the function number, and the setters then
        // fill in the fields.
        super(FUNCTION_ID);
    }

    /** 入标记 */
    public void setActionIn(String value)
    {
    	// With no `dataset`, the value is dropped without any error, so the caller gets no sign
    	// that nothing was stored.
    	if(this.dataset != null) {
			this.dataset.addColumn("action_in");
	  		// Guarantees a row to write into. On an empty dataset the first setter call finds 0
	  		// rows and appends one. A second call, such as `setStockCode` after `setActionIn`,
	  		// finds 1 row and appends nothing, so both values go into the dataset's single row.
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// The value is passed on as it is; this class does no trimming, format check or null
			// check.
			this.dataset.updateString("action_in", value);
		}
    }

    /** 委托编号 */
    public void setEntrustNo(String value)
    {
    	if(this.dataset != null) {
			// `entrust_no` is also the column that `getEntrustNo` reads.
			this.dataset.addColumn("entrust_no");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("entrust_no", value);
		}
    }

    /** 市场代码 */
    @Override
    public void setExchangeType(String value)
    {
    	// Overrides the parent's setter so that the market code goes into this packet's
    	// `exchange_type` column through the same add-column and ensure-row steps.
    	if(this.dataset != null) {
			this.dataset.addColumn("exchange_type");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("exchange_type", value);
		}
    }

    /** 订单类型 */
    public void setOrderType(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("order_type");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// Like the other setters, this calls `addColumn` every time, even when the column was
			// already added by an earlier call.
			this.dataset.updateString("order_type", value);
		}
    }

    /** 请求定位串 */
    public void setPositionStr(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("position_str");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// Writes `position_str`, the same column name that `getPositionStr` reads.
			this.dataset.updateString("position_str", value);
		}
    }

    /** 查询类别 */
    public void setQueryType(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("query_type");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("query_type", value);
		}
    }

    /** 融资融券业务类型 */
    public void setRefbusiCode(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("refbusi_code");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("refbusi_code", value);
		}
    }

    /** 融资融券期限 */
    public void setRefTerm(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("ref_term");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// `ref_term` is also the column that `getRefTerm` reads.
			this.dataset.updateString("ref_term", value);
		}
    }

    /** 请求行数 */
    public void setRequestNum(String value)
    {
    	// The row count is taken as a string; this class never parses it or checks its range.
    	if(this.dataset != null) {
			this.dataset.addColumn("request_num");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("request_num", value);
		}
    }

    /** 证券账号 */
    public void setStockAccount(String value)
    {
    	// Writes `stock_account`, the same column that `getStockAccount` reads, even though the
    	// two methods carry different descriptions.
    	if(this.dataset != null) {
			this.dataset.addColumn("stock_account");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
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
    	// Each getter follows this pattern: it hands the column name to `dataset.getString`, and
    	// what comes back when the column is missing is left to that call.
    	if(this.dataset != null)
    		return this.dataset.getString("agreement_id");
    	// An empty string here only means there was no `dataset`. A caller cannot tell it apart
    	// from a column that holds an empty value.
    	return "";
    }

    /** 委托批号 */
    public String getAllotNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("allot_no");
    	return "";
    }

    /** 营业部代码 */
    public String getBranchNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("branch_no");
    	return "";
    }

    /** 实际成交数量 */
    public String getBusinessAmount()
    {
    	// Quantities such as this are returned as strings, so callers must parse them before doing
    	// any arithmetic.
    	if(this.dataset != null)
    		return this.dataset.getString("business_amount");
    	return "";
    }

    /** 实际成交金额 */
    public String getBusinessBalance()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("business_balance");
    	return "";
    }

    /** 成交费率 */
    public String getBusinessRefRate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("business_ref_rate");
    	return "";
    }

    /** 撤单标志 */
    public String getCancelFlag()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("cancel_flag");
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
    	// Overrides the parent's getter so that the client id is read from this packet's
    	// `client_id` column.
    	if(this.dataset != null)
    		return this.dataset.getString("client_id");
    	return "";
    }

    /** 当前日期 */
    public String getCurrDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("curr_date");
    	return "";
    }

    /** 当前时间 */
    public String getCurrTime()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("curr_time");
    	return "";
    }

    /** 委托期限 */
    public String getEnRefTerm()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("en_ref_term");
    	return "";
    }

    /** 委托数量 */
    public String getEntrustAmount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("entrust_amount");
    	return "";
    }

    /** 委托金额 */
    public String getEntrustBalance()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("entrust_balance");
    	return "";
    }

    /** 委托编号 */
    public String getEntrustNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("entrust_no");
    	return "";
    }

    /** 委托费率 */
    public String getEntrustRefRate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("entrust_ref_rate");
    	return "";
    }

    /** 市场代码 */
    public String getExchangeType()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("exchange_type");
    	return "";
    }

    /** 资金帐号 */
    @Override
    public String getFundAccount()
    {
    	// Overrides the parent's getter in the same way, reading `fund_account` from this packet's
    	// `dataset`.
    	if(this.dataset != null)
    		return this.dataset.getString("fund_account");
    	return "";
    }

    /** 申请日期 */
    public String getInitDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("init_date");
    	return "";
    }

    /** 币种 */
    public String getMoneyType()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("money_type");
    	return "";
    }

    /** 操作营业部代码 */
    public String getOpBranchNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("op_branch_no");
    	return "";
    }

    /** 委托方式 */
    public String getOpEntrustWay()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("op_entrust_way");
    	return "";
    }

    /** 对手方席位代码 */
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

    /** 操作站点 */
    public String getOpStation()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("op_station");
    	return "";
    }

    /** 原委托号 */
    public String getOrigEntrustNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("orig_entrust_no");
    	return "";
    }

    /** 原融资融券业务类型 */
    public String getOrigRefbusiCode()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("orig_refbusi_code");
    	return "";
    }

    /** 定位请求串 */
    public String getPositionStr()
    {
    	// Reads `position_str`, the same column that `setPositionStr` writes.
    	if(this.dataset != null)
    		return this.dataset.getString("position_str");
    	return "";
    }

    /** 提前终止日期 */
    public String getPreendDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("preend_date");
    	return "";
    }

    /** 提前了结原因 */
    public String getPreendReason()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("preend_reason");
    	return "";
    }

    /** 融资融券业务类型 */
    public String getRefbusiCode()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("refbusi_code");
    	return "";
    }

    /** 融资融券业务类型名称 */
    public String getRefbusiName()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("refbusi_name");
    	return "";
    }

    /** 委托状态 */
    public String getRefentrustStatus()
    {
    	// The status code and its name are read from two separate columns, `refentrust_status` and
    	// `refentrust_status_name`, and this class never checks that they agree.
    	if(this.dataset != null)
    		return this.dataset.getString("refentrust_status");
    	return "";
    }

    /** 委托状态名称 */
    public String getRefentrustStatusName()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("refentrust_status_name");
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

    /** 申报号 */
    public String getReportNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("report_no");
    	return "";
    }

    /** 预埋标志 */
    public String getReserveFlag()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("reserve_flag");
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

    /** 撤消委托的数量 */
    public String getWithdrawAmount()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("withdraw_amount");
    	// Like the other getters, this returns the raw string with no conversion to a number.
    	return "";
    }

}
