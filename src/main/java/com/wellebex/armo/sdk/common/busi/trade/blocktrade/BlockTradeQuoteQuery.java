/*
 * Builds the request for a block-trade quote query and reads the quote fields of the reply through
 * the dataset inherited from TradePacket. Both constructors bind the packet to functionId20
 * (6178). Each setter adds its column, appends a first row when the dataset has no rows, then
 * writes the value, so the setters can be called in any order. Each getter returns one named
 * column as a string, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易报价查询
 */
public class BlockTradeQuoteQuery extends TradePacket {

    /**
     * 大宗交易报价查询功能号
     */
    
    public static final int functionId20 =6178;

    /**
     * super(buff) must run first, so the function id is set to functionId20 only after the
     * superclass has handled the buffer.
     */
    public BlockTradeQuoteQuery(byte[] buff) {
        super(buff);
        setFunctionId(functionId20);
    }

    /**
     * Creates an empty request with functionId20 passed straight to the superclass.
     */
    public BlockTradeQuoteQuery() {
        super(functionId20);
    }

    /**  
     * 交易市场:用户设置要查询的股东号所属的交易市场
     */
    @Override
    public void setExchangeType(String exchange_type){
		// Overrides the TradePacket setter; with a null dataset the value is dropped.
		if (this.dataset != null) {
				this.dataset.addColumn("exchange_type");
				// Example: if this is the first setter called, the row count is 0 and one row is
				// appended; later setters see 1 and skip appendRow.
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("exchange_type",exchange_type);
		 }
	}
    
    /** 交易方向：用户设置大宗交易报价查询的交易方向
     */
    public void setCbptransType(String cbptrans_type){
		// cbptrans_type is the same column getCbptransType reads back.
		if (this.dataset != null) {
				this.dataset.addColumn("cbptrans_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("cbptrans_type",cbptrans_type);
		 }
	}
    
    /**
     * 交易序号:用户设置要查询的报价记录的交易序号
     */
    public void setCbpconferId(String cbpconfer_id){
		// cbpconfer_id is the same column getCbpconferId reads.
		if (this.dataset != null) {
				this.dataset.addColumn("cbpconfer_id");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("cbpconfer_id",cbpconfer_id);
		 }
	}
    
    /**
     * 记录状态：用户设置要查询的报价记录的状态
     */
    public void setRecordStatus(String record_status){
		// record_status is the same column getRecordStatus reads.
		if (this.dataset != null) {
				this.dataset.addColumn("record_status");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("record_status",record_status);
		 }
	}
    
    /**
     * 要求笔数：用户设置大宗交易报价查询的要求笔数
     */
    public void setRequestNum(String request_num){
		// request_num is passed as text, for example "20"; nothing here checks it.
		if (this.dataset != null) {
				this.dataset.addColumn("request_num");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("request_num",request_num);
		 }
	}
    
    /**
     * 证券代码：用户设置要查询的证券代码
     */
    public void setStockCode(String stock_code){
		// stock_code is the same column getStockCode reads.
		if (this.dataset != null) {
				this.dataset.addColumn("stock_code");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("stock_code",stock_code);
		 }
	}

    /** 竞价单编号 */
    public String getOrderNo(){
		// Every getter here uses the same shape: the column if a dataset exists, else "".
		if (this.dataset != null) {
				return this.dataset.getString("order_no");
		 } else {
				return "" ;
		 }
	}
    /** 席位号 */
    public String getSeatNo(){
		if (this.dataset != null) {
				return this.dataset.getString("seat_no");
		 } else {
				return "" ;
		 }
	}
    /** 交易方向编号 */
    public String getCbptransType(){
		// Reads cbptrans_type, the column setCbptransType writes.
		if (this.dataset != null) {
				return this.dataset.getString("cbptrans_type");
		 } else {
				return "" ;
		 }
	}
    /** 交易方向 */
    public String  getTypeName (){
		if (this.dataset != null) {
				return this.dataset.getString("type_name");
		 } else {
				return "" ;
		 }
	}
    /** 交易市场 */
    public String  getExchangeType (){
		if (this.dataset != null) {
				return this.dataset.getString("exchange_type");
		 } else {
				return "" ;
		 }
	}
    /** 证券代码 */
    public String  getStockCode (){
		if (this.dataset != null) {
				return this.dataset.getString("stock_code");
		 } else {
				return "" ;
		 }
	}
    /** 证券名称 */
    public String  getStockName (){
		if (this.dataset != null) {
				return this.dataset.getString("stock_name");
		 } else {
				return "" ;
		 }
	}
    /** 委托价格 */
    public String  getEntrustPrice (){
		// The price is a string; converting an empty result with new BigDecimal("") throws
		// NumberFormatException.
		if (this.dataset != null) {
				return this.dataset.getString("entrust_price");
		 } else {
				return "" ;
		 }
	}
    /** 委托数量 */
    public String  getEntrustAmount (){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_amount");
		 } else {
				return "" ;
		 }
	}
    /** 联系人名称 */
    public String  getRelationName (){
		if (this.dataset != null) {
				return this.dataset.getString("relation_name");
		 } else {
				return "" ;
		 }
	}
    /** 联系人电话 */
    public String  getRelationTel (){
		if (this.dataset != null) {
				return this.dataset.getString("relation_tel");
		 } else {
				return "" ;
		 }
	}
    /** 交易序号 */
    public String  getCbpconferId (){
		// Reads cbpconfer_id, the column setCbpconferId writes.
		if (this.dataset != null) {
				return this.dataset.getString("cbpconfer_id");
		 } else {
				return "" ;
		 }
	}
    /** 申报时刻 */
    public String  getReportTime (){
		if (this.dataset != null) {
				return this.dataset.getString("report_time");
		 } else {
				return "" ;
		 }
	}
    /** 要约属性 */
    public String  getEntrustProp (){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_prop");
		 } else {
				return "" ;
		 }
	}
    /** 申报编号 */
    public String  getReportNo (){
		if (this.dataset != null) {
				return this.dataset.getString("report_no");
		 } else {
				return "" ;
		 }
	}
    /** 申报日期 */
    public String  getReportDate (){
		if (this.dataset != null) {
				return this.dataset.getString("report_date");
		 } else {
				return "" ;
		 }
	}
    /** 流水号 */
    public String  getSerialNo (){
		if (this.dataset != null) {
				return this.dataset.getString("serial_no");
		 } else {
				return "" ;
		 }
	}
    /** 撤单编号 */
    public String  getWithdrawNo (){
		if (this.dataset != null) {
				return this.dataset.getString("withdraw_no");
		 } else {
				return "" ;
		 }
	}
    /** 清算机构 */
    public String  getClearOrgan (){
		if (this.dataset != null) {
				return this.dataset.getString("clear_organ");
		 } else {
				return "" ;
		 }
	}
    /** 参考费率 */
    public String  getReferenceRate (){
		if (this.dataset != null) {
				return this.dataset.getString("reference_rate");
		 } else {
				return "" ;
		 }
	}
    /** 记录状态 */
    public String  getRecordStatus (){
		// Reads record_status, the column setRecordStatus writes.
		if (this.dataset != null) {
				return this.dataset.getString("record_status");
		 } else {
				return "" ;
		 }
	}
    /** 备注 */
    public String  getRemark (){
		if (this.dataset != null) {
				return this.dataset.getString("remark");
		 } else {
				return "" ;
		 }
	}
    /** 定位串 */
    public String  getPositionStr (){
		// Reads position_str; this class has no setter for that column.
		if (this.dataset != null) {
				return this.dataset.getString("position_str");
		 } else {
				return "" ;
		 }
	}

}
