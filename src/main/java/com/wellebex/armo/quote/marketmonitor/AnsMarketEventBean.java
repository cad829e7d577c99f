/*
 * Decodes an event query answer. It reads a count, then that many variable-length MarketEventBean
 * entries from one shared buffer, each entry starting where the previous one ended.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 短线精灵事件查询应答（功能号 2313）：数据头之后（小端）short 条数 | 各条 {@link MarketEventBean}。
 */
public class AnsMarketEventBean extends AnswerData {

	private final List<MarketEventBean> eventList = new ArrayList<MarketEventBean>();

	public AnsMarketEventBean(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		// The count is a signed short, so a count above 32767 reads as negative and yields an
		// empty list.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			// The entries have no fixed size, so they must be read in order; none can be located
			// by multiplying an index.
			eventList.add(new MarketEventBean(buf));
		}
	}

	public List<MarketEventBean> getEventList() {
		return eventList;
	}

	public int getDataSize() {
		return eventList.size();
	}
}
