package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报历史委托查询
 */

public class RefinanceConventionHisEntrustQuery extends MarginTradePacket {

	/**
	 * 融资约定申报历史委托查询
	 */
	public static final int functionId = 9090;

	/**
	 * Builds the packet from a received buffer. The function id is set after the superclass has
	 * parsed it, so this object always reports 9090.
	 */
	public RefinanceConventionHisEntrustQuery(byte[] srcBuffer) {
		super(srcBuffer);
		// The literal repeats functionId; keep both equal if the id changes.
		this.setFunctionId(9090);
	}

	/**
	 * Builds an empty request packet tagged with functionId.
	 */
	public RefinanceConventionHisEntrustQuery() {
		super(functionId);
	}

	/**
	 * 设置 起始日期
	 * @param beginDate 起始日期
	 */
	public void setBeginDate(String beginDate) {
		// With no dataset the setter does nothing and raises no error, so the value is dropped.
		if (dataset != null) {
			// The column is added before the write so updateString has a column of that name to
			// fill.
			dataset.addColumn("begin_date");
			// Only the first setter call on an empty dataset appends a row. Every later setter
			// writes into that same row, so all request fields share one row.
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("begin_date", beginDate);
		}
	}

	/**
	 * 设置 终止日期
	 * @param endDate 终止日期
	 */
	public void setEndDate(String endDate) {
		// Same pattern for end_date; getEndDate reads the same column back.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}

	/**
	 * 设置 交易市场
	 * @param exchangeType 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the inherited setter so exchange_type is written into this packet's dataset,
		// in the same way as the other setters.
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
		// Reply rows also carry position_str, read by getPositionStr, so a caller can send a value
		// taken from a reply back here.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置 申报流水号
	 * @param refpreapplyId 申报流水号
	 */
	public void setRefpreapplyId(String refpreapplyId) {
		if (dataset != null) {
			dataset.addColumn("refpreapply_id");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refpreapply_id", refpreapplyId);
		}
	}

	/**
	 * 设置 申报状态
	 * @param refpreapplyStatus 申报状态
	 */
	public void setRefpreapplyStatus(String refpreapplyStatus) {
		if (dataset != null) {
			dataset.addColumn("refpreapply_status");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refpreapply_status", refpreapplyStatus);
		}
	}

	/**
	 * 设置 申报类型
	 * @param refpreapplyType 申报类型
	 */
	public void setRefpreapplyType(String refpreapplyType) {
		if (dataset != null) {
			dataset.addColumn("refpreapply_type");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refpreapply_type", refpreapplyType);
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
		// The count is sent as a String; nothing here parses it or checks its range.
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
	 * 返回 批次号
	 * @return 批次号
	 */
	public String getBatchNo() {
		// Every getter returns "" rather than null when there is no dataset; otherwise the value
		// comes from the dataset's getString.
		if (dataset != null)
			return dataset.getString("batch_no");
		return "";
	}

	/**
	 * 返回 分支机构代码
	 * @return 分支机构代码
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	/**
	 * 返回 成交数量
	 * @return 成交数量
	 */
	public String getBusinessAmount() {
		if (dataset != null)
			return dataset.getString("business_amount");
		return "";
	}

	/**
	 * 返回 成交金额
	 * @return 成交金额
	 */
	public String getBusinessBalance() {
		if (dataset != null)
			return dataset.getString("business_balance");
		return "";
	}

	/**
	 * 返回 客户代码
	 * @return 客户代码
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so the client id is read from this packet's dataset, and
		// is "" without one.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * 返回 当前日期
	 * @return 当前日期
	 */
	public String getCurrDate() {
		if (dataset != null)
			return dataset.getString("curr_date");
		return "";
	}

	/**
	 * 返回 当前时间
	 * @return 当前时间
	 */
	public String getCurrTime() {
		if (dataset != null)
			return dataset.getString("curr_time");
		return "";
	}

	/**
	 * 返回 终止日期
	 * @return 终止日期
	 */
	public String getEndDate() {
		if (dataset != null)
			return dataset.getString("end_date");
		return "";
	}

	/**
	 * 返回 委托数量
	 * @return 委托数量
	 */
	public String getEntrustAmount() {
		if (dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}

	/**
	 * 返回 委托金额
	 * @return 委托金额
	 */
	public String getEntrustBalance() {
		if (dataset != null)
			return dataset.getString("entrust_balance");
		return "";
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
	 * 返回 资金帐号
	 * @return 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Same for fund_account.
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 返回 完成日期
	 * @return 完成日期
	 */
	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	/**
	 * 返回 币种
	 * @return 币种
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	/**
	 * 返回 委托营业部
	 * @return 委托营业部
	 */
	public String getOpBranchNo() {
		if (dataset != null)
			return dataset.getString("op_branch_no");
		return "";
	}

	/**
	 * 返回 委托渠道
	 * @return 委托渠道
	 */
	public String getOpEntrustWay() {
		if (dataset != null)
			return dataset.getString("op_entrust_way");
		return "";
	}

	/**
	 * 返回 站点地址
	 * @return 站点地址
	 */
	public String getOpStation() {
		if (dataset != null)
			return dataset.getString("op_station");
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
	 * 返回 融资费率收取方式
	 * @return 融资费率收取方式
	 */
	public String getReffareType() {
		if (dataset != null)
			return dataset.getString("reffare_type");
		return "";
	}

	/**
	 * 返回 应计费率
	 * @return 应计费率
	 */
	public String getRefoccupedRate() {
		if (dataset != null)
			return dataset.getString("refoccuped_rate");
		return "";
	}

	/**
	 * 返回 申报流水号
	 * @return 申报流水号
	 */
	public String getRefpreapplyId() {
		if (dataset != null)
			return dataset.getString("refpreapply_id");
		return "";
	}

	/**
	 * 返回 约定购回模式
	 * @return 约定购回模式
	 */
	public String getRefpreapplyMode() {
		if (dataset != null)
			return dataset.getString("refpreapply_mode");
		return "";
	}

	/**
	 * 返回 申报状态
	 * @return 申报状态
	 */
	public String getRefpreapplyStatus() {
		if (dataset != null)
			return dataset.getString("refpreapply_status");
		return "";
	}

	/**
	 * 返回 申报类型
	 * @return 申报类型
	 */
	public String getRefpreapplyType() {
		if (dataset != null)
			return dataset.getString("refpreapply_type");
		return "";
	}

	/**
	 * 返回 提前终约年化费率
	 * @return 提前终约年化费率
	 */
	public String getRefpreendRate() {
		if (dataset != null)
			return dataset.getString("refpreend_rate");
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
	 * 返回 融资费率
	 * @return 融资费率
	 */
	public String getRefusedRate() {
		if (dataset != null)
			return dataset.getString("refused_rate");
		return "";
	}

	/**
	 * 返回 备注信息
	 * @return 备注信息
	 */
	public String getRemark() {
		if (dataset != null)
			return dataset.getString("remark");
		return "";
	}

	/**
	 * 返回 起始日期
	 * @return 起始日期
	 */
	public String getStartDate() {
		// Replies carry the start as start_date, while the request side writes begin_date through
		// setBeginDate.
		if (dataset != null)
			return dataset.getString("start_date");
		return "";
	}

	/**
	 * 返回 证券账号
	 * @return 证券账号
	 */
	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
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
	 * 返回 证券类别
	 * @return 证券类别
	 */
	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}

}
