/*
 * Wraps the associative word query, function number 218. The setters write the input code, the
 * input type and the requested count into a single request row, created on first use. The getters
 * read the location, code, name and type of the returned stock from the reply, with "" or 0 when
 * there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：联想词查询接口
 * <p/>
 * 对应功能号：218
 *
 */
public class MacsStockNeighborQuery extends MacsCommBiz {
	/**
	 * 联想词查询接口的功能号
	 */
	public static final int FUNCTION_ID = 218;

	/*
	 * 数据裸包构造函数
	 */
	public MacsStockNeighborQuery(byte[] data) {
		// The bytes are handed to the parent before the function number 218 is set.
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	public MacsStockNeighborQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置请求数据：股票输入
	 */
	public void setInputCode(String input_code) {
		if (dataset != null) {
			dataset.addColumn("input_code");
			// A row is appended only if none exists, so the three setters fill the same row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("input_code", input_code);
		}
	}

	/**
	 * 设置请求数据：输入类型
	 */
	public void setInputCodeType(long input_code_type) {
		if (dataset != null) {
			dataset.addColumn("input_code_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("input_code_type", input_code_type);
		}
	}

	/**
	 * 设置请求数据：请求的个数
	 */
	public void setRequestNum(String request_num) {
		// The requested count is taken and stored as a string through updateString, not as a long.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 获取返回数据：定位字段
	 */
	public String getLocation() {
		// The location defaults to "" when there is no dataset.
		String location = "";
		if (dataset != null) {
			location = dataset.getString("location");
		}
		return location;
	}

	/**
	 * 获取返回数据：证券代码
	 */
	public String getStockCode() {
		String stock_code = "";
		if (dataset != null) {
			stock_code = dataset.getString("stock_code");
		}
		return stock_code;
	}

	/**
	 * 获取返回数据：证券名称
	 */
	public String getStockName() {
		String stock_name = "";
		if (dataset != null) {
			stock_name = dataset.getString("stock_name");
		}
		return stock_name;
	}

	/**
	 * 获取返回数据：证券类型
	 */
	public long getStockType() {
		// The stock type defaults to 0 when there is no dataset.
		long stock_type = 0;
		if (dataset != null) {
			stock_type = dataset.getLong("stock_type");
		}
		return stock_type;
	}

}
