/*
 * Trade packet with its own function id, five setters (date_back, exchange_type, join_contract_id,
 * reason, stock_account) and three getters (back_balance, deal_num, expire_year_rate) over the
 * inherited dataset. Setters do nothing on a null dataset and otherwise ensure one row exists
 * before writing. No getter reads a column that a setter here writes, so getter values come only
 * from what the dataset already holds.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *质押式回购延期委托
 */
public class RepurchaseDateChangeEntrust extends TradePacket {


    /**
     * Function id applied by both constructors.
     */
    public static final int FUNCTION_ID = 7791;


    public RepurchaseDateChangeEntrust(byte[] buff) {
        // The id is applied after super(buff), since the parent constructor call must come first.
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RepurchaseDateChangeEntrust() {
        super(FUNCTION_ID);
    }


	/**
	 *原回购到期日
	 */
    public void setDateBack(String value) {
        if (dataset != null) {
            dataset.addColumn("date_back");
            // Worked case: with zero rows, one row is appended. A following setter sees a count of
            // 1 and writes into the dataset without appending.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // date_back is written as the given string, with no date format check.
            dataset.updateString("date_back", value);
        }
    }


	/**
	 *交易类别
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
	 *原合约编号
	 */
    public void setJoinContractId(String value) {
        if (dataset != null) {
            dataset.addColumn("join_contract_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("join_contract_id", value);
        }
    }


	/**
	 *延期回购原因
	 */
    public void setReason(String value) {
        if (dataset != null) {
            dataset.addColumn("reason");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // reason is free text written unchanged, and no length or content check is made here.
            dataset.updateString("reason", value);
        }
    }


	/**
	 *股东帐户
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
	 *归还金额
	 */
    public String getBackBalance() {
        // Returns back_balance as raw text, or an empty string when dataset is null.
        if (dataset != null) {
            return dataset.getString("back_balance");
        } else {
            return "";
        }
    }


	/**
	 *成交数量
	 */
    public String getDealNum() {
        if (dataset != null) {
            return dataset.getString("deal_num");
        } else {
            return "";
        }
    }


	/**
	 *到期年收益率
	 */
    public String getExpireYearRate() {
        // expire_year_rate is returned as stored. The class does no rate calculation.
        if (dataset != null) {
            return dataset.getString("expire_year_rate");
        } else {
            return "";
        }
    }


}
