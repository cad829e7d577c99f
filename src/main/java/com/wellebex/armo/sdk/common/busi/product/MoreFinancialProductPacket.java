/*
 * Builds a screening query for wealth-management products and reads the matching product fields
 * from the reply through the inherited table. setStart, setLimit and setProdKind set the query
 * window and filter; the getters expose name, code, ID, net values, maximum profit rate, risk
 * level, setup and expiry dates, status, term, types and advisor. The first setter called on an
 * empty table appends the single row and later setters write into it. With a null table, setters
 * do nothing and getters return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.product;

/**
 * 理财产品筛选组件
 */
public class MoreFinancialProductPacket extends ProductPacket{

	/**
	 * Both constructors apply this id, through the superclass or through setFunctionId.
	 */
	public final static int FUNCTION_ID = 729001;
	
	/**
	 * 理财产品筛选组件构造方法
	 */
	public MoreFinancialProductPacket(byte[] b) {
		// The superclass handles the bytes first; the function id is set afterwards, so it holds
		// this class's value.
		super(b);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 理财产品筛选组件构造方法
	 */
	public MoreFinancialProductPacket() {
		super(FUNCTION_ID);
	}
		
   /**
    * 设置本次查询返回的最大记录数
    */
	public void setLimit(long Limit){
		// Only the first setter on an empty table appends a row. For example, setStart(0) then
		// setLimit(20) leaves one row holding both values, not two rows.
		if(table!=null){
			table.addColumn("limit");
			if(table.getRowCount()==0) table.appendRow();
			table.updateLong("limit",Limit);
		}
	}                                       
	
   /**
    * 设置产品分类
    */
	public void setProdKind(String ProdKind){
		if(table!=null){
			table.addColumn("prod_kind");
			if(table.getRowCount()==0) table.appendRow();
			table.updateString("prod_kind",ProdKind);
		}
	}                                       
	
   /**
    * 设置本次查询开始位置
    */
	public void setStart(long Start){
		if(table!=null){
			table.addColumn("start");
			if(table.getRowCount()==0) table.appendRow();
			table.updateLong("start",Start);
		}
	}                                       
	
	
   /**
    * 得到所属理财顾问
    */
	public String getAdvisorName(){
		if(table!=null)return table.getString("advisor_name");
		else return "";
	}                                       
	
	
   /**
    * 得到产品简称
    */
	public String getProdAbbrname(){
		if(table!=null)return table.getString("prod_abbrname");
		else return "";
	}                                       
	
	
   /**
    * 得到产品余额说明
    */
	public String getProdBalanceNote(){
		// The balance note and rates are returned as strings, exactly as the reply column holds
		// them, with no numeric conversion.
		if(table!=null)return table.getString("prod_balance_note");
		else return "";
	}                                       
	
	
   /**
    * 得到产品代码
    */
	public String getProdCode(){
		if(table!=null)return table.getString("prod_code");
		else return "";
	}                                       
	
	
   /**
    * 得到产品到期日
    */
	public String getProdExpireDate(){
		// Dates come back as raw strings; no format is checked or parsed here.
		if(table!=null)return table.getString("prod_expire_date");
		else return "";
	}                                       
	
	
   /**
    * 得到产品ID
    */
	public String getProdId(){
		if(table!=null)return table.getString("prod_id");
		else return "";
	}                                       
	
	
   /**
    * 得到产品分类
    */
	public String getProdKind(){
		if(table!=null)return table.getString("prod_kind");
		else return "";
	}                                       
	
	
   /**
    * 得到产品净值
    */
	public String getProdNav(){
		if(table!=null)return table.getString("prod_nav");
		else return "";
	}                                       
	
	
   /**
    * 得到产品累计净值
    */
	public String getProdNavTotal(){
		if(table!=null)return table.getString("prod_nav_total");
		else return "";
	}                                       
	
	
   /**
    * 得到最大收益
    */
	public String getProdProfitRateMax(){
		if(table!=null)return table.getString("prod_profit_rate_max");
		else return "";
	}                                       
	
	
   /**
    * 得到产品风险等级
    */
	public long getProdRiskLevel(){
		// The risk level is read as a long; a null table gives 0, which looks the same as a real
		// level of 0.
		if(table!=null)return table.getLong("prod_risk_level");
		else return 0;
	}                                       
	
	
   /**
    * 得到产品成立日
    */
	public String getProdSetupDate(){
		if(table!=null)return table.getString("prod_setup_date");
		else return "";
	}                                       
	
	
   /**
    * 得到产品当前状态
    */
	public String getProdStatus(){
		if(table!=null)return table.getString("prod_status");
		else return "";
	}                                       
	
	
   /**
    * 得到产品投资期限
    */
	public String getProdTerm(){
		if(table!=null)return table.getString("prod_term");
		else return "";
	}                                       
	
	
   /**
    * 得到产品类型
    */
	public String getProdType(){
		if(table!=null)return table.getString("prod_type");
		else return "";
	}                                       
	
	
   /**
    * 得到产品子类型
    */
	public String getProdType2(){
		// Reads the prod_type2 column, which is separate from the prod_type column that
		// getProdType reads.
		if(table!=null)return table.getString("prod_type2");
		else return "";
	}                                       
	
}
