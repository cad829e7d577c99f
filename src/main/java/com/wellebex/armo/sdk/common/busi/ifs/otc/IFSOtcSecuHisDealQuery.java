/*
 * Builds the request for a history deal query and reads the reply fields, keeping all data in the
 * inherited dataset. Each setter adds its column, appends a row only if the dataset has none, and
 * writes a string into it. Each getter reads one named column as a string. Every member checks
 * dataset for null first: setters then do nothing, and getters return an empty string. Both
 * constructors leave the packet with FUNCTION_ID, so callers can fill a new request or wrap
 * received bytes and read them.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 历史成交包
 * 
 */
public class IFSOtcSecuHisDealQuery extends IFSTradePacket {
	/**
	 * Function id for this packet. The neighbouring history queries use 834031, 834032 and 834033,
	 * so each request type has its own id.
	 */
	public static final int FUNCTION_ID = 834034;

	/**
	 * The bytes go to the superclass first, and setFunctionId runs afterwards. Once construction
	 * ends, the id is this class's constant.
	 */
	public IFSOtcSecuHisDealQuery(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * An outgoing request starts here. The id goes straight to the superclass constructor, so no
	 * later setFunctionId call is needed.
	 */
	public IFSOtcSecuHisDealQuery() {
		super(FUNCTION_ID);
	}

	/** 设置开始时间 */
	public void setBeginDate(String value) {
		// With no dataset the value is dropped: no column, no row, and no signal to the caller.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			// Only the first setter to run on an empty dataset appends a row; later setters write
			// into that same row. Example: setRequestNum("50") then setProdCode("A1") gives one
			// row holding both values, in either order.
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

	/** 设置资金账户 */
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

	/** 取成交金额 */
	public String getBusinessBalance() {
		// Reply values come back as strings with no numeric conversion. Callers parse amounts such
		// as this one themselves.
		if (dataset != null) {
			return dataset.getString("business_balance");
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

	/** 取成交状态 */
	public String getBusinessStatus() {
		if (dataset != null) {
			return dataset.getString("business_status");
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

	/** 取成交次数 */
	public String getBusinessTimes() {
		if (dataset != null) {
			return dataset.getString("business_times");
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
		// The fee getters read fare0, fare1, fare2, fare3 and farex separately. No total is
		// computed here.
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

	/** 取发生数量 */
	public String getOccurAmount() {
		if (dataset != null) {
			return dataset.getString("occur_amount");
		}
		return "";
	}

	/** 取发生资金 */
	public String getOccurBalance() {
		if (dataset != null) {
			return dataset.getString("occur_balance");
		}
		return "";
	}

	/** 取位置串 */
	public String getPositionStr() {
		// Reads position_str, the column setPositionStr writes on the request side.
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

	/** 取余额 */
	public String getPostBalance() {
		if (dataset != null) {
			return dataset.getString("post_balance");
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

	/** 取股东账号 */
	public String getSecumAccount() {
		if (dataset != null) {
			return dataset.getString("secum_account");
		}
		return "";
	}

	/** 取流水号 */
	public String getSerialNo() {
		// An empty result may come from a null dataset, so it does not prove the column was empty
		// in the reply.
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

}
