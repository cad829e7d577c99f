/*
 * Builds the request for function 8112 and reads its reply. Setters put allot_no, product code, TA
 * number and trust account into the inherited dataset, and getters read back init_date and
 * serial_no. The byte-array constructor wraps a received buffer and then sets FUNCTION_ID.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 预约认购撤消</br>
 */
public class TrustReservedPurchaseCancel extends TradePacket {
	/**功能号*/
	public static final int FUNCTION_ID =8112;

	/**
	 * 功能：构造器
	 * 
	 * @param buff
	 */
	public TrustReservedPurchaseCancel(byte[] buff) {
		super(buff);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 功能：构造器
	 */
	public TrustReservedPurchaseCancel() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 方法名 setAllotNo
	 * 注释 设置配号
	 */   
	public void setAllotNo(String allot_no){
		// When dataset is null, this setter does nothing, so the value is dropped without any
		// error.
		if(dataset != null){
			dataset.addColumn("allot_no");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("allot_no",allot_no);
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
		// An empty string, not null, is the fallback when there is no dataset.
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
}
