/*
 * Carries a fund query under function 28380, using the dataset inherited from TradePacket for both
 * the request fields and the returned balances. Most setters override TradePacket methods to write
 * fixed column names, some CamelCase such as UserCode and UserParam1, others snake_case such as
 * fund_account. Each setter adds its column, appends a first row only if the dataset has none,
 * then stores the string. setImeiCode52 and setMoneyType are the two setters without @Override.
 * The getters read balance columns and return an empty string only when the dataset is missing;
 * otherwise they hand back whatever getString yields.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托效验通用之资金查询。
 */
public class TradePboxFundQuery extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int functionId115 = 28380;

	
	/**
	 * 构造一个<code>TradePacket</code>指定数据的内容
	 * 
	 * @param buffer
	 *            数据
	 */
	public TradePboxFundQuery(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), as Java requires; the packet built from the buffer is then
		// given 28380, the value of functionId115.
		this.setFunctionId(functionId115);
	}

	/**
	 * 构造一个<code>TradePacket</code>
	 */
	public TradePboxFundQuery() {
		// The id reaches the superclass directly, so no later setFunctionId call is needed.
		super(functionId115);
	}
		/**

	 * 设置对应字段的值
	
	 * @param userCode:委托效验用户标识
	
	 */

	@Override
	public void setUserCode(String usercode){

		// Overrides the TradePacket setter; with no dataset it does nothing and the user code is
		// silently dropped.
		if(this.dataset != null){
			// The column is spelled UserCode in CamelCase, unlike the snake_case columns later on;
			// renaming it changes which column carries the value.
			this.dataset.addColumn("UserCode");
			// Only the first setter on an empty dataset appends a row; every later setter finds a
			// row and just adds its column and value.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			// Stores the argument unchanged, without length or format checks.
			this.dataset.updateString("UserCode", usercode);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param sessionNo:委托效验连接会话号
	
	 */

	@Override
	public void setSessionNo(String sessionNO){

		if(this.dataset != null){
			// SessionNo is also CamelCase; like UserCode, it is written exactly as spelled here.
			this.dataset.addColumn("SessionNo");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("SessionNo", sessionNO);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param userParam1:客户入金资金信息tlv
	
	 */

	@Override
	public void setUserParam1(String userparam1){

		if(this.dataset != null){
			// UserParam1, UserParam2 and UserParam3 are filled by three independent setters, so
			// any of them may be left out of the dataset.
			this.dataset.addColumn("UserParam1");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam1", userparam1);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param userParam2:客户入金证券信息tlv
	
	 */

	@Override
	public void setUserParam2(String userparam2){

		if(this.dataset != null){
			this.dataset.addColumn("UserParam2");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam2", userparam2);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param userParam3:系统信息tlv
	
	 */

	@Override
	public void setUserParam3(String userparam3){

		if(this.dataset != null){
			this.dataset.addColumn("UserParam3");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam3", userparam3);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param branchNo:营业部代码
	
	 */

	@Override
	public void setBranchNo(String branchno){

		if(this.dataset != null){
			// From here on the column names are snake_case, such as branch_no.
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", branchno);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param clientId:当前登录用户id
	
	 */

	@Override
	public void setClientId(String clientid){

		if(this.dataset != null){
			// client_id is written as given; nothing here ties it to fund_account or branch_no.
			this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_id", clientid);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param clientVer:客户端版本号
	
	 */

	@Override
	public void setClientVer(String clientver){

		if(this.dataset != null){
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_ver", clientver);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param entrustSafety:委托参数加密串
	
	 */

	@Override
	public void setEntrustSafety(String entrustsafety){

		if(this.dataset != null){
			// The entrust_safety string is stored as passed; no encryption or encoding is done in
			// this method.
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", entrustsafety);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param fundAccount:资金账号
	
	 */

	@Override
	public void setFundAccount(String fundaccount){

		if(this.dataset != null){
			// Writes fund_account; this class declares no getter for it.
			this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", fundaccount);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param imeiCode:移动设备IMEI码
	
	 */

	public void setImeiCode52(String imeicode){

		// Unlike its neighbours this setter has no @Override, and it is reached only by the name
		// setImeiCode52.
		if(this.dataset != null){
			this.dataset.addColumn("imei_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("imei_code", imeicode);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param internalIp:内网地址
	
	 */

	@Override
	public void setInternalIp(String internalip){

		// Address values are written as strings with no format check.
		if(this.dataset != null){
			this.dataset.addColumn("internal_ip");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("internal_ip", internalip);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param macAddr:mac标识
	
	 */

	@Override
	public void setMacAddr(String macaddr){

		if(this.dataset != null){
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", macaddr);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param mobileUuid:移动设备唯一标识码
	
	 */

	@Override
	public void setMobileUuid(String mobileuuid){

		if(this.dataset != null){
			this.dataset.addColumn("mobile_uuid");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_uuid", mobileuuid);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param opEntrustWay:委托方式
	
	 */

	@Override
	public void setOpEntrustWay(String opentrustway){

		if(this.dataset != null){
			this.dataset.addColumn("op_entrust_way");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			// The entrust way value is stored as text, with no list of allowed values checked
			// here.
			this.dataset.updateString("op_entrust_way", opentrustway);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param opStation:站点地址
	
	 */

	@Override
	public void setOpStation(String opstation){

		if(this.dataset != null){
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", opstation);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param password:资金密码
	
	 */

	@Override
	public void setPassword(String password){

		if(this.dataset != null){
			// The password is stored in the dataset as given; this method does no masking or
			// encoding.
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", password);
		}
	}

	/**

	 * 设置对应字段的值
	
	 * @param version:委托版本号
	
	 */

	@Override
	public void setVersion(String version){

		if(this.dataset != null){
			// Writes the version column with the same null check and row rule as every setter in
			// this class.
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", version);
		}
	}
	
	/**
     * 获取对应字段的值
     
       * @return 币种
     
     */
    
    public String getMoneyType() {
	// Only a missing dataset maps to ""; the column value is returned exactly as getString gives
	// it, with no null or empty check, unlike the carbon packet getters.
	if(this.dataset != null){
	    return this.dataset.getString("money_type");
	}
	return "";
    }

    /**
     * 设置对应字段的值
     
     * @param moneyType:币种
     
     */
    
    public  void setMoneyType(String moneyType)
    {
	if(this.dataset != null)
	{
	    // money_type is both written here and read by getMoneyType, so the two share one column.
	    this.dataset.addColumn("money_type");
	    if(this.dataset.getRowCount() == 0)
	    {
	        this.dataset.appendRow();
	    }
	    this.dataset.updateString("money_type", moneyType);
	}
    }
    
    /**
     * 获取对应字段的值
     
       * @return 资产总值
     
     */
    
    public String getAssetBalance() {
	if(this.dataset != null){
	    // Balances come back as text; nothing here parses them or turns a blank into zero.
	    return this.dataset.getString("asset_balance");
	}
	return "";
    }

    /**
     * 获取对应字段的值
     
       * @return 资金本金余额
     
     */
    
    public String getCurrentBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("current_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 可用余额
     
     */
    
    public String getEnableBalance() {
	if(this.dataset != null){
	    // Same unfiltered read as the other getters, here for enable_balance.
	    return this.dataset.getString("enable_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 可取余额
     
     */
    
    public String getFetchBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("fetch_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 已提取金额
     
     */
    
    public String getFetchCash() {
	if(this.dataset != null){
	    // fetch_cash is read separately from fetch_balance; the two are distinct columns.
	    return this.dataset.getString("fetch_cash");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 资金余额
     
     */
    
    public String getFundBalance() {
	// fund_balance is read independently of current_balance and enable_balance; no getter here
	// derives one from another.
	if(this.dataset != null){
	    return this.dataset.getString("fund_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 利息
     
     */
    
    public String getInterest() {
	if(this.dataset != null){
	    return this.dataset.getString("interest");
	}
	return "";
    }

    /**
     * 获取对应字段的值
     
       * @return 证券市值
     
     */
    
    public String getMarketValue() {
	// market_value and opfund_market_value are separate columns, each returned unfiltered.
	if(this.dataset != null){
	    return this.dataset.getString("market_value");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return OP基金市值
     
     */
    
    public String getOpfundMarketValue() {
	if(this.dataset != null){
	    return this.dataset.getString("opfund_market_value");
	}
	return "";
    }

    /**
     * 获取对应字段的值
     
       * @return 留底利息
     
     */
    
    public String getPreInterest() {
	if(this.dataset != null){
	    return this.dataset.getString("pre_interest");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 期初余额
     
     */
    
    public String getBeginBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("begin_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 保证金余额
     
     */
    
    public String getForegiftBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("foregift_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 质押金额
     
     */
    
    public String getMortgageBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("mortgage_balance");
	}
	return "";
    }
    

    /**
     * 获取对应字段的值
     
       * @return 冻结金额
     
     */
    
    public String getFrozenBalance() {
	if(this.dataset != null){
	    // frozen_balance and unfrozen_balance come from separate columns; nothing here checks them
	    // against each other.
	    return this.dataset.getString("frozen_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 可解冻金额
     
     */
    
    public String getUnfrozenBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("unfrozen_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 昨日可取金额
     
     */
    
    public String getFetchBalanceOld() {
	if(this.dataset != null){
	    // fetch_balance_old is its own column, not derived from fetch_balance.
	    return this.dataset.getString("fetch_balance_old");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 买入金额
     
     */
    
    public String getEntrustBuyBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("entrust_buy_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 结算扣罚金
     
     */
    
    public String getIntegralBalance() {
	if(this.dataset != null){
	    return this.dataset.getString("integral_balance");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 罚息
     
     */
    
    public String getFineIntegral() {
	if(this.dataset != null){
	    return this.dataset.getString("fine_integral");
	}
	return "";
    }

    /**
     * 获取对应字段的值
     
       * @return 留底罚息
     
     */
    
    public String getPreFine() {
	if(this.dataset != null){
	    return this.dataset.getString("pre_fine");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 留底利息税
     
     */
    
    public String getPreInterestTax() {
	if(this.dataset != null){
	    return this.dataset.getString("pre_interest_tax");
	}
	return "";
    }
    
    /**
     * 获取对应字段的值
     
       * @return 汇总校正金额
     
     */
    
    public String getCorrectBalance() {
	if(this.dataset != null){
	    // correct_balance is returned as stored; nothing here sums or adjusts it.
	    return this.dataset.getString("correct_balance");
	}
	return "";
    }
    /**
     * 获取对应字段的值
     
       * @return 利率类别
     
     */
    
    public String getRateKind() {
	// The last getter follows the same rule: a missing dataset gives "", anything else passes
	// through.
	if(this.dataset != null){
	    return this.dataset.getString("rate_kind");
	}
	return "";
    }
}
