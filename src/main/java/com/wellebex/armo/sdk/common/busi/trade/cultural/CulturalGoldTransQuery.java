/*
 * Builds a query of cultural precious-metal fund transfer records bound to functionId26 (28603),
 * with the same request and reply columns as CulturalGoldTransHistroyQuery; only the function id
 * differs. Each setter adds its column, appends a first row when there are none, then writes its
 * value. Each getter returns one column or "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *  文化贵金属出入金流水查询
 */
public class CulturalGoldTransQuery extends TradePacket {

    /**
     * 文化贵金属出入金流水查询功能号
     */
    
    public static final int functionId26 =28603;

    /**
     * super(buff) comes first, and then functionId26 is set.
     */
    public CulturalGoldTransQuery(byte[] buff) {
        super(buff);
        setFunctionId(functionId26);
    }

    public CulturalGoldTransQuery() {
        super(functionId26);
    }

    /**  
     * 终止日期:用户设置出入金流水查询的结束日期
     */
    public void setEndDate(String end_date){
		// With a null dataset end_date is dropped.
		if (this.dataset != null) {
				this.dataset.addColumn("end_date");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("end_date",end_date);
		 }
	}
    
    /** 定位串:用户设置出入金流水查询的定位串
     */
    public void setPositionStr(String position_str){
		// Whichever setter runs first appends the row; the rest reuse it.
		if (this.dataset != null) {
				this.dataset.addColumn("position_str");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("position_str",position_str);
		 }
	}
    
    /** 要求笔数:用户设置出入金流水查询的要求返回的笔数
     */
    public void setRequestNum(String request_num){
		if (this.dataset != null) {
				this.dataset.addColumn("request_num");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// request_num is text; for example "50" is written as is.
				this.dataset.updateString("request_num",request_num);
		 }
	}
    
    /**
     * 起始日期:用户设置出入金流水查询的开始日期
     */
    public void setStartDate(String start_date){
		// The start column here is start_date, not begin_date.
		if (this.dataset != null) {
				this.dataset.addColumn("start_date");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("start_date",start_date);
		 }
	}
    
    /**
     * 交易方向: 用户设置出入金流水查询的交易方向
     */
    public void setTransType(String trans_type){
		// trans_type is written unchanged.
		if (this.dataset != null) {
				this.dataset.addColumn("trans_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("trans_type",trans_type);
		 }
	}

    /** 银行账号 */
    public String getBankAccount(){
		if (this.dataset != null) {
				return this.dataset.getString("bank_account");
		 } else {
				return "" ;
		 }
	}
    /** 往来银行名称 */
    public String getBankName(){
		if (this.dataset != null) {
				return this.dataset.getString("bank_name");
		 } else {
				return "" ;
		 }
	}
    /** 往来银行代码 */
    public String getBankNo(){
		if (this.dataset != null) {
				return this.dataset.getString("bank_no");
		 } else {
				return "" ;
		 }
	}
    /** 出入金状态 */
    public String getInbktransStatus(){
		if (this.dataset != null) {
				return this.dataset.getString("inbktrans_status");
		 } else {
				return "" ;
		 }
	}
    /** 流水日期 */
    public String getInitDate(){
		if (this.dataset != null) {
				return this.dataset.getString("init_date");
		 } else {
				return "" ;
		 }
	}
    /** 发生金额 */
    public String getOccurBalance(){
		// The amount is a string, and it is "" when there is no dataset.
		if (this.dataset != null) {
				return this.dataset.getString("occur_balance");
		 } else {
				return "" ;
		 }
	}
    /** 定位串 */
    public String getPositionStr(){
		// Reads position_str, the column setPositionStr writes.
		if (this.dataset != null) {
				return this.dataset.getString("position_str");
		 } else {
				return "" ;
		 }
	}
    /** 流水号 */
    public String getSerialNo(){
		if (this.dataset != null) {
				return this.dataset.getString("serial_no");
		 } else {
				return "" ;
		 }
	}

}
