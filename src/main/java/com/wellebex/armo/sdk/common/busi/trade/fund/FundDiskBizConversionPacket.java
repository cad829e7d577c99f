/*
 * Builds the request for function 7605 and reads its reply, storing every input as a named string
 * column in the inherited dataset. Each setter checks for a null dataset, adds its column, appends
 * a row only if the dataset has none, and then writes the value. As a result, fields may be set in
 * any order and no setter adds a second row. Getters read named columns back and give an empty
 * string when no dataset exists. Amounts, codes and account numbers all travel as text.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 业务功能：disk业务对接转换 调用方法：数据包方式 所需参数： branch_no-营业部代码 client_id-客户代码
 * fund_account-基金账号 exchange_type-交易方式 stock_account-股东账号 amount-份额
 * password-交易密码 trans_code-交易代码 stock_code-证券代码 返回参数：entrust_no-委托编号
 */
public class FundDiskBizConversionPacket extends TradePacket {
	/**
	 * Function number for this request. The no-argument constructor hands it to the superclass,
	 * and the buffer constructor sets it explicitly.
	 */
	static public final int FUNCTION_ID = 7605;

	/**
	 * The superclass takes the buffer first, then the function id is set to 7605, so both
	 * construction paths end with this id.
	 */
	public FundDiskBizConversionPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public FundDiskBizConversionPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * Writes the session number under "SessionNo", a capitalised name unlike the snake_case
	 * fields. If the dataset is null, the value is discarded and no error is raised.
	 */
	@Override
	public void setSessionNo(String sessionNo) {
		if (dataset != null) {
			dataset.addColumn("SessionNo");

			// Only an empty dataset gets a new row here, so any number of setter calls adds at
			// most this one row.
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
	 * Takes the share amount as text and stores it unchanged under "amount". No numeric check or
	 * rounding happens here, so a malformed value reaches the dataset as given.
	 */
	public void setAmount(String amount) {
		if (dataset != null) {
			dataset.addColumn("amount");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("amount", amount);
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

	/**
	 * Overrides the base setter to write "exchange_type". The column and the row are set up before
	 * the write so that updateString has a target.
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("exchange_type", exchangeType);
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

	/**
	 * Declared here rather than overridden, so only callers holding this concrete type can set
	 * "stock_account".
	 */
	public void setStockAccount(String stockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * Stores the security code as a string under "stock_code". Nothing converts it to a number, so
	 * leading zeros are kept.
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * Writes "trans_code". Like the other setters it does nothing when the dataset is null, so
	 * calling it before a dataset exists loses the value.
	 */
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
	 * Reads the entrust number returned for this request. With no dataset it returns "" instead of
	 * null, so callers need no null check.
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}

		return "";
	}

	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}

		return "";
	}

	/**
	 * Returns "error_no" as text. Compare it as a string or parse it, and handle "", which comes
	 * back when there is no dataset.
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}

		return "";
	}

}
