/*
 * Carries the MDB function given by the constant below. It has setters for cert_id, entrust_price,
 * entrust_prop, exchange_type, inst_id, stock_account, stock_code, trade_session and version, and
 * getters for enable_amount and version only. Reads and writes all go through the dataset field
 * inherited from MdbPacket; while that field is null, setters are silently skipped and getters
 * return their defaults. The no-argument constructor writes a version before any caller-supplied
 * column.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * MDB买入可买数量
 */
public class MdbStockBuyAmountPacket extends MdbPacket {

	public static final int functionId9 = 819207;

	/**
	 * Decodes a received buffer, then stamps this class's function id over whatever id the
	 * superclass step left.
	 */
	public MdbStockBuyAmountPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId9);
	}

	/**
	 * Seeds the version through its own getter, so a new packet carries "1.1.0" unless the dataset
	 * already held a non-empty version.
	 */
	public MdbStockBuyAmountPacket() {
		super(functionId9);
		setVersion(getVersion());
	}

	/**
	 * Reads enable_amount once to test it and again to return it; a null or empty value yields ""
	 * rather than null.
	 */
	public String getEnableAmount() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("enable_amount");
		if (result != null && result.length() > 0) {
			return dataset.getString("enable_amount");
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

    /**
     * Each setter adds its column and, if the dataset has no rows yet, one row before calling
     * updateString, so the value has a column and a row to land in.
     */
    public void setCertId(String certId) {
        if (dataset != null) {
            dataset.addColumn("cert_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_id", certId);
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
