/*
 * Builds a fund screening request and reads fields from its reply, all through the inherited
 * table. The setters write the query parameters (start position, record limit, product kind) and
 * the getters read reply columns by name. When table is null, setters do nothing and getters
 * return an empty string or 0, so no method here fails on a missing table.
 */
package com.wellebex.armo.sdk.common.busi.product;

/**
 * 基金筛选组件
 */
public class FundProductPacket extends ProductPacket{

	/**
	 * The no-argument constructor passes this to the superclass, and the byte-array constructor
	 * sets it explicitly, so both paths end with this function id.
	 */
	public final static int FUNCTION_ID = 720011;
	
	/**
	 * 基金筛选组件构造方法
	 */
	public FundProductPacket(byte[] b) {
		// The superclass handles the received bytes first and the function id is set afterwards,
		// so the packet holds FUNCTION_ID whatever the superclass read.
		super(b);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 基金筛选组件构造方法
	 */
	public FundProductPacket() {
		super(FUNCTION_ID);
	}
		
   /**
    * 设置本次查询返回的最大记录数
    */
	public void setLimit(long Limit){
		// Each setter adds its column, appends a row only while the table has none, then writes
		// the value. On an empty table, the first of setStart, setLimit or setProdKind creates the
		// row and the later ones write into it instead of adding more.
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
    * 得到收益率
    */
	public String getGain(){
		// Getters look up the column by name in the table; a null table gives "" rather than null.
		if(table!=null)return table.getString("gain");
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
    * 得到产品代码
    */
	public String getProdCode(){
		if(table!=null)return table.getString("prod_code");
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
    * 得到产品名称
    */
	public String getProdName(){
		if(table!=null)return table.getString("prod_name");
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
    * 得到产品风险等级
    */
	public long getProdRiskLevel(){
		// This is the only numeric getter in the class; it returns 0 for a null table, which a
		// caller cannot tell apart from a real level of 0.
		if(table!=null)return table.getLong("prod_risk_level");
		else return 0;
	}                                       
	
   /**
    * 得到产品类型
    */
	public String getProdType(){
		if(table!=null)return table.getString("prod_type");
		else return "";
	}                                       
	
   /**
    * 得到产品年收益率
    */
	public String getProdYearYieldRate(){
		if(table!=null)return table.getString("prod_year_yield_rate");
		else return "";
	}                                       
	
}
