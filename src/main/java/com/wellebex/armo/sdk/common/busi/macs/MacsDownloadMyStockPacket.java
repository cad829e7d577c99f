package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 下载自选股 [k=227]</p>
 * 功能号：227
 */
public class MacsDownloadMyStockPacket  extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 227;

	/**
	 * Reply form. The id is set to 227 after the parent constructor has handled the bytes.
	 */
	public MacsDownloadMyStockPacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsDownloadMyStockPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 客户类型
	 * @param : String 
	 */
	public void setCustomerType(String customer_type) {
		// A row is appended only when none exists, so both request fields share one row. Nothing
		// happens without a dataset.
		if(this.dataset!=null) {
			dataset.addColumn("vc_customer_type");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_customer_type", customer_type);;
		}
	}

	/**
	 * 获取 客户号
	 * @return : String 
	 */
	public String getCustomerNo() {
		// Reads the same "vc_customer_no" column that setCustomerNo writes.
		return this.dataset!=null?dataset.getString("vc_customer_no"):"";
	}

	/**
	 * 设置 客户号
	 * @param : String 
	 */
	public void setCustomerNo(String customer_no) {
		if(this.dataset!=null) {
			dataset.addColumn("vc_customer_no");
			if(this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_customer_no", customer_no);;
		}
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

	/**
	 * 获取 总数量
	 * @return : long 
	 */
	public long getTotalCount() {
		// Returns 0 when there is no dataset.
		return this.dataset!=null?dataset.getLong("l_total_count"):0;
	}

	/**
	 * 获取 证券代码
	 * @return : String 
	 */
	public String getCode() {
		// Stock fields come from "vc_"-prefixed columns and are "" without a dataset.
		return this.dataset!=null?dataset.getString("vc_code"):"";
	}

	/**
	 * 获取 code_sort
	 * @return : String 
	 */
	public String getCodeSort() {
		return this.dataset!=null?dataset.getString("vc_code_sort"):"";
	}

	/**
	 * 获取 市场种类
	 * @return : String 
	 */
	public String getExchangeType() {
		return this.dataset!=null?dataset.getString("vc_exchange_type"):"";
	}

}
