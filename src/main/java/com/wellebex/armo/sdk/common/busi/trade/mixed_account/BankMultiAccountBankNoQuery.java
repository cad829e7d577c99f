/*
 * Builds a request for function 9601 and reads its reply, both through the dataset inherited from
 * TradePacket. The overridden setters for the session and user fields write columns named
 * SessionNo, UserCode and UserParam1 to UserParam3. The remaining setters write lower-case names
 * with underscores, such as branch_no and imei_code. Each setter adds its column, appends a row
 * only when none exists and then writes the value, so the setters can run in any order. The
 * bank_no and money_type fields are set through methods named after the columns themselves, and
 * every getter returns "" whenever the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountBankNoQuery extends TradePacket 
{
	/**
	 * Both constructors pass this value as a literal rather than referencing the constant, so all
	 * three must match.
	 */
	public static final int FUNCTION_ID = 9601;
	
	/**
	 * Wraps received bytes and sets the function number only after super(buf) completes, giving
	 * 9601.
	 */
	public BankMultiAccountBankNoQuery(byte[] buf){
		super(buf);
		this.setFunctionId(9601);
	}
	/**
	 * Starts an empty request for 9601. The setters below only store values while the inherited
	 * dataset is non-null.
	 */
	public BankMultiAccountBankNoQuery(){
		super(9601);
	}
	 /**
	  * Uses the mixed-case column name SessionNo, unlike the underscore names further down.
	  * Whatever spelling is passed to addColumn and updateString is the name that ends up in the
	  * dataset.
	  */
	 @Override
	 public void setSessionNo( String sessionNo )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("SessionNo");
	        	// appendRow runs only while the row count is 0. For example, the first setter of
	        	// any kind creates the row, and a later call to setUserCode finds a count of 1 and
	        	// adds no further row.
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
	    /**
	     * UserParam1, UserParam2 and UserParam3 follow the same pattern, each under its own
	     * mixed-case column.
	     */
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
	    /**
	     * With a null dataset, this setter and every other one here return without storing the
	     * value or reporting that it was lost.
	     */
	    public void setActionIn( String actionIn )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("action_in");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("action_in",actionIn);			
	        }
	    }
	    @Override
	    public void setBranchNo( String branchNo )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("branch_no");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("branch_no",branchNo);			
	        }
	    }
	    @Override
	    public void setClientId( String clientId )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("client_id");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("client_id",clientId);			
	        }
	    }
	    @Override
	    public void setClientVer( String clientVer )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("client_ver");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("client_ver",clientVer);			
	        }
	    }
	    @Override
	    public void setEntrustSafety( String entrustSafety )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("entrust_safety");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("entrust_safety",entrustSafety);			
	        }
	    }
	    public void setHsLicense( String hsLicense )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("hs_license");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("hs_license",hsLicense);			
	        }
	    }
	    public void setImeiCode( String imeiCode )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("imei_code");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("imei_code",imeiCode);			
	        }
	    }
	    @Override
	    public void setInternalIp( String internalIp )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("internal_ip");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("internal_ip",internalIp);			
	        }
	    }
	    @Override
	    public void setMacAddr( String macAddr )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("mac_addr");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("mac_addr",macAddr);			
	        }
	    }
	    @Override
	    public void setMobileUuid( String mobileUuid )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("mobile_uuid");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("mobile_uuid",mobileUuid);			
	        }
	    }
	    @Override
	    public void setOpEntrustWay( String opEntrustWay )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("op_entrust_way");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("op_entrust_way",opEntrustWay);			
	        }
	    }
	    @Override
	    public void setOpStation( String opStation )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("op_station");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("op_station",opStation);			
	        }
	    }
	    /**
	     * The password goes into the dataset through the same updateString call as every other
	     * field, with no separate handling in this class.
	     */
	    @Override
	    public void setPassword( String password )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("password");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("password",password);			
	        }
	    }
	    @Override
	    public void setVersion( String version )
	    {
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("version");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("version",version);			
	        }
	    }


		/**
		 * Reads bank_no from the dataset, or "" when there is none. The matching setter is the
		 * method named bank_no just below.
		 */
		public String getBankNo()   { if(dataset != null) return this.dataset.getString("bank_no"); return ""; }
		public void bank_no( String  bank_no)
		{
	    	// Sets bank_no with the same steps as the setters above: add the column, append a row
	    	// if the dataset is empty, then update the value.
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("bank_no");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("bank_no",bank_no);			
	        }
		}
		/**
		 * 资金帐号
		 */
		@Override
		public String getFundAccount()   { if(dataset != null) return this.dataset.getString("fund_account"); return ""; }
		/**
		 * 资金帐号
		 */
		@Override
		public void setFundAccount( String  fund_account)
		{
	    	// Writes fund_account into the request row, replacing the parent's setter with the
	    	// same add-column and append-if-empty steps.
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("fund_account");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("fund_account",fund_account);			
	        }
		}
		/**
		 * 币种
		 */
		public String getMoneyType()   { if(dataset != null) return this.dataset.getString("money_type"); return ""; }
		/**
		 * 币种
		 */
		public void money_type( String  money_type)
		{
	    	// Same steps for money_type. On this packet the setter for this column is the method
	    	// named money_type.
	    	if (this.dataset != null)
	        {
	        	this.dataset.addColumn("money_type");
	        	if(this.dataset.getRowCount() == 0)
	        		this.dataset.appendRow();
	        	this.dataset.updateString("money_type",money_type);			
	        }
		}
		/**
		 * 银行账号
		 */
		public String getBankAccount()   { if(dataset != null) return this.dataset.getString("bank_account"); return ""; }
		/**
		 * 银行名称
		 */
		public String getBankName()   { if(dataset != null) return this.dataset.getString("bank_name"); return ""; }
		/**
		 * These reply getters, like the documented ones around them, fall back to "" when the
		 * dataset is null.
		 */
		public String getBankPasswordRequire()   { if(dataset != null) return this.dataset.getString("bank_password_require"); return ""; }
		public String getBkaccountRegflag()   { if(dataset != null) return this.dataset.getString("bkaccount_regflag"); return ""; }
		/**
		 * 银行账号权限
		 */
		public String getBkaccountRights()   { if(dataset != null) return this.dataset.getString("bkaccount_rights"); return ""; }
		/**
		 * 银行账号状态
		 */
		public String getBkaccountStatus()   { if(dataset != null) return this.dataset.getString("bkaccount_status"); return ""; }
		/**
		 * 主帐号标志
		 */
		public String getMainFlag()   { if(dataset != null) return this.dataset.getString("main_flag"); return ""; }
		/**
		 * main_flag_name and showpassword are read as strings in exactly the same way as the other
		 * reply columns.
		 */
		public String getMainFlagName()   { if(dataset != null) return this.dataset.getString("main_flag_name"); return ""; }
		public String getShowpassword()   { if(dataset != null) return this.dataset.getString("showpassword"); return ""; }

}
