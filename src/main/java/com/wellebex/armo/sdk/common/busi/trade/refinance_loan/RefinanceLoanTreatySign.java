/*
 * Builds a trade packet under its own function id, writes eleven string columns into the inherited
 * dataset through setters, and reads one column, agreement_id, back with a getter. Every setter
 * follows the same steps: it does nothing when dataset is null, otherwise it adds its column,
 * appends a row only when the dataset has none, and then writes the value. Setters may be called
 * in any order. The first one to run on an empty dataset creates the row, and the later ones find
 * a row already there and append nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *转融出协议签署
 */
public class RefinanceLoanTreatySign extends TradePacket {


    /**
     * Function id shared by both constructors. The no-argument one hands it to the parent
     * constructor, and the byte[] one applies it through setFunctionId.
     */
    public static final int FUNCTION_ID = 9059;

	/**
	 *构造函数 
	 */
    public RefinanceLoanTreatySign(byte[] buff) {
        // Java requires super(buff) to run first, so the id can only be applied after the parent
        // constructor has taken the buffer.
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RefinanceLoanTreatySign() {
        super(FUNCTION_ID);
    }


	/**
	 *融出期限起
	 */
    public void setBeginDate(String value) {
        // With a null dataset the call returns without writing anything and without throwing, so
        // the value is silently dropped.
        if (dataset != null) {
            dataset.addColumn("begin_date");
            // Worked case: on a fresh dataset getRowCount() is 0, so one row is appended before
            // the write. A second setter then sees a count of 1 and appends nothing, so setters
            // only append when the dataset is empty.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The value is stored exactly as the string given, with no date format or range check
            // in this class.
            dataset.updateString("begin_date", value);
        }
    }


	/**
	 *融出期限止
	 */
    public void setEndDate(String value) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", value);
        }
    }


	/**
	 *期限选择
	 */
    public void setEnRefTerm(String value) {
        if (dataset != null) {
            dataset.addColumn("en_ref_term");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_ref_term", value);
        }
    }


	/**
	 *交易类型
	 */
    @Override
    public void setExchangeType(String value) {
        if (dataset != null) {
            // Overrides the parent's setter so the exchange type goes into this packet's
            // exchange_type column, using the same add-column, ensure-row and write steps as the
            // other setters.
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }


	/**
	 *最小融出比例
	 */
    public void setMinRatio(String value) {
        if (dataset != null) {
            dataset.addColumn("min_ratio");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // min_ratio is taken as a String and written unchanged, so nothing here parses it as a
            // number or checks its range.
            dataset.updateString("min_ratio", value);
        }
    }


	/**
	 *融出期限
	 */
    public void setRefTerm(String value) {
        if (dataset != null) {
            dataset.addColumn("ref_term");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("ref_term", value);
        }
    }


	/**
	 *备注
	 */
    public void setRemark(String value) {
        if (dataset != null) {
            dataset.addColumn("remark");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("remark", value);
        }
    }


	/**
	 *是否推荐合约设置
	 */
    public void setReserveFlag(String value) {
        if (dataset != null) {
            dataset.addColumn("reserve_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("reserve_flag", value);
        }
    }


	/**
	 *股东帐号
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
	 *标的证券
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
	 *融出数量上限
	 */
    public void setUpperLendAmount(String value) {
        if (dataset != null) {
            dataset.addColumn("upper_lend_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // upper_lend_amount is also written as a raw string, with no numeric check before the
            // write.
            dataset.updateString("upper_lend_amount", value);
        }
    }


	/**
	 *合约编号
	 */
    public String getAgreementId() {
        if (dataset != null) {
            // No setter in this class writes agreement_id, so the getter can only return what the
            // dataset already held when it was called.
            return dataset.getString("agreement_id");
        } else {
            // A null dataset yields an empty string, not null, so callers can compare the result
            // without a null check.
            return "";
        }
    }


}
