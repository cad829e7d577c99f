/*
 * Builds the request for function 9112 from an entrust number and an exchange type written into
 * one dataset row. Getters read the reply fields by column name: the entrust number, the old
 * entrust number and status, the exchange, the init date, the option account, the contract code,
 * the old report number and the stock code. Each accessor does nothing, or returns an empty
 * string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionWithdrawPacket extends OptionTradePacket
{
    /**
     * Function number for this packet, applied by both constructors.
     */
    public static final int FUNCTION_ID = 9112;

    public OptionWithdrawPacket(byte[] data)
    {
        super(data);
	    // Runs after super(data), so it replaces any function id the superclass constructor
	    // assigned.
	    setFunctionId(FUNCTION_ID);
    }

	public OptionWithdrawPacket()
	{
		super(FUNCTION_ID);
	}

// 委托编号
    public void setEntrustNo(String entrustNo) {
        // The entrust number is stored as given, with no format or emptiness check, and is dropped
        // if there is no dataset.
        if (dataset != null) {
	        dataset.addColumn("entrust_no");
            // Appends a row only if none exists, so setEntrustNo and setExchangeType share one row
            // in either order.
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("entrust_no", entrustNo);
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

// 委托编号
    public String getEntrustNo() {
        // Reads the same entrust_no column that setEntrustNo writes. On a packet whose dataset
        // still holds the request, it returns the number just set.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
	}

// 原委托号
    public String getEntrustNoOld() {
        // entrust_no_old is a separate column from entrust_no, so the two getters can return
        // different values.
        if (dataset != null) {
            return dataset.getString("entrust_no_old");
        }
        return "";
	}

// 原委托状态
    public String getEntrustStatusOld() {
        if (dataset != null) {
            return dataset.getString("entrust_status_old");
        }
        return "";
	}

// 交易所代码
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
	}

// 初始日期
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
	}

// 期权账号
    public String getOptionAccount() {
        if (dataset != null) {
            return dataset.getString("option_account");
        }
        return "";
	}

// 合约代码
    public String getOptionCode() {
        if (dataset != null) {
            return dataset.getString("option_code");
        }
        return "";
	}

// 原申报编号
    public String getReportNoOld() {
        if (dataset != null) {
            return dataset.getString("report_no_old");
        }
        return "";
	}

// 证券代码
    public String getStockCode() {
        // Returns an empty string when no dataset is attached, like every getter here.
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
	}
}
