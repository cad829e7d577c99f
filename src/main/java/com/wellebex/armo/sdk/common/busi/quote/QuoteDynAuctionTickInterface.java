/*
 * Cursor-style reading: selectData picks one entry, and the date, time and price getters then read
 * that entry.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 动态集合竞价明细数据包：按 selectData 选中一笔后读取。
 */
public interface QuoteDynAuctionTickInterface {

	int getDataSize();

	void selectData(int index);

	boolean setAnsCodeInfo(CodeInfo info);

	long getDate();

	long getTime();

	float getPrice();
}
