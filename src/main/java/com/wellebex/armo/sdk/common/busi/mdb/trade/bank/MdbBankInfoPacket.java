/*
 * Handles function id 819214. The caller sets certificate id, institution id, trade session and
 * version, and reads bank account, bank name, bank number, bank_password_require, money type and
 * version. Setters add their column, create the first row only when the dataset is empty, and then
 * write the string. They do nothing if the dataset is null. Getters turn a null dataset, or a null
 * or empty value, into "" ("1.1.0" for version).
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankInfoPacket extends MdbPacket {
	/**
	 * The constructors repeat this id as a literal, so keep them in step with it.
	 */
	public static final int FUNCTION_ID = 819214;

	public MdbBankInfoPacket(byte[] _buffer) {
		super(_buffer);
		// Set after super(_buffer), so the object reports this class's id afterwards.
		this.setFunctionId(819214);
	}

	public MdbBankInfoPacket() {
		super(819214);
		// Writes "1.1.0" into the version column when no version is stored yet.
		this.setVersion(this.getVersion());
	}

	public void setCertId(String certId) {
		if (this.dataset != null) {
			this.dataset.addColumn("cert_id");
			// Without this check, a first setter call on an empty dataset would have no row to
			// update.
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

	public String getBankAccount() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("bank_account");
			// The column is read twice, once for the null and empty check and once for the
			// returned value.
			return value != null && value.length() > 0 ? this.dataset.getString("bank_account") : "";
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

	public String getBankPasswordRequire() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("bank_password_require");
			// The string is returned unchanged, and no value is checked or mapped here.
			return value != null && value.length() > 0 ? this.dataset.getString("bank_password_require") : "";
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

	public String getVersion() {
		if (this.dataset == null) {
			return "1.1.0";
		} else {
			String value = (String) this.dataset.getString("version");
			// A missing or empty version reads as "1.1.0".
			return value != null && value.length() > 0 ? this.dataset.getString("version") : "1.1.0";
		}
	}
}
