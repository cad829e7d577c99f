/*
 * Queries terms and rates for function 7785. The setters write market, funder number, position
 * string, request count, kind and term days into one dataset row. The getters read the reply rows'
 * flags, rates, limit dates, funder, pledge and kind fields. Several columns are both set and read
 * under the same name: exchange_type, funder_no, position_str and srp_kind_days. Each setter
 * appends a row only when the dataset is empty. Each getter returns an empty string when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购融券期限利率查询(7785)Dataset结构
 */
public class RepurchaseQixianlilvQuery extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 7785;

	/**
	 * 回购融券期限利率查询 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchaseQixianlilvQuery(byte[] pData)
	{
		// The superclass gets the data without an id, so FUNCTION_ID is set next.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 回购融券期限利率查询 功能构造函数
	 */
	public RepurchaseQixianlilvQuery()
	{
   		// Starts an empty query from the function id.
   		super(FUNCTION_ID);
	}

	/** 设置 交易市场(必填项) 	enumExchangeType 产品*/ 
	@Override
	public void setExchangeType(java.lang.String exchangeType)
	{
		// Overrides the inherited setter, and a null dataset makes this call do nothing.
		if (dataset != null) {
			 dataset.addColumn("exchange_type");
			// Whichever setter runs first on an empty dataset appends the row, so the six setters
			// together give one row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("exchange_type", exchangeType);
		}
	}

	/** 设置 资金方编号(必填项) 	*/ 
	public void setFunderNo(java.lang.String funderNo)
	{
		if (dataset != null) {
			 dataset.addColumn("funder_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("funder_no", funderNo);
		}
	}

	/** 设置 定位串(必填项) 	*/ 
	public void setPositionStr(java.lang.String positionStr)
	{
		if (dataset != null) {
			 dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // Writes position_str, the same column that getPositionStr reads.
			 dataset.updateString("position_str", positionStr);
		}
	}

	/** 设置 请求行数(必填项) 	*/ 
	public void setRequestNum(java.lang.String requestNum)
	{
		if (dataset != null) {
			 dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // The request count stays a string, with no range check here.
			 dataset.updateString("request_num", requestNum);
		}
	}

	/** 设置 回购品种(必填项) 	*/ 
	public void setSrpKind(java.lang.String srpKind)
	{
		if (dataset != null) {
			 dataset.addColumn("srp_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("srp_kind", srpKind);
		}
	}

	/** 设置 回购期限(必填项) 	*/ 
	public void setSrpKindDays(java.lang.String srpKindDays)
	{
		if (dataset != null) {
			 dataset.addColumn("srp_kind_days");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // Writes srp_kind_days, the same column that getSrpKindDays reads.
			 dataset.updateString("srp_kind_days", srpKindDays);
		}
	}

	/** 获取 提前购回标志 	*/ 
	public java.lang.String getAdvanceBuyFlag()
	{
		if (dataset != null) {
			// Reads advance_buy_flag. With no dataset the caller gets an empty string.
			return dataset.getString("advance_buy_flag");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 提前购回利率 	*/ 
	public java.lang.String getAdvRate()
	{
		if (dataset != null) {
			return dataset.getString("adv_rate");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 到期日期 	*/ 
	public java.lang.String getDateBack()
	{
		if (dataset != null) {
			// Reads date_back as stored, with no date parsing.
			return dataset.getString("date_back");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 延期购回标志 	*/ 
	public java.lang.String getDelayFlag()
	{
		if (dataset != null) {
			return dataset.getString("delay_flag");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 下限日期 	*/ 
	public java.lang.String getDownLimitDate()
	{
		if (dataset != null) {
			return dataset.getString("down_limit_date");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托日期 	*/ 
	public java.lang.String getEntrustDate()
	{
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 交易市场 	enumExchangeType 产品*/ 
	public java.lang.String getExchangeType()
	{
		if (dataset != null) {
			// Reads back the exchange_type column that setExchangeType writes.
			return dataset.getString("exchange_type");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 资金方名称 	*/ 
	public java.lang.String getFunderName()
	{
		if (dataset != null) {
			return dataset.getString("funder_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 资金方编号 	*/ 
	public java.lang.String getFunderNo()
	{
		if (dataset != null) {
			// Reads funder_no, the same column that setFunderNo fills.
			return dataset.getString("funder_no");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 初始金额 	*/ 
	public java.lang.String getInitialBalance()
	{
		if (dataset != null) {
			return dataset.getString("initial_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 利息延期利率 	*/ 
	public java.lang.String getIntDelayRate()
	{
		if (dataset != null) {
			return dataset.getString("int_delay_rate");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 期限类别 	*/ 
	public java.lang.String getInterestPeriodType()
	{
		if (dataset != null) {
			return dataset.getString("interest_period_type");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 最大延期天数 	*/ 
	public java.lang.String getMaxPenaltyDays()
	{
		if (dataset != null) {
			// The day count is returned as a string, so callers must parse it themselves.
			return dataset.getString("max_penalty_days");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 质押券代码 	*/ 
	public java.lang.String getPapercontId()
	{
		if (dataset != null) {
			return dataset.getString("papercont_id");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 质权人名称 	*/ 
	public java.lang.String getPledgeeName()
	{
		if (dataset != null) {
			return dataset.getString("pledgee_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 定位串 	*/ 
	public java.lang.String getPositionStr()
	{
		if (dataset != null) {
			// Reads position_str under the same name as the setter.
			return dataset.getString("position_str");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 本金延期利率 	*/ 
	public java.lang.String getPriDelayRate()
	{
		if (dataset != null) {
			return dataset.getString("pri_delay_rate");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 申报单位 	*/ 
	public java.lang.String getReportUnit()
	{
		if (dataset != null) {
			return dataset.getString("report_unit");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 履约保障比例 	*/ 
	public java.lang.String getSrpAssureRatio()
	{
		if (dataset != null) {
			// Reads srp_assure_ratio, while the other classes here read av_margin_ratio for the
			// same label.
			return dataset.getString("srp_assure_ratio");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 回购利率 	*/ 
	public java.lang.String getSrpInterestRatio()
	{
		if (dataset != null) {
			return dataset.getString("srp_interest_ratio");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 回购品种代码 	*/ 
	public java.lang.String getSrpKindCode()
	{
		if (dataset != null) {
			return dataset.getString("srp_kind_code");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 期限天数 	回购天数*/ 
	public java.lang.String getSrpKindDays()
	{
		if (dataset != null) {
			// Reads srp_kind_days, the same column that setSrpKindDays writes.
			return dataset.getString("srp_kind_days");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 回购品种名称 	*/ 
	public java.lang.String getSrpKindName()
	{
		if (dataset != null) {
			return dataset.getString("srp_kind_name");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 上限日期 	*/ 
	public java.lang.String getUpLimitDate()
	{
		if (dataset != null) {
			// Reads up_limit_date, the counterpart of down_limit_date above.
			return dataset.getString("up_limit_date");
		}
		else {
			return ""; // 返回默认空值
		}
	}

}
