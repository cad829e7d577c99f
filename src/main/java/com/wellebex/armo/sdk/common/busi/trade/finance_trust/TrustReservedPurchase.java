/*
 * Builds and reads the packet for function 8111. Setters write the amount, product code, TA number
 * and trust account into the inherited dataset, and getters read back init_date, serial_no and
 * trust_fare. One constructor wraps a received byte buffer, and the other starts a fresh packet
 * tagged with FUNCTION_ID.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金认购
 *         下单接口</br>
 */
public class TrustReservedPurchase extends TradePacket {
	/**功能号*/
	public static final int FUNCTION_ID =8111;

	/**
	 * 功能：构造器
	 * 
	 * @param buff
	 */
	public TrustReservedPurchase(byte[] buff) {
		super(buff);
		// Runs after super(buff), so the id is applied once the parent has built the packet from
		// the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 功能：构造器
	 */
	public TrustReservedPurchase() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 方法名 setEntrustBalance
	 * 注释 设置认购金额
	 */   
	public void setEntrustBalance(String entrust_balance){
		if(dataset != null){
			dataset.addColumn("entrust_balance");
			// Adding a column stores no value. The first setter call appends a row for
			// updateString to write into, and later calls skip this because the count is then
			// non-zero.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_balance",entrust_balance);
		}
	}

	/**
	 * 方法名 setProdCode
	 * 注释 设置产品代码
	 */   
	public void setProdCode(String prod_code){
		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("prod_code",prod_code);
		}
	}

	/**
	 * 方法名 setProdtaNo
	 * 注释 设置产品TA编号
	 */   
	public void setProdtaNo(String prodta_no){
		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("prodta_no",prodta_no);
		}
	}

	/**
	 * 方法名 setTrustAccount
	 * 注释 设置理财账号
	 */   
	public void setTrustAccount(String trust_account){
		if(dataset != null){
			dataset.addColumn("trust_account");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("trust_account",trust_account);
		}
	}

	
	/**
	 * 方法名 getInitDate
	 * 注释 返回委托日期
	 */   
	public String getInitDate(){
		if(dataset != null){
			return dataset.getString("init_date");
		}
		// With no dataset, each getter returns an empty string rather than null.
		return "";
	}
	
	/**
	 * 方法名 getSerialNo
	 * 注释 返回条目号
	 */   
	public String getSerialNo(){
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	}
	
	/**
	 * 方法名 getTrustFare
	 * 注释 返回预期返款金额
	 */   
	public String getTrustFare(){
		if(dataset != null){
			return dataset.getString("trust_fare");
		}
		return "";
	}
}
