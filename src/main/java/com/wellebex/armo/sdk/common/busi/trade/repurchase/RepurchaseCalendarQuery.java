/*
 * Trade packet with its own function id, three setters (contract_id, exchange_type, srp_kind) and
 * twelve getters over the inherited dataset. Setters skip a null dataset, add their column, append
 * a row only when there are none, and write the string. Getters read one column each and fall back
 * to an empty string when dataset is null. contract_id and exchange_type can each be written and
 * read back under the same column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *质押式回购交割信息
 */
public class RepurchaseCalendarQuery extends TradePacket {
    /**
     * Function id applied by both constructors.
     */
    public static final int FUNCTION_ID = 28539;


    public RepurchaseCalendarQuery(byte[] buff) {
        // The id is set after super(buff), because Java requires the parent constructor call
        // first.
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RepurchaseCalendarQuery() {
        super(FUNCTION_ID);
    }


	/**
	 *合约编号
	 */
    public void setContractId(String value) {
        if (dataset != null) {
            dataset.addColumn("contract_id");
            // Only an empty dataset gets a row appended here. With a count of 1 or more the value
            // is written directly.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("contract_id", value);
        }
    }


	/**
	 *交易类型
	 */
    @Override
    public void setExchangeType(String value) {
        // Overrides the parent's setter to write the exchange_type column of this packet.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }


	/**
	 *标准券折算率类型
	 */
    public void setSrpKind(String value) {
        if (dataset != null) {
            dataset.addColumn("srp_kind");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("srp_kind", value);
        }
    }


	/**
	 *合约编号
	 */
    public String getContractId() {
        // Reads the contract_id column that setContractId writes.
        if (dataset != null) {
            return dataset.getString("contract_id");
        } else {
            return "";
        }
    }


	/**
	 *归还日
	 */
    public String getDateBack() {
        // date_back is returned as raw text, with no date parsing.
        if (dataset != null) {
            return dataset.getString("date_back");
        } else {
            return "";
        }
    }


	/**
	 *交割数量
	 */
    public String getEntrustAmount() {
        // entrust_amount and entrust_balance are separate string columns, and neither is computed
        // from the other.
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        } else {
            return "";
        }
    }


	/**
	 *交割金额
	 */
    public String getEntrustBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        } else {
            return "";
        }
    }


	/**
	 *交易类型
	 */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }


	/**
	 *资金流入金额
	 */
    public String getInBalance() {
        // The class computes no net of in_balance and out_balance. A caller needing one must parse
        // both strings and treat an empty string as missing.
        if (dataset != null) {
            return dataset.getString("in_balance");
        } else {
            return "";
        }
    }


	/**
	 *关联合约编号
	 */
    public String getJoinContractId() {
        // join_contract_id is a column of its own, separate from contract_id, and is read
        // independently.
        if (dataset != null) {
            return dataset.getString("join_contract_id");
        } else {
            return "";
        }
    }


	/**
	 *资金流出金额
	 */
    public String getOutBalance() {
        if (dataset != null) {
            return dataset.getString("out_balance");
        } else {
            return "";
        }
    }


	/**
	 *原因
	 */
    public String getReason() {
        if (dataset != null) {
            return dataset.getString("reason");
        } else {
            return "";
        }
    }


	/**
	 *合约状态
	 */
    public String getSrpContractStatus() {
        // srp_contract_status is returned as stored, and nothing here maps it to other values.
        if (dataset != null) {
            return dataset.getString("srp_contract_status");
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
