/*
 * Deprecated variant of TradePacket in which every setter declared here writes through
 * insertString. This includes overrides of setVersion, setPassword, setFundAccount and
 * setSafetyInfo, which replace the add-column path. The two-int constructor runs userDefault,
 * which prefills branch_no, entrust_safety and the system number from TradeFixedInputParam. The
 * byte-array constructor skips userDefault, so a parsed packet keeps only what it carried.
 */
package com.wellebex.armo.sdk.common.busi.trade;

@Deprecated
public class TradeBasePacket extends TradePacket {
	/**
	 * fundID is passed on as TradePacket's sysNo argument. userDefault then writes its defaults
	 * into the packet just built.
	 */
	public TradeBasePacket(int fundID, int functionID) {
		super(fundID, functionID);
		userDefault();
	}

	public TradeBasePacket(byte[] bd) {
		// userDefault is not called here, so no fixed defaults are added to parsed packets.
		super(bd);
	}

	@Override
	public String getErrorNo() {
		if (this.dataset != null) {
			return this.dataset.getString("error_no");
		} else {
			return null;
		}
	}

	@Override
	public String getErrorInfo() {
		if (this.dataset != null) {
			return this.dataset.getString("error_info");
		} else {
			return null;
		}
	}

	@Override
	public String getUserData() {
		if (this.dataset != null) {
			return this.dataset.getString("user_data");
		} else {
			return null;
		}
	}

	@Override
	public String getSessionNoRaw() {
		if (this.dataset != null) {
			return this.dataset.getString("session_no");
		} else {
			return null;
		}
	}

	/**
	 * Replaces TradePacket's three-step setter with one insertString call, matching how the other
	 * fields of this class are written.
	 */
	@Override
	public void setVersion(String strVersion) {
		if (this.dataset != null) {
			this.dataset.insertString("version", strVersion);
		}
	}

	@Override
	public void setPassword(String password) {
		if (this.dataset != null) {
			this.dataset.insertString("password", password);
		}
	}

	@Override
	public void setOpEntrustWayRaw(String opEntrustWay) {
		if (this.dataset != null) {
			this.dataset.insertString("op_entrust_way", opEntrustWay);
		}
	}

	@Override
	public void setOpStationRaw(String opStation) {
		if (this.dataset != null) {
			this.dataset.insertString("op_station", opStation);
		}
	}

	@Override
	public void setBranchNoRaw(String branchNo) {
		if (this.dataset != null) {
			this.dataset.insertString("branch_no", branchNo);
		}
	}

	/**
	 * setMacAddrRaw, setClientIdRaw, setCpuidRaw, setDiskSerialIdRaw and setClientVerRaw have no
	 * same-named counterpart in TradePacket. Each writes its column by insertString.
	 */
	public void setMacAddrRaw(String macAddr) {
		if (this.dataset != null) {
			this.dataset.insertString("mac_addr", macAddr);
		}
	}

	@Override
	public void setEntrustSafetyRaw(String value) {
		if (this.dataset != null) {
			this.dataset.insertString("entrust_safety", value);
		}
	}

	@Override
	public void setMobileCodeRaw(String value) {
		if (this.dataset != null) {
			this.dataset.insertString("mobile_code", value);
		}
	}

	public void setClientIdRaw(String value) {
		if (this.dataset != null) {
			this.dataset.insertString("client_id", value);
		}
	}

	public void setCpuidRaw(String value) {
		if (this.dataset != null) {
			this.dataset.insertString("cpuid", value);
		}
	}

	public void setDiskSerialIdRaw(String value) {
		if (this.dataset != null) {
			this.dataset.insertString("disk_serial_id", value);
		}
	}

	public void setClientVerRaw(String value) {
		if (this.dataset != null) {
			this.dataset.insertString("client_ver", value);
		}
	}

	@Override
    public void setSafetyInfo(String safety) {
        if (this.dataset != null) {
        	this.dataset.insertString("safety_info", safety);
        }
    }

	@Override
	public void setUserData(String userData) {
		if (this.dataset != null) {
			this.dataset.insertString("user_data", userData);
		}
	}

	@Override
	public void setSessionNoRaw(String sessionNo) {
		if (this.dataset != null) {
			this.dataset.insertString("session_no", sessionNo);
		}
	}

	@Override
	public void setFundAccount(String strFundAccount) {
		if (this.dataset != null) {
			this.dataset.insertString("fund_account", strFundAccount);
		}
	}

	/**
	 * The values come from TradeFixedInputParam's static getters, so every packet built with the
	 * two-int constructor receives the same defaults.
	 */
	public void userDefault() {
		this.setBranchNoRaw(TradeFixedInputParam.getBranchNo());
		this.setEntrustSafetyRaw(TradeFixedInputParam.getEntrustSafety());
		String strSystemID = TradeFixedInputParam.getSystemNo();
		// The system number is applied only when a string is present. Integer.valueOf throws
		// NumberFormatException for a non-numeric string such as "abc", and that exception escapes
		// the constructor.
		if (strSystemID != null) {
			this.setSystemNo(Integer.valueOf(strSystemID));
		}
	}

	@Override
	public void setExchangeType(String exchangeType) {
		if (this.dataset != null) {
			this.dataset.insertString("exchange_type", exchangeType);
		}
	}

}
