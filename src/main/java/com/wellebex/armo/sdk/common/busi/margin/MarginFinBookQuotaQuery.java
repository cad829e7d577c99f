/*
 * Sends function 710 with an optional money type and reads quota balances, the end date, error
 * fields and the current booked quota from the inherited dataset. Each getter returns an empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaQuery extends MarginTradePacket {

	/**
	 * Must match the literal 710 in the no-argument constructor.
	 */
	public static final int FUNCTION_ID = 710;

	//functionId = 710
	public MarginFinBookQuotaQuery(byte[] buff) {
		super(buff);

		// Applied after the parent has handled the buffer.
		setFunctionId(MarginFinBookQuotaQuery.FUNCTION_ID);
	}

	public MarginFinBookQuotaQuery() {
		super(710);
	}

	/**
	 * 币种
	 */
	public void setMoneyType(String moneyType) {
        // Creates the first row if the dataset is empty, then writes money_type.
        if (dataset != null) {
            dataset.addColumn("money_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("money_type", moneyType);
        }
    }

	/**
	 * 当前额度
	 */
	public String getCurrentBalance() {
        if (dataset != null) {
            // Balances are returned as raw strings; any parsing is up to the caller.
            return dataset.getString("current_balance");
        }
        return "";
    }


	/**
	 * 可用额度
	 */
	public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";
    }


	/**
	 * 到期日期
	 */
	public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
        }
        return "";
    }


	/**
	 * 错误信息，当error_no非0时有效
	 */
	@Override
	public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }


	/**
	 * 错误号，0为正确，非0返回相应的错误代码
	 */
	public String getErrorNo() {
        if (dataset != null) {
            // The error code is text, so test it against "0" as a string.
            return dataset.getString("error_no");
        }
        return "";
    }


	/**
	 * 当前预约额度
	 */
	public String getFinanceCurrentBookedQuota() {
        // Reads finance_current_booked_quota as an unparsed string.
        if (dataset != null) {
            return dataset.getString("finance_current_booked_quota");
        }
        return "";
    }
}
