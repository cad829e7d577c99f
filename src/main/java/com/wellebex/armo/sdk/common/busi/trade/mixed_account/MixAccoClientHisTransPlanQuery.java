package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

/**
 * 混合开户  客户历史转账计划
 * 
 * 
 */
@Deprecated
public class MixAccoClientHisTransPlanQuery extends MixAccoClientTransPlanQuery {

	/**
	 * Named FUNCTION_ID2 so it does not hide the inherited FUNCTION_ID, which is 9607.
	 */
	public final static int FUNCTION_ID2 = 9608;

	public MixAccoClientHisTransPlanQuery() {
		super(FUNCTION_ID2);
	}

	/**
	 * The parent buffer constructor sets 9607. This line must follow super(buffer) to replace it
	 * with 9608.
	 */
	public MixAccoClientHisTransPlanQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID2);
	}

	/**
	 * Set the qrbegin_date
	 * 
	 * @param clientName
	 *            the qrbegin_date
	 */
	public void setQrbeginDate(String clientName) {
		// Stored as qrbegin_date whatever the parameter is called.
		dataset.insertString("qrbegin_date", clientName);
	}

	/**
	 * Set the qrend_date
	 * 
	 * @param clientId
	 *            the qrend_date
	 */
	public void setQrendDate(String clientId) {
		// Stored as qrend_date whatever the parameter is called.
		dataset.insertString("qrend_date", clientId);
	}

}
