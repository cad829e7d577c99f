package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 独立理财代码查询
 * 
 */
public class FinanceSecuCodeQuery extends TradePacket
{

	/**
	 * 独立理财代码查询
	 * 
	 * @param packetContext
	 *            用于接包的数据包上下文
	 */
	public FinanceSecuCodeQuery(byte[] packetContext)
	{
		super(packetContext);
		// Without this the parsed packet would not carry the id that the no-argument constructor
		// sets; keep it equal to FUNCTION_ID.
		this.setFunctionId(10400);
	}

	/**
	 * 独立理财代码查询
	 */
	public FinanceSecuCodeQuery()
	{
		super(10400);
	}

	/**
	 * Repeated in both constructors; change all three together.
	 */
	public static final int FUNCTION_ID = 10400;

	/**
	 * 设置 风险级别
	 */
	public void setAssessLevel(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("assess_level");
			// Every setter in this class writes into one shared row, created by whichever setter
			// runs first. With no dataset nothing is stored.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("assess_level", value);
		}
	}

	/**
	 * 设置 产品风险级别
	 */
	public void setEnProdriskLevel(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("en_prodrisk_level");
			// Writes en_prodrisk_level, but getProdriskLevel reads prodrisk_level, a different
			// column, so this value is not read back by that getter.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_prodrisk_level", value);
		}
	}

	/**
	 * 设置 产品状态
	 */
	public void setEnProdStatus(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("en_prod_status");
			// Writes en_prod_status, while getProdStatus reads prod_status, so the two do not
			// round-trip.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_prod_status", value);
		}
	}

	/**
	 * 设置 查询币种
	 */
	public void setMoneyType(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Uses the same money_type column that getMoneyType reads.
			dataset.updateString("money_type", value);
		}
	}

	/**
	 * 设置 定位串
	 */
	public void setPositionStr(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// getPositionStr reads this same column, so a value it returns can be passed back here
			// unchanged.
			dataset.updateString("position_str", value);
		}
	}

	/**
	 * 设置 产品代码
	 */
	public void setProdCode(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", value);
		}
	}

	/**
	 * 设置 产品TA代码
	 */
	public void setProdtaNo(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", value);
		}
	}

	/**
	 * 设置 请求行数
	 */
	public void setRequestNum(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The row count is sent as text, so the caller formats the number.
			dataset.updateString("request_num", value);
		}
	}

	/**
	 * 获取 代销标志
	 * 
	 * @return String
	 */
	public String getAgentFlag()
	{
		if (dataset != null)
			return this.dataset.getString("agent_flag");
		else
			return "";
	}

	/**
	 * 获取 大额申购份额
	 * 
	 * @return String double
	 */
	public String getAllotLimitshare()
	{
		// allot_limitshare and allot_limitshare2 are separate columns; the getter for the second
		// never falls back to the first.
		if (dataset != null)
			return this.dataset.getString("allot_limitshare");
		else
			return "";
	}

	/**
	 * 获取 大额申购份额2
	 * 
	 * @return String double
	 */
	public String getAllotLimitshare2()
	{
		if (dataset != null)
			return this.dataset.getString("allot_limitshare2");
		else
			return "";
	}

	/**
	 * 获取 风险级别
	 * 
	 * @return String
	 */
	public String getAssessLevel()
	{
		if (dataset != null)
			return this.dataset.getString("assess_level");
		else
			return "";
	}

	/**
	 * 获取 收费类型
	 * 
	 * @return String int
	 */
	public String getChargeType()
	{
		// Marked int but returned as text; "" from a missing dataset cannot be parsed.
		if (dataset != null)
			return this.dataset.getString("charge_type");
		else
			return "";
	}

	/**
	 * 获取 建档日期
	 * 
	 * @return String int
	 */
	public String getCreateDate()
	{
		// The dates marked int here are all returned as text and need parsing; each is "" when
		// there is no dataset.
		if (dataset != null)
			return this.dataset.getString("create_date");
		else
			return "";
	}

	/**
	 * 获取 操作员
	 * 
	 * @return String
	 */
	public String getCreator()
	{
		if (dataset != null)
			return this.dataset.getString("creator");
		else
			return "";
	}

	/**
	 * 获取 分红标志
	 * 
	 * @return String
	 */
	public String getDividendFlag()
	{
		if (dataset != null)
			return this.dataset.getString("dividend_flag");
		else
			return "";
	}

	/**
	 * 获取 电子合同内容
	 * 
	 * @return String eContent
	 */
	public String getEcontractContent()
	{
		// The contract content is returned whole as one string.
		if (dataset != null)
			return this.dataset.getString("econtract_content");
		else
			return "";
	}

	/**
	 * 获取 合同标志 产品签署的电子合同标志
	 * 
	 * @return String
	 */
	public String getEcontractFlag()
	{
		if (dataset != null)
			return this.dataset.getString("econtract_flag");
		else
			return "";
	}

	/**
	 * 获取 结束日期
	 * 
	 * @return String int
	 */
	public String getEndDate()
	{
		if (dataset != null)
			return this.dataset.getString("end_date");
		else
			return "";
	}

	/**
	 * 获取 委托类型
	 * 
	 * @return String
	 */
	public String getEnEntrustType()
	{
		if (dataset != null)
			return this.dataset.getString("en_entrust_type");
		else
			return "";
	}

	/**
	 * 获取 报价类型
	 * 
	 * @return String
	 */
	public String getEnQuoteType()
	{
		if (dataset != null)
			return this.dataset.getString("en_quote_type");
		else
			return "";
	}

	/**
	 * 获取 市场代码
	 * 
	 * @return String
	 */
	public String getExchangeKind()
	{
		if (dataset != null)
			return this.dataset.getString("exchange_kind");
		else
			return "";
	}

	/**
	 * 获取 汇总日期
	 * 
	 * @return String int
	 */
	public String getHqDate()
	{
		// hq_date is marked int like the other dates; parse it the same way.
		if (dataset != null)
			return this.dataset.getString("hq_date");
		else
			return "";
	}

	/**
	 * 获取 收益类型
	 * 
	 * @return String char(1)
	 */
	public String getIncomeType()
	{
		if (dataset != null)
			return this.dataset.getString("income_type");
		else
			return "";
	}

	/**
	 * 获取 投资方向
	 * 
	 * @return String str20
	 */
	public String getInvestType()
	{
		if (dataset != null)
			return this.dataset.getString("invest_type");
		else
			return "";
	}

	/**
	 * 获取 申购开始日期
	 * 
	 * @return String int
	 */
	public String getIpoBeginDate()
	{
		if (dataset != null)
			return this.dataset.getString("ipo_begin_date");
		else
			return "";
	}

	/**
	 * 获取 申购结束日期
	 * 
	 * @return String int
	 */
	public String getIpoEndDate()
	{
		if (dataset != null)
			return this.dataset.getString("ipo_end_date");
		else
			return "";
	}

	/**
	 * 获取 发行规模
	 * 
	 * @return String double
	 */
	public String getIssueAmount()
	{
		if (dataset != null)
			return this.dataset.getString("issue_amount");
		else
			return "";
	}

	/**
	 * 获取 发行日期
	 * 
	 * @return String int
	 */
	public String getIssueDate()
	{
		if (dataset != null)
			return this.dataset.getString("issue_date");
		else
			return "";
	}

	/**
	 * 获取 销售结束日期
	 * 
	 * @return String
	 */
	public String getIssueEndDate()
	{
		// Unlike the other dates, this one is typed only as String, so do not assume it parses as
		// an int.
		if (dataset != null)
			return this.dataset.getString("issue_end_date");
		else
			return "";
	}

	/**
	 * 获取 申购价格
	 * 
	 * @return String double
	 */
	public String getIssuePrice()
	{
		if (dataset != null)
			return this.dataset.getString("issue_price");
		else
			return "";
	}

	/**
	 * 获取 发行机构
	 * 
	 * @return String
	 */
	public String getIssuePublishher()
	{
		// The column name is spelled exactly as the method name; a rename of the method must keep
		// this string.
		if (dataset != null)
			return this.dataset.getString("issue_publishher");
		else
			return "";
	}

	/**
	 * 获取 大额中签率
	 * 
	 * @return String double
	 */
	public String getMaxAllotratio()
	{
		// The doubles in this class arrive as text; use a decimal parser and guard against "".
		if (dataset != null)
			return this.dataset.getString("max_allotratio");
		else
			return "";
	}

	/**
	 * 获取 计提管理费
	 * 
	 * @return String double
	 */
	public String getMaxPdshare()
	{
		if (dataset != null)
			return this.dataset.getString("max_pdshare");
		else
			return "";
	}

	/**
	 * 获取 最大可申购数
	 * 
	 * @return String int
	 */
	public String getMaxSubscribeNum()
	{
		// Marked int, unlike the neighbouring share limits, which are doubles.
		if (dataset != null)
			return this.dataset.getString("max_subscribe_num");
		else
			return "";
	}

	/**
	 * 获取 起始认购数
	 * 
	 * @return String double
	 */
	public String getMinShare()
	{
		if (dataset != null)
			return this.dataset.getString("min_share");
		else
			return "";
	}

	/**
	 * 获取 起始认购数2 起始认购份额2
	 * 
	 * @return String double
	 */
	public String getMinShare2()
	{
		// min_share2 is its own column and does not default to min_share.
		if (dataset != null)
			return this.dataset.getString("min_share2");
		else
			return "";
	}

	/**
	 * 获取 最小可申购份额
	 * 
	 * @return String double
	 */
	public String getMinsize()
	{
		if (dataset != null)
			return this.dataset.getString("minsize");
		else
			return "";
	}

	/**
	 * 获取 修改时间
	 * 
	 * @return String
	 */
	public String getModifyTime()
	{
		// modify_time is typed only as String, with no numeric format promised.
		if (dataset != null)
			return this.dataset.getString("modify_time");
		else
			return "";
	}

	/**
	 * 获取 币种
	 * 
	 * @return String
	 */
	public String getMoneyType()
	{
		if (dataset != null)
			return this.dataset.getString("money_type");
		else
			return "";
	}

	/**
	 * 获取 产品单位净值
	 * 
	 * @return String double
	 */
	public String getNav()
	{
		if (dataset != null)
			return this.dataset.getString("nav");
		else
			return "";
	}

	/**
	 * 获取 总规模
	 * 
	 * @return String double
	 */
	public String getNavTotal()
	{
		if (dataset != null)
			return this.dataset.getString("nav_total");
		else
			return "";
	}

	/**
	 * 获取 份额净值
	 * 
	 * @return String double
	 */
	public String getNetValue()
	{
		if (dataset != null)
			return this.dataset.getString("net_value");
		else
			return "";
	}

	/**
	 * 获取 最大发行份数
	 * 
	 * @return String double
	 */
	public String getOpenShare()
	{
		if (dataset != null)
			return this.dataset.getString("open_share");
		else
			return "";
	}

	/**
	 * 获取 机构追加余额
	 * 
	 * @return String double
	 */
	public String getOrgAppendBalance()
	{
		if (dataset != null)
			return this.dataset.getString("org_append_balance");
		else
			return "";
	}

	/**
	 * 获取 机构追加余额2
	 * 
	 * @return String double
	 */
	public String getOrgAppendBalance2()
	{
		// Each "2" column is read independently of its unsuffixed pair.
		if (dataset != null)
			return this.dataset.getString("org_append_balance2");
		else
			return "";
	}

	/**
	 * 获取 机构最低成行金额
	 * 
	 * @return String double
	 */
	public String getOrgLowlimitBalance()
	{
		if (dataset != null)
			return this.dataset.getString("org_lowlimit_balance");
		else
			return "";
	}

	/**
	 * 获取 机构最低成行金额2
	 * 
	 * @return String double
	 */
	public String getOrgLowlimitBalance2()
	{
		if (dataset != null)
			return this.dataset.getString("org_lowlimit_balance2");
		else
			return "";
	}

	/**
	 * 获取 面值
	 * 
	 * @return String double
	 */
	public String getParValue()
	{
		if (dataset != null)
			return this.dataset.getString("par_value");
		else
			return "";
	}

	/**
	 * 获取 万份产品单位净收益
	 * 
	 * @return String double
	 */
	public String getPerMyriadIncome()
	{
		if (dataset != null)
			return this.dataset.getString("per_myriad_income");
		else
			return "";
	}

	/**
	 * 获取 定位串
	 * 
	 * @return String
	 */
	public String getPositionStr()
	{
		// Reads the same column setPositionStr writes.
		if (dataset != null)
			return this.dataset.getString("position_str");
		else
			return "";
	}

	/**
	 * 获取 产品别名
	 * 
	 * @return String
	 */
	public String getProdaliasName()
	{
		if (dataset != null)
			return this.dataset.getString("prodalias_name");
		else
			return "";
	}

	/**
	 * 获取 成立日期
	 * 
	 * @return String int
	 */
	public String getProdBeginDate()
	{
		if (dataset != null)
			return this.dataset.getString("prod_begin_date");
		else
			return "";
	}

	/**
	 * 获取 产品代码
	 * 
	 * @return String
	 */
	public String getProdCode()
	{
		if (dataset != null)
			return this.dataset.getString("prod_code");
		else
			return "";
	}

	/**
	 * 获取 产品公司名字
	 * 
	 * @return String
	 */
	public String getProdcompanyName()
	{
		if (dataset != null)
			return this.dataset.getString("prodcompany_name");
		else
			return "";
	}

	/**
	 * 获取 到期日期 产品到期日期
	 * 
	 * @return String int
	 */
	public String getProdEndDate()
	{
		if (dataset != null)
			return this.dataset.getString("prod_end_date");
		else
			return "";
	}

	/**
	 * 获取 内部代码
	 * 
	 * @return String
	 */
	public String getProdInternalCode()
	{
		if (dataset != null)
			return this.dataset.getString("prod_internal_code");
		else
			return "";
	}

	/**
	 * 获取 资产管理者
	 * 
	 * @return String
	 */
	public String getProdManager()
	{
		if (dataset != null)
			return this.dataset.getString("prod_manager");
		else
			return "";
	}

	/**
	 * 获取 产品最大持仓
	 * 
	 * @return String double
	 */
	public String getProdMaxBala()
	{
		if (dataset != null)
			return this.dataset.getString("prod_max_bala");
		else
			return "";
	}

	/**
	 * 获取 产品起认金额
	 * 
	 * @return String double
	 */
	public String getProdMinBala()
	{
		if (dataset != null)
			return this.dataset.getString("prod_min_bala");
		else
			return "";
	}

	/**
	 * 获取 产品名称
	 * 
	 * @return String
	 */
	public String getProdName()
	{
		if (dataset != null)
			return this.dataset.getString("prod_name");
		else
			return "";
	}

	/**
	 * 获取 支付控制串
	 * 
	 * @return String
	 */
	public String getProdpayCtrlstr()
	{
		if (dataset != null)
			return this.dataset.getString("prodpay_ctrlstr");
		else
			return "";
	}

	/**
	 * 获取 预约比例
	 * 
	 * @return String double
	 */
	public String getProdpreRatio()
	{
		if (dataset != null)
			return this.dataset.getString("prodpre_ratio");
		else
			return "";
	}

	/**
	 * 获取 存放具体风险级别
	 * 
	 * @return String char(1) byte
	 */
	public String getProdriskLevel()
	{
		// Marked char(1), so a single character of text is expected.
		if (dataset != null)
			return this.dataset.getString("prodrisk_level");
		else
			return "";
	}

	/**
	 * 获取 代码拼音缩写
	 * 
	 * @return String
	 */
	public String getProdspellCode()
	{
		if (dataset != null)
			return this.dataset.getString("prodspell_code");
		else
			return "";
	}

	/**
	 * 获取 产品发起人
	 * 
	 * @return String
	 */
	public String getProdSponsor()
	{
		if (dataset != null)
			return this.dataset.getString("prod_sponsor");
		else
			return "";
	}

	/**
	 * 获取 产品状态
	 * 
	 * @return String
	 */
	public String getProdStatus()
	{
		if (dataset != null)
			return this.dataset.getString("prod_status");
		else
			return "";
	}

	/**
	 * 获取 申购费率
	 * 
	 * @return String double
	 */
	public String getProdsubRate()
	{
		if (dataset != null)
			return this.dataset.getString("prodsub_rate");
		else
			return "";
	}

	/**
	 * 获取 产品TA代码
	 * 
	 * @return String
	 */
	public String getProdtaNo()
	{
		// Reads the column that setProdtaNo writes.
		if (dataset != null)
			return this.dataset.getString("prodta_no");
		else
			return "";
	}

	/**
	 * 获取 产品存续期
	 * 
	 * @return String int
	 */
	public String getProdTerm()
	{
		if (dataset != null)
			return this.dataset.getString("prod_term");
		else
			return "";
	}

	/**
	 * 获取 资产托管者
	 * 
	 * @return String
	 */
	public String getProdTrustee()
	{
		if (dataset != null)
			return this.dataset.getString("prod_trustee");
		else
			return "";
	}

	/**
	 * 获取 产品类型
	 * 
	 * @return String
	 */
	public String getProdType()
	{
		if (dataset != null)
			return this.dataset.getString("prod_type");
		else
			return "";
	}

	/**
	 * 获取 产品类型-附加
	 * 
	 * @return String
	 */
	public String getProdTypeAss()
	{
		// AuthoritySign and AuthorityStatusQuery write a column of the same name in their own
		// packets.
		if (dataset != null)
			return this.dataset.getString("prod_type_ass");
		else
			return "";
	}

	/**
	 * 获取 活动开始日期
	 * 
	 * @return String int
	 */
	public String getPromBeginDate()
	{
		if (dataset != null)
			return this.dataset.getString("prom_begin_date");
		else
			return "";
	}

	/**
	 * 获取 活动结束日期
	 * 
	 * @return String int
	 */
	public String getPromEndDate()
	{
		if (dataset != null)
			return this.dataset.getString("prom_end_date");
		else
			return "";
	}

	/**
	 * 获取 活动费率
	 * 
	 * @return String double
	 */
	public String getPromfareRate()
	{
		if (dataset != null)
			return this.dataset.getString("promfare_rate");
		else
			return "";
	}

	/**
	 * 获取 活动规模
	 * 
	 * @return String double
	 */
	public String getPromScale()
	{
		if (dataset != null)
			return this.dataset.getString("prom_scale");
		else
			return "";
	}

	/**
	 * 获取 原因
	 * 
	 * @return String
	 */
	public String getReason()
	{
		if (dataset != null)
			return this.dataset.getString("reason");
		else
			return "";
	}

	/**
	 * 获取 赎回金额
	 * 
	 * @return String double
	 */
	public String getRedemptionUnit()
	{
		if (dataset != null)
			return this.dataset.getString("redemption_unit");
		else
			return "";
	}

	/**
	 * 获取 签约日期
	 * 
	 * @return String int
	 */
	public String getRegisteDate()
	{
		if (dataset != null)
			return this.dataset.getString("registe_date");
		else
			return "";
	}

	/**
	 * 获取 风险提示
	 * 
	 * @return String
	 */
	public String getRiskNote()
	{
		if (dataset != null)
			return this.dataset.getString("risk_note");
		else
			return "";
	}

	/**
	 * 获取 七日年化收益率
	 * 
	 * @return String double
	 */
	public String getSevenIncomeRatio()
	{
		if (dataset != null)
			return this.dataset.getString("seven_income_ratio");
		else
			return "";
	}

	/**
	 * 获取 产品风险地址
	 * 
	 * @return String
	 */
	public String getSubRiskUrl()
	{
		// The value is returned as stored, with no check on its form.
		if (dataset != null)
			return this.dataset.getString("sub_risk_url");
		else
			return "";
	}

	/**
	 * 获取 TA代码
	 * 
	 * @return String
	 */
	public String getTaCode()
	{
		if (dataset != null)
			return this.dataset.getString("ta_code");
		else
			return "";
	}

	/**
	 * 获取 资金存管银行
	 * 
	 * @return String
	 */
	public String getTrusteeBank()
	{
		if (dataset != null)
			return this.dataset.getString("trustee_bank");
		else
			return "";
	}

}
