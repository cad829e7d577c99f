/*
 * Builds and reads packets for function 818561, a stock alert query. Setters fill user, stock,
 * market and the paging fields start and limit with the same add-column, append-first-row, update
 * pattern. Getters read user, stock, market, price limits, range and enable flags, and the limits,
 * range and flags have no setter here, so they come from whatever data the packet was created
 * with. Every getter returns "" when dataset is null or the value is null or empty, so a missing
 * value and an empty one look the same.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

/**
 * 盯住查询报文
 */
public class RemindQueryPacket extends MdbPacket{
	public static final int QUERY_FUNCTION_ID=818561;
	/**
	 * 初始化发送报文
	 */
	public RemindQueryPacket(byte[] data) 
	{
		super(data);
		// Parsed bytes keep their data, but the function id is set to 818561 whatever they held.
		this.setFunctionId(QUERY_FUNCTION_ID);
	}
	
	/**
	 * 初始化发送报文
	 */
	public RemindQueryPacket()
	{
		super(QUERY_FUNCTION_ID);
	}
	
	/**
	 * 设置推送用户ID
	 */
	public void setUserid(String userid)
	{
		if(dataset !=null)
		{
			dataset.addColumn("userid");
			if ( dataset.getRowCount()==0)
			{
				// Appending only when no row exists keeps the request at one row however many
				// setters run.
				dataset.appendRow();
			}
			dataset.updateString("userid", userid);
		}
	}

	/**
	 * 股票交易代码
	 */
	public void setStockCode(String stockCode)
	{
		if(dataset !=null)
		{
			dataset.addColumn("stock_code");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}
	
	/**
	 * 股票代码名称
	 */
	public void setStockName(String stockName)
	{
		if(dataset !=null)
		{
			dataset.addColumn("stock_name");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_name", stockName);
		}
	}
	/**
	 * 市场类型
	 * 1-上证所 2-深证所 3-中金所 4-上期所 5-大连所 6-郑州所
	 */
	public void setMarketType(String marketType)
	{
		if(dataset !=null)
		{
			dataset.addColumn("market_type");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("market_type", marketType);
		}
	}
	/**
	 * 设置起始行
	 */
	public void setStart(String start)
	{
		if(dataset !=null)
		{
			dataset.addColumn("start");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			// start and limit go out as text exactly as passed, with no check that they are
			// numeric or non-negative.
			dataset.updateString("start", start);
		}
	}
	
	/**
	 * 设置查询行数
	 */
	public void setLimit(String limit)
	{
		if(dataset !=null)
		{
			dataset.addColumn("limit");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("limit", limit);
		}
	}

	/**
	 * 获取推送用户ID
	 */
	public String getUserid()
	{
		if(dataset == null){
			return "";
		}
		// A null from getString becomes "" below, so this getter never returns null.
		String obj=dataset.getString("userid");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}
	
	/**
	 * 获取股票代码
	 */
	public String getStockCode()
	{
		if(dataset == null){
			return "";
		}
		String obj=dataset.getString("stock_code");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}

	/**
	 * 获取股票代码名称
	 */
	public String getStockName(){
		if(dataset == null){
			return "";
		}
		String obj=dataset.getString("stock_name");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}
	
	/**
	 * 获取市场类型
	 */
	public String getMarketType(){
		if(dataset == null){
			return "";
		}
		String obj=dataset.getString("market_type");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}
	
	
	/**
	 * 获取上限价格
	 */
	public String getUpPrice()
	{
		if(dataset == null){
			return "";
		}
		// up_price, down_price, ranges and the use_* flags have no setter in this class; their
		// values come from the data the packet was created with.
		String obj=dataset.getString("up_price");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}
	/**
	 * 获取下限价格
	 */
	public String getDownPrice()
	{
		if(dataset == null){
			return "";
		}
		String obj=dataset.getString("down_price");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}
	
	/**
	 * 获取涨幅
	 */
	public String getRanges()
	{
		if(dataset == null){
			return "";
		}
		String obj=dataset.getString("ranges");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}

	/**
	 * 获取上限启用标志
	 */
	public String getUseUpPrice()
	{
		if(dataset == null){
			return "";
		}
		String obj=dataset.getString("use_up_price");
		// "1" here (MdbConstansts.USE_FLAG_ENABLED) means the up_price limit is in use; "" cannot
		// tell a missing flag from an empty one.
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}

	/**
	 * 获取下限启用标志
	 */
	public String getUseDownPrice()
	{
		if(dataset == null){
			return "";
		}
		String obj=dataset.getString("use_down_price");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}
	
	/**
	 * 获取幅度启用标志
	 */
	public String getUseRanges()
	{
		if(dataset == null){
			return "";
		}
		// Same rule as the other getters: null dataset, null value and empty value all give "".
		String obj=dataset.getString("use_ranges");
		if(obj != null && obj.length() > 0){
			return obj;
		}
		else{
			return "";
		}
	}

}
