/*
 * The request sets an exchange type and a stock code. The reply is read through string getters for
 * dates, term, flags, buy unit, component details, quota, balance limits and rates. Setters add
 * the column, append a row only when the dataset is empty, and write the value, so both request
 * fields share one row. Each getter reads one column and returns an empty string when the dataset
 * is null. No value is parsed, so flags, dates, rates and limits all reach the caller as text.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgCodeQuery extends TradePacket {

	public static final int	FUNCTION_ID	= 28516;
	
    /**
     * @重新setExchangeType
     * @属性描述: 交易类别
     */
    @Override
    public void setExchangeType(String value){
		// With a null dataset the value is dropped silently.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			// If setStockCode runs afterwards, the row count is already one, so no second row is
			// added.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", value);
		}
    }

    /**
     * @设置
     * @属性描述: 标的代码
     */
    public void setStockCode(String value) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)	dataset.appendRow();
			dataset.updateString("stock_code", value);
		}
    }

    /**
     * @获取
     * @字段：appterm_date_flag
     * @字段中文名：日期限制标志
     */
    public String getApptermDateFlag() {
		if(dataset!=null){
			return dataset.getString("appterm_date_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：begin_date
     * @字段中文名：开始日期
     */
    public String getBeginDate() {
		if(dataset!=null){
			return dataset.getString("begin_date");
		}else return("");
    }

    /**
     * @获取
     * @字段：bond_term
     * @字段中文名：期限
     */
    public String getBondTerm() {
		if(dataset!=null){
			return dataset.getString("bond_term");
		}else return("");
    }

    /**
     * @获取
     * @字段：buy_flag
     * @字段中文名：标的买入标志
     */
    public String getBuyFlag() {
		// Flags come back as raw strings; this class gives their values no meaning.
		if(dataset!=null){
			return dataset.getString("buy_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：buy_unit
     * @字段中文名：标的单元
     */
    public String getBuyUnit() {
		if(dataset!=null){
			return dataset.getString("buy_unit");
		}else return("");
    }

    /**
     * @获取
     * @字段：code_postpone_flag
     * @字段中文名：申报到期日延顺标志
     */
    public String getCodePostponeFlag() {
		if(dataset!=null){
			return dataset.getString("code_postpone_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：component_code
     * @字段中文名：构成代码
     */
    public String getComponentCode() {
		if(dataset!=null){
			return dataset.getString("component_code");
		}else return("");
    }

    /**
     * @获取
     * @字段：component_name
     * @字段中文名：标的名称
     */
    public String getComponentName() {
		if(dataset!=null){
			return dataset.getString("component_name");
		}else return("");
    }

    /**
     * @获取
     * @字段：ctspublic_flag
     * @字段中文名：中登预售标志
     */
    public String getCtspublicFlag() {
		if(dataset!=null){
			return dataset.getString("ctspublic_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：default_flag
     * @字段中文名：缺省标志
     */
    public String getDefaultFlag() {
		if(dataset!=null){
			return dataset.getString("default_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：enable_quota
     * @字段中文名：可用额度
     */
    public String getEnableQuota() {
		if(dataset!=null){
			// The quota is text and must be converted before any numeric comparison.
			return dataset.getString("enable_quota");
		}else return("");
    }

    /**
     * @获取
     * @字段：end_date
     * @字段中文名：结束日期
     */
    public String getEndDate() {
		if(dataset!=null){
			return dataset.getString("end_date");
		}else return("");
    }

    /**
     * @获取
     * @字段：end_date_flag
     * @字段中文名：结束日标志
     */
    public String getEndDateFlag() {
		if(dataset!=null){
			return dataset.getString("end_date_flag");
		}else return("");
    }

    /**
     * @获取
     * @字段：exchange_type
     * @字段中文名：交易类别
     */
    public String getExchangeType() {
		if(dataset!=null){
			return dataset.getString("exchange_type");
		}else return("");
    }

    /**
     * @获取
     * @字段：expire_year_rate
     * @字段中文名：年化收益率（到期收益率）
     */
    public String getExpireYearRate() {
		// The rate is returned as text with no scaling; the unit is not decided here.
		if(dataset!=null){
			return dataset.getString("expire_year_rate");
		}else return("");
    }

    /**
     * @获取
     * @字段：high_balance
     * @字段中文名：上限
     */
    public String getHighBalance() {
		// high_balance and low_balance are two separate reads; nothing here checks one against the
		// other.
		if(dataset!=null){
			return dataset.getString("high_balance");
		}else return("");
    }

    /**
     * @获取
     * @字段：init_date
     * @字段中文名：申请日代码
     */
    public String getInitDate() {
		if(dataset!=null){
			return dataset.getString("init_date");
		}else return("");
    }

    /**
     * @获取
     * @字段：low_balance
     * @字段中文名：下限
     */
    public String getLowBalance() {
		if(dataset!=null){
			return dataset.getString("low_balance");
		}else return("");
    }

    /**
     * @获取
     * @字段：preend_year_rate
     * @字段中文名：预期折年率
     */
    public String getPreendYearRate() {
		if(dataset!=null){
			return dataset.getString("preend_year_rate");
		}else return("");
    }

    /**
     * @获取
     * @字段：stock_code
     * @字段中文名：标的代码
     */
    public String getStockCode() {
		// stock_code is the same column that setStockCode writes.
		if(dataset!=null){
			return dataset.getString("stock_code");
		}else return("");
    }

    /**
     * @获取
     * @字段：stock_name
     * @字段中文名：证券名称
     */
    public String getStockName() {
		if(dataset!=null){
			return dataset.getString("stock_name");
		}else return("");
    }
	
	/**
	 * The parent builds from the bytes, then the function id is set to FUNCTION_ID.
	 */
	public SZBjhgCodeQuery(byte [] sourcePacket){
	super(sourcePacket);
	this.setFunctionId(FUNCTION_ID);
	}
	/**
	 * Empty outgoing packet, created with FUNCTION_ID.
	 */
	public SZBjhgCodeQuery(){
	super(FUNCTION_ID);
	}

}
