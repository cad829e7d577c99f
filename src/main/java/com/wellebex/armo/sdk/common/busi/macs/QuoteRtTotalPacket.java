/*
 * Requests and unpacks the time-sharing total data of an ordinary stock, function number 1547. For
 * a request, requestCodeInfo registers a CodeInfo with the parent QuotePacket. For a reply, the
 * byte constructor runs unpack, which parses AnsTotalData and keeps its list of longs in dataList.
 * The values are read either through an index cursor, using setIndex and getCurrentValue, or
 * directly with getValue. An index past the end yields 0 rather than an exception.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.quote.AnsTotalData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 海量行情中（股票）：普通股票分时报文请求接口
 * <p>
 * 对应功能号：1547
 * <p>
 * 相关对象：QuoteRtTotalPacket、CodeInfo
 * <p>
 * 服务器收到 1547 请求后的返回响应包为 1547 AnsTotalData
 *
 */
public class QuoteRtTotalPacket extends QuotePacket {
	/**
	 * 普通股票分时报文请求接口的功能号
	 */
	public static final int FUNCTION_ID = 1547;

	/**
	 * This is filled only by setCodeInfo and is kept apart from the code registered through
	 * requestCodeInfo.
	 */
	protected CodeInfo codeInfo; // 请求的产品代码

	/**
	 * 普通股票分时报文请求：响应返回的分时数据
	 */
	protected List<Long> dataList = new ArrayList<Long>(); // 请求的总分时数据列表

	/**
	 * This is the cursor that getCurrentValue reads; it starts at 0 and is moved by setIndex.
	 */
	private int index = 0;

	public QuoteRtTotalPacket(byte[] data) {
		super(data);
		this.setFunctionId(FUNCTION_ID);
		// The boolean returned by unpack is ignored here, so a failed parse shows only through the
		// error info that unpack sets.
		this.unpack(data);
	}

	@Override
	public boolean unpack(byte[] data) {
		try {
			responseData = new AnsTotalData(data);
			// dataList is replaced by the parsed list. The null checks in the getters cover the
			// case where this list is null.
			dataList = ((AnsTotalData) responseData).getDataList();
		} catch (Exception e) {
			// A failed parse records the error text and returns false instead of throwing.
			this.setErrorInfo("普通股票分时报文解包失败！");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public QuoteRtTotalPacket() {
		// 109 is passed as the compressType argument of the three-argument constructor, and 1547
		// is used as both the request and the response function number.
		super(109, FUNCTION_ID, FUNCTION_ID);
	}

	public QuoteRtTotalPacket(int compressType, int FUNCTION_REQUEST,
			int FUNCTION_RESPON) {
		super(compressType, FUNCTION_REQUEST, FUNCTION_RESPON);
	}

	/**
	 * 普通股票分时报文请求：设置请求产品
	 * 
	 * @param code
	 *            请求的产品代码(包括产品在所交易所)
	 */
	public void requestCodeInfo(CodeInfo code) {
		if (code == null)
			return;
		// The same CodeInfo is registered twice: once as a quote request and once as a code info
		// entry.
		addQuoteRequest((IQuoteRequest) code);
		addCodeInfo(code);
	}

	@Override
	public int getDataSize() {
		// Without a parsed list the size is 0.
		if (dataList == null)
			return 0;
		return dataList.size();
	}

	@Override
	public void setIndex(int i) {
		// A negative index is ignored and the previous index is kept. No upper bound is checked:
		// with 3 values, setIndex(5) is accepted and getCurrentValue then returns 0.
		if (i >= 0)
			this.index = i;
	}

	public long getCurrentValue() {
		if (dataList == null)
			return 0;
		// An index at or beyond the end gives 0, so 0 cannot be told apart from a stored zero.
		if (index < dataList.size())
			return dataList.get(index).longValue();
		else
			return 0;
	}

	public long getValue(int i) {
		if (dataList == null)
			return 0;
		// Only the upper bound is checked: getValue(3) on 3 values gives 0, while a negative i
		// reaches List.get, which throws IndexOutOfBoundsException.
		if (i < dataList.size())
			return ((Long) dataList.get(i)).longValue();
		else
			return 0;
	}

	/**
	 * 向对象设置请求的产品信息
	 * 
	 * @param code
	 *            请求的产品信息，见CodeInfo
	 */
	public boolean setCodeInfo(CodeInfo code) {
		// A null code returns false and leaves the previous codeInfo in place.
		if (code != null) {
			this.codeInfo = code;
			return true;
		} else
			return false;
	}
}
