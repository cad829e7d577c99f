package com.wellebex.armo.quote.util;

/**
 * 代码类型的分解：高 4 位为市场（0x1000 股票、0x4000 期货、0x8000 外汇…），
 * 次 4 位为交易所，再 4 位为分类，低 4 位为品种。
 */
public class MarketTypeUtils {

	/** 无符号的代码类型 */
	public static int toUnsignedType(int codeType) {
		return codeType & 0xFFFF;
	}

	/** 标准的代码类型：期货只取到交易所一级（如 0x4300），其余为无符号的代码类型 */
	public static int getStandardType(int codeType) {
		int type = toUnsignedType(codeType);
		return (type & 0xF000) == 0x4000 ? type & 0xFF00 : type;
	}

	/** 市场与交易所（高 8 位），如 0x1100 上海、0x1200 深圳 */
	public static int getMarket(int codeType) {
		return codeType & 0xFF00;
	}

	/** 市场（代码类型高 4 位），如 0x1000 股票、0x4000 期货 */
	public static int getMarket(short codeType) {
		return codeType & 0xF000;
	}

	/** 市场与交易所（高 8 位） */
	public static int getMarketType(int codeType) {
		return codeType & 0xFF00;
	}

	public static int getMarketCategory(int codeType) {
		return getMarketType(codeType);
	}

	public static int getMarketCategory(short codeType) {
		return getMarketType(codeType);
	}

	/** 交易所：市场与交易所（高 8 位），如期货的 0x4100、0x4200 */
	public static int getExchange(int codeType) {
		return codeType & 0xFF00;
	}

	public static int getExchange(short codeType) {
		return getExchange((int) codeType);
	}

	/** 分类（第三个 4 位） */
	public static int getSubType(int codeType) {
		return (codeType & 0x00F0) >> 4;
	}
}
