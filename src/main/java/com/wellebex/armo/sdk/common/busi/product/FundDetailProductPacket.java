package com.wellebex.armo.sdk.common.busi.product;

/**
 * 公募基金详细信息请求数据包<br>
 * <br>
 * 功能号为<b>720003</b><br>
 * <p>
 * <b>请求参数：</b><br>
 * <ul>
 * <li>prod_code (string) 产品代码
 * <li>prod_kind (string) 产品种类
 * </ul>
 * <p>
 * <b>结果集：</b>
 * <ul>
 * <li>prod_id (string) 产品ID
 * <li>prod_name (string) 产品名称
 * <li>prod_abbrname (string) 产品简称
 * <li>prod_type (string) 产品类别
 * <li>prod_code (string) 产品代码
 * <li>prod_kind (string) 产品种类
 * <li>prod_spell (string) 产品拼音
 * <li>prod_upper_date (string) 上市日期
 * <li>prod_nav (string) 基金份额净值
 * <li>prod_nav_total (string) 基金份额累计净值
 * <li>prod_setup_date (string) 成立日期
 * <li>prod_turnover_time (string) 当前周转期
 * <li>prod_balance_note (string) 分红情况
 * <li>prod_profit_type (string) 收益分配方式
 * <li>prod_sponsor (string) 基金发起人
 * <li>prod_manager (string) 基金经理
 * <li>prod_asset_allocation (string) 经理简述
 * <li>prod_term_note (string) 费用说明
 * <li>prod_duration (string) 理财期限（天）
 * <li>prod_expire_date (string) 预期到期日
 * <li>prod_income_date (string) 起息日
 * <li>prod_income_end_date (string) 止息日
 * <li>prod_real_scale (string) 产品规模
 * <li>prod_desc (string) 产品描述
 * <li>prod_invest_objective (string) 投资目标
 * <li>prod_invest_style (string) 投资理念
 * <li>prod_invest_scope (string) 投资范围
 * <li>prod_invest_guide (string) 业绩对比基准
 * <li>prod_invest_type (string) 投资类型（股票型,混合型）
 * <li>prod_risk_level (long) 风险水平
 * <li>prod_grade_level (string) 产品评级（3星）
 * <li>prod_status (string) 销售状态
 * <li>prod_start_balance (string) 成立规模
 * <li>prod_year_yield_rate (string) 核定后七日年化收益率
 * <li>prod_ta_code (string) TA代码
 * <li>prod_profit_rate_min (string) 最低收益率
 * <li>prod_profit_rate_max (string) 最高收益率
 * <li>subscription_rates (string) 申购费率
 * <li>purchase_rates (string) 认购费率
 * <li>redeem_limitshare (string) 每笔最高申赎份额
 * <li>redemption_rates (string) 赎回费率
 * <li>min_persub_amount (string) 最低定投金额
 * <li>money_type (string) 货币类型
 * <li>trustee_id (string) 托管人id
 * <li>trustee_name (string) 托管人名称
 * <li>advisor_id (string) 投顾id
 * <li>advisor_name (string) 投顾名称
 * <li>min_subsvolbyindi (string) 自然人T+2日申请单笔最小申购金额
 * <li>data_date (string) 数据时间
 * <li>gain (string) 截止至最新交易日收益率
 * <li>ipo_begin_date (string) ipo申购起始时间
 * <li>ipo_end_date (string) ipo申购结束时间
 * <li>price_increase_day (string) 日涨幅（基金-日涨幅）
 * <li>price_increase_week (string) 周涨幅（基金-周涨幅）
 * <li>price_increase_month1 (string) 一个月涨幅（基金-一个月涨幅）
 * <li>price_increase_month3 (string) 三个月涨幅（基金-三个月涨幅）
 * <li>price_increase_month6 (string) 六个月涨幅（基金-六个月涨幅）
 * <li>price_increase_year (string) 一年涨幅（基金-一年涨幅）
 * <li>price_increase_total (string) 总涨幅（基金-总涨幅）
 * </ul>
 * <br>
 */
public class FundDetailProductPacket extends ProductPacket {
    /**公募基金详细信息请求数据包  功能号:720003 */
    public static final int fundDetailFunctionId=720003;

	/**
	 * 公募基金详细信息请求数据包构造函数
	 *
	 * @param data 传入的字节数据
	 */
	public FundDetailProductPacket(byte[] data) {
		// The bytes are parsed first, and 720003 is set afterwards so it is the last function id
		// assigned.
		super(data);
        setFunctionId(fundDetailFunctionId);
	}
	
	/**
	  * 公募基金详细信息请求数据包构造函数
	  */
	public FundDetailProductPacket() {
		// An empty request packet receives its function id through the base constructor.
		super(fundDetailFunctionId);
	}	
				
	/**
	 * 设置请求参数 产品代码
	 *
	 */
	public void setProdCode(String value){
		// If there is no dataset, the product code is dropped without error.
		if (dataset != null) {
			dataset.addColumn("prod_code");
			// A row is appended only when none exists, so setProdCode and setProdKind do not each
			// add a row.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("prod_code", value);
		}
	}
	
	/**
	 * 设置请求参数 产品种类
	 *
	 */
	public void setProdKind(String value){
		// This follows the same rule as setProdCode: if there is no dataset, nothing is written.
		if (dataset != null) {
			dataset.addColumn("prod_kind");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("prod_kind", value);
		}
	}
	
    /**
     * 投顾id
     * @return 当前结果集指定列的投顾id内容
     */
    public java.lang.String getAdvisorId(){
        if (dataset != null) {
            return dataset.getString("advisor_id");
        }
        // If there is no dataset, every string getter in this class returns an empty string, so a
        // blank value does not prove that the column was empty.
        return "";
    }
	
    /**
     * 投顾名称
     * @return 当前结果集指定列的投顾名称内容
     */
    public java.lang.String getAdvisorName(){
        if (dataset != null) {
            return dataset.getString("advisor_name");
        }
        return "";
    }
	
    /**
     * 数据时间
     * @return 当前结果集指定列的数据时间内容
     */
    public java.lang.String getDataDate(){
        if (dataset != null) {
            return dataset.getString("data_date");
        }
        return "";
    }
	
    /**
     * 截止至最新交易日收益率
     * @return 当前结果集指定列的截止至最新交易日收益率内容
     */
    public java.lang.String getGain(){
        if (dataset != null) {
            return dataset.getString("gain");
        }
        return "";
    }
	
    /**
     * ipo申购起始时间
     * @return 当前结果集指定列的ipo申购起始时间内容
     */
    public java.lang.String getIpoBeginDate(){
        if (dataset != null) {
            return dataset.getString("ipo_begin_date");
        }
        return "";
    }
	
    /**
     * ipo申购结束时间
     * @return 当前结果集指定列的ipo申购结束时间内容
     */
    public java.lang.String getIpoEndDate(){
        if (dataset != null) {
            return dataset.getString("ipo_end_date");
        }
        return "";
    }
	
    /**
     * 最低定投金额
     * @return 当前结果集指定列的最低定投金额内容
     */
    public java.lang.String getMinPersubAmount(){
        if (dataset != null) {
            // Amounts come back as text, so parsing them, and handling an empty string, is the
            // caller's job.
            return dataset.getString("min_persub_amount");
        }
        return "";
    }
	
    /**
     * 单笔最小申购金额
     * @return 当前结果集指定列的单笔最小申购金额内容
     */
    public java.lang.String getMinSubsvolbyindi(){
        if (dataset != null) {
            // The column key is min_subsvolbyindi, spelled exactly as written.
            return dataset.getString("min_subsvolbyindi");
        }
        return "";
    }
	
    /**
     * 货币类型
     * @return 当前结果集指定列的货币类型内容
     */
    public java.lang.String getMoneyType(){
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
	
    /**
     * 日涨幅（基金-日涨幅）
     * @return 当前结果集指定列的日涨幅（基金-日涨幅）内容
     */
    public java.lang.String getPriceIncreaseDay(){
        if (dataset != null) {
            // The period gain columns, day, week, month1, month3, month6, year and total, are each
            // read separately as strings.
            return dataset.getString("price_increase_day");
        }
        return "";
    }
	
    /**
     * 一个月涨幅（基金-一个月涨幅）
     * @return 当前结果集指定列的一个月涨幅（基金-一个月涨幅）内容
     */
    public java.lang.String getPriceIncreaseMonth1(){
        if (dataset != null) {
            return dataset.getString("price_increase_month1");
        }
        return "";
    }
	
    /**
     * 三个月涨幅（基金-三个月涨幅）
     * @return 当前结果集指定列的三个月涨幅（基金-三个月涨幅）内容
     */
    public java.lang.String getPriceIncreaseMonth3(){
        if (dataset != null) {
            return dataset.getString("price_increase_month3");
        }
        return "";
    }
	
    /**
     * 六个月涨幅（基金-六个月涨幅）
     * @return 当前结果集指定列的六个月涨幅（基金-六个月涨幅）内容
     */
    public java.lang.String getPriceIncreaseMonth6(){
        if (dataset != null) {
            return dataset.getString("price_increase_month6");
        }
        return "";
    }
	
    /**
     * 总涨幅（基金-总涨幅）
     * @return 当前结果集指定列的总涨幅（基金-总涨幅）内容
     */
    public java.lang.String getPriceIncreaseTotal(){
        if (dataset != null) {
            return dataset.getString("price_increase_total");
        }
        return "";
    }
	
    /**
     * 周涨幅（基金-周涨幅）
     * @return 当前结果集指定列的周涨幅（基金-周涨幅）内容
     */
    public java.lang.String getPriceIncreaseWeek(){
        if (dataset != null) {
            return dataset.getString("price_increase_week");
        }
        return "";
    }
	
    /**
     * 一年涨幅（基金-一年涨幅）
     * @return 当前结果集指定列的一年涨幅（基金-一年涨幅）内容
     */
    public java.lang.String getPriceIncreaseYear(){
        if (dataset != null) {
            return dataset.getString("price_increase_year");
        }
        return "";
    }
	
    /**
     * 产品简称
     * @return 当前结果集指定列的产品简称内容
     */
    public java.lang.String getProdAbbrname(){
        if (dataset != null) {
            return dataset.getString("prod_abbrname");
        }
        return "";
    }
	
    /**
     * 经理简述
     * @return 当前结果集指定列的经理简述内容
     */
    public java.lang.String getProdAssetAllocation(){
        if (dataset != null) {
            return dataset.getString("prod_asset_allocation");
        }
        return "";
    }
	
    /**
     * 分红情况
     * @return 当前结果集指定列的分红情况内容
     */
    public java.lang.String getProdBalanceNote(){
        if (dataset != null) {
            return dataset.getString("prod_balance_note");
        }
        return "";
    }
	
    /**
     * 产品代码
     * @return 当前结果集指定列的产品代码内容
     */
    public java.lang.String getProdCode(){
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }
	
    /**
     * 产品描述
     * @return 当前结果集指定列的产品描述内容
     */
    public java.lang.String getProdDesc(){
        if (dataset != null) {
            return dataset.getString("prod_desc");
        }
        return "";
    }
	
    /**
     * 理财期限（天）
     * @return 当前结果集指定列的理财期限（天）内容
     */
    public java.lang.String getProdDuration(){
        if (dataset != null) {
            return dataset.getString("prod_duration");
        }
        return "";
    }
	
    /**
     * 预期到期日
     * @return 当前结果集指定列的预期到期日内容
     */
    public java.lang.String getProdExpireDate(){
        if (dataset != null) {
            return dataset.getString("prod_expire_date");
        }
        return "";
    }
	
    /**
     * 产品评级（3星）
     * @return 当前结果集指定列的产品评级（3星）内容
     */
    public java.lang.String getProdGradeLevel(){
        if (dataset != null) {
            return dataset.getString("prod_grade_level");
        }
        return "";
    }
	
    /**
     * 产品ID
     * @return 当前结果集指定列的产品ID内容
     */
    public java.lang.String getProdId(){
        if (dataset != null) {
            return dataset.getString("prod_id");
        }
        return "";
    }
	
    /**
     * 起息日
     * @return 当前结果集指定列的起息日内容
     */
    public java.lang.String getProdIncomeDate(){
        if (dataset != null) {
            return dataset.getString("prod_income_date");
        }
        return "";
    }
	
    /**
     * 止息日
     * @return 当前结果集指定列的止息日内容
     */
    public java.lang.String getProdIncomeEndDate(){
        if (dataset != null) {
            // This is the end-of-interest date, a separate column from prod_income_date read by
            // getProdIncomeDate.
            return dataset.getString("prod_income_end_date");
        }
        return "";
    }
	
    /**
     * 业绩对比基准
     * @return 当前结果集指定列的业绩对比基准内容
     */
    public java.lang.String getProdInvestGuide(){
        if (dataset != null) {
            return dataset.getString("prod_invest_guide");
        }
        return "";
    }
	
    /**
     * 投资目标
     * @return 当前结果集指定列的投资目标内容
     */
    public java.lang.String getProdInvestObjective(){
        if (dataset != null) {
            return dataset.getString("prod_invest_objective");
        }
        return "";
    }
	
    /**
     * 投资策略（基金-投资策略）
     * @return 当前结果集指定列的投资策略（基金-投资策略）内容
     */
    public java.lang.String getProdInvestPhilosophy(){
        if (dataset != null) {
            // This reads prod_invest_philosophy, which is a separate column from prod_invest_style
            // read by getProdInvestStyle.
            return dataset.getString("prod_invest_philosophy");
        }
        return "";
    }
	
    /**
     * 投资范围（基金-投资范围）
     * @return 当前结果集指定列的投资范围（基金-投资范围）内容
     */
    public java.lang.String getProdInvestScope(){
        if (dataset != null) {
            return dataset.getString("prod_invest_scope");
        }
        return "";
    }
	
    /**
     * 投资风格（基金-投资风格）
     * @return 当前结果集指定列的投资风格（基金-投资风格）内容
     */
    public java.lang.String getProdInvestStyle(){
        if (dataset != null) {
            return dataset.getString("prod_invest_style");
        }
        return "";
    }
	
    /**
     * 投资类型（股票型,混合型）
     * @return 当前结果集指定列的投资类型（股票型,混合型）内容
     */
    public java.lang.String getProdInvestType(){
        if (dataset != null) {
            return dataset.getString("prod_invest_type");
        }
        return "";
    }
	
    /**
     * 产品种类
     * @return 当前结果集指定列的产品种类内容
     */
    public java.lang.String getProdKind(){
        if (dataset != null) {
            return dataset.getString("prod_kind");
        }
        return "";
    }
	
    /**
     * 基金经理
     * @return 当前结果集指定列的基金经理内容
     */
    public java.lang.String getProdManager(){
        if (dataset != null) {
            return dataset.getString("prod_manager");
        }
        return "";
    }
	
    /**
     * 产品名称
     * @return 当前结果集指定列的产品名称内容
     */
    public java.lang.String getProdName(){
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }
	
    /**
     * 今日净值
     * @return 当前结果集指定列的今日净值内容
     */
    public java.lang.String getProdNav(){
        if (dataset != null) {
            return dataset.getString("prod_nav");
        }
        return "";
    }
	
    /**
     * 累计净值
     * @return 当前结果集指定列的累计净值内容
     */
    public java.lang.String getProdNavTotal(){
        if (dataset != null) {
            return dataset.getString("prod_nav_total");
        }
        return "";
    }
	
    /**
     * 最高收益率
     * @return 当前结果集指定列的最高收益率内容
     */
    public java.lang.String getProdProfitRateMax(){
        if (dataset != null) {
            // The maximum and minimum rates are separate text columns, and this class does not
            // compare them.
            return dataset.getString("prod_profit_rate_max");
        }
        return "";
    }
	
    /**
     * 最低收益率
     * @return 当前结果集指定列的最低收益率内容
     */
    public java.lang.String getProdProfitRateMin(){
        if (dataset != null) {
            return dataset.getString("prod_profit_rate_min");
        }
        return "";
    }
	
    /**
     * 收益分配方式
     * @return 当前结果集指定列的收益分配方式内容
     */
    public java.lang.String getProdProfitType(){
        if (dataset != null) {
            return dataset.getString("prod_profit_type");
        }
        return "";
    }
	
    /**
     * 实际规模
     * @return 当前结果集指定列的实际规模内容
     */
    public java.lang.String getProdRealScale(){
        if (dataset != null) {
            // This reads prod_real_scale, which is a separate column from prod_scale read by
            // getProdScale.
            return dataset.getString("prod_real_scale");
        }
        return "";
    }
	
    /**
     * 风险评星
     * @return 当前结果集指定列的风险评星内容
     */
    public long getProdRiskLevel(){
        if (dataset != null) {
            // Risk level is the only numeric column in this class and is read with getLong.
            return dataset.getLong("prod_risk_level");
        }
        // A zero here may mean there is no dataset, not a real risk level.
        return 0;
    }
	
    /**
     * 规模
     * @return 当前结果集指定列的规模内容
     */
    public java.lang.String getProdScale(){
        if (dataset != null) {
            return dataset.getString("prod_scale");
        }
        return "";
    }
	
    /**
     * 成立日期
     * @return 当前结果集指定列的成立日期内容
     */
    public java.lang.String getProdSetupDate(){
        if (dataset != null) {
            return dataset.getString("prod_setup_date");
        }
        return "";
    }
	
    /**
     * 产品拼音
     * @return 当前结果集指定列的产品拼音内容
     */
    public java.lang.String getProdSpell(){
        if (dataset != null) {
            return dataset.getString("prod_spell");
        }
        return "";
    }
	
    /**
     * 基金发起人
     * @return 当前结果集指定列的基金发起人内容
     */
    public java.lang.String getProdSponsor(){
        if (dataset != null) {
            return dataset.getString("prod_sponsor");
        }
        return "";
    }
	
    /**
     * 成立规模
     * @return 当前结果集指定列的成立规模内容
     */
    public java.lang.String getProdStartBalance(){
        if (dataset != null) {
            return dataset.getString("prod_start_balance");
        }
        return "";
    }
	
    /**
     * 销售状态
     * @return 当前结果集指定列的销售状态内容
     */
    public java.lang.String getProdStatus(){
        if (dataset != null) {
            return dataset.getString("prod_status");
        }
        return "";
    }
	
    /**
     * TA代码
     * @return 当前结果集指定列的TA代码内容
     */
    public java.lang.String getProdTaCode(){
        if (dataset != null) {
            return dataset.getString("prod_ta_code");
        }
        return "";
    }
	
    /**
     * 合同期限
     * @return 当前结果集指定列的合同期限内容
     */
    public java.lang.String getProdTerm(){
        if (dataset != null) {
            // This reads prod_term, which is a separate column from prod_term_note read by
            // getProdTermNote.
            return dataset.getString("prod_term");
        }
        return "";
    }
	
    /**
     * 费用说明
     * @return 当前结果集指定列的费用说明内容
     */
    public java.lang.String getProdTermNote(){
        if (dataset != null) {
            return dataset.getString("prod_term_note");
        }
        return "";
    }
	
    /**
     * 当前周转期
     * @return 当前结果集指定列的当前周转期内容
     */
    public java.lang.String getProdTurnoverTime(){
        if (dataset != null) {
            return dataset.getString("prod_turnover_time");
        }
        return "";
    }
	
    /**
     * 产品类别
     * @return 当前结果集指定列的产品类别内容
     */
    public java.lang.String getProdType(){
        if (dataset != null) {
            return dataset.getString("prod_type");
        }
        return "";
    }
	
    /**
     * 上市日期
     * @return 当前结果集指定列的上市日期内容
     */
    public java.lang.String getProdUpperDate(){
        if (dataset != null) {
            return dataset.getString("prod_upper_date");
        }
        return "";
    }
	
    /**
     * 年化收益率
     * @return 当前结果集指定列的年化收益率内容
     */
    public java.lang.String getProdYearYieldRate(){
        if (dataset != null) {
            return dataset.getString("prod_year_yield_rate");
        }
        return "";
    }
	
    /**
     * 认购费
     * @return 当前结果集指定列的认购费内容
     */
    public java.lang.String getPurchaseRates(){
        if (dataset != null) {
            // Fee rates are returned as text, so the caller must parse them before doing any
            // arithmetic.
            return dataset.getString("purchase_rates");
        }
        return "";
    }
	
    /**
     * 单笔最大赎回份额
     * @return 当前结果集指定列的单笔最大赎回份额内容
     */
    public java.lang.String getRedeemLimitshare(){
        if (dataset != null) {
            // The column key is redeem_limitshare, spelled exactly as written.
            return dataset.getString("redeem_limitshare");
        }
        return "";
    }
	
    /**
     * 赎回费
     * @return 当前结果集指定列的赎回费内容
     */
    public java.lang.String getRedemptionRates(){
        if (dataset != null) {
            return dataset.getString("redemption_rates");
        }
        return "";
    }
	
    /**
     * 申购费
     * @return 当前结果集指定列的申购费内容
     */
    public java.lang.String getSubscriptionRates(){
        if (dataset != null) {
            return dataset.getString("subscription_rates");
        }
        return "";
    }
	
    /**
     * 托管人id
     * @return 当前结果集指定列的托管人id内容
     */
    public java.lang.String getTrusteeId(){
        if (dataset != null) {
            return dataset.getString("trustee_id");
        }
        return "";
    }
	
    /**
     * 托管人名称
     * @return 当前结果集指定列的托管人名称内容
     */
    public java.lang.String getTrusteeName(){
        if (dataset != null) {
            return dataset.getString("trustee_name");
        }
        return "";
    }
	
}
