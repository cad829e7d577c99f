package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金开户
 * @deprecated
 */
@Deprecated
public class FundOpenAccoPacket extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 7418;

	/**
	 * 初始化成员变量
	 */
	public FundOpenAccoPacket() {
		// 7418 is the same function number that FundOpenAccountPakcet stamps.
		super(FUNCTION_ID);
	}

	/**
	 * 用于从字节流初始化
	 * 
	 * @param packetBuffer the buffer to be parsed
	 */
	public FundOpenAccoPacket(byte[] packetBuffer) {
		super(packetBuffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strFundCompany
	 *            fund_company
	 */
	public void setFundCompany(String strFundCompany) {
		// No null check on dataset here, so a null dataset throws NullPointerException. Values go
		// through insertString rather than addColumn and updateString.
		dataset.insertString("fund_company", strFundCompany);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strActionIn
	 *            action_in
	 */
	public void setActionIn(String strActionIn) {
		dataset.insertString("action_in", strActionIn);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strDividendMethod
	 *            dividendmethod
	 */
	public void setDividendMethod(String strDividendMethod) {
		// The column is spelled dividendmethod without an underscore, as are phonecode and
		// mobiletelephone below.
		dataset.insertString("dividendmethod", strDividendMethod);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strClientName
	 *            client_name
	 */
	public void setClientName(String strClientName) {
		dataset.insertString("client_name", strClientName);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strIdKind
	 *            id_kind
	 */
	public void setIdKind(String strIdKind) {
		dataset.insertString("id_kind", strIdKind);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strIdNo
	 *            id_no
	 */
	public void setIdNo(String strIdNo) {
		dataset.insertString("id_no", strIdNo);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strAddress
	 *            address
	 */
	public void setAddress(String strAddress) {
		dataset.insertString("address", strAddress);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strZipcode
	 *            zipcode
	 */
	public void setZipcode(String strZipcode) {
		dataset.insertString("zipcode", strZipcode);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strPhoneCode
	 *            phonecode
	 */
	public void setPhoneCode(String strPhoneCode) {
		dataset.insertString("phonecode", strPhoneCode);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strMobileTelephone
	 *            mobiletelephone
	 */
	public void setMobileTelephone(String strMobileTelephone) {
		dataset.insertString("mobiletelephone", strMobileTelephone);
	}

	/**
	 * 设置 字段值
	 * 
	 * @param strEmail
	 *            email
	 */
	public void setEmail(String strEmail) {
		dataset.insertString("email", strEmail);
	}

}
