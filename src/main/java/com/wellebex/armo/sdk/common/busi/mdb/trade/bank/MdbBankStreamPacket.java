/*
 * Handles function id 819217. Inputs are certificate id, institution id, position_str,
 * request_num, trade session and version. Outputs are bank name and number, cancel info, entrust
 * number and time, money type, occur balance, position_str, trans name and version. Each setter
 * adds its column, appends a row only if there is none, and writes the string, doing nothing when
 * the dataset is null. Each getter returns "" ("1.1.0" for version) when the dataset is null or
 * the value is null or empty. position_str is both written and read under the same column name.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankStreamPacket extends MdbPacket {
	/**
	 * The constructors use this number as a literal, so both places must agree.
	 */
	public static final int FUNCTION_ID = 819217;

	public MdbBankStreamPacket(byte[] _buffer) {
		super(_buffer);
		// This runs after super(_buffer), so the id set here is the one the object keeps.
		this.setFunctionId(819217);
	}

	public MdbBankStreamPacket() {
		super(819217);
		// On a new packet getVersion returns "1.1.0", and that value is stored as the version
		// column.
		this.setVersion(this.getVersion());
	}

	public void setCertId(String certId) {
		if (this.dataset != null) {
			this.dataset.addColumn("cert_id");
			// This check keeps all setters writing to the single first row rather than appending
			// another row.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("cert_id", certId);
		}

	}

	public void setInstId(String instId) {
		if (this.dataset != null) {
			this.dataset.addColumn("inst_id");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("inst_id", instId);
		}

	}

	/**
	 * Uses the same column name that getPositionStr reads, so a value read from one packet of this
	 * class can be passed here on another.
	 */
	public void setPositionStr(String positionStr) {
		if (this.dataset != null) {
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("position_str", positionStr);
		}

	}

	/**
	 * The count is taken as a string, for example "20", and no range or number check is done here.
	 */
	public void setRequestNum(String requestNum) {
		if (this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("request_num", requestNum);
		}

	}

	public void setTradeSession(String tradeSession) {
		if (this.dataset != null) {
			this.dataset.addColumn("trade_session");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("trade_session", tradeSession);
		}

	}

	public void setVersion(String version) {
		if (this.dataset != null) {
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("version", version);
		}

	}

	public String getBankName() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("bank_name");
			return value != null && value.length() > 0 ? this.dataset.getString("bank_name") : "";
		}
	}

	public String getBankNo() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("bank_no");
			return value != null && value.length() > 0 ? this.dataset.getString("bank_no") : "";
		}
	}

	public String getCancelInfo() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("cancel_info");
			return value != null && value.length() > 0 ? this.dataset.getString("cancel_info") : "";
		}
	}

	public String getEntrustNo() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("entrust_no");
			return value != null && value.length() > 0 ? this.dataset.getString("entrust_no") : "";
		}
	}

	public String getEntrustTime() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("entrust_time");
			return value != null && value.length() > 0 ? this.dataset.getString("entrust_time") : "";
		}
	}

	public String getMoneyType() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("money_type");
			return value != null && value.length() > 0 ? this.dataset.getString("money_type") : "";
		}
	}

	public String getOccurBalance() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("occur_balance");
			return value != null && value.length() > 0 ? this.dataset.getString("occur_balance") : "";
		}
	}

	public String getPositionStr() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("position_str");
			// An empty or missing position reads as "", so a caller cannot tell "not present" from
			// "empty" by the result.
			return value != null && value.length() > 0 ? this.dataset.getString("position_str") : "";
		}
	}

	public String getTransName() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("trans_name");
			// Like the other getters, this reads the column a second time to return it once the
			// first read passes the null and empty check.
			return value != null && value.length() > 0 ? this.dataset.getString("trans_name") : "";
		}
	}

	public String getVersion() {
		if (this.dataset == null) {
			return "1.1.0";
		} else {
			String value = (String) this.dataset.getString("version");
			// Gives "1.1.0" when no version is stored, matching the default the constructor
			// writes.
			return value != null && value.length() > 0 ? this.dataset.getString("version") : "1.1.0";
		}
	}
}
