/*
 * Builds the request for function 9130 and reads the stock fields of its reply. Eight setters
 * write the exchange, the common and option fund accounts, the option account, the seat number,
 * the stock code and the buy/sell flag into one dataset row. The first setter call creates that
 * row, and each setter adds its own column. Getters read the available amount, exchange type and
 * stock code, name and type by column name. Each accessor returns an empty string, or does
 * nothing, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionTranferAmountPacket extends OptionTradePacket
{
    /**
     * Function number for this packet, applied by both constructors.
     */
    public static final int FUNCTION_ID = 9130;

    public OptionTranferAmountPacket(byte[] data)
    {
        super(data);
	    // Set after super(data), so it replaces any function id assigned by the superclass
	    // constructor.
	    setFunctionId(FUNCTION_ID);
    }

	public OptionTranferAmountPacket()
	{
		super(FUNCTION_ID);
	}

// 委托买卖标志
    public void setEntrustBs(String entrustBs) {
        if (dataset != null) {
	        dataset.addColumn("entrust_bs");
            // Only appends when the dataset has no rows, so calling several setters in any order
            // leaves exactly one row.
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
	        // fund_account_comm and fund_account_opt are separate columns. Setting one leaves the
	        // other untouched, and each needs its own setter call.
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
	        // The seat number is stored as text under seat_no, with no format check.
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

// 可用数量
    public String getEnableAmount() {
        if (dataset != null) {
            // The amount is returned as the dataset's string. No numeric conversion happens, so
            // callers parse it themselves.
            return dataset.getString("enable_amount");
        }
        return "";
	}

// 交易所类型
    public String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
	}

// 股票代码
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
	}

// 股票名称
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
	}

// 股票类型
    public String getStockType() {
        // Returns an empty string when no dataset is attached, like every getter in this class.
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
	}
}
