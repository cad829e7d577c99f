/*
 * Decodes a volatility control answer. It reads a count, then that many HkBreadkerVcm records one
 * after another from a single shared buffer, which each record advances.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 港股 VCM 应答（功能号 2066）：数据头之后（小端）short 条数 | 各条 {@link HkBreadkerVcm}。
 */
public class AnsHkBreakerVCM extends AnswerData {

	protected final List<HkBreadkerVcm> items = new ArrayList<HkBreadkerVcm>();

	public AnsHkBreakerVCM(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		// The count is a signed short, so a count above 32767 reads as negative and yields an
		// empty list.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			items.add(new HkBreadkerVcm(buf));
		}
	}

	public List<HkBreadkerVcm> getBreakerVcmList() {
		return items;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for any index outside 0 to getCount() minus one.
	 */
	public HkBreadkerVcm getBreakerVcm(int index) {
		return items.get(index);
	}
}
