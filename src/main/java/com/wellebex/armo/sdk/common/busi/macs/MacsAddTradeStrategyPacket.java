/*
 * Builds request 212 on MacsCommBiz and reads it back. Each field from code_type to trade_type has
 * a getter and a setter sharing the same column name, so a value set can be read again from the
 * same packet. Setters write into one row that the first setter appends, and getters fall back to
 * an empty string or 0 without a dataset. create_price has only a getter, and error_no and
 * error_info report the outcome.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 增加交易策略[k=212]</p>
 * 功能号：212
 */
public class MacsAddTradeStrategyPacket extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 212;

	public MacsAddTradeStrategyPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsAddTradeStrategyPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 获取 code_type
	 * @return : String 
	 */
	public String getCodeType() {
		return this.dataset!=null?dataset.getString("code_type"):"";
	}

	/**
	 * 设置 code_type
	 * @param : String 
	 */
	public void setCodeType(String code_type) {
		// addColumn runs on every call, before the row check, because the row may already have
		// been appended by a setter for another field. With no dataset the value is dropped
		// silently, without an exception.
		if(this.dataset!=null) {
			this.dataset.addColumn("code_type");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("code_type", code_type);
		}
	}

	/**
	 * 获取 rate
	 * @return : String 
	 */
	public String getRate() {
		return this.dataset!=null?dataset.getString("rate"):"";
	}

	/**
	 * 设置 rate
	 * @param : String 
	 */
	public void setRate(String rate) {
		if(this.dataset!=null) {
			this.dataset.addColumn("rate");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("rate", rate);
		}
	}

	/**
	 * 获取 stock_code
	 * @return : String 
	 */
	public String getStockCode() {
		return this.dataset!=null?dataset.getString("stock_code"):"";
	}

	/**
	 * 设置 stock_code
	 * @param : String 
	 */
	public void setStockCode(String stock_code) {
		if(this.dataset!=null) {
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * 获取 target_price
	 * @return : String 
	 */
	public String getTargetPrice() {
		return this.dataset!=null?dataset.getString("target_price"):"";
	}

	/**
	 * 设置 target_price
	 * @param : String 
	 */
	public void setTargetPrice(String target_price) {
		if(this.dataset!=null) {
			this.dataset.addColumn("target_price");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("target_price", target_price);
		}
	}

	/**
	 * 获取 trade_type
	 * @return : long 
	 */
	public long getTradeType() {
		// trade_type is the only numeric field: it is stored with updateLong and read with
		// getLong, and a missing dataset reads as 0.
		return this.dataset!=null?dataset.getLong("trade_type"):0;
	}

	/**
	 * 设置 trade_type
	 * @param : long 
	 */
	public void setTradeType(long trade_type) {
		if(this.dataset!=null) {
			this.dataset.addColumn("trade_type");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateLong("trade_type", trade_type);
		}
	}

	/**
	 * 获取 create_price
	 * @return : String 
	 */
	public String getCreatePrice() {
		// No setter exists for create_price in this class, so it can only be read from data the
		// packet already holds.
		return this.dataset!=null?dataset.getString("create_price"):"";
	}
	
	
	/**
	 * 错误信息
	 * @return : String
	 */
	@Override
	public String getErrorInfo(){
		return this.dataset!=null?dataset.getString("error_info"):"";
	}
	
	/**
	 * 错误编号
	 * @return : long
	 */
	public long getErrorNo(){
		return this.dataset!=null?dataset.getLong("error_no"):0;
	}
	
}
