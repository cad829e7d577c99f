/*
 * Builds the request for function 9131 and reads back entrust details. Its setters write the same
 * account, seat, exchange, stock and buy/sell fields as function 9130, plus an entrust quantity,
 * into one dataset row. The first setter call appends that row; later calls reuse it. Getters read
 * the entrust number, entrust time and init date by column name, returning an empty string when
 * the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionTranferPacket extends OptionTradePacket
{
    /**
     * Function number for this packet, applied by both constructors.
     */
    public static final int FUNCTION_ID = 9131;

    public OptionTranferPacket(byte[] data)
    {
        super(data);
	    // Runs after super(data), so it replaces any function id the superclass constructor set.
	    setFunctionId(FUNCTION_ID);
    }

	public OptionTranferPacket()
	{
		super(FUNCTION_ID);
	}

// 委托数量
    public void setEntrustAmount(String entrustAmount) {
        // A null dataset makes this setter a silent no-op, with no error raised.
        if (dataset != null) {
	        dataset.addColumn("entrust_amount");
            // On a fresh packet, the first setter finds zero rows and appends one. For example,
            // after setEntrustAmount then setSeatNo, the dataset holds one row with both columns.
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            // The quantity is written as the given string, with no numeric validation.
            dataset.updateString("entrust_amount", entrustAmount);
        }
	}

// 委托买卖标志
    public void setEntrustBs(String entrustBs) {
        if (dataset != null) {
	        dataset.addColumn("entrust_bs");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("entrust_bs", entrustBs);
        }
	}

// 交易所代码
    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
	        dataset.addColumn("exchange_type");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
	}

// 资金账号（普通）
    public void setFundAccountComm(String fundAccountComm) {
        if (dataset != null) {
	        // The common fund account goes in its own column, separate from the option fund
	        // account, so both may be sent together.
	        dataset.addColumn("fund_account_comm");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("fund_account_comm", fundAccountComm);
        }
	}

// 资金账号（期权）
    public void setFundAccountOpt(String fundAccountOpt) {
        if (dataset != null) {
	        dataset.addColumn("fund_account_opt");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("fund_account_opt", fundAccountOpt);
        }
	}

// 期权账号
    public void setOptionAccount(String optionAccount) {
        if (dataset != null) {
	        dataset.addColumn("option_account");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("option_account", optionAccount);
        }
	}

// 席位号
    public void setSeatNo(String seatNo) {
        if (dataset != null) {
	        dataset.addColumn("seat_no");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("seat_no", seatNo);
        }
	}

// 股票代码
    public void setStockCode(String stockCode) {
        if (dataset != null) {
	        dataset.addColumn("stock_code");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
	}

// 委托合同号
    public String getEntrustNo() {
        // Returns the reply's entrust_no as text, or an empty string when no dataset is attached.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
	}

// 委托时间
    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
	}

// 初始日期
    public String getInitDate() {
        // init_date is returned exactly as stored, with no date parsing.
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
	}
}
