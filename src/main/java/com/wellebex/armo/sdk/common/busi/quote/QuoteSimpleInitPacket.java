/*
 * Decodes the market and security-type table used for quote setup and serves it as a lookup for
 * price units, decimals, trading sessions and time-zone fields. The data constructor parses the
 * answer and, only when parsing succeeds, publishes the packet as the static instance. The static
 * helpers read that instance and fall back to defaults while it is unset. Lookups walk markets in
 * answer order: type lookups match the full 16-bit code type, market lookups match only its high
 * byte, and the trading-session lookup falls back from the first kind to the second.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SecuCRC;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuMarketData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 行情初始化（功能号 5006）：各市场、各证券分类的名称、价格单位、小数位、代码个数与交易时段。
 * 最近一次解析成功的包即为 {@link #getInstance()}。
 * <p>
 * 应答数据头之后（小端）：short 市场数，每个市场：short 市场类型 | char[20] 名称 | int 日期 |
 * short 市场开市时刻（HHMM，-1 为无时区） | short 夏令时 | short 与本地相差的小时数 | short 分类数，每个分类：short 代码类型 | char[20] 名称 |
 * short 价格单位 | short 小数位 | int 代码个数 | short 时段数 | 各时段 short 开市, short 收市（分钟）。
 */
public class QuoteSimpleInitPacket extends QuotePacket {

	public static final int FUNCTION_ID = 5006;
	public static final int NAME_SIZE = 20;

	/**
	 * These are shared fixed-pattern formats: "0.00" prints 3.1 as 3.10, "0.000" prints it as
	 * 3.100, and "0" rounds to a whole number.
	 */
	public static final DecimalFormat AXIS_FORMAT = new DecimalFormat("0.00");
	public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
	public static final DecimalFormat DETAIL_FORMAT = new DecimalFormat("0.000");
	public static final DecimalFormat INDEX_FORMAT = new DecimalFormat("0.00");
	public static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("0");
	public static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.00");
	public static final DecimalFormat SCALE_FORMAT = new DecimalFormat("0.000");
	public static final DecimalFormat VALUE_FORMAT = new DecimalFormat("0.00");
	public static final DecimalFormat ddxFormat = new DecimalFormat("0.000");
	public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
	public static final DecimalFormat defaultFormat = new DecimalFormat("0.00");
	public static final DecimalFormat numberFormat = new DecimalFormat("0");
	public static final DecimalFormat percentFormat = new DecimalFormat("0.00");

	/**
	 * Fallback for getPriceUnit when no table is loaded, the code type is unknown, or its unit is
	 * not positive.
	 */
	private static final int DEFAULT_PRICE_UNIT = 1000;
	private static final int DEFAULT_DECIMAL = 2;

	/**
	 * Set only by the data constructor after a successful unpack, so a later packet that fails to
	 * parse never replaces a good one.
	 */
	private static QuoteSimpleInitPacket instance;

	private byte[] rawData;
	private final List<SimpleSecuMarketData> markets = new ArrayList<SimpleSecuMarketData>();
	private final List<SecuCRC> crcs = new ArrayList<SecuCRC>();

	/** 初始化请求 */
	public QuoteSimpleInitPacket() {
		super(109, FUNCTION_ID, FUNCTION_ID);
	}

	public QuoteSimpleInitPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
		if (unpack(data)) {
			instance = this;
		}
	}

	@Override
	public boolean unpack(byte[] data) {
		try {
			ansData = new AnswerData(data);
			ByteBuffer buf = ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			buf.position(AnswerData.HEAD_LENGTH);
			// This count and the counts below are signed shorts; a negative value skips its loop.
			int marketCount = buf.getShort();
			for (int i = 0; i < marketCount; i++) {
				short marketType = buf.getShort();
				// The market type is stored unsigned (a raw short of -1 becomes 65535), while the
				// SecuCRC below receives the raw signed short.
				SimpleSecuMarketData market = new SimpleSecuMarketData(marketType & 0xFFFF, AnswerData.getString(buf, NAME_SIZE));
				market.crc = new SecuCRC(marketType, buf.getInt());
				market.timeZone = buf.getShort();
				market.daylightSaving = buf.getShort();
				market.timeOffset = buf.getShort();
				int typeCount = buf.getShort();
				for (int j = 0; j < typeCount; j++) {
					short codeType = buf.getShort();
					String name = AnswerData.getString(buf, NAME_SIZE);
					short unit = buf.getShort();
					short decimal = buf.getShort();
					// Arguments go in the order code type, name, price unit, decimal places, then
					// the code count read as the last int; the unit and decimal were read first to
					// keep wire order.
					SimpleSecuType type = new SimpleSecuType(codeType & 0xFFFF, name, unit, decimal, buf.getInt());
					int timeCount = buf.getShort();
					for (int k = 0; k < timeCount; k++) {
						type.addTime(new SecuTypeTime(buf.getShort(), buf.getShort()));
					}
					market.types.add(type);
				}
				markets.add(market);
				// crcs receives the same SecuCRC object as market.crc, one per market in answer
				// order.
				crcs.add(market.crc);
			}
			// rawData is assigned only when the whole body parsed, so after a failed parse in the
			// constructor getRawData returns null.
			rawData = data;
			return true;
		} catch (Exception ex) {
			setErrorInfo("行情初始化报文解包失败！");
			return false;
		}
	}

	public static QuoteSimpleInitPacket getInstance() {
		return instance;
	}

	/** 收到的原始报文，可存下来以后恢复 */
	public byte[] getRawData() {
		return rawData;
	}

	public List<SimpleSecuMarketData> getMarkets() {
		return markets;
	}

	public List<SecuCRC> getCrcList() {
		return crcs;
	}

	/**
	 * Returns the first type, across markets in answer order, whose code type equals the low 16
	 * bits of the argument; returns null when none matches.
	 */
	public SimpleSecuType getSecuType(int codeType) {
		for (SimpleSecuMarketData market : markets) {
			for (SimpleSecuType type : market.types) {
				if (type.codeType == (codeType & 0xFFFF)) {
					return type;
				}
			}
		}
		return null;
	}

	public SimpleSecuType getStockTypeInfo(int codeType) {
		return getSecuType(codeType);
	}

	public SimpleSecuType getTypeInfo(int codeType) {
		return getSecuType(codeType);
	}

	/** 市场（代码类型高 8 位相同）的市场数据，无则 null */
	public SimpleSecuMarketData getMarket(int codeType) {
		for (SimpleSecuMarketData market : markets) {
			// Only the high byte is compared, so code type 0x1101 and a market type of 0x1100
			// match.
			if ((market.marketType.type & 0xFF00) == (codeType & 0xFF00)) {
				return market;
			}
		}
		return null;
	}

	/** 市场下的全部分类 */
	public SimpleSecuType[] getSubTypes(int marketType) {
		SimpleSecuMarketData market = getMarket(marketType);
		return market == null ? null : market.types.toArray(new SimpleSecuType[0]);
	}

	/** 分类的交易时段；分类未知时取同一市场第一个分类的时段 */
	public List<SecuTypeTime> getTradeTimes(int codeType) {
		// An unknown code type whose high byte matches a market still gets the sessions of that
		// market's first type; with no match at all the result is an empty immutable list.
		SimpleSecuType type = getSecuType(codeType);
		if (type == null) {
			SimpleSecuMarketData market = getMarket(codeType);
			if (market != null && !market.types.isEmpty()) {
				type = market.types.get(0);
			}
		}
		return type == null ? Collections.<SecuTypeTime>emptyList() : type.times;
	}

	/** 与本地相差的小时数 */
	public int getTimeOffset(CodeInfo info) {
		// A null info or an unknown market gives 0; getTimeZone gives -1 and getDaylightSaving
		// gives 0 in the same cases.
		SimpleSecuMarketData market = info == null ? null : getMarket(info.getCodeType());
		return market == null ? 0 : market.timeOffset;
	}

	public List<SecuTypeTime> getSecuTypeTimes(int codeType) {
		return getTradeTimes(codeType);
	}

	/** 市场所在时区的开市时刻（HHMM），-1 为未设置 */
	public int getTimeZone(CodeInfo info) {
		SimpleSecuMarketData market = info == null ? null : getMarket(info.getCodeType());
		return market == null ? -1 : market.timeZone;
	}

	public int getDaylightSaving(CodeInfo info) {
		SimpleSecuMarketData market = info == null ? null : getMarket(info.getCodeType());
		return market == null ? 0 : market.daylightSaving;
	}

	/** 代码类型的价格单位，未知时为 1000 */
	public static int getPriceUnit(int codeType) {
		SimpleSecuType type = instance == null ? null : instance.getSecuType(codeType);
		// Reads the static instance, so any packet can call this; returns 1000 when there is no
		// instance, no matching type, or a unit of zero or less.
		return type == null || type.priceUnit <= 0 ? DEFAULT_PRICE_UNIT : type.priceUnit;
	}

	/** 价格小数位，未知时为 2 */
	public static int getPriceDigits(CodeInfo info) {
		SimpleSecuType type = instance == null || info == null ? null : instance.getSecuType(info.getCodeType());
		// Unlike the unit, a stored decimal count is returned as is, even when it is zero or
		// negative.
		return type == null ? DEFAULT_DECIMAL : type.decimal;
	}

	public static int getDecimalCount(CodeInfo info) {
		return getPriceDigits(info);
	}

	/** 按代码的价格小数位格式化 */
	public static DecimalFormat getDecimalFormat(CodeInfo info) {
		// The pattern gets one zero after the point per digit: 3 gives "0.000", while 0 or any
		// negative count gives "0", which formats without a decimal point. A new DecimalFormat is
		// built on every call.
		int digits = getPriceDigits(info);
		StringBuilder pattern = new StringBuilder("0");
		if (digits > 0) {
			pattern.append('.');
			for (int i = 0; i < digits; i++) {
				pattern.append('0');
			}
		}
		return new DecimalFormat(pattern.toString());
	}

	public static DecimalFormat getFormat(CodeInfo info) {
		return getDecimalFormat(info);
	}

	public static DecimalFormat getPriceFormat(CodeInfo info) {
		return getDecimalFormat(info);
	}
}
