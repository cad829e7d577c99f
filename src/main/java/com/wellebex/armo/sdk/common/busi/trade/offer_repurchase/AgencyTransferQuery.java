/*
 * Builds and reads the packet for function 9876. It carries the same columns and the same setter
 * and getter set as AgencyTransferHisQuery, and differs only in the id it stamps. Each setter adds
 * its column, appends a row when the dataset is empty, and writes the value, so repeated setters
 * fill one row. Each getter returns the column value, or an empty string when the dataset is null.
 * When no dataset exists, setter values are dropped without any signal.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 代理转账查询交易包
 **/
public class AgencyTransferQuery extends TradePacket {

	/**
	 * Id stamped by both constructors and kept distinct from the function_id column.
	 */
	public static final int FUNCTION_ID = 9876;

	/**
	 * 通过reqData数据包序列化Packet报文
	 */
	public AgencyTransferQuery(byte[] reqData) {
		super(reqData);
		// Overwrites the id after the superclass has parsed the bytes, so a wrapped response is
		// tagged with this class's id.
		this.setFunctionId(FUNCTION_ID);
	}

	public AgencyTransferQuery() {
		// Creates an empty packet under this id for a caller to fill.
		super(FUNCTION_ID);
	}

	/**
	 * 银行代码
	 */
	public void setBankNo(String bank_no) {
		// Nothing happens without a dataset. The row is appended only if none exists, which gives
		// the first setter a row to write into and stops every later setter from adding another.
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bank_no);
		}
	}

	/**
	 * bank_name is read-only in this class; its value comes only from data the packet was built
	 * from.
	 */
	public String getBankName() {
		if (dataset != null) {
			return dataset.getString("bank_name");
		}
		return "";
	}

	/**
	 * 开始日期
	 */
	public void setBeginDate(String begin_date) {
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", begin_date);
		}
	}

	/**
	 * 机构号
	 */
	@Override
	public void setBranchNo(String branch_no) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branch_no);
		}
	}

	/**
	 * Takes the error text from this packet's error_info column, or returns an empty string when
	 * there is no dataset.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * Gives error_no in its stored string form, with no numeric parsing.
	 */
	public String getErrorNoString() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 结束日期
	 */
	public void setEndDate(String end_date) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 查询功能号
	 */
	public void setTargetFunctionId(String function_id) {
		// This is a request column named function_id and does not change the packet's FUNCTION_ID.
		if (dataset != null) {
			dataset.addColumn("function_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("function_id", function_id);
		}
	}

	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * 资金帐号
	 */
	@Override
	public void setFundAccount(String fund_account) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fund_account);
		}
	}

	/**
	 * 许可证
	 */
	public void setHsLicence(String hs_licence) {
		// The column key is hs_licence, and the value is stored under exactly that spelling.
		if (dataset != null) {
			dataset.addColumn("hs_licence");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("hs_licence", hs_licence);
		}
	}

	/**
	 * 身份证件类别
	 */
	public void setIdentityType(String identity_type) {
		if (dataset != null) {
			dataset.addColumn("identity_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("identity_type", identity_type);
		}
	}

	/**
	 * 操作分支机构
	 */
	public void setOpBranchNo(String op_branch_no) {
		if (dataset != null) {
			dataset.addColumn("op_branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_branch_no", op_branch_no);
		}
	}

	/**
	 * 操作渠道
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * 操作站点
	 */
	@Override
	public void setOpStation(String op_station) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
		}
	}

	/**
	 * 交易密码
	 */
	@Override
	public void setPassword(String password) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

	/**
	 * 计划编号
	 */
	public void setPlanNo(String plan_no) {
		if (dataset != null) {
			dataset.addColumn("plan_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("plan_no", plan_no);
		}
	}

	public String getPlanType() {
		if (dataset != null) {
			return dataset.getString("plan_type");
		}
		return "";
	}

	public String getPlanTypeName() {
		if (dataset != null) {
			return dataset.getString("plan_type_name");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}
	}

	/**
	 * 备注金额
	 */
	public String getReserveBalance() {
		// No setter here writes reserve_balance, so the method returns only what the packet was
		// built with.
		if (dataset != null) {
			return dataset.getString("reserve_balance");
		}
		return "";
	}

	/**
	 * 查询行数
	 */
	public void setRequestNum(String request_num) {
		// The count is passed and stored as a string; no limit is enforced in this method.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 状态
	 */
	public String getTransStatus() {
		// Reads trans_status, which is a separate column from trans_status_name.
		if (dataset != null) {
			return dataset.getString("trans_status");
		}
		return "";
	}

	public String getTransStatusName() {
		if (dataset != null) {
			return dataset.getString("trans_status_name");
		}
		return "";
	}

}
