/*
 * Wraps a trade packet tagged with function number 9062. Four setters write filters such as
 * en_agreement_status, exchange_type, stock_account and stock_code into the inherited dataset.
 * Many getters read agreement fields such as agreement_status, min_ratio and used_amount by column
 * name. A null dataset makes the setters no-ops and makes every getter return an empty string; a
 * first row is appended only when the dataset is empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券协议查询(9062)
 */
public class RefinanceLoanTreatyQuery extends TradePacket {
	/** 融资融券协议查询 */
	public final static int functionId123 = 9062;


	/**
	 * Java runs the parent constructor with the buffer first. 9062 is set afterwards so it
	 * overrides the parent's value.
	 */
	public RefinanceLoanTreatyQuery( byte[] buff) {
		super(buff);
		setFunctionId(functionId123);
	}


	public RefinanceLoanTreatyQuery() {
		super(functionId123);
	}


	/**
	 * 设置 允许交易标志
	 */
	public void setEnAgreementStatus(String en_agreement_status) {
		// The filter value is stored as given. Nothing here restricts it to particular status
		// codes.
		if (dataset != null) {
			dataset.addColumn("en_agreement_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_agreement_status", en_agreement_status);
		}
	}


	/**
	 * 设置 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the parent's setExchangeType so the value is written into this dataset's
		// exchange_type column.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}


	/**
	 * 设置 证券账号
	 */
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}


	/**
	 * 设置 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}






	/**
	 * 获取 协议编号 
	 */
	public String getAgreementId() {
		// agreement_id has no setter here, so it holds a value only after the dataset is filled by
		// other means.
		if (dataset != null)
			return dataset.getString("agreement_id");
		return "";
	}


	/**
	 * 获取 协议状态
	 */
	public String getAgreementStatus() {
		if (dataset != null)
			return dataset.getString("agreement_status");
		return "";
	}


	/**
	 * 获取  起始日期
	 */
	public String getBeginDate() {
		if (dataset != null)
			return dataset.getString("begin_date");
		return "";
	}


	/**
	 * 获取  分支机构
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}


	/**
	 * 获取  客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the parent's getClientId to read client_id from this dataset.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}


	/**
	 * 获取  缺省期限
	 */
	public String getDefaultTerm() {
		if (dataset != null)
			return dataset.getString("default_term");
		return "";
	}


	/**
	 * 获取  终止日期
	 */
	public String getEndDate() {
		if (dataset != null)
			return dataset.getString("end_date");
		return "";
	}


	/**
	 * 获取  最大允许融资期限
	 */
	public String getEnRefTerm() {
		if (dataset != null)
			return dataset.getString("en_ref_term");
		return "";
	}


	/**
	 * 获取 交易类别 
	 */
	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}


	/**
	 * 获取 交易资金帐号 
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent's getFundAccount to read fund_account from this dataset.
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}


	/**
	 * 获取  初始交易日期
	 */
	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}


	/**
	 * 获取  最低维保比例
	 */
	public String getMinRatio() {
		// Returns the ratio as text. Parse it before comparing, and handle the empty-string
		// fallback separately.
		if (dataset != null)
			return dataset.getString("min_ratio");
		return "";
	}


	/**
	 * 获取  币种
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}


	/**
	 * 获取 备注 
	 */
	public String getRemark() {
		if (dataset != null)
			return dataset.getString("remark");
		return "";
	}


	/**
	 * 获取  备用字段
	 */
	public String getReserveFlag() {
		if (dataset != null)
			return dataset.getString("reserve_flag");
		return "";
	}


	/**
	 * 获取  证券帐号
	 */
	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}


	/**
	 * 获取  证券代码
	 */
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}


	/**
	 * 获取  证券名称
	 */
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}


	/**
	 * 获取  最长融资金额上限
	 */
	public String getUpperLendAmount() {
		// Reads upper_lend_amount, the same column that the 9060 modify packet's
		// setUpperLendAmount writes in its own dataset.
		if (dataset != null)
			return dataset.getString("upper_lend_amount");
		return "";
	}


	/**
	 * 获取  已使用融资额度
	 */
	public String getUsedAmount() {
		// Returns used_amount as raw text. An empty result may come from a null dataset or from an
		// empty stored value.
		if (dataset != null)
			return dataset.getString("used_amount");
		return "";
	}



}
