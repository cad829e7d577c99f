package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金当日交易查询
 */
public class FundIntradayTradeQuery extends TradePacket {

	/**
	 * Function number 7410 for this query; both constructors stamp it on the packet.
	 */
	public static final int FUNCTION_ID = 7410;

	/**
	 * 用于从字节流初始化
	 *
	 * @param packetBuffer the buffer to be parsed
	 */
	public FundIntradayTradeQuery(byte[] packetBuffer) {
		// The buffer goes to the base class first. The function id is set afterwards, so the
		// packet carries 7410 once construction finishes, whatever the base constructor set.
		super(packetBuffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 初始化成员变量
	 */
	public FundIntradayTradeQuery() {
		// For a new request the id goes in through the base constructor instead of a later
		// setFunctionId call.
		super(FUNCTION_ID);
	}


	/**
	 * 设置 字段值
	 * @param sessionNo
	 */
	@Override
	public void setSessionNo(String sessionNo) {
		// Every setter in this class follows one rule: with a null dataset the value is silently
		// dropped and no exception is thrown.
		if (dataset != null) {
			// The column is added on every call, including repeat calls for the same field, so
			// setters can run in any order.
			dataset.addColumn("SessionNo");
			// Only the first setter to run appends a row. Later setters write into the existing
			// row rather than adding one, so the request stays a single-row dataset.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The column name "SessionNo" is camel case, unlike snake_case fields such as
			// client_id and branch_no. This exact spelling is what goes into the dataset.
			dataset.updateString("SessionNo", sessionNo);
		}
	}

		/**
	 * 设置 字段值
	 * @param userCode
	 */
	@Override
	public void setUserCode(String userCode) {
		if (dataset != null) {
			// "UserCode" and the UserParam1 to UserParam3 columns below keep the same camel-case
			// spelling as SessionNo.
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", userCode);
		}
	}

		/**
	 * 设置 字段值
	 * @param userParam1
	 */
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

		/**
	 * 设置 字段值
	 * @param userParam2
	 */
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

		/**
	 * 设置 字段值
	 * @param userParam3
	 */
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
	 * 设置 字段值
	 * @param actionIn
	 */
	public void setActionIn(String actionIn) {
		if (dataset != null) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", actionIn);
		}
	}

		/**
	 * 设置 字段值
	 * @param clientId
	 */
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

		/**
	 * 设置 字段值
	 * @param clientVer
	 */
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

		/**
	 * 设置 字段值
	 * @param entrustSafety
	 */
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
	 * 设置 字段值
	 * @param entrustType
	 */
	public void setEntrustType(String entrustType) {
		if (dataset != null) {
			dataset.addColumn("entrust_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_type", entrustType);
		}
	}

		/**
	 * 设置 字段值
	 * @param imeiCode
	 */
	public void setImeiCodeValue(String imeiCode) {
		// Writes the imei_code column even though the method is named setImeiCodeValue.
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", imeiCode);
		}
	}

		/**
	 * 设置 字段值
	 * @param internalIp
	 */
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

		/**
	 * 设置 字段值
	 * @param macAddr
	 */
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

		/**
	 * 设置 字段值
	 * @param mobileUuid
	 */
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

		/**
	 * 设置 字段值
	 * @param opEntrustWay
	 */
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

		/**
	 * 设置 字段值
	 * @param opStation
	 */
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

		/**
	 * 设置 字段值
	 * @param password
	 */
	@Override
	public void setPassword(String password) {
		// The password is stored as a plain string column like any other field; nothing here
		// transforms it.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

		/**
	 * 设置 字段值
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

		/**
	 * 设置 字段值
	 * @param version
	 */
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
	 * 获得 branch_no
	 * @return String
	 */
	public String getBranchNo() {
		// Getters follow the setters' null rule and return "" with no dataset. An empty result
		// therefore cannot tell a missing dataset from an empty field.
		if (dataset != null) {
			// Reads the same branch_no column that setBranchNo writes, so on a request packet it
			// returns the value just set.
			return dataset.getString("branch_no");
		}
		return "";
	}


		/**
	 * 设置 branch_no
	 * @param branch_no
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
	 * 获得 business_flag
	 * @return String
	 */
	public String getBusinessFlag() {
		if (dataset != null) {
			return dataset.getString("business_flag");
		}
		return "";
	}


		/**
	 * 设置 business_flag
	 * @param business_flag
	 */
	public void setBusinessFlag(String business_flag) {
		if (dataset != null) {
			dataset.addColumn("business_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("business_flag", business_flag);
		}
	}

		/**
	 * 获得 entrust_no
	 * @return String
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}


		/**
	 * 设置 entrust_no
	 * @param entrust_no
	 */
	public void setEntrustNo(String entrust_no) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrust_no);
		}
	}

		/**
	 * 获得 fund_account
	 * @return String
	 */
	@Override
	public String getFundAccount() {
		// Overrides the base getter to read fund_account from this packet's dataset, returning ""
		// when the dataset is null.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}


		/**
	 * 设置 fund_account
	 * @param fund_account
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
	 * 获得 fund_code
	 * @return String
	 */
	public String getFundCode() {
		if (dataset != null) {
			return dataset.getString("fund_code");
		}
		return "";
	}


		/**
	 * 设置 fund_code
	 * @param fund_code
	 */
	public void setFundCode(String fund_code) {
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_code", fund_code);
		}
	}

		/**
	 * 获得 fund_company
	 * @return String
	 */
	public String getFundCompany() {
		if (dataset != null) {
			return dataset.getString("fund_company");
		}
		return "";
	}


		/**
	 * 设置 fund_company
	 * @param fund_company
	 */
	public void setFundCompany(String fund_company) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", fund_company);
		}
	}

		/**
	 * 获得 position_str
	 * @return String
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}


		/**
	 * 设置 position_str
	 * @param position_str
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
	 * 获得 allot_date
	 * @return String
	 */
	public String getAllotDate() {
		// allot_date and allotdate are two separate columns. getAllotDate and getAllotDateCompact
		// each read only their own column and never fall back to the other.
		if (dataset != null) {
			return dataset.getString("allot_date");
		}
		return "";
	}

		/**
	 * 获得 allotdate
	 * @return String
	 */
	public String getAllotDateCompact() {
		// Reads allotdate, spelled without the underscore.
		if (dataset != null) {
			return dataset.getString("allotdate");
		}
		return "";
	}

		/**
	 * 获得 allotno
	 * @return String
	 */
	public String getAllotNo() {
		// The column allotno has no underscore either.
		if (dataset != null) {
			return dataset.getString("allotno");
		}
		return "";
	}

		/**
	 * 获得 balance
	 * @return String
	 */
	public String getBalance() {
		if (dataset != null) {
			return dataset.getString("balance");
		}
		return "";
	}

		/**
	 * 获得 bflag_name
	 * @return String
	 */
	public String getBflagName() {
		if (dataset != null) {
			return dataset.getString("bflag_name");
		}
		return "";
	}

		/**
	 * 获得 bonus_name
	 * @return String
	 */
	public String getBonusName() {
		if (dataset != null) {
			return dataset.getString("bonus_name");
		}
		return "";
	}

		/**
	 * 获得 bonus_type
	 * @return String
	 */
	public String getBonusType() {
		if (dataset != null) {
			return dataset.getString("bonus_type");
		}
		return "";
	}

		/**
	 * 获得 business_name
	 * @return String
	 */
	public String getBusinessName() {
		if (dataset != null) {
			return dataset.getString("business_name");
		}
		return "";
	}

		/**
	 * 获得 cancel_flag
	 * @return String
	 */
	public String getCancelFlag() {
		if (dataset != null) {
			return dataset.getString("cancel_flag");
		}
		return "";
	}

		/**
	 * 获得 date
	 * @return String
	 */
	public String getDate() {
		// The column is literally named "date"; the time of day comes from the separate "time"
		// column.
		if (dataset != null) {
			return dataset.getString("date");
		}
		return "";
	}

		/**
	 * 获得 deal_balance
	 * @return String
	 */
	public String getDealBalance() {
		if (dataset != null) {
			return dataset.getString("deal_balance");
		}
		return "";
	}

		/**
	 * 获得 deal_share
	 * @return String
	 */
	public String getDealShare() {
		// deal_share and deal_shares are distinct columns. getDealShare reads only deal_share and
		// getDealShares only deal_shares, with no fallback between them.
		if (dataset != null) {
			return dataset.getString("deal_share");
		}
		return "";
	}

		/**
	 * 获得 deal_shares
	 * @return String
	 */
	public String getDealShares() {
		if (dataset != null) {
			return dataset.getString("deal_shares");
		}
		return "";
	}

		/**
	 * 获得 entrust_name
	 * @return String
	 */
	public String getEntrustName() {
		if (dataset != null) {
			return dataset.getString("entrust_name");
		}
		return "";
	}

		/**
	 * 获得 entrust_status
	 * @return String
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

		/**
	 * 获得 exchange_name
	 * @return String
	 */
	public String getExchangeName() {
		if (dataset != null) {
			return dataset.getString("exchange_name");
		}
		return "";
	}

		/**
	 * 获得 fare_sx
	 * @return String
	 */
	public String getFareSx() {
		if (dataset != null) {
			return dataset.getString("fare_sx");
		}
		return "";
	}

		/**
	 * 获得 fund_name
	 * @return String
	 */
	public String getFundName() {
		if (dataset != null) {
			return dataset.getString("fund_name");
		}
		return "";
	}

		/**
	 * 获得 hope_date
	 * @return String
	 */
	public String getHopeDate() {
		// Same split as allot_date: this reads hope_date, while getHopeDateCompact reads hopedate.
		if (dataset != null) {
			return dataset.getString("hope_date");
		}
		return "";
	}

		/**
	 * 获得 hopedate
	 * @return String
	 */
	public String getHopeDateCompact() {
		if (dataset != null) {
			return dataset.getString("hopedate");
		}
		return "";
	}

		/**
	 * 获得 money_type
	 * @return String
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

		/**
	 * 获得 other_stkacco
	 * @return String
	 */
	public String getOtherStkacco() {
		if (dataset != null) {
			return dataset.getString("other_stkacco");
		}
		return "";
	}

		/**
	 * 获得 shares
	 * @return String
	 */
	public String getShares() {
		if (dataset != null) {
			return dataset.getString("shares");
		}
		return "";
	}

		/**
	 * 获得 status_name
	 * @return String
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}

		/**
	 * 获得 time
	 * @return String
	 */
	public String getTime() {
		if (dataset != null) {
			return dataset.getString("time");
		}
		return "";
	}

		/**
	 * 获得 trans_code
	 * @return String
	 */
	public String getTransCode() {
		if (dataset != null) {
			return dataset.getString("trans_code");
		}
		return "";
	}

}
