/*
 * Builds the request that uploads a user's chosen stocks, function number 226. The code, customer
 * number and customer type go into one request row created on first use. The error number and
 * error text are read from the reply, with getErrorInfo overriding the inherited version.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：上传自选股
 * <p/>
 * 对应功能号：226
 * <p/>
 * 调用说明：用于我的资讯推送-上传自选股接口
 *
 */
public class MacsUploadMyStockPacket extends MacsCommBiz {
	/**
	 * 服务器对话通用数据包的功能号
	 */
	public static final int FUNCTION_ID = 226;

	public MacsUploadMyStockPacket(byte[] data) {
		// The raw bytes go to the parent first, and then the function number 226 is set.
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	public MacsUploadMyStockPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置请求数据：自选股
	 */
	public void setCode(String code) {
		if (dataset != null) {
			dataset.addColumn("vc_code");
			// Appending only when the row count is zero keeps all three fields in one row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_code", code);
		}
	}

	/**
	 * 设置请求数据：客户号
	 */
	public void setCustomerNo(String customerNo) {
		if (dataset != null) {
			dataset.addColumn("vc_customer_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_customer_no", customerNo);
		}
	}

	/**
	 * 设置请求数据：客户类型
	 */
	public void setCustomerType(String customerType) {
		if (dataset != null) {
			dataset.addColumn("vc_customer_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_customer_type", customerType);
		}
	}

	/**
	 * 获取返回数据：错误信息
	 */
	@Override
	public String getErrorInfo() {
		// This returns the reply's error_info column, or "" when there is no dataset.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取返回数据：错误号
	 */
	public long getErrorNo() {
		if (dataset != null) {
			return dataset.getLong("error_no");
		}
		return 0;
	}

}
