/*
 * Sends function 704. Callers fill order fields such as stock code, amount, price and direction
 * through setters, and read the entrust number, error fields, date and report number back from the
 * same inherited dataset. Each setter does nothing when there is no dataset; otherwise it adds its
 * column, creates the first row if none exists, and stores the string. Each getter returns an
 * empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustPacket extends MarginTradePacket {

	/**
	 * Must equal the literal 704 passed by the no-argument constructor.
	 */
	public static final int FUNCTION_ID = 704;

	//functionId = 704
	public MarginEntrustPacket(byte[] buff) {
		// The parent handles the buffer first, and only then is this id set on the packet.
		super(buff);

		setFunctionId(MarginEntrustPacket.FUNCTION_ID);
	}

	public MarginEntrustPacket() {
		// Passes the literal 704, the same value as FUNCTION_ID.
		super(704);
	}

	/**
	 * 批号
	 */
	public void setBatchNo(String batchNo) {
        if (dataset != null) {
            dataset.addColumn("batch_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("batch_no", batchNo);
        }
    }

	/**
	 * Writes debit_source. As with every setter here, the first call on an empty dataset creates
	 * the row and later calls add none.
	 */
	public void setDebitSource(String debitSource) {
        if (dataset != null) {
            dataset.addColumn("debit_source");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("debit_source", debitSource);
        }
    }

	/**
	 * 委托数量
	 */
	public void setEntrustAmount(String entrustAmount) {
        // Amount, like the other numeric fields, is stored as unparsed text.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_amount", entrustAmount);
        }
    }

	/**
	 * 买卖方向
	 */
	public void setEntrustBs(String entrustBs) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_bs", entrustBs);
        }
    }


	/**
	 * 委托价格
	 */
	public void setEntrustPrice(String entrustPrice) {
        if (dataset != null) {
            dataset.addColumn("entrust_price");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_price", entrustPrice);
        }
    }

	/**
	 * 委托属性
	 */
	public void setEntrustProp(String entrustProp) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_prop", entrustProp);
        }
    }

	/**
	 * 委托类别
	 */
	public void setEntrustType(String entrustType) {
        // Writes entrust_type, a column separate from entrust_prop.
        if (dataset != null) {
            dataset.addColumn("entrust_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_type", entrustType);
        }
    }

	/**
	 * 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", exchangeType);
        }
    }

	/**
	 * 委托流水号
	 */
	public void setSerialNo(String serialNo) {
        // Writes serial_no as given.
        if (dataset != null) {
            dataset.addColumn("serial_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("serial_no", serialNo);
        }
    }

	/**
	 * 股东代码
	 */
	public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", stockAccount);
        }
    }

	/**
	 * 证券代码
	 */
	public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_code", stockCode);
        }
    }

	/**
	 * 委托序号
	 */
	public String getEntrustNo() {
        if (dataset != null) {
            // Returns an empty string when there is no dataset, which looks the same as an empty
            // entrust_no.
            return dataset.getString("entrust_no");
        }
        return "";
    }

	/**
	 * 错误信息，当error_no非0时有效
	 */
	@Override
	public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

	/**
	 * 错误号，0为正确，非0返回相应的错误代码
	 */
	public String getErrorNo() {
        if (dataset != null) {
            // The error code is text, so test it against "0" as a string.
            return dataset.getString("error_no");
        }
        return "";
    }

	/**
	 * 日期
	 */
	public String getInitDate() {
        if (dataset != null) {
            // Reads init_date as a raw string; no date parsing is done.
            return dataset.getString("init_date");
        }
        return "";
    }

	/**
	 * 报盘流水号
	 */
	public String getReportNo() {
        if (dataset != null) {
            // Reads report_no, which is separate from the serial_no set above.
            return dataset.getString("report_no");
        }
        return "";
    }
}
