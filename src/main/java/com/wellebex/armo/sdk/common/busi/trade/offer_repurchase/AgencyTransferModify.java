/*
 * Holds the request fields for function 9874 as string columns in the inherited dataset. Each
 * setter adds its column, makes sure a row exists, and writes the value, so calls can come in any
 * order and build a single row. The only getters are the two error readers, which return an empty
 * string when there is no dataset. When the packet is rebuilt from bytes, the constructor then
 * sets this class's function id.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 代理转账修改交易包
 **/
public class AgencyTransferModify extends TradePacket {

	/**
	 * Function id put on the packet by both constructors.
	 */
	public static final int FUNCTION_ID = 9874;

	/**
	 * 通过reqData数据包序列化Packet报文
	 */
	public AgencyTransferModify(byte[] reqData) {
		super(reqData);
		// Applied after the superclass parses the bytes, so the packet carries this class's id.
		this.setFunctionId(FUNCTION_ID);
	}

	public AgencyTransferModify() {
		super(FUNCTION_ID);
	}

	/**
	 * 银行代码
	 */
	public void setBankNo(String bank_no) {
		// A null dataset makes the call do nothing. A row is appended only when none exists, so
		// whichever setter runs first creates the row and the setters that follow reuse it.
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bank_no);
		}
	}

	/**
	 * 银行密码
	 */
	public void setBankPassword(String bank_password) {
		// The bank password is written into the dataset as the plain string it is given; nothing
		// here transforms it.
		if (dataset != null) {
			dataset.addColumn("bank_password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_password", bank_password);
		}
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
	 * 客户代码
	 */
	@Override
	public void setClientId(String client_id) {
		// Overrides the inherited setter so the client id lands in the client_id column of this
		// packet's dataset.
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}
	}

	/**
	 * Reads error_info from this packet's dataset instead of using the inherited getter.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * Returns error_no as stored, as a string, or an empty string without a dataset.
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
	 * 功能号
	 */
	public void setTargetFunctionId(String function_id) {
		// Fills the function_id request column. The packet's own id stays FUNCTION_ID.
		if (dataset != null) {
			dataset.addColumn("function_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("function_id", function_id);
		}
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
	public void setHsLicense(String hs_license) {
		// The column key here is hs_license, which is spelled differently from the hs_licence key
		// used by the query packets.
		if (dataset != null) {
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("hs_license", hs_license);
		}
	}

	/**
	 * 证件类别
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
	 * 币种
	 */
	public void setMoneyType(String money_type) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", money_type);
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
	 * 备注金额
	 */
	public void setReserveBalance(String reserve_balance) {
		// The amount is stored as the caller's string, so any number formatting is the caller's
		// job.
		if (dataset != null) {
			dataset.addColumn("reserve_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("reserve_balance", reserve_balance);
		}
	}

	/**
	 * 状态
	 */
	public void setTransStatus(String trans_status) {
		// Writes trans_status as given, with no check against a set of allowed values.
		if (dataset != null) {
			dataset.addColumn("trans_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trans_status", trans_status);
		}
	}

}
