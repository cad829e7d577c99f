/*
 * Builds the packet for function 7401 and reads its reply. The sending constructor hands 7401 to
 * TradePacket, and the receiving constructor wraps a received buffer and then sets the same id.
 * Each setter writes one string column into the shared dataset row. The columns cover session and
 * user parameters, amount and balance, fund and client risk levels, device details such as IMEI,
 * internal IP, MAC and mobile UUID, and account and entrust fields. The getters read error_info,
 * error_no and serial_no back, falling back to an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 交易委托包--基金认申购(7401)
 */
public class FundPurchasePacket extends TradePacket {

	/**
	 * The function number used by both constructors.
	 */
	public static final int FUNCTION_ID = 7401;

	/**
	 * 构造包--接收
	 * 
	 * @param buffer
	 *            接受到的字节缓冲区
	 */
	public FundPurchasePacket(byte[] buffer) {
		super(buffer);
		// Called after super(buffer), so 7401 is the last id assigned while the received packet is
		// constructed.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造包--发送
	 */
	public FundPurchasePacket() {
		// For an outgoing packet; setters can then fill its dataset in any order.
		super(FUNCTION_ID);
	}

	/**
	 * The session and user fields use capitalised keys such as SessionNo and UserParam1, unlike
	 * the snake_case keys of the other setters; changing the spelling changes the column the value
	 * is written under.
	 */
	@Override
	public void setSessionNo(String value) { 
		if(dataset != null){
			dataset.addColumn("SessionNo");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", value);
		}
	}

	@Override
	public void setUserCode(String value) { 
		if(dataset != null){
			dataset.addColumn("UserCode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", value);
		}
	}

	/**
	 * One of three parallel setters, each writing its own UserParam column; the only thing they
	 * share is the single dataset row.
	 */
	@Override
	public void setUserParam1(String value) { 
		if(dataset != null){
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", value);
		}
	}

	@Override
	public void setUserParam2(String value) { 
		if(dataset != null){
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", value);
		}
	}

	@Override
	public void setUserParam3(String value) { 
		if(dataset != null){
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", value);
		}
	}

	/**
	 * The amount is taken and stored as text; for example, a value passed as "1000.00" is written
	 * exactly as given, with no rounding or validation here.
	 */
	public void setAmount(String value) { 
		if(dataset != null){
			dataset.addColumn("amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("amount", value);
		}
	}

	public void setBalance(String value) { 
		if(dataset != null){
			dataset.addColumn("balance");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("balance", value);
		}
	}

	@Override
	public void setBranchNo(String value) { 
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	public void setChargeType(String value) { 
		if(dataset != null){
			dataset.addColumn("charge_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("charge_type", value);
		}
	}

	@Override
	public void setClientId(String value) { 
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	/**
	 * The client risk level goes into its own column, separate from fund_risklevel, and nothing in
	 * this class compares the two.
	 */
	public void setClientRisklevel(String value) { 
		if(dataset != null){
			dataset.addColumn("client_risklevel");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_risklevel", value);
		}
	}

	@Override
	public void setClientVer(String value) { 
		if(dataset != null){
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}

	public void setDividendFlag(String value) { 
		if(dataset != null){
			dataset.addColumn("dividend_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("dividend_flag", value);
		}
	}

	@Override
	public void setEntrustSafety(String value) { 
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}

	@Override
	public void setFundAccount(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	public void setFundCode(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_code", value);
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

	public void setFundRisklevel(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_risklevel");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_risklevel", value);
		}
	}

	public void setImeiCode(String value) { 
		if(dataset != null){
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}

	@Override
	public void setInternalIp(String value) { 
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", value);
		}
	}

	@Override
	public void setMacAddr(String value) { 
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	@Override
	public void setMobileUuid(String value) { 
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	@Override
	public void setOpEntrustWay(String value) { 
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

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
	 * Overrides the inherited setter; the password is written under the password column as passed,
	 * with no encoding here.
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

	public void setRiskFlag(String value) { 
		if(dataset != null){
			dataset.addColumn("risk_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("risk_flag", value);
		}
	}

	@Override
	public void setVersion(String value) { 
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", value);
		}
	}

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
	 * The error number comes back as a string; a caller that parses it must handle the empty
	 * string returned when dataset is null.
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
	 * Reads serial_no from the reply, or returns an empty string when there is no dataset.
	 */
	public String getSerialNo()
	{
		if(dataset != null)
		{
			return dataset.getString("serial_no");
		}
		return "";
	}

}
