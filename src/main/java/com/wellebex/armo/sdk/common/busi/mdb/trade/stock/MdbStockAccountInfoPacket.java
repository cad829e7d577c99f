/*
 * Carries one MDB function, identified by the constant below, over the inherited dataset. The
 * setters write the cert_id, inst_id, position_str, request_num, trade_session and version
 * columns, and the getters read exchange_type, main_flag, position_str, stock_account and version.
 * Every accessor goes through the one dataset field from MdbPacket, so while that field is null
 * the setters do nothing and the getters return their default. The no-argument constructor already
 * stores a version, so callers only add their own columns afterwards.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 股东账号信息
 */
public class MdbStockAccountInfoPacket extends MdbPacket {

	/**
	 * Function id handed to MdbPacket by both constructors, so a decoded packet and a newly built
	 * packet carry the same id.
	 */
	public static final int functionId7 = 819205;

	/**
	 * Decodes a received buffer; setFunctionId runs after super(buff), so the id left on the
	 * packet is this class's constant.
	 */
	public MdbStockAccountInfoPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId7);
	}

	/**
	 * Builds an outgoing packet and seeds the version column. With no version stored yet,
	 * getVersion falls back to "1.1.0", and setVersion writes that value back, appending a first
	 * row if the dataset has none.
	 */
	public MdbStockAccountInfoPacket() {
		super(functionId7);
		setVersion(getVersion());
	}

	public String getExchangeType() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("exchange_type");
		if (result != null && result.length() > 0) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getMainFlag() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("main_flag");
		if (result != null && result.length() > 0) {
			return dataset.getString("main_flag");
		}
		return "";
	}

	public String getPositionStr() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("position_str");
		if (result != null && result.length() > 0) {
			return dataset.getString("position_str");
		}
		return "";
	}

	public String getStockAccount() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("stock_account");
		if (result != null && result.length() > 0) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getVersion() {
		if (dataset == null) {
			return "1.1.0";
		}
		String result = (String) dataset.getString("version");
		if (result != null && result.length() > 0) {
			return dataset.getString("version");
		}
		return "1.1.0";
	}

    public void setCertId(String certId) {
        if (dataset != null) {
            dataset.addColumn("cert_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_id", certId);
		}
   }

    public void setInstId(String instId) {
        if (dataset != null) {
            dataset.addColumn("inst_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("inst_id", instId);
		}
   }

    public void setPositionStr(String positionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
   }

    public void setRequestNum(String requestNum) {
        if (dataset != null) {
            dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
   }

    public void setTradeSession(String tradeSession) {
        if (dataset != null) {
            dataset.addColumn("trade_session");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trade_session", tradeSession);
		}
   }

    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
   }

}
