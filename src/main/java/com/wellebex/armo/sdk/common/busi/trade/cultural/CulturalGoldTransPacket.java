/*
 * Builds a cultural precious-metal fund transfer request bound to functionId25 (28602) and reads
 * the op_remark and serial_no fields of the reply. The setters give bank account, bank code,
 * amount and direction; each adds its column, appends a first row when none exists, then writes
 * its value. The getters return "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化贵金属出入金
 */
public class CulturalGoldTransPacket extends TradePacket {

    /**
     * 文化贵金属出入金功能号
     */
    
    public static final int functionId25 =28602;

    /**
     * The function id is set after super(buff), which Java requires to come first.
     */
    public CulturalGoldTransPacket(byte[] buff) {
        super(buff);
        setFunctionId(functionId25);
    }

    public CulturalGoldTransPacket() {
        super(functionId25);
    }

    /**
     * 银行账号:用户设置出入金的银行账号
     */
    public void setBankAccount(String bank_account){
		// With a null dataset the account is dropped without error.
		if (this.dataset != null) {
				this.dataset.addColumn("bank_account");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("bank_account",bank_account);
		 }
	}
    
    
    /** 银行代码:用户设置出入金的银行代码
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
    
    /** 发生金额:用户设置出入金的金额
     */
    public void setOccurBalance(String occur_balance){
		// Same ensure-row steps; with a null dataset the amount is dropped.
		if (this.dataset != null) {
				this.dataset.addColumn("occur_balance");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// The amount is passed as text, for example "100.00"; nothing here validates its
				// sign or format.
				this.dataset.updateString("occur_balance",occur_balance);
		 }
	}
    
    /**
     * 交易方向:用户设置出入金的方向
     */
    public void setTransType(String trans_type){
		if (this.dataset != null) {
				this.dataset.addColumn("trans_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// trans_type is written unchanged.
				this.dataset.updateString("trans_type",trans_type);
		 }
	}

    /** 提示 */
    public String getOpRemark(){
		// Returns "" rather than reading when there is no dataset.
		if (this.dataset != null) {
				return this.dataset.getString("op_remark");
		 } else {
				return "" ;
		 }
	}
    /** 系统流水号 */
    public String getSerialNo(){
		if (this.dataset != null) {
				return this.dataset.getString("serial_no");
		 } else {
				return "" ;
		 }
	}

}
