/*
 * Builds a request that registers or changes a linked bank account for cultural precious-metal
 * trading, bound to functionId22 (28601), and reads the op_remark and serial_no fields of the
 * reply. Each setter adds its column, appends a first row when the dataset has none, then writes
 * its value, so bank_account, bank_no, money_type and remark can be set in any order. Each getter
 * returns "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化贵金属往来银行变更（备案）
 */
public class CulturalBankChangePacket extends TradePacket {

    /**
     * 文化贵金属往来银行变更（备案）功能号
     */
    
    public static final int functionId22 =28601;

    /**
     * The function id is set after super(buff), which Java requires to come first.
     */
    public CulturalBankChangePacket(byte[] buff) {
        super(buff);
        setFunctionId(functionId22);
    }

    public CulturalBankChangePacket() {
        super(functionId22);
    }

    /**
     * 银行账号:用户设置往来银行的银行账号
     */
    public void setBankAccount(String bank_account){
		// With a null dataset the account is dropped silently.
		if (this.dataset != null) {
				this.dataset.addColumn("bank_account");
				// Example: the first setter called sees 0 rows and appends one; the next sees 1
				// and appends nothing.
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("bank_account",bank_account);
		 }
	}
    
    
    /** 银行代码:用户设置往来银行的银行代码
     */
    public void setBankNo(String bank_no){
		if (this.dataset != null) {
				this.dataset.addColumn("bank_no");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("bank_no",bank_no);
		 }
	}
    
    /** 币种代码:用户设置银行账号的币种
     */
    public void setMoneyType(String money_type){
		if (this.dataset != null) {
				this.dataset.addColumn("money_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// money_type is written as given, with no check against the bank.
				this.dataset.updateString("money_type",money_type);
		 }
	}
    
    /**
     * 用户备注:用户设置的备注
     */
    public void setRemark(String remark){
		if (this.dataset != null) {
				this.dataset.addColumn("remark");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// The remark is written as given, including an empty string.
				this.dataset.updateString("remark",remark);
		 }
	}

    /** 提示 */
    public String getOpRemark(){
		// Reads op_remark; this class has no setter for it.
		if (this.dataset != null) {
				return this.dataset.getString("op_remark");
		 } else {
				return "" ;
		 }
	}
    /** 系统内流水号 */
    public String getSerialNo(){
		// Reads serial_no, a column this class does not set.
		if (this.dataset != null) {
				return this.dataset.getString("serial_no");
		 } else {
				return "" ;
		 }
	}

}
