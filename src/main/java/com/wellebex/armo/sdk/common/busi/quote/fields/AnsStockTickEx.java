/*
 * Parses a trade-detail answer by reading a short count and then that many StockTick records from
 * the answer body; getTicks returns that same list, not a copy.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.stocktick.StockTick;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 成交明细应答（功能号 1554/1555）：数据头之后（小端）short 条数 | 各条 {@link StockTick}。
 */
public class AnsStockTickEx extends AnswerData {

	protected final List<StockTick> items = new ArrayList<StockTick>();

	public AnsStockTickEx(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			items.add(new StockTick(buf));
		}
	}

	public List<StockTick> getTicks() {
		return items;
	}

	public int getCount() {
		return items.size();
	}
}
