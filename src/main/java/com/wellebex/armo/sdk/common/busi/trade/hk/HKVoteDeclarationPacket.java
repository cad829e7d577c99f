/*
 * Builds a Hong Kong Stock Connect vote declaration request under function id 284 and reads back
 * the request number from the reply. Each setter writes one string field into the inherited
 * dataset and appends a first row if the dataset has none, so the setters can be called in any
 * order and all land in that one row. When the dataset is null, every setter does nothing and
 * getRequestId returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通业务 投票申报
 */
public class HKVoteDeclarationPacket extends TradePacket {
    /**
     * Function id for this request; both constructors apply it.
     */
    public final static int functionId73 = 284;

    /**
     * Lets the parent build the packet from received bytes, then sets the function id to 284, so
     * the packet carries this id after parsing.
     */
    public HKVoteDeclarationPacket(byte[] buf) {
        super(buf);
        setFunctionId(functionId73);
    }

    public HKVoteDeclarationPacket() {
        super(functionId73);
    }

    /**
     * 申报赞成数量
     */
    public void setApproveAmount(String approveAmount) {
        // With a null dataset the call does nothing and no exception is raised, so the approve
        // amount is simply not recorded.
        if (dataset != null) {
            dataset.addColumn("approve_amount");
            // Only the first setter called on an empty dataset appends a row. For example,
            // setIsinCode followed by setMotionId leaves one row holding both columns, because the
            // second call sees a row count of 1.
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            // Amounts are passed as strings and stored unchanged; this class makes no numeric
            // check.
            dataset.updateString("approve_amount",approveAmount);
        }
    }

    /**
     * ISIN 代码
     */
    public void setIsinCode(String isinCode) {
        if (dataset != null) {
            dataset.addColumn("isin_code");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("isin_code",isinCode);
        }
    }

    /**
     * 议案编号
     */
    public void setMotionId(String motionId) {
        if (dataset != null) {
            dataset.addColumn("motion_id");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("motion_id",motionId);
        }
    }

    /**
     * 申报反对数量
     */
    public void setOpposeAmount(String opposeAmount) {
        if (dataset != null) {
            dataset.addColumn("oppose_amount");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("oppose_amount",opposeAmount);
        }
    }

    /**
     * 公告编号
     */
    public void setPlacardId(String placardId) {
        if (dataset != null) {
            dataset.addColumn("placard_id");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("placard_id",placardId);
        }
    }

    /**
     * II交收会员号
     */
    public void setSettleId(String settleId) {
        if (dataset != null) {
            dataset.addColumn("settle_id");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("settle_id",settleId);
        }
    }

    /**
     * 投票的股东账户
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
     * 投票证券码
     */
    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("stock_code",stockCode);
        }
    }

    /**
     * 申报弃权数量
     */
    public void setWaiveAmount(String waiveAmount) {
        if (dataset != null) {
            dataset.addColumn("waive_amount");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("waive_amount",waiveAmount);
        }
    }

    /**
     * 请求号
     */
    public String getRequestId() {
        // Returns an empty string rather than null when there is no dataset. It reads the same
        // request_id column that HKVoteDeclarationQueryPacket.setRequestId writes.
        if (dataset != null) {
            return dataset.getString("request_id");
        } else {
            return "";
        }
    }
}
