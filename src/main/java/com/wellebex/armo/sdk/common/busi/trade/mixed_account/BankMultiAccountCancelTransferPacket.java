/*
 * Builds the request for function 9613 and reads back its reply through the dataset inherited from
 * TradePacket. The request side has one setter per field, including the shared session and user
 * fields and the fields bank_no, fund_account_d, fund_account_s, money_type and occur_balance.
 * Every setter adds its column, appends a row only when the dataset has none and then writes the
 * value. Because of this, the calls can come in any order and none of them adds a second row. The
 * reply is read through serial_no, error_info and error_no, each returning "" when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountCancelTransferPacket extends TradePacket 
{
	/**
	 * Both constructors repeat this number as a literal instead of using the constant, so any
	 * change must touch all three.
	 */
	public static final int FUNCTION_ID = 9613;
	
	/**
	 * Wraps received bytes, then sets the function number after super(buf) has run, so 9613 is the
	 * value assigned last.
	 */
	public BankMultiAccountCancelTransferPacket(byte[] buf){
		super(buf);
		this.setFunctionId(9613);
	}
	public BankMultiAccountCancelTransferPacket(){
		super(9613);
	}
	 /**
	  * SessionNo, UserCode and UserParam1 to UserParam3 use mixed-case column names, while the
	  * setters from setActionIn onward use lower-case underscore names.
	  */
	 @Override
	 public void setSessionNo( String sessionNo )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("SessionNo");
	        	// The row-count check makes the first setter create the row. For example, after
	        	// setSessionNo the count is 1, so a following setBankNo skips appendRow.
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("SessionNo",sessionNo);			
	        }
	    }
	    @Override
	    public void setUserCode( String userCode )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("UserCode");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("UserCode",userCode);			
	        }
	    }
	    @Override
	    public void setUserParam1( String userParam1 )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("UserParam1");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("UserParam1",userParam1);			
	        }
	    }
	    @Override
	    public void setUserParam2( String userParam2 )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("UserParam2");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("UserParam2",userParam2);			
	        }
	    }
	    @Override
	    public void setUserParam3( String userParam3 )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("UserParam3");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("UserParam3",userParam3);			
	        }
	    }
	public void setActionIn( String action_in )
	{
		if (dataset != null)
        {
        	dataset.addColumn("action_in");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("action_in",action_in);			
        }
	}
	/**
	 * bank_no has a setter with the usual set prefix here, unlike the query packet above, where
	 * the method is named bank_no.
	 */
	public void setBankNo( String bank_no )
	{
		if (dataset != null)
        {
        	dataset.addColumn("bank_no");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("bank_no",bank_no);			
        }
	}
	@Override
	public void setBranchNo( String branch_no )
	{
		if (dataset != null)
        {
        	dataset.addColumn("branch_no");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("branch_no",branch_no);			
        }
	}
	@Override
	public void setClientId( String client_id )
	{
		if (dataset != null)
        {
        	dataset.addColumn("client_id");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("client_id",client_id);			
        }
	}
	@Override
	public void setClientVer( String client_ver )
	{
		if (dataset != null)
        {
        	dataset.addColumn("client_ver");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("client_ver",client_ver);			
        }
	}
	@Override
	public void setEntrustSafety( String entrust_safety )
	{
		if (dataset != null)
        {
        	dataset.addColumn("entrust_safety");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("entrust_safety",entrust_safety);			
        }
	}
	@Override
	public void setFundAccount( String fund_account )
	{
		if (dataset != null)
        {
        	dataset.addColumn("fund_account");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("fund_account",fund_account);			
        }
	}
	/**
	 * fund_account_d and fund_account_s are columns separate from fund_account, and each of these
	 * setters fills only its own column.
	 */
	public void setFundAccountD( String fund_account_d )
	{
		if (dataset != null)
        {
        	dataset.addColumn("fund_account_d");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("fund_account_d",fund_account_d);			
        }
	}
	public void setFundAccountS( String fund_account_s )
	{
		if (dataset != null)
        {
        	dataset.addColumn("fund_account_s");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("fund_account_s",fund_account_s);			
        }
	}
	public void setHsLicense( String hs_license )
	{
		if (dataset != null)
        {
        	dataset.addColumn("hs_license");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("hs_license",hs_license);			
        }
	}
	public void setImeiCode( String imei_code )
	{
		if (dataset != null)
        {
        	dataset.addColumn("imei_code");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("imei_code",imei_code);			
        }
	}
	@Override
	public void setInternalIp( String internal_ip )
	{
		if (dataset != null)
        {
        	dataset.addColumn("internal_ip");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("internal_ip",internal_ip);			
        }
	}
	@Override
	public void setMacAddr( String mac_addr )
	{
		if (dataset != null)
        {
        	dataset.addColumn("mac_addr");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("mac_addr",mac_addr);			
        }
	}
	@Override
	public void setMobileUuid( String mobile_uuid )
	{
		if (dataset != null)
        {
        	dataset.addColumn("mobile_uuid");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("mobile_uuid",mobile_uuid);			
        }
	}
	public void setMoneyType( String money_type )
	{
		if (dataset != null)
        {
        	dataset.addColumn("money_type");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("money_type",money_type);			
        }
	}
	/**
	 * occur_balance is stored as a string like every field here; no number parsing or range check
	 * happens in this class.
	 */
	public void setOccurBalance( String occur_balance )
	{
		if (dataset != null)
        {
        	dataset.addColumn("occur_balance");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("occur_balance",occur_balance);			
        }
	}
	@Override
	public void setOpEntrustWay( String op_entrust_way )
	{
		if (dataset != null)
        {
        	dataset.addColumn("op_entrust_way");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("op_entrust_way",op_entrust_way);			
        }
	}
	@Override
	public void setOpStation( String op_station )
	{
		if (dataset != null)
        {
        	dataset.addColumn("op_station");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("op_station",op_station);			
        }
	}
	@Override
	public void setPassword( String password )
	{
		// The password is written with the same updateString call as every other field, with no
		// extra handling here.
		if (dataset != null)
        {
        	dataset.addColumn("password");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("password",password);			
        }
	}
	@Override
	public void setVersion( String version )
	{
		if (dataset != null)
        {
        	dataset.addColumn("version");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("version",version);			
        }
	}
	/**
	 * Reads serial_no from the reply, returning "" when there is no dataset, so an empty result
	 * alone doesn't show whether a dataset was present.
	 */
	public  String getSerialNo()
	{
		if(dataset != null)
			return this.dataset.getString("serial_no");
		return "";
	}
	public void serial_no( String   serial_no )
	{
		// Writes serial_no through the method named after the column, using the same
		// append-if-empty sequence as the setters above.
		if (dataset != null)
        {
        	dataset.addColumn("serial_no");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("serial_no",serial_no);			
        }
	}
	
	/**
	 * Overrides the parent so error_info is taken from this packet's dataset. error_no below reads
	 * its own column the same way, with the same "" fallback.
	 */
	@Override
	public  String getErrorInfo()
	{
		if(dataset != null)
			return this.dataset.getString("error_info");
		return "";
	}
	public  String getErrorNo()
	{
		if(dataset != null)
			return this.dataset.getString("error_no");
		return "";
	}

}
