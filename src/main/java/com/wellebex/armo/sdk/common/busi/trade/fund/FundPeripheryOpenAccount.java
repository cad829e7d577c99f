/*
 * Builds the packet for function 7421 and reads its reply; the fields it carries are client
 * identity, contact, corporate, account and fee-kind details. The no-argument constructor starts
 * an outgoing packet, and the byte-array constructor wraps a buffer that was received. Every
 * setter and getter works through the dataset field inherited from TradePacket. Each setter adds
 * its named column, makes sure one row exists and then writes the string value, so fields can be
 * set in any order and none of the setters adds a second row. The getters read reply columns such
 * as error_info, error_no, serial_no, stock_account and trans_account, and each returns an empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 交易委托包--外围快速开户(7421)
 */
public class FundPeripheryOpenAccount extends TradePacket {

	/**
	 * Both constructors use this function number: it is handed to TradePacket when a packet is
	 * built for sending, and passed to setFunctionId after a received buffer has gone to the
	 * superclass.
	 */
	public static final int FUNCTION_ID = 7421;

	/**
	 * 构造包--接收
	 * 
	 * @param buffer
	 *            接受到的字节缓冲区
	 */
	public FundPeripheryOpenAccount(byte[] buffer) {
		super(buffer);
		// Java runs super(buffer) first, so this call comes after the buffer-based construction
		// and is the last id assigned while the object is built, which gives a received packet of
		// this class the id 7421.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造包--发送
	 */
	public FundPeripheryOpenAccount() {
		// The sending form passes 7421 straight to TradePacket and leaves the dataset as that
		// constructor prepares it; if the dataset is null, every setter below does nothing.
		super(FUNCTION_ID);
	}

	/**
	 * Every setter in this class follows one pattern. When dataset is null the value is dropped
	 * without an error. Otherwise the column is added first, a row is appended only if the dataset
	 * has none, and then the string is written under the same key; a null value goes to
	 * updateString unchanged. Example: on a fresh packet, setActionIn sees a row count of 0 and
	 * appends a row, while a following setAddress sees a count of 1 and appends nothing.
	 */
	public void setActionIn(String value) { 
		if(dataset != null){
			dataset.addColumn("action_in");
			// This check sits between addColumn and updateString so that the first write on an
			// empty dataset has a row to go into; later calls find a count of at least 1 and skip
			// the append.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("action_in", value);
		}
	}

	public void setAddress(String value) { 
		if(dataset != null){
			dataset.addColumn("address");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("address", value);
		}
	}

	public void setAgencyNo(String value) { 
		if(dataset != null){
			dataset.addColumn("agency_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("agency_no", value);
		}
	}

	public void setAutoBuy(String value) { 
		if(dataset != null){
			dataset.addColumn("auto_buy");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("auto_buy", value);
		}
	}

	public void setBeeppager(String value) { 
		if(dataset != null){
			dataset.addColumn("beeppager");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("beeppager", value);
		}
	}

	public void setBenefitType(String value) { 
		if(dataset != null){
			dataset.addColumn("benefit_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("benefit_type", value);
		}
	}

	/**
	 * The birthday is stored as whatever string the caller supplies, and no date parsing or format
	 * check happens here.
	 */
	public void setBirthday(String value) { 
		if(dataset != null){
			dataset.addColumn("birthday");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("birthday", value);
		}
	}

	/**
	 * Overrides the TradePacket setter without calling super, so only this body decides what goes
	 * into branch_no for this packet.
	 */
	@Override
	public void setBranchNo(String value) { 
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	public void setChildflag(String value) { 
		if(dataset != null){
			dataset.addColumn("childflag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("childflag", value);
		}
	}

	public void setChildid(String value) { 
		if(dataset != null){
			dataset.addColumn("childid");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("childid", value);
		}
	}

	public void setCityNo(String value) { 
		if(dataset != null){
			dataset.addColumn("city_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("city_no", value);
		}
	}

	public void setClearagenCode(String value) { 
		if(dataset != null){
			dataset.addColumn("clearagen_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("clearagen_code", value);
		}
	}

	/**
	 * Also an override with no super call; whatever TradePacket's own version does is bypassed,
	 * and the value goes only into the client_id column.
	 */
	@Override
	public void setClientId(String value) { 
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	public void setClientName(String value) { 
		if(dataset != null){
			dataset.addColumn("client_name");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_name", value);
		}
	}

	public void setClientType(String value) { 
		if(dataset != null){
			dataset.addColumn("client_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_type", value);
		}
	}

	public void setContact(String value) { 
		if(dataset != null){
			dataset.addColumn("contact");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contact", value);
		}
	}

	public void setContactMobile(String value) { 
		if(dataset != null){
			dataset.addColumn("contact_mobile");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contact_mobile", value);
		}
	}

	public void setContactPageno(String value) { 
		if(dataset != null){
			dataset.addColumn("contact_pageno");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contact_pageno", value);
		}
	}

	public void setContidno(String value) { 
		if(dataset != null){
			dataset.addColumn("contidno");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contidno", value);
		}
	}

	public void setContidtype(String value) { 
		if(dataset != null){
			dataset.addColumn("contidtype");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contidtype", value);
		}
	}

	public void setCorporateIdkind(String value) { 
		if(dataset != null){
			dataset.addColumn("corporate_idkind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("corporate_idkind", value);
		}
	}

	public void setCorporateIdno(String value) { 
		if(dataset != null){
			dataset.addColumn("corporate_idno");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("corporate_idno", value);
		}
	}

	public void setCorporateKind(String value) { 
		if(dataset != null){
			dataset.addColumn("corporate_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("corporate_kind", value);
		}
	}

	public void setCorporateName(String value) { 
		if(dataset != null){
			dataset.addColumn("corporate_name");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("corporate_name", value);
		}
	}

	public void setDeliFlag(String value) { 
		if(dataset != null){
			dataset.addColumn("deli_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("deli_flag", value);
		}
	}

	public void setDeliverFlag(String value) { 
		if(dataset != null){
			dataset.addColumn("deliver_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("deliver_flag", value);
		}
	}

	public void setEduLevel(String value) { 
		if(dataset != null){
			dataset.addColumn("edu_level");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("edu_level", value);
		}
	}

	/**
	 * The dataset key is e_mail, with an underscore the method name lacks; any code that reads
	 * this field back has to use that key.
	 */
	public void setEmail(String value) { 
		if(dataset != null){
			dataset.addColumn("e_mail");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("e_mail", value);
		}
	}

	public void setFax(String value) { 
		if(dataset != null){
			dataset.addColumn("fax");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fax", value);
		}
	}

	public void setFlendDate(String value) { 
		if(dataset != null){
			dataset.addColumn("flend_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("flend_date", value);
		}
	}

	/**
	 * Override of the TradePacket setter; the account value is written under fund_account, and the
	 * null check and single-row rule are the same as in the other setters.
	 */
	@Override
	public void setFundAccount(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	public void setFundCompany(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_company");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_company", value);
		}
	}

	public void setHolderRights(String value) { 
		if(dataset != null){
			dataset.addColumn("holder_rights");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("holder_rights", value);
		}
	}

	public void setHolderStatus(String value) { 
		if(dataset != null){
			dataset.addColumn("holder_status");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("holder_status", value);
		}
	}

	public void setHomeTel(String value) { 
		if(dataset != null){
			dataset.addColumn("home_tel");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("home_tel", value);
		}
	}

	public void setIdKind(String value) { 
		if(dataset != null){
			dataset.addColumn("id_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("id_kind", value);
		}
	}

	public void setIdNo(String value) { 
		if(dataset != null){
			dataset.addColumn("id_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("id_no", value);
		}
	}

	/**
	 * Income is kept as text rather than a number, so its format and any units are left to the
	 * caller.
	 */
	public void setIncome(String value) { 
		if(dataset != null){
			dataset.addColumn("income");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("income", value);
		}
	}

	/**
	 * Overrides the inherited setter; the address string is written as given under mac_addr.
	 */
	@Override
	public void setMacAddr(String value) { 
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	public void setMailWay(String value) { 
		if(dataset != null){
			dataset.addColumn("mail_way");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mail_way", value);
		}
	}

	public void setMobiletelephone(String value) { 
		if(dataset != null){
			dataset.addColumn("mobiletelephone");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobiletelephone", value);
		}
	}

	public void setMoneyType(String value) { 
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", value);
		}
	}

	public void setMultiaccoFlag(String value) { 
		if(dataset != null){
			dataset.addColumn("multiacco_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("multiacco_flag", value);
		}
	}

	public void setNetNo(String value) { 
		if(dataset != null){
			dataset.addColumn("net_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("net_no", value);
		}
	}

	/**
	 * The three of_*_kind setters write three separate columns, and setting one leaves the other
	 * two untouched.
	 */
	public void setOfBfareKind(String value) { 
		if(dataset != null){
			dataset.addColumn("of_bfare_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("of_bfare_kind", value);
		}
	}

	public void setOfDfareKind(String value) { 
		if(dataset != null){
			dataset.addColumn("of_dfare_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("of_dfare_kind", value);
		}
	}

	public void setOfFfareKind(String value) { 
		if(dataset != null){
			dataset.addColumn("of_ffare_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("of_ffare_kind", value);
		}
	}

	public void setOfficeTel(String value) { 
		if(dataset != null){
			dataset.addColumn("office_tel");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("office_tel", value);
		}
	}

	public void setOpenDate(String value) { 
		if(dataset != null){
			dataset.addColumn("open_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("open_date", value);
		}
	}

	/**
	 * Overrides the inherited setter and writes op_entrust_way into this packet's dataset row.
	 */
	@Override
	public void setOpEntrustWay(String value) { 
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * Overrides the inherited setter and writes op_station the same way.
	 */
	@Override
	public void setOpStation(String value) { 
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * The password string goes into the password column exactly as passed; this method does no
	 * encoding.
	 */
	@Override
	public void setPassword(String value) { 
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	public void setPhonecode(String value) { 
		if(dataset != null){
			dataset.addColumn("phonecode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("phonecode", value);
		}
	}

	public void setRegisterFlag(String value) { 
		if(dataset != null){
			dataset.addColumn("register_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("register_flag", value);
		}
	}

	public void setRemark(String value) { 
		if(dataset != null){
			dataset.addColumn("remark");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("remark", value);
		}
	}

	public void setSecretNo(String value) { 
		if(dataset != null){
			dataset.addColumn("secret_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secret_no", value);
		}
	}

	public void setSex(String value) { 
		if(dataset != null){
			dataset.addColumn("sex");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("sex", value);
		}
	}

	public void setShstockAccount(String value) { 
		if(dataset != null){
			dataset.addColumn("shstock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("shstock_account", value);
		}
	}

	public void setStatementflag(String value) { 
		if(dataset != null){
			dataset.addColumn("statementflag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("statementflag", value);
		}
	}

	public void setSzstockAccount(String value) { 
		if(dataset != null){
			dataset.addColumn("szstock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("szstock_account", value);
		}
	}

	public void setTaNo(String value) { 
		if(dataset != null){
			dataset.addColumn("ta_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ta_no", value);
		}
	}

	public void setVocation(String value) { 
		if(dataset != null){
			dataset.addColumn("vocation");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vocation", value);
		}
	}

	public void setWarrantId(String value) { 
		if(dataset != null){
			dataset.addColumn("warrant_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("warrant_id", value);
		}
	}

	public void setZipcode(String value) { 
		if(dataset != null){
			dataset.addColumn("zipcode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("zipcode", value);
		}
	}

	/**
	 * Overrides TradePacket and reads error_info from the dataset; with no dataset it returns an
	 * empty string rather than null.
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null)
		{
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * Returns error_no as text, not as a number. A caller that parses it has to allow for the
	 * empty-string fallback, because Integer.parseInt("") throws NumberFormatException.
	 */
	public String getErrorNoValue()
	{
		if(dataset != null)
		{
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * Reads serial_no from the reply dataset, with the same empty-string fallback when dataset is
	 * null.
	 */
	public String getSerialNo()
	{
		if(dataset != null)
		{
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * Reads stock_account from the reply; it falls back to an empty string when no dataset exists.
	 */
	public String getStockAccount()
	{
		if(dataset != null)
		{
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * Reads trans_account from the reply, with the same empty-string fallback.
	 */
	public String getTransAccount()
	{
		if(dataset != null)
		{
			return dataset.getString("trans_account");
		}
		return "";
	}

}
