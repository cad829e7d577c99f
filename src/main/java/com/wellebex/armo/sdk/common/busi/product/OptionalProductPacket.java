/*
 * Builds a request that names a client and a product by code and ID, and reads back the serial
 * number from the reply, using the inherited table. The first setter called on an empty table
 * appends the single row and later setters fill it. With a null table, setters do nothing and the
 * getter returns "".
 */
package com.wellebex.armo.sdk.common.busi.product;

/**
 * 自选产品组件
 */
public class OptionalProductPacket extends ProductPacket{

	public final static int FUNCTION_ID = 710123;
	
	/**
	 * 自选产品组件构造方法
	 */
	public OptionalProductPacket(byte[] b) {
		// The function id is set after the superclass has read the bytes.
		super(b);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 自选产品组件构造方法
	 */
	public OptionalProductPacket() {
		super(FUNCTION_ID);
	}
		
   /**
    * 设置客户编号
    */
	public void setClientId(String ClientId){
		// If the table already has a row, no row is appended and the value is written into the
		// existing one.
		if(table!=null){
			table.addColumn("client_id");
			if(table.getRowCount()==0) table.appendRow();
			table.updateString("client_id",ClientId);
		}
	}                                       
	
   /**
    * 设置产品代码
    */
	public void setProdCode(String ProdCode){
		if(table!=null){
			table.addColumn("prod_code");
			if(table.getRowCount()==0) table.appendRow();
			table.updateString("prod_code",ProdCode);
		}
	}                                       
	
   /**
    * 设置产品ID
    */
	public void setProdId(String ProdId){
		if(table!=null){
			table.addColumn("prod_id");
			if(table.getRowCount()==0) table.appendRow();
			table.updateString("prod_id",ProdId);
		}
	}                                       
	
	
   /**
    * 得到流水号
    */
	public String getSerialNo(){
		// This is the only reply field read here; a null table gives "".
		if(table!=null)return table.getString("serial_no");
		else return "";
	}                                       
	
}
