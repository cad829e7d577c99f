/*
 * Gives a trade packet its own function id, two setters (exchange_type and stock_account) and
 * eleven getters that read named columns from the inherited dataset. Setters write only when a
 * dataset exists, and append a row first if it has none. Getters return an empty string when
 * dataset is null. exchange_type and stock_account can each be written and read back through the
 * same column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *查询是否融出人
 */
public class RefinanceLoanUserQuery extends TradePacket {
    /**
     * Function id applied by both constructors: through the parent constructor in the no-argument
     * case, and through setFunctionId in the byte[] case.
     */
    public static final int FUNCTION_ID = 9057;


    public RefinanceLoanUserQuery(byte[] buff) {
        // super(buff) has to come first under Java's rules, so the function id is set only after
        // the parent constructor has run.
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RefinanceLoanUserQuery() {
        super(FUNCTION_ID);
    }


	/**
	 *交易类型
	 */
    @Override
    public void setExchangeType(String value) {
        // Overrides the parent's setter so the value goes into this packet's exchange_type column.
        // It does nothing when dataset is null.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // A row is appended only when the dataset is empty. After the first setter call the
            // count is 1, so the second setter adds no row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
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
	 *签约标志
	 */
    public String getAgreementFlag() {
        if (dataset != null) {
            // Returns whatever the dataset holds for agreement_flag. Only the null-dataset case is
            // handled here.
            return dataset.getString("agreement_flag");
        } else {
            return "";
        }
    }


	/**
	 *融出期限起
	 */
    public String getBeginDate() {
        if (dataset != null) {
            return dataset.getString("begin_date");
        } else {
            return "";
        }
    }


	/**
	 *营业部代码
	 */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }
    }


	/**
	 *客户号
	 */
    @Override
    public String getClientId() {
        // Overrides the parent's getter to read the client_id column, keeping the empty-string
        // fallback when dataset is null.
        if (dataset != null) {
            return dataset.getString("client_id");
        } else {
            return "";
        }
    }


	/**
	 *客户名称
	 */
    public String getClientName() {
        if (dataset != null) {
            return dataset.getString("client_name");
        } else {
            return "";
        }
    }


	/**
	 *融出期限止
	 */
    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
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
	 *资金帐号
	 */
    @Override
    public String getFundAccount() {
        // Overrides the parent's getter to read fund_account, with the same empty-string result
        // when dataset is null.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }


	/**
	 *融出方状态
	 */
    public String getReflenderStatus() {
        if (dataset != null) {
            return dataset.getString("reflender_status");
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
        // Reads the same stock_account column that setStockAccount writes.
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }


}
