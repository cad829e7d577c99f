/*
 * Builds the request for historical credit deal query function 28365 and exposes the returned deal
 * fields. Setters write filter and paging values into the inherited `dataset`, appending a row
 * first if there is none yet. Getters read named columns back as strings. When `dataset` is null,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券历史成交查询
 */
public class RefinanceLoanHisDealQuery extends TradePacket
{
    /** 请求功能号 */
    public static final int FUNCTION_ID = 28365;

    /**
     * Builds the packet from received bytes so that the reply can be read through the getters.
     */
    public RefinanceLoanHisDealQuery(byte[] data)
    {
        super(data);
        // Applied after the parent constructor has handled the bytes, so the packet ends up with
        // function number 28365.
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanHisDealQuery()
    {
        // Constructor for an outgoing request; the setters fill in the fields afterwards.
        super(FUNCTION_ID);
    }

    /** 起始日期 */
    public void setBeginDate(String value)
    {
    	// With no `dataset`, the value is dropped without any error.
    	if(this.dataset != null) {
			this.dataset.addColumn("begin_date");
	  		// The first setter call on an empty dataset appends the single row. Each later call
	  		// sees at least 1 row and writes into the dataset without appending another.
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("begin_date", value);
		}
    }

    /** 结束日期 */
    public void setEndDate(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("end_date");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// Neither date is checked for format or order here.
			this.dataset.updateString("end_date", value);
		}
    }

    /** 市场代码 */
    @Override
    public void setExchangeType(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("exchange_type");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// Overrides the parent's setter, writing `exchange_type` into this packet's `dataset`.
			this.dataset.updateString("exchange_type", value);
		}
    }

    /** 定位日期 */
    public void setPositionDate(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("position_date");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// `position_date` is only written by this class; no getter here reads it back.
			this.dataset.updateString("position_date", value);
		}
    }

    /** 请求定位串 */
    public void setPositionStr(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("position_str");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("position_str", value);
		}
    }

    /** 请求行数 */
    public void setRequestNum(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("request_num");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			// The row count is passed on as a string and is not validated.
			this.dataset.updateString("request_num", value);
		}
    }

    /** 股票代码 */
    public void setStockCode(String value)
    {
    	if(this.dataset != null) {
			this.dataset.addColumn("stock_code");
	  		if(this.dataset.getRowCount() == 0)
	  			this.dataset.appendRow();
			this.dataset.updateString("stock_code", value);
		}
    }

    /** 成交费率 */
    public String getBusinessRefRate()
    {
    	// Each getter passes the column name to `dataset.getString`, and the result for a missing
    	// column depends on that call.
    	if(this.dataset != null)
    		return this.dataset.getString("business_ref_rate");
    	// An empty string here means only that there was no `dataset`.
    	return "";
    }

    /** 客户代码 */
    @Override
    public String getClientId()
    {
    	// Overrides the parent's getter, reading `client_id` from this packet's `dataset`.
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

    /** 合同编号 */
    public String getCompactId()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("compact_id");
    	return "";
    }

    /** 市场代码 */
    public String getExchangeType()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("exchange_type");
    	return "";
    }

    /** 发生日期 */
    public String getInitDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("init_date");
    	return "";
    }

    /** 应付其他费用 */
    public String getPayableOtherFare()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("payable_other_fare");
    	return "";
    }

    /** 应付违约金 */
    public String getPayablePenalty()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("payable_penalty");
    	return "";
    }

    /** 了结日期 */
    public String getPreendDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("preend_date");
    	return "";
    }

    /** 预计利息 */
    public String getPreInterest()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("pre_interest");
    	return "";
    }

    /** 融资融券业务类型编码 */
    public String getRefbusiCode()
    {
    	// This class has no setter for `refbusi_code`, so the column is only read from the reply.
    	if(this.dataset != null)
    		return this.dataset.getString("refbusi_code");
    	return "";
    }

    /** 融资融券业务名称 */
    public String getRefbusiName()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("refbusi_name");
    	return "";
    }

    /** 融资融券期限 */
    public String getRefTerm()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("ref_term");
    	return "";
    }

    /** 申报号 */
    public String getReportNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("report_no");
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

    /** 已交罚息 */
    public String getReturnDefaultInterest()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("return_default_interest");
    	return "";
    }

    /** 已交利息 */
    public String getReturnInterest()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("return_interest");
    	return "";
    }

    /** 交易单元 */
    public String getSeatNo()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("seat_no");
    	return "";
    }

    /** 业务流水号 */
    public String getSerialNo()
    {
    	// The serial number is returned as a string, exactly as stored.
    	if(this.dataset != null)
    		return this.dataset.getString("serial_no");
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

    /** 合约到期日 */
    public String getValidDate()
    {
    	if(this.dataset != null)
    		return this.dataset.getString("valid_date");
    	// Like the other getters, this returns the raw string with no date parsing.
    	return "";
    }

}
