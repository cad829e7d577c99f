package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 商品代码查询[k=200]</p>
 * 功能号：200
 */
public class MacsCodeQuery extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 200;

	/**
	 * Reply form. The id is set to 200 after the parent constructor has handled the bytes.
	 */
	public MacsCodeQuery(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Request form for function 200.
	 */
	public MacsCodeQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 查询代码
	 * @param : String 
	 */
	public void setCode(String code) {
		// A row is appended only when the dataset is empty, so all five request fields land in one
		// row. Nothing is written without a dataset.
		if(this.dataset!=null) {
			this.dataset.addColumn("code");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("code", code);
		}
	}

	/**
	 * 设置 数量
	 * @param : int 
	 */
	public void setCount(int count) {
		// count, page_no and start_index are written as ints, while type is written as a long.
		if(this.dataset!=null) {
			this.dataset.addColumn("count");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateInt("count", count);
		}
	}

	/**
	 * 设置 页数
	 * @param : int 
	 */
	public void setPageNo(int page_no) {
		if(this.dataset!=null) {
			this.dataset.addColumn("page_no");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateInt("page_no", page_no);
		}
	}

	/**
	 * 设置 开始坐标
	 * @param : int 
	 */
	public void setStartIndex(int start_index) {
		if(this.dataset!=null) {
			this.dataset.addColumn("start_index");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateInt("start_index", start_index);
		}
	}

	/**
	 * 设置 市场类型
	 * @param : long 
	 */
	public void setType(long type) {
		// The market type goes into the "type" column. The reply's category is read from
		// "stock_type" instead.
		if(this.dataset!=null) {
			this.dataset.addColumn("type");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateLong("type", type);
		}
	}

	/**
	 * 获取 商品代码
	 * @return : String 
	 */
	public String getStockCode() {
		// Reply columns differ from the request columns. Each one returns "" without a dataset.
		return this.dataset!=null?dataset.getString("stock_code"):"";
	}

	/**
	 * 获取 商品key
	 * @return : String 
	 */
	public String getStockKey() {
		return this.dataset!=null?dataset.getString("stock_key"):"";
	}

	/**
	 * 获取 商品名称
	 * @return : String 
	 */
	public String getStockName() {
		return this.dataset!=null?dataset.getString("stock_name"):"";
	}

	/**
	 * 获取 商品命名拼音
	 * @return : String 
	 */
	public String getStockPy() {
		return this.dataset!=null?dataset.getString("stock_py"):"";
	}

	/**
	 * 获取 商品类型
	 * @return : long 
	 */
	public long getStockType() {
		// Returns 0 when there is no dataset.
		return this.dataset!=null?dataset.getLong("stock_type"):0;
	}

	
}
