/*
 * Builds a historical query of cultural precious-metal fund transfers, bound to functionId24
 * (28389), and reads each transfer's fields from the reply. The setters supply the date range,
 * transfer direction, page size and position string. Each one adds its column, appends a first row
 * when none exists, then writes its value. The getters read bank, status, date, amount, position
 * and serial columns as strings, or "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 文化贵金属出入金历史查询
 */
public class CulturalGoldTransHistroyQuery extends TradePacket {

    /**
     * 文化贵金属出入金历史查询功能号
     */
    
    public static final int functionId24 =28389;

    /**
     * super(buff) has to come first, so functionId24 is set afterwards.
     */
    public CulturalGoldTransHistroyQuery(byte[] buff) {
        super(buff);
        setFunctionId(functionId24);
    }

    public CulturalGoldTransHistroyQuery() {
        super(functionId24);
    }

    /**  
     * 终止日期:用户设置出入金流水历史查询的结束日期
     */
    public void setEndDate(String end_date){
		// With a null dataset end_date is dropped.
		if (this.dataset != null) {
				this.dataset.addColumn("end_date");
				// Whichever setter runs first appends the row, so the call order does not matter.
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("end_date",end_date);
		 }
	}
    
    /** 定位串:用户设置出入金流水查询的定位串
     */
    public void setPositionStr(String position_str){
		if (this.dataset != null) {
				this.dataset.addColumn("position_str");
				// Same ensure-row step: 0 rows leads to one append, and any later count skips it.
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
				// request_num is text, for example "100"; nothing here parses or bounds it.
				this.dataset.updateString("request_num",request_num);
		 }
	}
    
    /**
     * 起始日期:用户设置出入金流水历史查询的开始日期
     */
    public void setStartDate(String start_date){
		// This query's start column is start_date, while BlockTradeHisEntrustQuery uses
		// begin_date.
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
		// trans_type is written unchanged, with no check on its value.
		if (this.dataset != null) {
				this.dataset.addColumn("trans_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("trans_type",trans_type);
		 }
	}

    /** 银行账户 */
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
		// The status is returned as a raw string and is not interpreted here.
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
		// The amount is a string; convert it only after checking for "".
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
