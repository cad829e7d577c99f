/*
 * Sends a product ID and kind and reads back the product's keyword and remark columns, using the
 * inherited table. The first setter called on an empty table appends the single row and later
 * setters fill it. With a null table, setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.product;

/**
 * 产品关键字和备注信息
 */
public class OtherProductPacket extends ProductPacket{

	public final static int FUNCTION_ID = 729003;
	
	/**
	 * 产品关键字和备注信息构造方法
	 */
	public OtherProductPacket(byte[] b) {
		// The function id is set after the superclass has read the bytes.
		super(b);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 产品关键字和备注信息构造方法
	 */
	public OtherProductPacket() {
		super(FUNCTION_ID);
	}
		
   /**
    * 设置产品ID
    */
	public void setProdId(String ProdId){
		// A row is appended only while the table is empty, so setProdId and setProdKind, in either
		// order, share one row.
		if(table!=null){
			table.addColumn("prod_id");
			if(table.getRowCount()==0) table.appendRow();
			table.updateString("prod_id",ProdId);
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
    * 得到关键字
    */
	public String getKeyword(){
		if(table!=null)return table.getString("keyword");
		else return "";
	}                                       
	
	
   /**
    * 得到备注
    */
	public String getRemark(){
		if(table!=null)return table.getString("remark");
		else return "";
	}                                       
	
}
