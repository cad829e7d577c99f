/*
 * Reads the linked bank records for cultural precious-metal trading, with the packet bound to
 * functionId23 (28600). There are no setters, so a new request carries only its function id, and
 * each getter returns one column or "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化贵金属往来银行查询
 */
public class CulturalBankQuery extends TradePacket {

    /**
     * 文化贵金属往来银行查询功能号
     */
    
    public static final int functionId23 =28600;

    /**
     * The function id is set after super(buff), which Java requires to come first.
     */
    public CulturalBankQuery(byte[] buff) {
        super(buff);
        setFunctionId(functionId23);
    }

    public CulturalBankQuery() {
        super(functionId23);
    }

    /** 银行账户 */
    public String getBankAccount(){
		// Every getter here returns "" rather than reading when the dataset is null.
		if (this.dataset != null) {
				return this.dataset.getString("bank_account");
		 } else {
				return "" ;
		 }
	}
    /** 银行名称 */
    public String getBankName(){
		if (this.dataset != null) {
				return this.dataset.getString("bank_name");
		 } else {
				return "" ;
		 }
	}
    /** 银行编号 */
    public String getBankNo(){
		if (this.dataset != null) {
				return this.dataset.getString("bank_no");
		 } else {
				return "" ;
		 }
	}
    /** 备注 */
    public String getRemark(){
		if (this.dataset != null) {
				return this.dataset.getString("remark");
		 } else {
				return "" ;
		 }
	}

}
