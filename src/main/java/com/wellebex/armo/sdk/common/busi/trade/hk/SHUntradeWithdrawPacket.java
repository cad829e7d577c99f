/*
 * Cancels an earlier Stock Connect non-trade instruction under function id 9995. The caller sets
 * the entrust number of the instruction to cancel, and getEntrustNo reads the entrust_no column
 * back. setEntrustNo creates the dataset row if it is missing; with a null dataset both methods do
 * nothing useful, and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通非交易类指令撤销
 */
public class SHUntradeWithdrawPacket extends TradePacket {
    /**
     * Function id 9995 for this cancellation.
     */
    public final static int functionId78 = 9995;

    /**
     * Parses the bytes through the parent, then sets the function id to 9995.
     */
    public SHUntradeWithdrawPacket(byte[] buf) {
        super(buf);
        setFunctionId(functionId78);
    }

    public SHUntradeWithdrawPacket() {
        super(functionId78);
    }

    /**
     *	撤单委托号
     */
    public void setEntrustNo(String entrustNo) {
        // The entrust_no value here is the kind that getEntrustNo in SHCompanyDeclarationPacket
        // and SHVoteDeclarationPacket returns.
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("entrust_no",entrustNo);
        }
    }


    /**
     * 委托编号
     */
    public String getEntrustNo() {
        // Reads the same entrust_no column that setEntrustNo writes.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }
}
