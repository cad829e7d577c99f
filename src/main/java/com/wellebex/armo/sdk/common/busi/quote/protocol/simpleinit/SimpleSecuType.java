/*
 * Holds one security category's initialization data. The constructor copies the price unit and
 * stock count into their duplicate fields and derives the page count. addTime appends a trading
 * session and adds its length to totalTime.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.quote.initdata.SecuTypeTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个证券分类的初始化信息：name 名称，codeType 代码类型，
 * count/stockCount 代码个数，pageCount 页数（每页 20 条），priceUnit/priceScale/priceUnitShort 价格单位，
 * decimal 价格小数位，totalTime 交易分钟数，times 交易时段。
 */
public class SimpleSecuType {

	public static final int PAGE_SIZE = 20;

	public String name;
	public int codeType;
	public int count;
	public int stockCount;
	public short pageCount;
	public int priceUnit;
	public int priceScale;
	public short priceUnitShort;
	public int decimal;
	public short totalTime;
	public List<SecuTypeTime> times = new ArrayList<SecuTypeTime>();

	public SimpleSecuType(int codeType, String name, int priceUnit, int decimal, int stockCount) {
		this.codeType = codeType;
		this.name = name;
		this.priceUnit = priceUnit;
		this.priceScale = priceUnit;
		// The short copy of priceUnit wraps for values outside the short range.
		this.priceUnitShort = (short) priceUnit;
		this.decimal = decimal;
		this.count = stockCount;
		this.stockCount = stockCount;
		// Ceiling division: 41 codes give (41 + 19) / 20 = 3 pages, and 0 codes give 0 pages.
		this.pageCount = (short) ((stockCount + PAGE_SIZE - 1) / PAGE_SIZE);
	}

	public void addTime(SecuTypeTime time) {
		times.add(time);
		// Adds close minus open, so a session from 570 to 690 adds 120; the compound assignment
		// narrows the sum to short implicitly.
		totalTime += time.getCloseTime() - time.getOpenTime();
	}
}
