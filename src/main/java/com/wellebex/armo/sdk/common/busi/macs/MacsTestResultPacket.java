/*
 * Builds the test result report, function number 215. Its ten setters each add a named column and
 * write into one shared request row, which is appended only when the dataset is empty. String and
 * long fields are mixed. Two getters read the error number and error text from the reply.
 * getErrorInfo overrides the inherited method so that the text comes from the error_info column.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：测试结果上报
 * <p/>
 * 对应功能号：215
 *
 */
public class MacsTestResultPacket extends MacsCommBiz {
	/**
	 * 服务器对话通用数据包的功能号
	 */
	public static final int FUNCTION_ID = 215;

	public MacsTestResultPacket(byte[] data) {
		// For a received packet the parent takes the bytes, and then the function number becomes
		// 215.
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	public MacsTestResultPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置请求数据：类名
	 */
	public void setClassName(String className) {
		if (dataset != null) {
			dataset.addColumn("class");
			// This keeps one request row: the first setter called appends it, and later setters
			// reuse it.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("class", className);
		}
	}

	/**
	 * 设置请求数据：内存
	 */
	public void setMemory(long memory) {
		// Memory is stored as a long column; platform and return code are handled the same way
		// below.
		if (dataset != null) {
			dataset.addColumn("memory");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("memory", memory);
		}
	}

	/**
	 * 设置请求数据：方法名
	 */
	public void setMethod(String method) {
		if (dataset != null) {
			dataset.addColumn("method");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("method", method);
		}
	}

	/**
	 * 设置请求数据：数据包
	 */
	public void setPacket(String packet) {
		if (dataset != null) {
			dataset.addColumn("packet");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The packet content is stored as a plain string.
			dataset.updateString("packet", packet);
		}
	}

	/**
	 * 设置请求数据：平台
	 */
	public void setPlatform(long platform) {
		if (dataset != null) {
			dataset.addColumn("platform");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("platform", platform);
		}
	}

	/**
	 * 设置请求数据：结果
	 */
	public void setResult(String result) {
		if (dataset != null) {
			dataset.addColumn("result");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("result", result);
		}
	}

	/**
	 * 设置请求数据：返回码
	 */
	public void setReturnCode(long returnCode) {
		if (dataset != null) {
			dataset.addColumn("return_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("return_code", returnCode);
		}
	}

	/**
	 * 设置请求数据：子用例名称
	 */
	public void setSubCaseName(String subCaseName) {
		if (dataset != null) {
			dataset.addColumn("sub_case_name");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("sub_case_name", subCaseName);
		}
	}

	/**
	 * 设置请求数据：测试用例
	 */
	public void setTestCase(String testCase) {
		if (dataset != null) {
			dataset.addColumn("test_case");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("test_case", testCase);
		}
	}

	/**
	 * 设置请求数据：时间
	 */
	public void setTime(String time) {
		if (dataset != null) {
			dataset.addColumn("time");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("time", time);
		}
	}

	/**
	 * 获取返回数据：错误信息
	 */
	@Override
	public String getErrorInfo() {
		// This overrides the parent's getErrorInfo and reads the error_info column, returning ""
		// when there is no dataset.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取返回数据：错误号
	 */
	public long getErrorNo() {
		// The error number defaults to 0 when there is no dataset.
		if (dataset != null) {
			return dataset.getLong("error_no");
		}
		return 0;
	}

}
