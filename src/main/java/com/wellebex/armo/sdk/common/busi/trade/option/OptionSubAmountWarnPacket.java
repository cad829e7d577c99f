/*
 * Builds the request for function 9127 from order fields and reads back one notice text. Seven
 * setters write the exchange, the option and fund accounts, the contract code, the buy/sell and
 * open/close flags, and the quantity into the inherited dataset. Each setter adds its column and
 * appends a row only when none exists yet. getNoticeInfo reads the notice_info column and returns
 * an empty string if there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionSubAmountWarnPacket extends OptionTradePacket
{
    /**
     * Function number for this packet, applied by both constructors.
     */
    public static final int FUNCTION_ID = 9127;

    public OptionSubAmountWarnPacket(byte[] data)
    {
        super(data);
	    // Set after super(data), so it replaces any function id the superclass constructor
	    // assigned.
	    setFunctionId(FUNCTION_ID);
    }

	public OptionSubAmountWarnPacket()
	{
		super(FUNCTION_ID);
	}

// 委托数量
    public void setEntrustAmount(String entrustAmount) {
        // A null dataset makes this setter, like every setter here, a silent no-op.
        if (dataset != null) {
	        dataset.addColumn("entrust_amount");
            // Only the first setter called on an empty dataset appends a row. Later setters find a
            // row count of one and skip the append.
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            // The quantity is stored as the given string with no numeric check.
            dataset.updateString("entrust_amount", entrustAmount);
        }
	}

// 委托买卖标记
    public void setEntrustBs(String entrustBs) {
        if (dataset != null) {
	        dataset.addColumn("entrust_bs");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("entrust_bs", entrustBs);
        }
	}

// 委托开平仓标志
    public void setEntrustOc(String entrustOc) {
        if (dataset != null) {
	        dataset.addColumn("entrust_oc");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("entrust_oc", entrustOc);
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

// 期权合约代码
    public void setOptionCode(String optionCode) {
        if (dataset != null) {
	        dataset.addColumn("option_code");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("option_code", optionCode);
        }
	}

// 提示信息
    public String getNoticeInfo() {
        // This is the only getter in the class. It returns an empty string when there is no
        // dataset; otherwise it returns the dataset's value for notice_info.
        if (dataset != null) {
            return dataset.getString("notice_info");
        }
        return "";
	}
}
