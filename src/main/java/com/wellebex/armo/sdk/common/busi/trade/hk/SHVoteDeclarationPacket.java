/*
 * Builds a Shanghai–Hong Kong vote declaration under function id 9994. It sets the placard and
 * motion ids, the approve, oppose and waive amounts, stock account, exchange type and entrust
 * type, then reads the entrust number from the reply. Unlike HKVoteDeclarationPacket, the vote
 * fields are written to columns prefixed with hkdc_. Each setter appends the first row when the
 * dataset is empty, so all fields share one row. With a null dataset, the setters do nothing and
 * the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股 上海港投票申报
 */
public class SHVoteDeclarationPacket extends TradePacket {
    /**
     * Function id 9994 for this vote declaration.
     */
    public final static int functionId79 = 9994;

    /**
     * Parses the bytes through the parent, then sets the function id to 9994.
     */
    public SHVoteDeclarationPacket(byte[] buf) {
        super(buf);
        setFunctionId(functionId79);
    }

    public SHVoteDeclarationPacket() {
        super(functionId79);
    }

    /**
     * 上港申报赞成数量
     */
    public void setHkdcApproveAmount(String hkdcApproveAmount) {
        // Writes hkdc_approve_amount, not approve_amount, so
        // HKVoteDeclarationQueryPacket.getApproveAmount does not read this column.
        if (dataset != null) {
            dataset.addColumn("hkdc_approve_amount");
            // Only the first setter called on an empty dataset appends a row; later setters see a
            // count of 1 and write into that row.
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("hkdc_approve_amount",hkdcApproveAmount);
        }
    }

    /**
     * 上港议案编号
     */
    public void setHkdcMotionId(String hkdcMotionId) {
        if (dataset != null) {
            dataset.addColumn("hkdc_motion_id");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("hkdc_motion_id",hkdcMotionId);
        }
    }

    /**
     * 上港申报反对数量
     */
    public void setHkdcOpposeAmount(String hkdcOpposeAmount) {
        if (dataset != null) {
            dataset.addColumn("hkdc_oppose_amount");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("hkdc_oppose_amount",hkdcOpposeAmount);
        }
    }

    /**
     * 上港申报公告编号
     */
    public void setHkdcPlacardId(String hkdcPlacardId) {
        // Writes hkdc_placard_id, the placard id paired with the hkdc_motion_id set above.
        if (dataset != null) {
            dataset.addColumn("hkdc_placard_id");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("hkdc_placard_id",hkdcPlacardId);
        }
    }

    /**
     * 股东账户
     */
    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("stock_account",stockAccount);
        }
    }

    /**
     * 上港申报弃权数量
     */
    public void setHkdcWaiveAmount(String hkdcWaiveAmount) {
        if (dataset != null) {
            dataset.addColumn("hkdc_waive_amount");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("hkdc_waive_amount",hkdcWaiveAmount);
        }
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the parent's setter so exchange_type is stored in this packet's dataset row.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("exchange_type",exchangeType);
        }
    }

    /**
     * 委托类型
     */
    public void setEntrustType(String entrustType) {
        // Entrust type is written as a plain string; this class does not check its value.
        if (dataset != null) {
            dataset.addColumn("entrust_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("entrust_type",entrustType);
        }
    }

    /**
     * 委托编号
     */
    public String getEntrustNo() {
        // Reads entrust_no, the column name SHUntradeWithdrawPacket.setEntrustNo writes.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }
}
