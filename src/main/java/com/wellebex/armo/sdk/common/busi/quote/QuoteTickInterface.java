/*
 * Common read access for tick packets: callers check getDataSize, select an index with selectData,
 * then read that tick's time, prices, volume and getChiCang value.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 成交明细类数据包：按 selectData 选中一笔后读取。
 */
public interface QuoteTickInterface {

	int getDataSize();

	void selectData(int index);

	boolean setAnsCodeInfo(CodeInfo info);

	short getMinutes();

	float getPrice();

	long getVolume();

	float getBuyPrice();

	float getSellPrice();

	long getChiCang();
}
