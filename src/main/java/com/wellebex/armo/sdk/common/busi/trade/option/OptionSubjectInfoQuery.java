/*
 * Builds the request for function 9101 and reads the fields of its reply. Four setters write the
 * exchange type, a position string, a request count and a stock code into one dataset row. Seven
 * getters read columns by name: per-hand amount, exchange type, position string, stock code, name
 * and type, and underlying status. Setters do nothing, and getters return an empty string, when
 * the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionSubjectInfoQuery extends OptionTradePacket
{
    /**
     * Function number for this packet, applied by both constructors.
     */
    public static final int FUNCTION_ID = 9101;

    public OptionSubjectInfoQuery(byte[] data)
    {
        super(data);
	    // Runs after super(data), so it replaces any function id set during superclass
	    // construction.
	    setFunctionId(FUNCTION_ID);
    }

	public OptionSubjectInfoQuery()
	{
		super(FUNCTION_ID);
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

// 定位串
    public void setPositionStr(String positionStr) {
        if (dataset != null) {
	        dataset.addColumn("position_str");
            // Appends the single row on the first setter call, whichever setter that is. Later
            // calls write into the existing row instead of adding more.
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("position_str", positionStr);
        }
	}

// 请求个数
    public void setRequestNum(String requestNum) {
        if (dataset != null) {
	        dataset.addColumn("request_num");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            // The request count is passed as text. No range or number check happens here, so a
            // value such as "50" is stored unchanged.
            dataset.updateString("request_num", requestNum);
        }
	}

// 证券代码
    public void setStockCode(String stockCode) {
        if (dataset != null) {
	        dataset.addColumn("stock_code");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
	}

// 每手数量
    public String getAmountPerHand() {
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        }
        return "";
	}

// 交易所代码
    public String getExchangeType() {
        // Reads the same exchange_type column that the overridden setter writes. On a packet whose
        // dataset still holds the request, it returns the value just set.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
	}

// 位置字符串
    public String getPositionStr() {
        // position_str is both written by setPositionStr and read here through the same column
        // name.
        if (dataset != null) {
            return dataset.getString("position_str");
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

// 证券类别
    public String getStockType() {
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
	}

// 标的状态
    public String getUnderlyStatus() {
        // Like every getter here, this returns an empty string when no dataset is attached.
        if (dataset != null) {
            return dataset.getString("underly_status");
        }
        return "";
	}
}
