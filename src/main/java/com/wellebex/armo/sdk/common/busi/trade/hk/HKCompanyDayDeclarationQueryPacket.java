/*
 * Builds the trade packet with function number 283 and reads its declaration results. The only
 * request field is request_id, written by setRequestId. All other members are getters that return
 * one column's string from the inherited dataset, or an empty string when dataset is null. Many
 * getters read hkdc_-prefixed columns such as hkdc_report_id, while
 * HKCompanyDeclarationHisQueryPacket reads report_id instead.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKCompanyDayDeclarationQueryPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 283;

	/**
	 * 设置请求编号
	 */	
	public void setRequestId(String requestId) {
		// With a null dataset the request id is dropped without an error.
		if(dataset != null) {
			dataset.addColumn("request_id");
			// A first row is appended only when the dataset has none, so calling setRequestId
			// twice on an empty dataset appends a row only on the first call. The row count goes
			// 0, then 1, then stays at 1.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_id", requestId);
		}
	}

	/**
	 * Each getter returns dataset.getString for its column and an empty string when dataset is
	 * null, so an empty result may also mean there was no dataset.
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
	 * @return授权次数
	 */
	public String getAuthorityTimes() {
		if(dataset != null) {
			return dataset.getString("authority_times");
		}
		return "";
	}

	/**
	 * @return剩余登记面额(股)
	 */
	public String getBalance() {
		if(dataset != null) {
			return dataset.getString("balance");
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
	 * @return授权种类
	 */
	public String getHkdcAuthorityType() {
		if(dataset != null) {
			return dataset.getString("hkdc_authority_type");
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
	 * @return流通类型
	 */
	public String getHkdcCirculateType() {
		if(dataset != null) {
			return dataset.getString("hkdc_circulate_type");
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
	 * @return记帐日期
	 */
	public String getHkdcMarketYear() {
		if(dataset != null) {
			return dataset.getString("hkdc_market_year");
		}
		return "";
	}

	/**
	 * @return申报序号
	 */
	public String getHkdcReportId() {
		// Reads hkdc_report_id, whereas the history packet's getReportId reads report_id, so the
		// two packets do not share this column name.
		if(dataset != null) {
			return dataset.getString("hkdc_report_id");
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
	 * @return价格
	 */
	public String getPrice() {
		if(dataset != null) {
			return dataset.getString("price");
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
	 * @return申报时间
	 */
	public String getReportTime() {
		if(dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * @return请求编号
	 */
	public String getRequestId() {
		// Reads the same request_id column that setRequestId writes, so on one packet both refer
		// to a single column.
		if(dataset != null) {
			return dataset.getString("request_id");
		}
		return "";
	}

	/**
	 * @return结算处结果代码
	 */
	public String getResultCode() {
		if(dataset != null) {
			return dataset.getString("result_code");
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
	 * The superclass constructor runs with src first, and then the function number is set to 283.
	 */
	public HKCompanyDayDeclarationQueryPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Starts a packet for function 283; setRequestId then supplies the one request field.
	 */
	public HKCompanyDayDeclarationQueryPacket() {
		super(FUNCTION_ID);
	}
}
