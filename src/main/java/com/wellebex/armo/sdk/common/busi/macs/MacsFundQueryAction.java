package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 基金详情
 *
 * 返回结果集
 */
public class MacsFundQueryAction extends MacsCommBiz {
	public static final int FUNCTION_ID = 652;

	/**
	 * Decoding constructor. The literal 652 must stay equal to FUNCTION_ID.
	 */
	public MacsFundQueryAction(byte[] data) {
		super(data);
		this.setFunctionId(652);
	}

	/**
	 * 基金详情
	 */
	public MacsFundQueryAction() {
		super(652);
	}

	/**
	 *  设置：基金状态
	 * @param fundStatus 基金状态
	 * @return void
	 */
	public void setFundStatus(String fundStatus) {
		if (dataset != null) {
			dataset.addColumn("fund_status");

			// Only the first setter call appends a row. Later setters update that same row, so the
			// request stays one row whatever order the setters run in.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_status", fundStatus);
		}
	}

	/**
	 *  设置：请求个数
	 * @param requestNum 请求个数
	 * @return void
	 */
	public void setRequestNum(long requestNum) {
		// Stored as the long column l_request_num, unlike the string setters here. The value is
		// sent as given, with no range check.
		if (dataset != null) {
			dataset.addColumn("l_request_num");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", requestNum);
		}
	}

	/**
	 *  设置：起始位置
	 * @param positionStr 起始位置
	 * @return void
	 */
	public void setPositionStr(String positionStr) {
		// Writes vc_position_str. getPositionStr reads a different column, position_str, so a
		// value set here is not what that getter returns.
		if (dataset != null) {
			dataset.addColumn("vc_position_str");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str", positionStr);
		}
	}

	/**
	 * * 返回：基金代码
	 * @return String - 基金代码
	 */
	public String getFundCode() {

		// Reads the same fund_code column that setFundCode writes. On a request it returns the
		// value set; on a reply it returns the received one.
		if (dataset != null) {
			return dataset.getString("fund_code");
		} else {
			return "";
		}
	}


	/**
	 *  设置：基金代码
	 * @param fundCode 基金代码
	 * @return void
	 */
	public void setFundCode(String fundCode) {
		if (dataset != null) {
			dataset.addColumn("fund_code");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_code", fundCode);
		}
	}


	/**
	 * * 返回：费率类型
	 * @return String - 费率类型
	 */
	public String getChargeType() {

		// Every getter returns "" rather than null when there is no dataset. An empty string can
		// therefore mean either no dataset or an empty field.
		if (dataset != null) {
			return dataset.getString("charge_type");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：递延日期
	 * @return String - 递延日期
	 */
	public String getDelayDate() {

		if (dataset != null) {
			return dataset.getString("delay_date");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：投资方向中文名
	 * @return String - 投资方向中文名
	 */
	public String getExchangeName() {

		if (dataset != null) {
			return dataset.getString("exchange_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金公司账号
	 * @return String - 基金公司账号
	 */
	public String getFundCompany() {

		if (dataset != null) {
			return dataset.getString("fund_company");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金名称
	 * @return String - 基金名称
	 */
	public String getFundName() {

		if (dataset != null) {
			return dataset.getString("fund_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金风险等级
	 * @return String - 基金风险等级
	 */
	public String getFundRisklevel() {

		if (dataset != null) {
			return dataset.getString("fund_risklevel");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金风险级别中文名
	 * @return String - 基金风险级别中文名
	 */
	public String getFundRisklevelName() {

		if (dataset != null) {
			return dataset.getString("fund_risklevel_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：定投资金上限
	 * @return String - 定投资金上限
	 */
	public String getMachInvest() {

		// Amounts such as this limit come back as strings. Parse them before doing arithmetic.
		if (dataset != null) {
			return dataset.getString("mach_invest");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：定投周期
	 * @return String - 定投周期
	 */
	public String getMachPace() {

		// mach_pace and person_pace carry the same description but are separate columns, as are
		// mach_invest and person_invest.
		if (dataset != null) {
			return dataset.getString("mach_pace");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：单次最高限额
	 * @return String - 单次最高限额
	 */
	public String getMaxsize() {

		if (dataset != null) {
			return dataset.getString("maxsize");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：最低定投资金
	 * @return String - 最低定投资金
	 */
	public String getMinTimerBalance() {

		if (dataset != null) {
			return dataset.getString("min_timer_balance");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：信息变更日期
	 * @return String - 信息变更日期
	 */
	public String getModifyDate() {

		if (dataset != null) {
			return dataset.getString("modify_date");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：单位净值
	 * @return String - 单位净值
	 */
	public String getNav() {

		if (dataset != null) {
			return dataset.getString("nav");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金类型
	 * @return String - 基金类型
	 */
	public String getOfundType() {

		if (dataset != null) {
			return dataset.getString("ofund_type");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金类型中文名
	 * @return String - 基金类型中文名
	 */
	public String getOfundTypeName() {

		if (dataset != null) {
			return dataset.getString("ofund_type_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金面值
	 * @return String - 基金面值
	 */
	public String getParValue() {

		if (dataset != null) {
			return dataset.getString("par_value");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：定投资金下限
	 * @return String - 定投资金下限
	 */
	public String getPersonInvest() {

		if (dataset != null) {
			return dataset.getString("person_invest");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：定投周期
	 * @return String - 定投周期
	 */
	public String getPersonPace() {

		if (dataset != null) {
			return dataset.getString("person_pace");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：起始位置
	 * @return String - 起始位置
	 */
	public String getPositionStr() {

		// Column is position_str, without the vc_ prefix that setPositionStr uses.
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：限售份额
	 * @return String - 限售份额
	 */
	public String getRedeemLimitshare() {

		if (dataset != null) {
			return dataset.getString("redeem_limitshare");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：状态
	 * @return String - 状态
	 */
	public String getStatus() {

		if (dataset != null) {
			return dataset.getString("status");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：状态中文名
	 * @return String - 状态中文名
	 */
	public String getStatusName() {

		if (dataset != null) {
			return dataset.getString("status_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：申购单位
	 * @return String - 申购单位
	 */
	public String getSubUnit() {

		if (dataset != null) {
			return dataset.getString("sub_unit");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：最新总份额
	 * @return String - 最新总份额
	 */
	public String getTotalShare() {

		if (dataset != null) {
			return dataset.getString("total_share");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：类型中文名
	 * @return String - 类型中文名
	 */
	public String getTypeName() {

		if (dataset != null) {
			return dataset.getString("type_name");
		} else {
			return "";
		}
	}

}
