/*
 * Wraps a trade packet for a client information query, with named getters over the inherited
 * dataset's contact, identity, status and account-opening fields. It declares no setters of its
 * own. Every getter returns null when dataset is null, and otherwise returns the String stored
 * under its key.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 客户信息查询
 */
@Deprecated
public class QueryUserInfo extends TradePacket {

	/**
	 * Function id applied by the byte-array constructor. The no-argument constructor passes 415 as
	 * a separate literal.
	 */
	public final static int FUNCTION_ID = 415;

	public QueryUserInfo() {
		super(103, 415);
	}

	public QueryUserInfo(int subSystem, int functionID) {
		super(subSystem, functionID);
	}

	/**
	 * super(data) runs first, and setFunctionId(FUNCTION_ID) is called after it.
	 */
	public QueryUserInfo(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	public String getZipcode() {
		return dataset != null ? dataset.getString("zipcode") : null;
	}

	public String getPhonecode() {
		return dataset != null ? dataset.getString("phonecode") : null;
	}

	public String getMobiletelephone() {
		return dataset != null ? dataset.getString("mobiletelephone") : null;
	}

	/**
	 * The dataset key is e_mail, with an underscore that the method name does not show.
	 */
	public String getEmail() {
		return dataset != null ? dataset.getString("e_mail") : null;
	}

	public String getFax() {
		return dataset != null ? dataset.getString("fax") : null;
	}

	public String getAddress() {
		return dataset != null ? dataset.getString("address") : null;
	}

	public String getNationality() {
		return dataset != null ? dataset.getString("nationality") : null;
	}

	public String getProvince() {
		return dataset != null ? dataset.getString("province") : null;
	}

	public String getCity() {
		return dataset != null ? dataset.getString("city") : null;
	}

	public String getSection() {
		return dataset != null ? dataset.getString("section") : null;
	}

	public String getSex() {
		return dataset != null ? dataset.getString("sex") : null;
	}

	public String getIdKind() {
		return dataset != null ? dataset.getString("id_kind") : null;
	}

	/**
	 * Returns id_no as a raw String. Any pairing with id_kind is left to the caller.
	 */
	public String getIdNo() {
		return dataset != null ? dataset.getString("id_no") : null;
	}

	public String getClientType() {
		return dataset != null ? dataset.getString("client_type") : null;
	}

	public String getClientStatus() {
		return dataset != null ? dataset.getString("client_status") : null;
	}

	public String getClientName() {
		return dataset != null ? dataset.getString("client_name") : null;
	}

	public String getOpenDate() {
		return dataset != null ? dataset.getString("open_date") : null;
	}

	public String getRemark() {
		return dataset != null ? dataset.getString("remark") : null;
	}


}
