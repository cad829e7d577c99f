/*
 * Stores one code's quote fields as a map from field id to value and offers typed getters over it.
 * Parsing goes through read, which reads the code and field count and then calls readField once
 * per field; MacsSortData also calls readField directly with its own map. Values are kept as read:
 * strings, OptionInfo objects or longs. Apart from getOptionInfo, the typed getters go through
 * getNumber or getString, so a missing field gives 0 or null instead of throwing, and numeric
 * getters then narrow the long to their return type.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一只代码的行情字段值（字段号 → 值）。每个字段在报文中自描述（小端）：
 * byte 字段号 | byte 类型 | 值；类型 'L' 为 long，'S' 为 short 长度 + UTF-8 字符串，
 * 'O' 为期权信息 {@link OptionInfo}。数值字段为原始值（价格未除以价格单位）。
 */
public class QuoteFieldBean {

	/**
	 * Type tags are compared against the byte after the field id. 'S' and 'O' are checked
	 * explicitly, and any other tag, not only 'L', is read as an 8-byte long.
	 */
	public static final byte TYPE_LONG = 'L';
	public static final byte TYPE_STRING = 'S';
	public static final byte TYPE_OPTION = 'O';

	/**
	 * Field ids serve as map keys and as the bytes requested through ReqFields. Not every number
	 * in the range has a constant, and a few ids are declared ahead of the ascending run.
	 */
	public static final byte F_OPTION_INFO = (byte) 117;
	public static final byte F_HAND = (byte) 72;
	public static final byte F_PRE_CLOSE_PRICE = (byte) 77;
	public static final byte F_NEW_PRICE = (byte) 49;
	public static final byte F_STOCK_NAME = (byte) 1;
	public static final byte F_ASK_PRICE = (byte) 3;
	public static final byte F_AVERAGE_PRICE = (byte) 4;
	public static final byte F_BEST_BUY_PRICE = (byte) 5;
	public static final byte F_BID_PRICE = (byte) 6;
	public static final byte F_BUY_COUNT = (byte) 7;
	public static final byte F_BUY_ORDERS = (byte) 9;
	public static final byte F_BUY_QUANTITY = (byte) 10;
	public static final byte F_BUY_SPEAD = (byte) 11;
	public static final byte F_BUY_TOTAL = (byte) 12;
	public static final byte F_BYTE_VALUE = (byte) 13;
	public static final byte F_CAPITALIZATION_B = (byte) 14;
	public static final byte F_CAPITALIZATION_CORPORATION = (byte) 15;
	public static final byte F_CAPITALIZATION_EMPLOYEE = (byte) 16;
	public static final byte F_CAPITALIZATION_H = (byte) 17;
	public static final byte F_CAPITALIZATION_INITIATOR = (byte) 18;
	public static final byte F_CAPITALIZATION_NATIONAL = (byte) 19;
	public static final byte F_CAPITALIZATION_PASS_A = (byte) 20;
	public static final byte F_CAPITALIZATION_TOTAL = (byte) 21;
	public static final byte F_COUNT = (byte) 22;
	public static final byte F_CURRENT_CLOSE_PRICE = (byte) 23;
	public static final byte F_CURRENT_QUARTER = (byte) 24;
	public static final byte F_DOWN_LIMIT = (byte) 25;
	public static final byte F_FINANCE_ADJUPER_ASSETS = (byte) 26;
	public static final byte F_FINANCE_ASSETS_YIELD = (byte) 27;
	public static final byte F_FINANCE_CAPITAL_ACCFUND = (byte) 28;
	public static final byte F_FINANCE_CAPITAL_ASSETS = (byte) 29;
	public static final byte F_FINANCE_CURRENT_ASSETS = (byte) 30;
	public static final byte F_FINANCE_CURRENT_LIABILITIES = (byte) 31;
	public static final byte F_FINANCE_LAPROFIT_LOSS = (byte) 32;
	public static final byte F_FINANCE_LONG_INVESTMENT = (byte) 33;
	public static final byte F_FINANCE_MAIN_INCOME = (byte) 34;
	public static final byte F_FINANCE_MAIN_PROFIT = (byte) 35;
	public static final byte F_FINANCE_OTHER_INCOME = (byte) 36;
	public static final byte F_FINANCE_OTHER_PROFIT = (byte) 37;
	public static final byte F_FINANCE_PARTNER_RIGHT = (byte) 38;
	public static final byte F_FINANCE_PARTNER_RIGHT_RATIO = (byte) 39;
	public static final byte F_FINANCE_PER_ASSETS = (byte) 40;
	public static final byte F_FINANCE_PER_INCOME = (byte) 41;
	public static final byte F_FINANCE_PER_UNPAID = (byte) 42;
	public static final byte F_FINANCE_PERSTOCK_ACCFUND = (byte) 43;
	public static final byte F_FINANCE_RETAINED_PROFITS = (byte) 44;
	public static final byte F_FINANCE_SCOT_PROFIT = (byte) 45;
	public static final byte F_FINANCE_TAKING_PROFIT = (byte) 46;
	public static final byte F_FINANCE_TOTAL_ASSETS = (byte) 47;
	public static final byte F_FINANCE_TOTAL_PROFIT = (byte) 48;
	public static final byte F_FINANCE_UNBODIED_ASSETS = (byte) 50;
	public static final byte F_FINANCE_UNPAID_PROFIT = (byte) 51;
	public static final byte F_FINANCE_YIELD = (byte) 52;
	public static final byte F_FIVE_DAY_VOL = (byte) 53;
	public static final byte F_FLOAT_VALUE = (byte) 54;
	public static final byte F_FLOAT_VALUE_A = (byte) 55;
	public static final byte F_FLOAT_VALUE_B = (byte) 56;
	public static final byte F_FLOAT_VALUE_C = (byte) 57;
	public static final byte F_FLOAT_VALUE_D = (byte) 58;
	public static final byte F_HIGH_LIMIT = (byte) 59;
	public static final byte F_HIGH_PRICE = (byte) 60;
	public static final byte F_HIS_HIGH = (byte) 61;
	public static final byte F_HIS_LOW = (byte) 62;
	public static final byte F_INT_VALUE = (byte) 63;
	public static final byte F_INT_VALUE_A = (byte) 64;
	public static final byte F_INT_VALUE_B = (byte) 65;
	public static final byte F_INT_VALUE_C = (byte) 66;
	public static final byte F_INT_VALUE_D = (byte) 67;
	public static final byte F_LONG_VALUE_A = (byte) 68;
	public static final byte F_LONG_VALUE_B = (byte) 69;
	public static final byte F_LONG_VALUE_C = (byte) 70;
	public static final byte F_LONG_VALUE_D = (byte) 71;
	public static final byte F_LONG_VALUE_E = (byte) 73;
	public static final byte F_LONG_VALUE_F = (byte) 74;
	public static final byte F_LONG_VALUE_G = (byte) 75;
	public static final byte F_LONG_VALUE_H = (byte) 76;
	public static final byte F_LONG_VALUE_I = (byte) 78;
	public static final byte F_LOW_LIMIT = (byte) 79;
	public static final byte F_LOW_PRICE = (byte) 80;
	public static final byte F_LOWER_PRICE = (byte) 81;
	public static final byte F_MAX_PRICE = (byte) 82;
	public static final byte F_MID_PRICE = (byte) 83;
	public static final byte F_MIN_PRICE = (byte) 84;
	public static final byte F_MONEY = (byte) 85;
	public static final byte F_NATIONAL_DEBT_RATIO = (byte) 86;
	public static final byte F_NET_QUANTITY = (byte) 87;
	public static final byte F_NET_VOLUME = (byte) 88;
	public static final byte F_NOMINAL_FLAT = (byte) 89;
	public static final byte F_NOMINAL_OPEN = (byte) 90;
	public static final byte F_OPEN_INTEREST = (byte) 91;
	public static final byte F_OPEN_PRICE = (byte) 92;
	public static final byte F_PEAK_PRICE = (byte) 93;
	public static final byte F_POSITION_FLAT = (byte) 94;
	public static final byte F_POSITION_OPEN = (byte) 95;
	public static final byte F_PRE_CHI_CANG = (byte) 96;
	public static final byte F_PREV_SETTLEMENT_PRICE = (byte) 97;
	public static final byte F_PUBLICATION_DATE = (byte) 98;
	public static final byte F_SELL_COUNT = (byte) 99;
	public static final byte F_SELL_ORDERS = (byte) 100;
	public static final byte F_SELL_SPEAD = (byte) 101;
	public static final byte F_SELL_TOTAL = (byte) 102;
	public static final byte F_SELL_VOLUME = (byte) 103;
	public static final byte F_SETTLEMENT_PRICE = (byte) 104;
	public static final byte F_SHORT_VALUE = (byte) 105;
	public static final byte F_SPREAD_PRICE = (byte) 106;
	public static final byte F_STRING_VALUE = (byte) 107;
	public static final byte F_STRING_VALUE_A = (byte) 108;
	public static final byte F_UP_LIMIT = (byte) 109;
	public static final byte F_UPPER_PRICE = (byte) 110;
	public static final byte F_VOLUME = (byte) 111;
	/**
	 * Set once at construction; QuoteFieldAnsData looks beans up by this code's equals.
	 */
	private final CodeInfo codeInfo;
	/**
	 * Insertion order follows the wire. A repeated id overwrites the earlier value but keeps its
	 * first position, since putting an existing key again does not reorder a LinkedHashMap.
	 */
	private final Map<Byte, Object> values = new LinkedHashMap<Byte, Object>();

	public QuoteFieldBean(CodeInfo codeInfo) {
		// Starts with an empty map; read fills it, and a bean built directly stays empty until
		// filled through getValues.
		this.codeInfo = codeInfo;
	}

	/** 读取一个字段（字段号、类型、值），放入 values */
	public static void readField(ByteBuffer buf, Map<Byte, Object> values) {
		// Id and tag are single bytes, so id 49 with tag 'L' is followed by an 8-byte long, 10
		// bytes in all. A string adds a 2-byte length before its bytes, and an option record is as
		// long as OptionInfo reads.
		byte id = buf.get();
		byte type = buf.get();
		if (type == TYPE_STRING) {
			values.put(id, AnswerData.getString(buf, buf.getShort()));
		} else if (type == TYPE_OPTION) {
			values.put(id, new OptionInfo(buf));
		} else {
			values.put(id, buf.getLong());
		}
	}

	/** 读取：代码信息 | short 字段数 | 各字段 */
	public static QuoteFieldBean read(ByteBuffer buf) {
		QuoteFieldBean bean = new QuoteFieldBean(AnswerData.getCodeInfo(buf));
		// The count is a signed short; a negative value reads no fields and yields a bean holding
		// only its code.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			readField(buf, bean.values);
		}
		return bean;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public Object getValue(byte fieldId) {
		// The raw stored object, or null when the field was not in the answer.
		return values.get(fieldId);
	}

	public Map<Byte, Object> getValues() {
		// The live map, not a copy; changes made through it show in every getter.
		return values;
	}

	protected long getNumber(byte fieldId) {
		Object v = values.get(fieldId);
		// Absent fields and non-numeric values such as strings or OptionInfo both give 0, so a
		// caller cannot tell a missing field from a real zero.
		return v instanceof Number ? ((Number) v).longValue() : 0;
	}

	protected String getString(byte fieldId) {
		Object v = values.get(fieldId);
		// Null only when absent; any stored value is turned into text, so a long field holding
		// 1234 returns "1234".
		return v == null ? null : v.toString();
	}

	public String getStockName() {
		// A name stored under a numeric tag would come back as its digits, since getString calls
		// toString.
		return getString(F_STOCK_NAME);
	}

	public float getNewPrice() {
		// The long widens to float implicitly, and values above 2^24 lose precision; for example,
		// 16777217 becomes 16777216.0.
		return getNumber(F_NEW_PRICE);
	}

	public float getPreClosePrice() {
		return getNumber(F_PRE_CLOSE_PRICE);
	}

	public int getHand() {
		// Casting to int keeps only the low 32 bits of the stored long.
		return (int) getNumber(F_HAND);
	}

	public OptionInfo getOptionInfo() {
		Object v = values.get(F_OPTION_INFO);
		// Null both when the field is absent and when the id holds a non-option value.
		return v instanceof OptionInfo ? (OptionInfo) v : null;
	}

	public float getAskPrice() {
		// From here on the price getters cast to float explicitly, with the same precision limit
		// as getNewPrice.
		return (float) getNumber(F_ASK_PRICE);
	}

	public float getAveragePrice() {
		// The average price, like the others, is the raw long with no division applied.
		return (float) getNumber(F_AVERAGE_PRICE);
	}

	public float getBestBuyPrice() {
		return (float) getNumber(F_BEST_BUY_PRICE);
	}

	public float getBidPrice() {
		return (float) getNumber(F_BID_PRICE);
	}

	public long getBuyCount() {
		// Casting a long result to long changes nothing; the count is returned as read, or 0 when
		// absent.
		return (long) getNumber(F_BUY_COUNT);
	}

	public long getBuyOrders() {
		return (long) getNumber(F_BUY_ORDERS);
	}

	public long getBuyQuantity() {
		return (long) getNumber(F_BUY_QUANTITY);
	}

	public float getBuySpead() {
		// Spreads are raw longs cast to float.
		return (float) getNumber(F_BUY_SPEAD);
	}

	public long getBuyTotal() {
		return (long) getNumber(F_BUY_TOTAL);
	}

	public byte getByteValue() {
		// Only the low 8 bits survive: 300 becomes 44, and 200 becomes -56 because byte is signed.
		return (byte) getNumber(F_BYTE_VALUE);
	}

	public float getCapitalizationB() {
		// Share-capital figures come back as float, so values above 2^24 round to the nearest
		// representable float.
		return (float) getNumber(F_CAPITALIZATION_B);
	}

	public float getCapitalizationCorporation() {
		return (float) getNumber(F_CAPITALIZATION_CORPORATION);
	}

	public float getCapitalizationEmployee() {
		return (float) getNumber(F_CAPITALIZATION_EMPLOYEE);
	}

	public float getCapitalizationH() {
		return (float) getNumber(F_CAPITALIZATION_H);
	}

	public float getCapitalizationInitiator() {
		return (float) getNumber(F_CAPITALIZATION_INITIATOR);
	}

	public float getCapitalizationNational() {
		return (float) getNumber(F_CAPITALIZATION_NATIONAL);
	}

	public float getCapitalizationPassA() {
		return (float) getNumber(F_CAPITALIZATION_PASS_A);
	}

	public float getCapitalizationTotal() {
		return (float) getNumber(F_CAPITALIZATION_TOTAL);
	}

	public int getCount() {
		// Truncated to int, so a stored count above 2^31 − 1 wraps to a negative number.
		return (int) getNumber(F_COUNT);
	}

	public float getCurrentClosePrice() {
		// The current close price, cast to float; FuturesFieldsPacket declares a getter of the
		// same name and type.
		return (float) getNumber(F_CURRENT_CLOSE_PRICE);
	}

	public float getCurrentQuarter() {
		return (float) getNumber(F_CURRENT_QUARTER);
	}

	public float getDownLimit() {
		return (float) getNumber(F_DOWN_LIMIT);
	}

	public float getFinanceAdjuperAssets() {
		// The financial getters share one pattern: raw long, 0 when missing, cast to float. Their
		// names match FinanceFieldsPacket, though this class does not declare that interface.
		return (float) getNumber(F_FINANCE_ADJUPER_ASSETS);
	}

	public float getFinanceAssetsYield() {
		return (float) getNumber(F_FINANCE_ASSETS_YIELD);
	}

	public float getFinanceCapitalAccfund() {
		return (float) getNumber(F_FINANCE_CAPITAL_ACCFUND);
	}

	public float getFinanceCapitalAssets() {
		return (float) getNumber(F_FINANCE_CAPITAL_ASSETS);
	}

	public float getFinanceCurrentAssets() {
		return (float) getNumber(F_FINANCE_CURRENT_ASSETS);
	}

	public float getFinanceCurrentLiabilities() {
		return (float) getNumber(F_FINANCE_CURRENT_LIABILITIES);
	}

	public float getFinanceLaprofitLoss() {
		return (float) getNumber(F_FINANCE_LAPROFIT_LOSS);
	}

	public float getFinanceLongInvestment() {
		return (float) getNumber(F_FINANCE_LONG_INVESTMENT);
	}

	public float getFinanceMainIncome() {
		return (float) getNumber(F_FINANCE_MAIN_INCOME);
	}

	public float getFinanceMainProfit() {
		return (float) getNumber(F_FINANCE_MAIN_PROFIT);
	}

	public float getFinanceOtherIncome() {
		return (float) getNumber(F_FINANCE_OTHER_INCOME);
	}

	public float getFinanceOtherProfit() {
		return (float) getNumber(F_FINANCE_OTHER_PROFIT);
	}

	public float getFinancePartnerRight() {
		return (float) getNumber(F_FINANCE_PARTNER_RIGHT);
	}

	public float getFinancePartnerRightRatio() {
		return (float) getNumber(F_FINANCE_PARTNER_RIGHT_RATIO);
	}

	public float getFinancePerAssets() {
		return (float) getNumber(F_FINANCE_PER_ASSETS);
	}

	public float getFinancePerIncome() {
		return (float) getNumber(F_FINANCE_PER_INCOME);
	}

	public float getFinancePerUnpaid() {
		return (float) getNumber(F_FINANCE_PER_UNPAID);
	}

	public float getFinancePerstockAccfund() {
		return (float) getNumber(F_FINANCE_PERSTOCK_ACCFUND);
	}

	public float getFinanceRetainedProfits() {
		return (float) getNumber(F_FINANCE_RETAINED_PROFITS);
	}

	public float getFinanceScotProfit() {
		return (float) getNumber(F_FINANCE_SCOT_PROFIT);
	}

	public float getFinanceTakingProfit() {
		return (float) getNumber(F_FINANCE_TAKING_PROFIT);
	}

	public float getFinanceTotalAssets() {
		return (float) getNumber(F_FINANCE_TOTAL_ASSETS);
	}

	public float getFinanceTotalProfit() {
		return (float) getNumber(F_FINANCE_TOTAL_PROFIT);
	}

	public float getFinanceUnbodiedAssets() {
		return (float) getNumber(F_FINANCE_UNBODIED_ASSETS);
	}

	public float getFinanceUnpaidProfit() {
		return (float) getNumber(F_FINANCE_UNPAID_PROFIT);
	}

	public float getFinanceYield() {
		return (float) getNumber(F_FINANCE_YIELD);
	}

	public long getFiveDayVol() {
		// Returned as long, so the five-day volume keeps its full range.
		return (long) getNumber(F_FIVE_DAY_VOL);
	}

	public float getFloatValue() {
		// The float-valued slots hold raw longs like every other numeric field; no decimal scaling
		// is applied here.
		return (float) getNumber(F_FLOAT_VALUE);
	}

	public float getFloatValueA() {
		return (float) getNumber(F_FLOAT_VALUE_A);
	}

	public float getFloatValueB() {
		return (float) getNumber(F_FLOAT_VALUE_B);
	}

	public float getFloatValueC() {
		return (float) getNumber(F_FLOAT_VALUE_C);
	}

	public float getFloatValueD() {
		return (float) getNumber(F_FLOAT_VALUE_D);
	}

	public int getHighLimit() {
		// Limits and historic highs and lows come back as int here, while getUpLimit and
		// getDownLimit return float.
		return (int) getNumber(F_HIGH_LIMIT);
	}

	public float getHighPrice() {
		return (float) getNumber(F_HIGH_PRICE);
	}

	public int getHisHigh() {
		return (int) getNumber(F_HIS_HIGH);
	}

	public int getHisLow() {
		return (int) getNumber(F_HIS_LOW);
	}

	public int getIntValue() {
		// Generic int slots; each narrows the stored long to 32 bits.
		return (int) getNumber(F_INT_VALUE);
	}

	public int getIntValueA() {
		return (int) getNumber(F_INT_VALUE_A);
	}

	public int getIntValueB() {
		return (int) getNumber(F_INT_VALUE_B);
	}

	public int getIntValueC() {
		return (int) getNumber(F_INT_VALUE_C);
	}

	public int getIntValueD() {
		return (int) getNumber(F_INT_VALUE_D);
	}

	public long getLongValueA() {
		// Generic long slots return the stored value unchanged.
		return (long) getNumber(F_LONG_VALUE_A);
	}

	public long getLongValueB() {
		return (long) getNumber(F_LONG_VALUE_B);
	}

	public long getLongValueC() {
		return (long) getNumber(F_LONG_VALUE_C);
	}

	public long getLongValueD() {
		return (long) getNumber(F_LONG_VALUE_D);
	}

	public long getLongValueE() {
		return (long) getNumber(F_LONG_VALUE_E);
	}

	public long getLongValueF() {
		return (long) getNumber(F_LONG_VALUE_F);
	}

	public long getLongValueG() {
		return (long) getNumber(F_LONG_VALUE_G);
	}

	public long getLongValueH() {
		return (long) getNumber(F_LONG_VALUE_H);
	}

	public long getLongValueI() {
		return (long) getNumber(F_LONG_VALUE_I);
	}

	public int getLowLimit() {
		return (int) getNumber(F_LOW_LIMIT);
	}

	public float getLowPrice() {
		return (float) getNumber(F_LOW_PRICE);
	}

	public float getLowerPrice() {
		return (float) getNumber(F_LOWER_PRICE);
	}

	public float getMaxPrice() {
		return (float) getNumber(F_MAX_PRICE);
	}

	public float getMidPrice() {
		return (float) getNumber(F_MID_PRICE);
	}

	public float getMinPrice() {
		return (float) getNumber(F_MIN_PRICE);
	}

	public float getMoney() {
		// Turnover is also a raw long cast to float, so large amounts round.
		return (float) getNumber(F_MONEY);
	}

	public float getNationalDebtRatio() {
		// FinanceFieldsPacket declares this getter with the same float type; it is read like any
		// other numeric field.
		return (float) getNumber(F_NATIONAL_DEBT_RATIO);
	}

	public long getNetQuantity() {
		return (long) getNumber(F_NET_QUANTITY);
	}

	public long getNetVolume() {
		// Net volume and net quantity are longs returned unchanged.
		return (long) getNumber(F_NET_VOLUME);
	}

	public int getNominalFlat() {
		return (int) getNumber(F_NOMINAL_FLAT);
	}

	public int getNominalOpen() {
		return (int) getNumber(F_NOMINAL_OPEN);
	}

	public int getOpenInterest() {
		// Open interest narrows to int like the other position counts.
		return (int) getNumber(F_OPEN_INTEREST);
	}

	public float getOpenPrice() {
		return (float) getNumber(F_OPEN_PRICE);
	}

	public float getPeakPrice() {
		return (float) getNumber(F_PEAK_PRICE);
	}

	public int getPositionFlat() {
		// Position counts narrow to int; FuturesFieldsPacket declares getPositionFlat,
		// getPositionOpen and getPreChiCang as int too.
		return (int) getNumber(F_POSITION_FLAT);
	}

	public int getPositionOpen() {
		return (int) getNumber(F_POSITION_OPEN);
	}

	public int getPreChiCang() {
		return (int) getNumber(F_PRE_CHI_CANG);
	}

	public float getPrevSettlementPrice() {
		// The previous settlement price matches FuturesFieldsPacket's float getter of the same
		// name.
		return (float) getNumber(F_PREV_SETTLEMENT_PRICE);
	}

	public int getPublicationDate() {
		// The stored long is cast to int; its date format is not interpreted here.
		return (int) getNumber(F_PUBLICATION_DATE);
	}

	public long getSellCount() {
		// Same name and long type as in HKStockFieldsPacket.
		return (long) getNumber(F_SELL_COUNT);
	}

	public long getSellOrders() {
		return (long) getNumber(F_SELL_ORDERS);
	}

	public float getSellSpead() {
		return (float) getNumber(F_SELL_SPEAD);
	}

	public long getSellTotal() {
		return (long) getNumber(F_SELL_TOTAL);
	}

	public long getSellVolume() {
		return (long) getNumber(F_SELL_VOLUME);
	}

	public float getSettlementPrice() {
		return (float) getNumber(F_SETTLEMENT_PRICE);
	}

	public short getShortValue() {
		// Only the low 16 bits are kept, so 70000 becomes 4464.
		return (short) getNumber(F_SHORT_VALUE);
	}

	public float getSpreadPrice() {
		return (float) getNumber(F_SPREAD_PRICE);
	}

	public String getStringValue() {
		// Like getStockName, returns the text of whatever is stored, or null.
		return getString(F_STRING_VALUE);
	}

	public String getStringValueA() {
		return getString(F_STRING_VALUE_A);
	}

	public float getUpLimit() {
		// Unlike getHighLimit, the up limit is returned as float.
		return (float) getNumber(F_UP_LIMIT);
	}

	public float getUpperPrice() {
		return (float) getNumber(F_UPPER_PRICE);
	}

	public long getVolume() {
		// Volume is returned as long with no narrowing, or 0 when absent.
		return (long) getNumber(F_VOLUME);
	}
}
