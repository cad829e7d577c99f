/*
 * Trade packet with its own function id, six setters (entrust_no, exchange_type, position_str,
 * request_num, stock_account, stock_code) and fifteen getters over the inherited dataset. Every
 * setter does nothing on a null dataset. Otherwise it adds its column, appends a row only when
 * none exist, and writes the string. Getters read a column by name and return an empty string when
 * dataset is null. entrust_no, exchange_type, position_str, stock_account and stock_code each have
 * both a setter and a getter on the same column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *融出可撤单数据查询
 */
public class RefinanceLoanWithdrawQuery extends TradePacket {
    /**
     * Function id applied by both constructors below.
     */
    public static final int FUNCTION_ID = 9058;


    public RefinanceLoanWithdrawQuery(byte[] buff) {
        // The id is applied after super(buff), because Java requires the parent constructor call
        // to come first.
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RefinanceLoanWithdrawQuery() {
        super(FUNCTION_ID);
    }


	/**
	 *委托编号
	 */
    public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            // Worked case: with zero rows, the first setter appends one row. Later setters see a
            // count of 1 and write without appending.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
        }
    }


	/**
	 *交易所类型
	 */
    @Override
    public void setExchangeType(String value) {
        // Overrides the parent's setter so exchange type is written into this packet's
        // exchange_type column.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }


	/**
	 *定位串
	 */
    public void setPositionStr(String value) {
        // position_str is treated as an opaque string and written unchanged.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }


	/**
	 *请求记录数
	 */
    public void setRequestNum(String value) {
        // request_num is passed as a String and written as given, so a non-numeric value is not
        // rejected here.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }


	/**
	 *股东代码
	 */
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }


	/**
	 *证券代码
	 */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }


	/**
	 *分配编号
	 */
    public String getAllotNo() {
        // The getters from here on only read columns. None of them computes or converts a value.
        if (dataset != null) {
            return dataset.getString("allot_no");
        } else {
            return "";
        }
    }


	/**
	 *融券合约编号
	 */
    public String getCbpconferId() {
        if (dataset != null) {
            return dataset.getString("cbpconfer_id");
        } else {
            return "";
        }
    }


	/**
	 *当前日期
	 */
    public String getCurrDate() {
        if (dataset != null) {
            return dataset.getString("curr_date");
        } else {
            return "";
        }
    }


	/**
	 *委托数量
	 */
    public String getEntrustAmount() {
        // entrust_amount comes back as a string. A caller that needs a number must parse it and
        // must also handle the empty string returned for a null dataset.
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        } else {
            return "";
        }
    }


	/**
	 *委托序号
	 */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }


	/**
	 *交易所类型
	 */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }


	/**
	 *对手席位代码
	 */
    public String getOppoSeatno() {
        if (dataset != null) {
            return dataset.getString("oppo_seatno");
        } else {
            return "";
        }
    }


	/**
	 *对手股东帐号
	 */
    public String getOppoStkaccount() {
        if (dataset != null) {
            return dataset.getString("oppo_stkaccount");
        } else {
            return "";
        }
    }


	/**
	 *定位串
	 */
    public String getPositionStr() {
        // Returns position_str unchanged, from the same column that setPositionStr writes.
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }


	/**
	 *归属类型
	 */
    public String getRefbusiCode() {
        if (dataset != null) {
            return dataset.getString("refbusi_code");
        } else {
            return "";
        }
    }


	/**
	 *融资期限
	 */
    public String getRefTerm() {
        // ref_term is returned as the raw string held in the dataset.
        if (dataset != null) {
            return dataset.getString("ref_term");
        } else {
            return "";
        }
    }


	/**
	 *席位代码
	 */
    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        } else {
            return "";
        }
    }


	/**
	 *股东帐号
	 */
    public String getStockAccount() {
        // Reads the stock_account column that setStockAccount writes in this class.
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }


	/**
	 *证券代码
	 */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }


	/**
	 *证券名称
	 */
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }


}
