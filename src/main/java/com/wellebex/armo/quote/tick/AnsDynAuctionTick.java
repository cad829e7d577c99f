/*
 * Decodes a dynamic auction answer. It reads a count, then that many fixed 20-byte DynAuctionTick
 * records one after another from one shared buffer.
 */
package com.wellebex.armo.quote.tick;

import com.wellebex.armo.quote.AnswerData;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态集合竞价明细应答（功能号 538）：数据头之后（小端）short 条数 | 各条 {@link DynAuctionTick}。
 */
public class AnsDynAuctionTick extends AnswerData {

	protected final List<DynAuctionTick> items = new ArrayList<DynAuctionTick>();

	public AnsDynAuctionTick(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		// The count is a signed short, so a count above 32767 reads as negative and yields an
		// empty list.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			items.add(new DynAuctionTick(buf));
		}
	}

	public List<DynAuctionTick> getTicks() {
		return items;
	}

	public int getCount() {
		return items.size();
	}
}
