/*
 * Reads the declaration history returned for function number 28560 and sends a date range.
 * setStartDate and setEndDate write start_date and end_date into the inherited dataset, appending
 * a first row if it has none. Every other member is a getter returning one column's string, or an
 * empty string when dataset is null. Unlike HKCompanyDayDeclarationQueryPacket, the report id here
 * comes from report_id.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKCompanyDeclarationHisQueryPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 28560;

	/**
	 * 设置结束日期
	 */	
	public void setEndDate(String endDate) {
		// A null dataset makes the call a no-op, so the end date is silently lost.
		if(dataset != null) {
			dataset.addColumn("end_date");
			// Only an empty dataset gets a new row, so setting the end date and then the start
			// date leaves one row, with the count going 0, then 1, then 1.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}

	/**
	 * 设置起始日期
	 */	
	public void setStartDate(String startDate) {
		if(dataset != null) {
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("start_date", startDate);
		}
	}

	/**
	 * As with all getters here, an empty string comes back when dataset is null, so an empty
	 * result alone does not show the column was present.
	 */
	public String getAcceptId() {
		if(dataset != null) {
			return dataset.getString("accept_id");
		}
		return "";
	}

	public String getAcceptTime() {
		if(dataset != null) {
			return dataset.getString("accept_time");
		}
		return "";
	}

	/**
	 * @return转换代码
	 */
	public String getCodeAss() {
		if(dataset != null) {
			return dataset.getString("code_ass");
		}
		return "";
	}

	/**
	 * @return处理状态
	 */
	public String getDealStatus() {
		if(dataset != null) {
			return dataset.getString("deal_status");
		}
		return "";
	}

	/**
	 * @return业务类型
	 */
	public String getHkdcBusinessType() {
		if(dataset != null) {
			return dataset.getString("hkdc_business_type");
		}
		return "";
	}

	/**
	 * @return公司行为
	 */
	public String getHkdcCorpbehaviorCode() {
		if(dataset != null) {
			return dataset.getString("hkdc_corpbehavior_code");
		}
		return "";
	}

	/**
	 * @return申报类型
	 */
	public String getHkdcReportType() {
		if(dataset != null) {
			return dataset.getString("hkdc_report_type");
		}
		return "";
	}

	/**
	 * @return股份类型
	 */
	public String getHkdcStockType() {
		if(dataset != null) {
			return dataset.getString("hkdc_stock_type");
		}
		return "";
	}

	/**
	 * @return备注
	 */
	public String getRemark() {
		if(dataset != null) {
			return dataset.getString("remark");
		}
		return "";
	}

	/**
	 * @return申报面额
	 */
	public String getReportAmount() {
		if(dataset != null) {
			return dataset.getString("report_amount");
		}
		return "";
	}

	/**
	 * @return申报日期
	 */
	public String getReportDate() {
		if(dataset != null) {
			return dataset.getString("report_date");
		}
		return "";
	}

	/**
	 * @return申报序号
	 */
	public String getReportId() {
		// Reads report_id, not the hkdc_report_id column that the day query reads.
		if(dataset != null) {
			return dataset.getString("report_id");
		}
		return "";
	}

	/**
	 * @return申报时间
	 */
	public String getReportTime() {
		if(dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * @return请求序号
	 */
	public String getRequestId() {
		if(dataset != null) {
			return dataset.getString("request_id");
		}
		return "";
	}

	/**
	 * @return结算处结果信息
	 */
	public String getResultInfo() {
		if(dataset != null) {
			return dataset.getString("result_info");
		}
		return "";
	}

	/**
	 * @return席位号
	 */
	public String getSeatNo() {
		if(dataset != null) {
			return dataset.getString("seat_no");
		}
		return "";
	}

	/**
	 * @return结算账户
	 */
	public String getSettleId() {
		if(dataset != null) {
			return dataset.getString("settle_id");
		}
		return "";
	}

	/**
	 * @return股东代码
	 */
	public String getStockAccount() {
		if(dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * @return证券代码
	 */
	public String getStockCode() {
		if(dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public String getValidFlagName() {
		if(dataset != null) {
			return dataset.getString("valid_flag_name");
		}
		return "";
	}

	/**
	 * super(src) runs first, and then the function number is set to 28560 for this packet.
	 */
	public HKCompanyDeclarationHisQueryPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Starts a packet for function 28560; the two date setters then fill the request.
	 */
	public HKCompanyDeclarationHisQueryPacket() {
		super(FUNCTION_ID);
	}
}
