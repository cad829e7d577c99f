/*
 * Builds a history flow query and reads the flow records it returns, keeping all data in the
 * inherited dataset. The request side matches the deal query: date range, client and fund account,
 * entrust way, position string, product, TA, request count and secum account. The reply side adds
 * fee and interest columns such as charge_type, interest, interest_tax, nav, ratio_sx, sale_fare,
 * ta_fare and other_fare, next to fare0 through farex. Setters create their column and the single
 * request row on demand. Getters read one column, and both guard against a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 历史流水包
 * 
 */
public class IFSOtcSecuHisFlowQuery extends IFSTradePacket {
	/**
	 * This packet's own id, different from the other history query classes.
	 */
	public static final int FUNCTION_ID = 834032;

	/**
	 * The superclass handles the bytes first, then this query's id is applied.
	 */
	public IFSOtcSecuHisFlowQuery(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuHisFlowQuery() {
		super(FUNCTION_ID);
	}

	/** 设置开始日期 */
	public void setBeginDate(String value) {
		// Without a dataset the date is not stored, so the request carries no lower bound and the
		// caller is not told.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			// The row is appended only on the first write into an empty dataset, so every field
			// shares one request row.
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

	/** 设置截止日期 */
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
		// Passed through as text; no parsing, so an empty or non-numeric count is sent as given.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", value);
		}
	}

	/** 设置股东账号 */
	public void setSecumAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account", value);
		}
	}

	/** 取业务标志 */
	public String getBusinessFlag() {
		if (dataset != null) {
			return dataset.getString("business_flag");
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

	/** 取成交时间 */
	public String getBusinessTime() {
		if (dataset != null) {
			return dataset.getString("business_time");
		}
		return "";
	}

	/** 取收费方式 */
	public String getChargeType() {
		// Returned as raw text; any mapping of charge codes is left to the caller.
		if (dataset != null) {
			return dataset.getString("charge_type");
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

	/** 取费用0 */
	public String getFare0() {
		// Each fee column has its own getter. None of them adds fees together or converts them to
		// numbers.
		if (dataset != null) {
			return dataset.getString("fare0");
		}
		return "";
	}

	/** 取费用1 */
	public String getFare1() {
		if (dataset != null) {
			return dataset.getString("fare1");
		}
		return "";
	}

	/** 取费用2 */
	public String getFare2() {
		if (dataset != null) {
			return dataset.getString("fare2");
		}
		return "";
	}

	/** 取费用3 */
	public String getFare3() {
		if (dataset != null) {
			return dataset.getString("fare3");
		}
		return "";
	}

	/** 取费用x */
	public String getFarex() {
		if (dataset != null) {
			return dataset.getString("farex");
		}
		return "";
	}

	/** 取初始化日期 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	/** 取利息 */
	public String getInterest() {
		// Interest and interest tax are separate columns; any net figure must be computed by the
		// caller after parsing both.
		if (dataset != null) {
			return dataset.getString("interest");
		}
		return "";
	}

	/** 取利息税 */
	public String getInterestTax() {
		if (dataset != null) {
			return dataset.getString("interest_tax");
		}
		return "";
	}

	/** 取NAV */
	public String getNav() {
		// The nav value comes back as a string, exactly as held in the dataset.
		if (dataset != null) {
			return dataset.getString("nav");
		}
		return "";
	}

	/** 取发生数量 */
	public String getOccurAmount() {
		if (dataset != null) {
			return dataset.getString("occur_amount");
		}
		return "";
	}

	/** 取发生金额 */
	public String getOccurBalance() {
		if (dataset != null) {
			return dataset.getString("occur_balance");
		}
		return "";
	}

	/** 取其它费用 */
	public String getOtherFare() {
		if (dataset != null) {
			return dataset.getString("other_fare");
		}
		return "";
	}

	/** 取位置串 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/** 取数量余额 */
	public String getPostAmount() {
		if (dataset != null) {
			return dataset.getString("post_amount");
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

	/** 取产品分销商ta */
	public String getProdtaNo() {
		if (dataset != null) {
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/** 取 ratio_sx 比例 */
	public String getRatioSx() {
		// ratio_sx is returned as stored, with no scaling or numeric conversion.
		if (dataset != null) {
			return dataset.getString("ratio_sx");
		}
		return "";
	}

	/** 取备注 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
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

	/** 取销售费 */
	public String getSaleFare() {
		if (dataset != null) {
			return dataset.getString("sale_fare");
		}
		return "";
	}

	/** 取股东账号 */
	public String getSecumAccount() {
		if (dataset != null) {
			return dataset.getString("secum_account");
		}
		return "";
	}

	/** 取ta费 */
	public String getTaFare() {
		// Last of the fee getters. Like the others it yields an empty string when the dataset is
		// null, which callers should not read as a zero fee.
		if (dataset != null) {
			return dataset.getString("ta_fare");
	
			}
		return "";
	}

}
