/*
 * Builds an information query keyed by service number and stock code, and reads article fields
 * from the reply through the inherited table: title, author, source, keyword, send date and time,
 * file path, index number and attachment count. As in the other product packets, the first setter
 * called on an empty table appends the single row and later setters write into it. With a null
 * table, setters do nothing and getters return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.product;

/**
 * 资讯信息解析组件
 */
public class InfoProductPacket extends ProductPacket{

	/**
	 * Used by both constructors, so every instance ends up with this function id.
	 */
	public final static int FUNCTION_ID = 730010;
	
	/**
	 * 资讯信息解析组件构造方法
	 */
	public InfoProductPacket(byte[] b) {
		// The function id is set after the superclass has handled the bytes, so it is this class's
		// id whatever the bytes held.
		super(b);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 资讯信息解析组件构造方法
	 */
	public InfoProductPacket() {
		super(FUNCTION_ID);
	}
		
   /**
    * 设置服务编号
    */
	public void setServiceNo(long ServiceNo){
		// The service number is written here as a long and read back by getServiceNo from the same
		// service_no column.
		if(table!=null){
			table.addColumn("service_no");
			if(table.getRowCount()==0) table.appendRow();
			table.updateLong("service_no",ServiceNo);
		}
	}                                       
	
   /**
    * 设置个股代码
    */
	public void setStockCode(String StockCode){
		if(table!=null){
			table.addColumn("stock_code");
			if(table.getRowCount()==0) table.appendRow();
			table.updateString("stock_code",StockCode);
		}
	}                                       
	
	
   /**
    * 得到附件数
    */
	public long getAtattchNum(){
		// Numeric getters such as this one return 0 for a null table; the string getters return
		// "".
		if(table!=null)return table.getLong("atattch_num");
		else return 0;
	}                                       
	
	
   /**
    * 得到作者
    */
	public String getAuthor(){
		if(table!=null)return table.getString("author");
		else return "";
	}                                       
	
	
   /**
    * 得到文件保存路径名
    */
	public String getFilePath(){
		if(table!=null)return table.getString("file_path");
		else return "";
	}                                       
	
	
   /**
    * 得到文件索引号
    */
	public String getIndexNo(){
		if(table!=null)return table.getString("index_no");
		else return "";
	}                                       
	
	
   /**
    * 得到关键字
    */
	public String getKeyword(){
		if(table!=null)return table.getString("keyword");
		else return "";
	}                                       
	
	
   /**
    * 得到发送日期
    */
	public String getSendDate(){
		// The send date and time come back as strings, with no parsing here.
		if(table!=null)return table.getString("send_date");
		else return "";
	}                                       
	
	
   /**
    * 得到发送时间
    */
	public String getSendTime(){
		if(table!=null)return table.getString("send_time");
		else return "";
	}                                       
	
	
   /**
    * 得到服务编号
    */
	public long getServiceNo(){
		if(table!=null)return table.getLong("service_no");
		else return 0;
	}                                       
	
	
   /**
    * 得到信息来源
    */
	public String getSource(){
		if(table!=null)return table.getString("source");
		else return "";
	}                                       
	
	
   /**
    * 得到个股代码
    */
	public String getStockCode(){
		if(table!=null)return table.getString("stock_code");
		else return "";
	}                                       
	
	
   /**
    * 得到信息标题
    */
	public String getTitle(){
		if(table!=null)return table.getString("title");
		else return "";
	}                                       
	
}
