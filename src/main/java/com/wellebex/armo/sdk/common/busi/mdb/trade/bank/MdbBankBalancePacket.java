/*
 * Carries the columns for function id 819215. Setters cover bank account, bank number, bank and
 * fund passwords, certificate id, institution id, money type, trade session and version, and
 * getters read occur_balance and version. Every setter does the same steps: skip when the dataset
 * is null, add its column, append the first row only if the dataset is empty, then write the
 * string. The getters return a fallback instead of null when the dataset is null or the stored
 * value is null or empty: "" for occur_balance and "1.1.0" for version. The no-arg constructor
 * writes the default version before the caller sets anything else.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankBalancePacket extends MdbPacket {
	/**
	 * The constructors use this number as a literal, so both must change together.
	 */
	public static final int FUNCTION_ID = 819215;

	public MdbBankBalancePacket(byte[] _buffer) {
		super(_buffer);
		// Called after the superclass has handled the buffer, so this class's id replaces whatever
		// id was set there.
		this.setFunctionId(819215);
	}

	public MdbBankBalancePacket() {
		super(819215);
		// Fills the version column with "1.1.0" unless a version is already stored.
		this.setVersion(this.getVersion());
	}

	public void setBankAccount(String bankAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("bank_account");
			// Appending only when the row count is zero keeps every column of the record on one
			// row.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("bank_account", bankAccount);
		}

	}

	public void setBankNo(String bankNo) {
		if (this.dataset != null) {
			this.dataset.addColumn("bank_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("bank_no", bankNo);
		}

	}

	public void setBankPassword(String bankPassword) {
		if (this.dataset != null) {
			this.dataset.addColumn("bank_password");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("bank_password", bankPassword);
		}

	}

	public void setCertId(String certId) {
		if (this.dataset != null) {
			this.dataset.addColumn("cert_id");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("cert_id", certId);
		}

	}

	public void setFundPassword(String fundPassword) {
		if (this.dataset != null) {
			this.dataset.addColumn("fund_password");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("fund_password", fundPassword);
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

	public void setMoneyType(String moneyType) {
		if (this.dataset != null) {
			this.dataset.addColumn("money_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("money_type", moneyType);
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

	public String getOccurBalance() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("occur_balance");
			// The value is passed on as text and not parsed as a number. A missing or empty value
			// gives "". A stored value such as "250.00" passes the check and is read again to be
			// returned.
			return value != null && value.length() > 0 ? this.dataset.getString("occur_balance") : "";
		}
	}

	public String getVersion() {
		if (this.dataset == null) {
			return "1.1.0";
		} else {
			String value = (String) this.dataset.getString("version");
			// Returns "1.1.0" when nothing usable is stored, which is the value the no-arg
			// constructor relies on.
			return value != null && value.length() > 0 ? this.dataset.getString("version") : "1.1.0";
		}
	}
}
