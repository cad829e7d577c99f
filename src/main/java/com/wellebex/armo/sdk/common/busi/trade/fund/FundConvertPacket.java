/*
 * Builds the request for function 7405 by writing each value as a named string column into the
 * inherited dataset, and reads result fields back out of that same dataset. Every setter follows
 * one sequence: do nothing when the dataset is null, add the column, append a row only if the
 * dataset has none, then write the value. Because of this, fields can be set in any order and the
 * setters never add a second row. Getters return an empty string instead of null when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 业务功能：基金转换 调用方法：数据包方式 所需参数： branch_no-营业部代码 client_id-客户代码
 * fund_account-基金账号 fund_code-基金代码 trans_amount-转换份额
 * password-交易密码 返回参数：serial_no-流水号
 */
public class FundConvertPacket extends TradePacket {
	/**
	 * Function number for this request. The no-argument constructor passes it to the superclass,
	 * and the buffer constructor applies it through setFunctionId.
	 */
	static public final int FUNCTION_ID = 7405;

	/**
	 * The superclass handles the buffer first, and only then is the function id set to 7405 on
	 * this object.
	 */
	public FundConvertPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Starts a request with no field values. The setters below write only if the inherited dataset
	 * is non-null when they are called.
	 */
	public FundConvertPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * Overrides the base setter so the value goes into the dataset under "SessionNo". If the
	 * dataset is null, the call quietly does nothing and the value is lost.
	 */
	@Override
	public void setSessionNo(String sessionNo) {
		if (dataset != null) {
			// The column is added before the write because updateString addresses it by name. The
			// name is used exactly as spelled, so the capitalised "SessionNo" and the snake_case
			// names below are separate columns.
			dataset.addColumn("SessionNo");

			// A dataset may have columns but no rows. The first setter called on such a dataset
			// appends one row; later calls see a count of at least 1 and add nothing, so repeated
			// setters never create extra rows.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("SessionNo", sessionNo);
		}
	}

	@Override
	public void setUserCode(String userCode) {
		if (dataset != null) {
			dataset.addColumn("UserCode");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserCode", userCode);
		}
	}

	@Override
	public void setUserParam1(String userParam1) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserParam1", userParam1);
		}
	}

	@Override
	public void setUserParam2(String userParam2) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserParam2", userParam2);
		}
	}

	@Override
	public void setUserParam3(String userParam3) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserParam3", userParam3);
		}
	}

	/**
	 * Declared here rather than overridden, so only code holding this concrete type can set it.
	 * The column name "allotdate" has no underscore, unlike most names here, and the value is
	 * written under exactly that spelling.
	 */
	public void setAllotDate(String allotDate) {
		if (dataset != null) {
			dataset.addColumn("allotdate");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("allotdate", allotDate);
		}
	}

	public void setAllotNo(String allotNo) {
		if (dataset != null) {
			dataset.addColumn("allotno");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("allotno", allotNo);
		}
	}

	@Override
	public void setBranchNo(String branchNo) {
		if (dataset != null) {
			dataset.addColumn("branch_no");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("branch_no", branchNo);
		}
	}

	public void setChargeType(String chargeType) {
		if (dataset != null) {
			dataset.addColumn("charge_type");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("charge_type", chargeType);
		}
	}

	@Override
	public void setClientId(String clientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("client_id", clientId);
		}
	}

	public void setClientRiskLevel(String clientRiskLevel) {
		if (dataset != null) {
			dataset.addColumn("client_risklevel");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("client_risklevel", clientRiskLevel);
		}
	}

	@Override
	public void setClientVer(String clientVer) {
		if (dataset != null) {
			dataset.addColumn("client_ver");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("client_ver", clientVer);
		}
	}

	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	public void setExceedFlag(String exceedFlag) {
		if (dataset != null) {
			dataset.addColumn("exceedflag");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("exceedflag", exceedFlag);
		}
	}

	@Override
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_account", fundAccount);
		}
	}

	public void setFundCode(String fundCode) {
		if (dataset != null) {
			dataset.addColumn("fund_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_code", fundCode);
		}
	}

	public void setFundCompany(String fundCompany) {
		if (dataset != null) {
			dataset.addColumn("fund_company");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_company", fundCompany);
		}
	}

	/**
	 * Fund and client risk levels go into separate columns, "fund_risklevel" and
	 * "client_risklevel"; this setter writes only the fund one.
	 */
	public void setFundRiskLevel(String fundRiskLevel) {
		if (dataset != null) {
			dataset.addColumn("fund_risklevel");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_risklevel", fundRiskLevel);
		}
	}

	public void setImeiCode(String imeiCode) {
		if (dataset != null) {
			dataset.addColumn("imei_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("imei_code", imeiCode);
		}
	}

	@Override
	public void setInternalIp(String internalIp) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("internal_ip", internalIp);
		}
	}

	@Override
	public void setMacAddr(String macAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("mac_addr", macAddr);
		}
	}

	@Override
	public void setMobileUuid(String mobileUuid) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	@Override
	public void setOpStation(String opStation) {
		if (dataset != null) {
			dataset.addColumn("op_station");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("op_station", opStation);
		}
	}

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

	public void setRiskFlag(String riskFlag) {
		if (dataset != null) {
			dataset.addColumn("risk_flag");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("risk_flag", riskFlag);
		}
	}

	/**
	 * The amount arrives as a String and is written unchanged. Any number format or range check
	 * must happen before this call, and an empty string is stored as given.
	 */
	public void setTransAmount(String transAmount) {
		if (dataset != null) {
			dataset.addColumn("trans_amount");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("trans_amount", transAmount);
		}
	}

	public void setTransCode(String transCode) {
		if (dataset != null) {
			dataset.addColumn("trans_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("trans_code", transCode);
		}
	}

	@Override
	public void setVersion(String version) {
		if (dataset != null) {
			dataset.addColumn("version");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("version", version);
		}
	}

	/**
	 * Reads "error_info" from the dataset. With no dataset it returns "" rather than null, so
	 * callers need no null check, but an empty result alone does not show whether a dataset was
	 * present.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}

		return "";
	}

	/**
	 * Not an override, unlike getErrorInfo. It returns the error number as text, so callers must
	 * parse it for numeric use and handle "" separately, since "" is what comes back when there is
	 * no dataset.
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}

		return "";
	}

	/**
	 * Reads "serial_no" as a string, with the same "" fallback when the dataset is null.
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}

		return "";
	}

}
