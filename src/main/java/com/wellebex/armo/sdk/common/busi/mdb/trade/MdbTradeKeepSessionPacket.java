/*
 * Fills one record for function id 819202 with certificate id, institution id, password, trade
 * session and version, each stored as a string column in the inherited dataset. Each setter adds
 * its column, appends a row only when the dataset has none, and then writes the value. When the
 * dataset is null, a setter does nothing. getVersion falls back to "1.1.0", and the no-arg
 * constructor uses that fallback to fill the version column.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbTradeKeepSessionPacket extends MdbPacket {
	/**
	 * The constructors repeat this number as a literal, so a change here must also be made there.
	 */
	public static final int FUNCTION_ID = 819202;

	public MdbTradeKeepSessionPacket(byte[] _buffer) {
		super(_buffer);
		// This runs after super(_buffer) returns, so the function id the object ends up with is
		// this class's id.
		this.setFunctionId(819202);
	}

	public MdbTradeKeepSessionPacket() {
		super(819202);
		// On a fresh packet there is no stored version, so getVersion returns "1.1.0" and
		// setVersion writes it.
		this.setVersion(this.getVersion());
	}

	public void setCertId(String certId) {
		if (this.dataset != null) {
			this.dataset.addColumn("cert_id");
			// A row is appended only when there are none, so repeated setter calls write into the
			// existing row instead of adding one per call.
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

	public void setPassword(String password) {
		if (this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}

			this.dataset.updateString("password", password);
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

	public String getVersion() {
		if (this.dataset == null) {
			return "1.1.0";
		} else {
			String value = (String) this.dataset.getString("version");
			// A null or empty stored version yields "1.1.0", the same result as a null dataset.
			return value != null && value.length() > 0 ? this.dataset.getString("version") : "1.1.0";
		}
	}
}
