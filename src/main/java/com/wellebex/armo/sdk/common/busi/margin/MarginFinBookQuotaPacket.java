/*
 * Sends function 709 with quota booking fields: action, start and end dates, booked quota, credit
 * product, money type and remark. It reads error fields and serial_no back from the same inherited
 * dataset. Setters do nothing without a dataset; otherwise they add their column, create the first
 * row if needed, and store the string. Getters return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaPacket extends MarginTradePacket {

	/**
	 * Must match the literal 709 used by the no-argument constructor.
	 */
	public static final int FUNCTION_ID = 709;

	//functionId = 709
	public MarginFinBookQuotaPacket(byte[] buff) {
		super(buff);

		// Set after the parent has handled the buffer.
		setFunctionId(MarginFinBookQuotaPacket.FUNCTION_ID);
	}

	public MarginFinBookQuotaPacket() {
		super(709);
	}

	/**
	 * 操作类型
	 */
    public void setActionIn(String actionIn) {
        // Writes action_in as given.
        if (dataset != null) {
            dataset.addColumn("action_in");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("action_in", actionIn);
        }
    }

	/**
	 * 预约开始日期
	 */
	public void setBeginDate(String beginDate) {
        // Dates are stored as strings, with no check that begin_date comes before end_date.
        if (dataset != null) {
            dataset.addColumn("begin_date");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("begin_date", beginDate);
        }
    }


	/**
	 * 预约额度
	 */
	public void setBookedQuota(String bookedQuota) {
        // The quota is passed as unparsed text.
        if (dataset != null) {
            dataset.addColumn("booked_quota");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("booked_quota", bookedQuota);
        }
    }


	/**
	 * 信用产品代码
	 */
	public void setCrdtproductId(String crdtProductId) {
        // Writes the column crdtproduct_id.
        if (dataset != null) {
            dataset.addColumn("crdtproduct_id");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("crdtproduct_id", crdtProductId);
        }
    }


	/**
	 * 预约结束日期
	 */
	public void setEndDate(String endDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("end_date", endDate);
        }
    }


	/**
	 * 币种
	 */
	public void setMoneyType(String moneyType) {
        // Writes money_type.
        if (dataset != null) {
            dataset.addColumn("money_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("money_type", moneyType);
        }
    }


	/**
	 * 备注
	 */
	public void setRemark(String remark) {
        if (dataset != null) {
            dataset.addColumn("remark");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("remark", remark);
        }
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
        // Compare the code with "0" as a string to detect success.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }


	/**
	 * 预约流水号
	 */
	public String getSerialNo() {
        // Reads serial_no from the reply, or an empty string without a dataset.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
}
