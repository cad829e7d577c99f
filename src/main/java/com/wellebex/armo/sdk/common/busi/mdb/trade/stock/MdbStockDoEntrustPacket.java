/*
 * Carries the MDB function given by the constant below. The setters fill cert_id, entrust_amount,
 * entrust_bs, entrust_price, entrust_prop, exchange_type, inst_id, stock_account, stock_code,
 * trade_session and version, and the getters read entrust_no and version back. Every accessor
 * works on the dataset field inherited from MdbPacket and checks it for null first, so with no
 * dataset the setters write nothing and the getters return their defaults. The no-argument
 * constructor stores the version before callers add the other columns.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * MDB委托下单
 */
public class MdbStockDoEntrustPacket extends MdbPacket {

	/**
	 * Passed to MdbPacket when building and set again after decoding, so both kinds of packet
	 * report this id.
	 */
	public static final int functionId10 = 819208;

	public MdbStockDoEntrustPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId10);
	}

	public MdbStockDoEntrustPacket() {
		super(functionId10);
		// Writes back whatever getVersion returns: "1.1.0" on a new dataset without a version
		// value, otherwise the stored value unchanged.
		setVersion(getVersion());
	}

	/**
	 * Returns "" instead of null both when the dataset is missing and when entrust_no is null or
	 * empty.
	 */
	public String getEntrustNo() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_no");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_no");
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

    /**
     * Values are stored as given, with no parsing or range check, so amount and price strings
     * reach the dataset exactly as passed.
     */
    public void setEntrustAmount(String entrustAmount) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", entrustAmount);
		}
   }

    public void setEntrustBs(String entrustBs) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_bs", entrustBs);
		}
   }

    public void setEntrustPrice(String entrustPrice) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", entrustPrice);
		}
   }

    public void setEntrustProp(String entrustProp) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop", entrustProp);
		}
   }

    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchangeType);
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

    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stockAccount);
		}
   }

    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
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

    /**
     * The no-argument constructor also calls this method. Calling it again replaces the seeded
     * "1.1.0" through updateString and adds no second row, since a row already exists.
     */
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
