/*
 * Trade packet with its own function id, setters for allot_no and entrust_no, and a getter for
 * entrust_no, all stored in the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *转融出撤单
 */
public class RefinanceLoanWithdraw extends TradePacket {
    public static final int FUNCTION_ID = 9052;


    public RefinanceLoanWithdraw(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RefinanceLoanWithdraw() {
        super(FUNCTION_ID);
    }


	/**
	 *分配编号
	 */
    public void setAllotNo(String value) {
        // Does nothing when dataset is null. Otherwise it makes sure a row exists before writing
        // allot_no.
        if (dataset != null) {
            dataset.addColumn("allot_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_no", value);
        }
    }


	/**
	 *委托编号
	 */
    public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
        }
    }


	/**
	 *委托编号
	 */
    public String getEntrustNo() {
        // Reads the entrust_no column that setEntrustNo writes, and returns an empty string only
        // when dataset is null.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }


}
