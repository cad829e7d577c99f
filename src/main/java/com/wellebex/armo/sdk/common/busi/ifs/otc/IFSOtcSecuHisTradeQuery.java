/*
 * Builds a history trade query and reads the returned entrust and trade fields through the
 * inherited dataset. Unlike the other history queries shown, it accepts an entrust_no filter on
 * the request side. The reply carries entrust and business amounts and prices, status, report
 * number and time, and an error_no column. Setters lazily create their column and the one request
 * row. Getters read a single column, and each member does nothing but return an empty string when
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 历史交易包
 * 
 */
public class IFSOtcSecuHisTradeQuery extends IFSTradePacket {
	/**
	 * Id for this query, one of the four history ids from 834031 to 834034 in this package.
	 */
	public static final int FUNCTION_ID = 834033;

	/**
	 * The id is set after the superclass constructor, so it is this class's constant once
	 * construction ends.
	 */
	public IFSOtcSecuHisTradeQuery(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuHisTradeQuery() {
		super(FUNCTION_ID);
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

	/** 设置委托号 */
	public void setEntrustNo(String value) {
		// Writes entrust_no, the same column getEntrustNo reads, so one column name serves as both
		// filter and reply field.
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			// Creates the request row only if none exists, so setting several filters never adds
			// extra rows.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", value);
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
		// Count given as text; nothing checks that it is a number or above zero.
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

	/** 取成交数量 */
	public String getBusinessAmount() {
		// business_amount and entrust_amount are separate string columns; any filled ratio must be
		// computed by the caller.
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	/** 取成交价格 */
	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");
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

	/** 取委托日期 */
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/** 取委托号 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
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

	/** 取错误号 */
	public String getErrorNo() {
		// Reads error_no as an ordinary dataset column. Nothing here acts on it, so a non-empty
		// value must be checked by the caller.
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/** 取位置串 */
	public String getPositionStr() {
		// Reads the column that setPositionStr writes in the request.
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

	/** 取产品属性 */
	public String getProdProp() {
		if (dataset != null) {
			return dataset.getString("prod_prop");
		}
		return "";
	}

	/** 取产品分销商ta */
	public String getProdtaNo() {
		if (dataset != null) {
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/** 取申报号 */
	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
		}
		return "";
	}

	/** 取申报时间 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/** 取股东账号 */
	public String getSecumAccount() {
		// An empty string here may mean a null dataset, not an empty account.
		if (dataset != null) {
			return dataset.getString("secum_account");
		}
		return "";
	}

}
