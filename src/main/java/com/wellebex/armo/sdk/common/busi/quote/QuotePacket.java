/*
 * Base class for quote packets. Requests are collected as IQuoteRequest objects in a Sender and
 * packed behind a 12-byte little-endian header. On replies, subclasses fill one of the answer-data
 * fields. The code setters route through prepareCode, which keeps the current code and its price
 * unit in step. An index cursor (setPreviousIndex, hasNext, next) walks the records that a
 * subclass reports through getDataSize.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.CommonBizPacket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情业务包（业务分类 109）的基类。
 * <p>
 * 请求报文（小端）：int 功能号 | short 序号 | short 个数 | int 数据长度 | 各请求数据的字节。
 * 个数与长度未设置时取请求数据的条数与总字节数。
 * <p>
 * 应答报文以 int 功能号开头，其后的格式由各应答数据类解析（见 {@link AnswerData}）。
 */
public class QuotePacket extends CommonBizPacket {

	/**
	 * 4 bytes of function id, 2 of index, 2 of count and 4 of length.
	 */
	public static final int HEADER_LENGTH = 12;

	/** 请求头 */
	public static class RequestHeader {
		protected short index;
		/**
		 * -1 means unset; pack then writes the sender's request count or the body length instead.
		 */
		protected short count = -1;
		protected int length = -1;

		public void setIndex(short index) {
			this.index = index;
		}

		public void setCount(short count) {
			this.count = count;
		}

		public void setLength(short length) {
			this.length = length;
		}
	}

	/** 请求数据的集合 */
	public static class Sender {
		protected final List<IQuoteRequest> requests = new ArrayList<IQuoteRequest>();

		public void addRequest(IQuoteRequest request) {
			if (request != null) {
				requests.add(request);
			}
		}

		public void clear() {
			requests.clear();
		}

		public int getCount() {
			return requests.size();
		}

		public int getLength() {
			int n = 0;
			for (IQuoteRequest r : requests) {
				n += r.getLength();
			}
			return n;
		}

		public byte[] toBytes() {
			// The buffer is sized from the sum of getLength, so each request's toBytes must return
			// exactly getLength bytes or put overflows.
			ByteBuffer buf = ByteBuffer.allocate(getLength());
			for (IQuoteRequest r : requests) {
				buf.put(r.toBytes());
			}
			return buf.array();
		}
	}

	protected int subFunctionId;
	protected RequestHeader requestHeader = new RequestHeader();
	protected Sender sender = new Sender();
	/** setRequest 设置的请求数据 */
	protected IQuoteRequest reqData;

	protected AnswerData answerData;
	protected AnswerData ansData;
	protected AnswerData responseData;

	/** 当前代码（请求或应答） */
	protected CodeInfo codeInfo;
	/** 请求中加入的代码 */
	protected List<CodeInfo> codeInfoList = new ArrayList<CodeInfo>();
	/** 价格放大倍数，原始价格除以它得到显示价格 */
	protected float priceUnit = 1000f;
	protected float priceScale = 1000f;
	/**
	 * Cursor into the parsed records; it is -1 after setPreviousIndex, until the first next().
	 */
	protected int currentIndex;
	protected int maxCount = -1;

	public QuotePacket(int subSystemNo, int functionId, int subFunctionId) {
		super(subSystemNo, functionId);
		this.subFunctionId = subFunctionId;
	}

	public QuotePacket(byte[] data) {
		super(data);
		setSubSystemNo(109);
		// The function id is the first little-endian int of the reply; a shorter array leaves the
		// function id untouched.
		if (data != null && data.length >= 4) {
			setFunctionId(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt(0));
		}
	}

	public int getSubFunctionId() {
		return subFunctionId;
	}

	public void setSubFunctionId(int subFunctionId) {
		this.subFunctionId = subFunctionId;
	}

	public void setFunctionCode(int functionCode) {
		setSubFunctionId(functionCode);
	}

	/** 只保留一个请求数据 */
	public void setRequest(IQuoteRequest request) {
		// Earlier requests are dropped so that only this one is sent; a null request leaves the
		// sender empty because addRequest skips it.
		reqData = request;
		sender.clear();
		sender.addRequest(request);
	}

	public void setReqFields(IQuoteRequest request) {
		setRequest(request);
	}

	public void addRequestData(IQuoteRequest request) {
		sender.addRequest(request);
	}

	public void addQuoteRequest(IQuoteRequest request) {
		sender.addRequest(request);
	}

	public void addCodeInfo(CodeInfo code) {
		if (code != null) {
			codeInfoList.add(code);
		}
	}

	public List<CodeInfo> getCodeInfoList() {
		return codeInfoList;
	}

	public void setRequestCode(CodeInfo info) {
		prepareCode(info);
	}

	public void prepareCodeInfo(CodeInfo info) {
		prepareCode(info);
	}

	/** 记下代码并按其代码类型取价格单位 */
	public void prepareCode(CodeInfo info) {
		// Null is ignored, so the previous code and price unit stay.
		if (info == null) {
			return;
		}
		codeInfo = info;
		setCodeType(info.getCodeType());
	}

	public void setAnsCode(CodeInfo info) {
		prepareCode(info);
	}

	public void setCodeType(short codeType) {
		// Both unit fields take the value for this code type from the init data, and later price
		// conversions divide by it.
		int unit = QuoteSimpleInitPacket.getPriceUnit(codeType);
		priceUnit = unit;
		priceScale = unit;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public int getPriceUnit() {
		return (int) priceUnit;
	}

	@Override
	public byte[] pack() {
		byte[] body = sender.toBytes();
		ByteBuffer buf = ByteBuffer.allocate(HEADER_LENGTH + body.length).order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(subFunctionId);
		buf.putShort(requestHeader.index);
		// Example: two requests of 10 and 6 bytes with no header overrides give count 2, length 16
		// and a 28-byte packet.
		buf.putShort(requestHeader.count >= 0 ? requestHeader.count : (short) sender.getCount());
		buf.putInt(requestHeader.length >= 0 ? requestHeader.length : body.length);
		buf.put(body);
		return buf.array();
	}

	/** 打包后的请求，供组合包使用 */
	public byte[] getRequestData() {
		return pack();
	}

	/** 应答解析后调用：取应答中的代码与价格单位 */
	protected void initAnswerData() {
		AnswerData data = getAnswerData();
		// Only a reply whose data head carries a code changes the current code and unit.
		if (data != null && data.getDataHead().getCodeInfo() != null) {
			prepareCode(data.getDataHead().getCodeInfo());
		}
	}

	/** 解包成功后的钩子，子类按需覆盖 */
	protected void onUnpacked() {
	}

	public AnswerData getAnswerData() {
		// answerData takes priority over ansData, and ansData over responseData.
		if (answerData != null) {
			return answerData;
		}
		return ansData != null ? ansData : responseData;
	}

	public AnswerData getResponseData() {
		return getAnswerData();
	}

	public int getDataSize() {
		// The base class has no records, so hasNext stays false unless a subclass overrides this.
		return 0;
	}

	public void setIndex(int index) {
		currentIndex = index;
	}

	public void setCurrentIndex(int index) {
		setIndex(index);
	}

	public void selectData(int index) {
		setIndex(index);
	}

	/** 从头遍历：之后每次 next() 选中下一条 */
	public void setPreviousIndex() {
		currentIndex = -1;
	}

	public boolean hasNext() {
		return currentIndex + 1 < getDataSize();
	}

	public void next() {
		// The cursor is set after setIndex even when the subclass ignored an out-of-range index.
		int index = currentIndex + 1;
		setIndex(index);
		currentIndex = index;
	}

	public boolean selectCodeInfo(CodeInfo info) {
		// The base class finds no codes; QuoteRealTimePacket overrides this with a search of its
		// records.
		return false;
	}

	public boolean containsCode(CodeInfo info) {
		return false;
	}

	public Object getDataObject() {
		return getAnswerData();
	}

	public Object getDataList() {
		return getDataObject();
	}

	public Object getData() {
		return getDataObject();
	}
}
