/*
 * Trade packet with its own function id, two setters (srp_apply_type, srp_kind) and nine getters
 * for quota, debit, interest and penalty columns over the inherited dataset. Setters skip a null
 * dataset, append a row only when none exist, and write the string. Each getter is an independent
 * read that returns an empty string when dataset is null. No value is derived from another, so
 * relations between columns, such as used against maximum quota, are neither computed nor checked.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *质押式回购负债额度查询
 */
public class RepurchaseDebtQuery extends TradePacket {
    /**
     * Function id applied by both constructors.
     */
    public static final int FUNCTION_ID = 28540;


    public RepurchaseDebtQuery(byte[] buff) {
        // setFunctionId follows super(buff) because Java requires the parent constructor call
        // first.
        super(buff);
        setFunctionId(FUNCTION_ID);
    }


    public RepurchaseDebtQuery() {
        super(FUNCTION_ID);
    }


	/**
	 *业务类别
	 */
    public void setSrpApplyType(String value) {
        if (dataset != null) {
            dataset.addColumn("srp_apply_type");
            // A row is appended only when the dataset is empty. Later setter calls find a count of
            // 1 and just write.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("srp_apply_type", value);
        }
    }


	/**
	 *標準劵折算率类型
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
	 *c_used_quota
	 */
    public String getCUsedQuota() {
        // c_used_quota and used_quota are separate columns, and this getter reads only
        // c_used_quota.
        if (dataset != null) {
            return dataset.getString("c_used_quota");
        } else {
            return "";
        }
    }


	/**
	 *enable_quota
	 */
    public String getEnableQuota() {
        // enable_quota is read as stored, not computed from max_quota and used_quota.
        if (dataset != null) {
            return dataset.getString("enable_quota");
        } else {
            return "";
        }
    }


	/**
	 *interest_debit
	 */
    public String getInterestDebit() {
        if (dataset != null) {
            return dataset.getString("interest_debit");
        } else {
            return "";
        }
    }


	/**
	 *internet_quota
	 */
    public String getInternetQuota() {
        if (dataset != null) {
            return dataset.getString("internet_quota");
        } else {
            return "";
        }
    }


	/**
	 *max_quota
	 */
    public String getMaxQuota() {
        if (dataset != null) {
            return dataset.getString("max_quota");
        } else {
            return "";
        }
    }


	/**
	 *settle_unre_interest
	 */
    public String getSettleUnreInterest() {
        if (dataset != null) {
            return dataset.getString("settle_unre_interest");
        } else {
            return "";
        }
    }


	/**
	 *settle_unre_penalty
	 */
    public String getSettleUnrePenalty() {
        if (dataset != null) {
            return dataset.getString("settle_unre_penalty");
        } else {
            return "";
        }
    }


	/**
	 *total_debit
	 */
    public String getTotalDebit() {
        // total_debit is returned as stored, not summed from interest_debit or other columns.
        if (dataset != null) {
            return dataset.getString("total_debit");
        } else {
            return "";
        }
    }


	/**
	 *used_quota
	 */
    public String getUsedQuota() {
        if (dataset != null) {
            return dataset.getString("used_quota");
        } else {
            return "";
        }
    }


}
