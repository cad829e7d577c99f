/*
 * Builds function id 819216 with bank account, bank number, bank and fund passwords, certificate
 * id, institution id, money type, occur balance, trade session, transfer direction and version. It
 * reads back entrust_no and version. Every setter adds its column, appends the first row only when
 * the dataset is empty, then writes the value, and it is a no-op on a null dataset. Getters
 * substitute "" or "1.1.0" for a null dataset or a null or empty value.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbBankTransferPacket extends MdbPacket {
	/**
	 * The constructors repeat this id as a literal, so update them together.
	 */
	public static final int FUNCTION_ID = 819216;

	public MdbBankTransferPacket(byte[] _buffer) {
		super(_buffer);
		// Set after super(_buffer), so the packet carries this class's id afterwards.
		this.setFunctionId(819216);
	}

	public MdbBankTransferPacket() {
		super(819216);
		// Stores "1.1.0" in the version column unless a non-empty version is already present.
		this.setVersion(this.getVersion());
	}

	public void setBankAccount(String bankAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("bank_account");
			// Appending only on an empty dataset means the first setter creates the row and later
			// setters reuse it.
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

	/**
	 * The amount is stored as the caller's string, for example "100.00", with no parsing or sign
	 * check here.
	 */
	public void setOccurBalance(String occurBalance) {
		if (this.dataset != null) {
			this.dataset.addColumn("occur_balance");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("occur_balance", occurBalance);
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

	/**
	 * Any string is accepted and written as is, and no allowed values are checked in this class.
	 */
	public void setTransferDirection(String transferDirection) {
		if (this.dataset != null) {
			this.dataset.addColumn("transfer_direction");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("transfer_direction", transferDirection);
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

	public String getEntrustNo() {
		if (this.dataset == null) {
			return "";
		} else {
			String value = (String) this.dataset.getString("entrust_no");
			// Returns "" when the dataset is null or entrust_no is null or empty.
			return value != null && value.length() > 0 ? this.dataset.getString("entrust_no") : "";
		}
	}

	public String getVersion() {
		if (this.dataset == null) {
			return "1.1.0";
		} else {
			String value = (String) this.dataset.getString("version");
			// A missing or empty version becomes "1.1.0".
			return value != null && value.length() > 0 ? this.dataset.getString("version") : "1.1.0";
		}
	}
}
