/*
 * Builds the request for a block-trade historical entrust query and reads the reply fields, all
 * through the dataset inherited from TradePacket. Both constructors bind the packet to
 * functionId19 (411), one for a new request and one for a received byte buffer. Each setter adds
 * its named column, appends a first row when the dataset has no rows, then writes the string
 * value. Whichever setter runs first creates that row and the others skip appendRow, so the
 * setters can be called in any order. Each getter reads one named column as a string and returns
 * an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易历史委托查询
 */
public class BlockTradeHisEntrustQuery extends TradePacket {

    /**
     * 大宗交易历史委托查询功能号
     */
    
    public static final int functionId19 =411;

    /**
     * Wraps a received buffer; Java requires super(buff) to run first, so the function id is set
     * to functionId19 only after the superclass has handled the buffer.
     */
    public BlockTradeHisEntrustQuery(byte[] buff) {
        super(buff);
        setFunctionId(functionId19);
    }

    /**
     * Creates an empty request whose function id is given to the superclass at construction; the
     * setters below then fill the dataset when it is non-null.
     */
    public BlockTradeHisEntrustQuery() {
        super(functionId19);
    }

    /**
     * 开始日期:用户设置大宗交易历史委托查询的开始日期
     */
    public void setBeginDate(String begin_date){
		// With a null dataset the whole body is skipped, so begin_date is not recorded and no
		// exception is raised.
		if (this.dataset != null) {
				// The column is added before any row is appended or written, so the write below
				// names a column that has already been declared.
				this.dataset.addColumn("begin_date");
				// Example: on a new request with 0 rows this appends the first row; a later
				// setEndDate then sees a row count of 1 and skips appendRow.
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// No format or null check is done on begin_date before the write.
				this.dataset.updateString("begin_date",begin_date);
		 }
	}
    

    /**
     * 结束日期:用户设置大宗交易历史委托查询的结束日期
     */
    public void setEndDate(String end_date){
		// Same null guard as setBeginDate; with no dataset end_date is dropped.
		if (this.dataset != null) {
				this.dataset.addColumn("end_date");
				// Calling this before setBeginDate also works, because whichever setter runs first
				// appends the row.
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// Nothing here compares end_date with begin_date.
				this.dataset.updateString("end_date",end_date);
		 }
	}
    

    /**
     * 委托类型:用户设置查询的大宗交易委托的委托类型
     */
    public void setOrderType(String order_type){
		if (this.dataset != null) {
				// Writes column order_type; getEntrustType reads a different column, entrust_type.
				this.dataset.addColumn("order_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("order_type",order_type);
		 }
	}
    
    /**
     * 交易市场:用户设置要查询的股东号所属的交易市场
     */
    @Override
    public void setExchangeType(String exchange_type){
		// Overrides the TradePacket setter, so a call on this packet stores exchange_type in its
		// dataset using the same add-column, ensure-row, write steps.
		if (this.dataset != null) {
				this.dataset.addColumn("exchange_type");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("exchange_type",exchange_type);
		 }
	}
    
    /**
     * 要求笔数：用户设置大宗交易历史委托查询的要求笔数
     */
    public void setRequestNum(String request_num){
		// Same null guard and column-then-row order as the other setters.
		if (this.dataset != null) {
				this.dataset.addColumn("request_num");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// request_num is a String, so a count such as 50 is passed as "50"; nothing here
				// parses or bounds it.
				this.dataset.updateString("request_num",request_num);
		 }
	}
    
    /**
     * 证券代码：用户设置大宗交易历史委托查询的证券代码
     */
    public void setStockCode(String stock_code){
		// stock_code is the same column getStockCode reads from a reply.
		if (this.dataset != null) {
				this.dataset.addColumn("stock_code");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("stock_code",stock_code);
		 }
	}

    /** 股东代码:用户设置要查询的大宗交易委托的股东代码
     */
    public void setStockAccount(String stock_account){
		// stock_account is the same column getStockAccount reads.
		if (this.dataset != null) {
				this.dataset.addColumn("stock_account");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("stock_account",stock_account);
		 }
	}
    
    /** 委托方向：用户设置要查询的大宗交易委托的买卖方向
     */
    public void setEntrustBs(String entrust_bs){
		// entrust_bs is the same column getEntrustBs reads.
		if (this.dataset != null) {
				this.dataset.addColumn("entrust_bs");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				this.dataset.updateString("entrust_bs",entrust_bs);
		 }
	}
    
    /**
     *原始委托：用户设置大宗交易历史委托查询的原始委托
     */
    public void setEntrustNo(String entrust_No){
		// Same guard and ensure-row steps as the other setters.
		if (this.dataset != null) {
				this.dataset.addColumn("entrust_no");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// The parameter is named entrust_No, but the column written is lowercase
				// entrust_no, the one getEntrustNo reads.
				this.dataset.updateString("entrust_no",entrust_No);
		 }
	}
    
    /**
     * 定位串：用户设置大宗交易历史委托查询的定位串
     */
    public void setPositionStr(String position_str){
		// Same guard and ensure-row steps as the other setters.
		if (this.dataset != null) {
				this.dataset.addColumn("position_str");
				if(this.dataset.getRowCount()==0){
					this.dataset.appendRow();
				}
				// Writes the position_str column, the same one getPositionStr reads from a reply.
				this.dataset.updateString("position_str",position_str);
		 }
	}

    /** 发起日期 */
    public String getInitDate(){
		// Each getter checks for a dataset before reading, so it never dereferences a null
		// dataset.
		if (this.dataset != null) {
				// Returns whatever getString yields for init_date; this class adds nothing on top
				// of it.
				return this.dataset.getString("init_date");
		 } else {
				// An empty string, not null, is what a caller gets here when there is no dataset.
				return "" ;
		 }
	}
    /** 原始委托 */
    public String getEntrustNo(){
		if (this.dataset != null) {
				// Reads entrust_no, the column setEntrustNo writes.
				return this.dataset.getString("entrust_no");
		 } else {
				return "" ;
		 }
	}
    /** 撤单标志 */
    public String getCancelFlag(){
		if (this.dataset != null) {
				// cancel_flag comes back as a raw string; nothing in this class interprets its
				// values.
				return this.dataset.getString("cancel_flag");
		 } else {
				return "" ;
		 }
	}
    /** 委托途径 */
    public String getEntrustWay(){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_way");
		 } else {
				return "" ;
		 }
	}
    /** 委托方式名称 */
    public String  getEntrustWayName (){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_way_name");
		 } else {
				return "" ;
		 }
	}
    /** 委托日期 */
    public String  getEntrustDate (){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_date");
		 } else {
				return "" ;
		 }
	}
    /** 委托时间 */
    public String  getEntrustTime (){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_time");
		 } else {
				return "" ;
		 }
	}
    /** 营业部代码 */
    public String  getBranchNo (){
		if (this.dataset != null) {
				return this.dataset.getString("branch_no");
		 } else {
				return "" ;
		 }
	}
    /** 资金账号 */
    @Override
    public String  getFundAccount (){
		// Overrides the TradePacket getter so the account is read from this dataset's fund_account
		// column; this class has no matching setter.
		if (this.dataset != null) {
				return this.dataset.getString("fund_account");
		 } else {
				return "" ;
		 }
	}
    /** 交易市场 */
    public String  getExchangeType (){
		// Reads exchange_type, the column setExchangeType writes.
		if (this.dataset != null) {
				return this.dataset.getString("exchange_type");
		 } else {
				return "" ;
		 }
	}
    /** 股东代码 */
    public String  getStockAccount (){
		// Reads stock_account, the column setStockAccount writes.
		if (this.dataset != null) {
				return this.dataset.getString("stock_account");
		 } else {
				return "" ;
		 }
	}
    /** 股票代码 */
    public String  getStockCode (){
		// Reads stock_code, the column setStockCode writes.
		if (this.dataset != null) {
				return this.dataset.getString("stock_code");
		 } else {
				return "" ;
		 }
	}
    /** 股票名称 */
    public String  getStockName (){
		if (this.dataset != null) {
				return this.dataset.getString("stock_name");
		 } else {
				return "" ;
		 }
	}
    /** 委托类别 */
    public String  getEntrustType (){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_type");
		 } else {
				return "" ;
		 }
	}
    /** 委托类别中文名称 */
    public String  getTypeName (){
		if (this.dataset != null) {
				return this.dataset.getString("type_name");
		 } else {
				return "" ;
		 }
	}
    /** 挂单类别中文名称 */
    public String  getPropName (){
		if (this.dataset != null) {
				return this.dataset.getString("prop_name");
		 } else {
				return "" ;
		 }
	}
    /** 委托方向 */
    public String  getEntrustBs (){
		// Reads entrust_bs, the column setEntrustBs writes.
		if (this.dataset != null) {
				return this.dataset.getString("entrust_bs");
		 } else {
				return "" ;
		 }
	}
    /** 买卖方向中文名称 */
    public String  getBsName (){
		if (this.dataset != null) {
				return this.dataset.getString("bs_name");
		 } else {
				return "" ;
		 }
	}
    /** 委托价格 */
    public String  getEntrustPrice (){
		// Prices come back as strings; a caller doing new BigDecimal(getEntrustPrice()) gets a
		// NumberFormatException on the empty string returned when there is no dataset.
		if (this.dataset != null) {
				return this.dataset.getString("entrust_price");
		 } else {
				return "" ;
		 }
	}
    /** 委托数量 */
    public String  getEntrustAmount (){
		// Amounts are strings too, so the same empty-string case applies before any numeric
		// conversion.
		if (this.dataset != null) {
				return this.dataset.getString("entrust_amount");
		 } else {
				return "" ;
		 }
	}
    /** 成交数量 */
    public String  getBusinessAmount (){
		if (this.dataset != null) {
				return this.dataset.getString("business_amount");
		 } else {
				return "" ;
		 }
	}
    /** 成交均价 */
    public String  getBusinessPrice (){
		if (this.dataset != null) {
				return this.dataset.getString("business_price");
		 } else {
				return "" ;
		 }
	}
    /** 成交金额 */
    public String  getBusinessBalance (){
		// business_balance is returned as stored; it is not recomputed from business_amount and
		// business_price.
		if (this.dataset != null) {
				return this.dataset.getString("business_balance");
		 } else {
				return "" ;
		 }
	}
    /** 委托状态 */
    public String  getEntrustStatus (){
		if (this.dataset != null) {
				return this.dataset.getString("entrust_status");
		 } else {
				return "" ;
		 }
	}
    /** 状态中文名称 */
    public String  getStatusName (){
		if (this.dataset != null) {
				return this.dataset.getString("status_name");
		 } else {
				return "" ;
		 }
	}
    /** 联系人 */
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
    /** 转让席位代码 */
    public String  getPropSeatNo (){
		if (this.dataset != null) {
				return this.dataset.getString("prop_seat_no");
		 } else {
				return "" ;
		 }
	}
    /** 撤单数量 */
    public String  getWithdrawAmount (){
		// withdraw_amount is a string like the other amounts.
		if (this.dataset != null) {
				return this.dataset.getString("withdraw_amount");
		 } else {
				return "" ;
		 }
	}
    /** 错误代号 */
    public String  getErrorNo11 (){
		// The method name ends in 11, but the column it reads is error_no.
		if (this.dataset != null) {
				return this.dataset.getString("error_no");
		 } else {
				return "" ;
		 }
	}
    /** 错误信息 */
    @Override
    public String  getErrorInfo (){
		// Overrides the TradePacket getter so the error text comes from this dataset's error_info
		// column.
		if (this.dataset != null) {
				return this.dataset.getString("error_info");
		 } else {
				return "" ;
		 }
	}
    /** 降量申报标志 */
    public String  getReduceReportFlag (){
		if (this.dataset != null) {
				return this.dataset.getString("reduce_report_flag");
		 } else {
				return "" ;
		 }
	}
    /** 确定标志 */
    public String  getConfirmFlag (){
		if (this.dataset != null) {
				return this.dataset.getString("confirm_flag");
		 } else {
				return "" ;
		 }
	}
    /** 定位串 */
    public String  getPositionStr (){
		// Reads position_str, the column setPositionStr writes.
		if (this.dataset != null) {
				return this.dataset.getString("position_str");
		 } else {
				return "" ;
		 }
	}

}
