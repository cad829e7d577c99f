/*
 * Builds a history entrust query and reads its reply fields through the inherited dataset.
 * Compared with the deal query, it adds an allot_no filter and reads entrust-side fields such as
 * amount, price, status, date, time and branch. Setters make sure their column exists, add the
 * single request row only when the dataset is empty, then write the value. Getters read one named
 * column. Any call on a null dataset is a no-op for setters and returns an empty string for
 * getters.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 历史委托包
 * 
 */
public class IFSOtcSecuHisEntrustQuery extends IFSTradePacket {
	/**
	 * Distinct from the ids of the deal (834034), flow (834032) and trade (834033) queries beside
	 * it.
	 */
	public static final int FUNCTION_ID = 834031;

	/**
	 * Decodes received bytes through the superclass, then sets this query's id over whatever id
	 * was in place.
	 */
	public IFSOtcSecuHisEntrustQuery(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuHisEntrustQuery() {
		super(FUNCTION_ID);
	}

	/** 设置调拨号 */
	public void setAllotNo(String value) {
		// allot_no is a request filter here and a reply field through getAllotNo, with one column
		// name for both directions.
		if (dataset != null) {
			dataset.addColumn("allot_no");
			// Guarding the append means whichever setter runs first makes the one row. Setters can
			// be called in any order and still give a single-row request.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no", value);
		}
	}

	/** 设置开始时间 */
	public void setBeginDate(String value) {
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", value);
		}
	}

	/** 设置客户号 */
	@Override
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", value);
		}
	}

	/** 设置截止时间 */
	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", value);
		}
	}

	/** 设置资金账号 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", value);
		}
	}

	/** 设置委托渠道 */
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", value);
		}
	}

	/** 设置位置串 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", value);
		}
	}

	/** 设置产品代码 */
	public void setProdCode(String value) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code", value);
		}
	}

	/** 设置产品分销商TA */
	public void setProdtaNo(String value) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", value);
		}
	}

	/** 设置请求笔数 */
	public void setRequestNum(String value) {
		// Request count as raw text; no check that it is a positive number.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}

	/** 设置股东帐号 */
	public void setSecumAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account", value);
		}
	}

	/** 取调拨号 */
	public String getAllotNo() {
		if (dataset != null) {
			return dataset.getString("allot_no");
		}
		return "";
	}

	/** 取营业部 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/** 取业务标志 */
	public String getBusinessFlag() {
		if (dataset != null) {
			return dataset.getString("business_flag");
		}
		return "";
	}

	/** 取客户号 */
	@Override
	public String getClientId() {
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/** 取委托数量 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/** 取委托金额 */
	public String getEntrustBalance() {
		// Amount is returned as text; callers convert it before doing arithmetic.
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		return "";
	}

	/** 取委托日期 */
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/** 取委托价格 */
	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/** 取委托状态 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/** 取委托时间 */
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/** 取资金账号 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/** 取资金币种 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/** 取位置串 */
	public String getPositionStr() {
		// Reads the column that setPositionStr fills on the request side.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/** 取产品代码 */
	public String getProdCode() {
		if (dataset != null) {
			return dataset.getString("prod_code");
		}
		return "";
	}

	/** 取产品名称 */
	public String getProdName() {
		if (dataset != null) {
			return dataset.getString("prod_name");
		}
		return "";
	}

	/** 取产品风险标志 */
	public String getProdriskFlag() {
		if (dataset != null) {
			return dataset.getString("prodrisk_flag");
		}
		return "";
	}

	/** 取分销商ta */
	public String getProdtaNo() {
		if (dataset != null) {
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/** 取股东账号 */
	public String getSecumAccount() {
		// Like every getter here, an empty string can mean a null dataset rather than an empty
		// value.
		if (dataset != null) {
			return dataset.getString("secum_account");
		}
		return "";
	}

}
