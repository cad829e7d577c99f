/*
 * Builds a withdrawal request for a cultural precious-metal bank transfer, bound to functionId27
 * (28369), and reads the op_remark and serial_no fields of the reply. The setters give build_date
 * and serial_no_t, and each one adds its column, appends a first row when none exists, then writes
 * its value.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化贵金属银行出入金撤单
 */
public class CulturalGoldTransWithdraw extends TradePacket {

    /**
     * 文化贵金属银行出入金撤单功能号
     */
    
    public static final int functionId27 =28369;

    /**
     * The function id is set after super(buff), which Java requires to come first.
     */
    public CulturalGoldTransWithdraw(byte[] buff) {
        super(buff);
        setFunctionId(functionId27);
    }

    public CulturalGoldTransWithdraw() {
        super(functionId27);
    }

    /**
     * 对方系统日期: 用户设置出入金撤单的原日期
     */
    public void setBuildDate(String build_date){
		// With a null dataset build_date is dropped.
		if (this.dataset != null) {
				this.dataset.addColumn("build_date");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("build_date",build_date);
		 }
	}
    
    
    /** 对方流水号:用户设置出入金撤单的原流水号
     */
    public void setSerialNoT(String serial_No_T){
		// Same ensure-row steps: the first setter appends the row.
		if (this.dataset != null) {
				this.dataset.addColumn("serial_no_t");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// Writes column serial_no_t, which differs from the serial_no column getSerialNo
				// reads.
				this.dataset.updateString("serial_no_t",serial_No_T);
		 }
	}

    /** 提示 */
    public String getOpRemark(){
		if (this.dataset != null) {
				return this.dataset.getString("op_remark");
		 } else {
				return "" ;
		 }
	}
    /** 系统内流水号 */
    public String getSerialNo(){
		// Returns "" rather than reading when there is no dataset.
		if (this.dataset != null) {
				return this.dataset.getString("serial_no");
		 } else {
				return "" ;
		 }
	}

}
