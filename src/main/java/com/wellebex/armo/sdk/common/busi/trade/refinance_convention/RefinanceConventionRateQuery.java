package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报查询计算费率
 */

public class RefinanceConventionRateQuery extends MarginTradePacket {

	/**
	 * 融资约定申报查询计算费率
	 */
	public static final int functionId = 9003;

	/**
	 * Parses the buffer, then sets the id to 9003; keep the literal equal to functionId.
	 */
	public RefinanceConventionRateQuery(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9003);
	}

	public RefinanceConventionRateQuery() {
		super(functionId);
	}

	/**
	 * 设置 交易市场
	 * @param exchangeType 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the inherited setter. Like every setter here, it does nothing without a
		// dataset and appends a row only when the dataset has none, so all fields land in one row.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置 定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr) {
		// getPositionStr reads the same column from replies, so a value taken from a reply row can
		// be sent back here.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置 买卖方向
	 * @param refBs 买卖方向
	 */
	public void setRefBs(String refBs) {
		// ref_bs is written here and read back by getRefBs; both use the same column name.
		if (dataset != null) {
			dataset.addColumn("ref_bs");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("ref_bs", refBs);
		}
	}

	/**
	 * 设置 融资期限
	 * @param refTerm 融资期限
	 */
	public void setRefTerm(String refTerm) {
		if (dataset != null) {
			dataset.addColumn("ref_term");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("ref_term", refTerm);
		}
	}

	/**
	 * 设置 融资类型
	 * @param refType 融资类型
	 */
	public void setRefType(String refType) {
		if (dataset != null) {
			dataset.addColumn("ref_type");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("ref_type", refType);
		}
	}

	/**
	 * 设置 请求数
	 * @param requestNum 请求数
	 */
	public void setRequestNum(String requestNum) {
		// The count travels as a String; nothing here checks that it is numeric or positive.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 设置 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * 返回 交易市场
	 * @return 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * 返回 定位串
	 * @return 定位串
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	/**
	 * 返回 展期标志
	 * @return 展期标志
	 */
	public String getPostponeFlag() {
		if (dataset != null)
			return dataset.getString("postpone_flag");
		return "";
	}

	/**
	 * 返回 提前终约标志
	 * @return 提前终约标志
	 */
	public String getPreendFlag() {
		if (dataset != null)
			return dataset.getString("preend_flag");
		return "";
	}

	/**
	 * 返回 提前终约年化费率
	 * @return 提前终约年化费率
	 */
	public String getPretermYearRate() {
		if (dataset != null)
			return dataset.getString("preterm_year_rate");
		return "";
	}

	/**
	 * 返回 申报起点费率
	 * @return 申报起点费率
	 */
	public String getRefbaseRate() {
		if (dataset != null)
			return dataset.getString("refbase_rate");
		return "";
	}

	/**
	 * 返回 方向
	 * @return 方向
	 */
	public String getRefBs() {
		if (dataset != null)
			return dataset.getString("ref_bs");
		return "";
	}

	/**
	 * 返回 融资费率
	 * @return 融资费率
	 */
	public String getRefRate() {
		if (dataset != null)
			return dataset.getString("ref_rate");
		return "";
	}

	/**
	 * 返回 融资期限
	 * @return 融资期限
	 */
	public String getRefTerm() {
		if (dataset != null)
			return dataset.getString("ref_term");
		return "";
	}

	/**
	 * 返回 融资类型
	 * @return 融资类型
	 */
	public String getRefType() {
		if (dataset != null)
			return dataset.getString("ref_type");
		return "";
	}

	/**
	 * 返回 证券代码
	 * @return 证券代码
	 */
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}

	/**
	 * 返回 是否有标的
	 * @return 是否有标的
	 */
	public String getUnderlyFlag() {
		if (dataset != null)
			return dataset.getString("underly_flag");
		return "";
	}

	/**
	 * 返回 约定购回利率(年化费率)
	 * @return 约定购回利率(年化费率)
	 */
	public String getYearRate() {
		if (dataset != null)
			return dataset.getString("year_rate");
		return "";
	}

}
