/*
 * Computes a parabolic SAR series from parallel high and low arrays in the constructor, storing
 * one value and direction per bar, then serves range maxima and minima over it. The percent
 * parameters become fractions, so step 2 and max 20 give 0.02 and 0.2.
 */
package com.wellebex.armo.sdk.common.busi.quote.kline;

import java.util.ArrayList;
import java.util.List;

/**
 * 抛物线转向指标（SAR）。参数：周期 n、加速因子步长 step（百分比）、加速因子上限 max（百分比）。
 */
public class Kline_SAR {

	/** 一个点的 SAR 值与方向 */
	public static class SarObj {
		private final float value;
		private final boolean rise;

		public SarObj(float value, boolean rise) {
			this.value = value;
			this.rise = rise;
		}

		public float getValue() {
			return value;
		}

		public boolean isRise() {
			return rise;
		}
	}

	private final List<SarObj> list = new ArrayList<SarObj>();

	/** 由各根 K 线的最高、最低价计算 */
	public Kline_SAR(float[] high, float[] low, int n, int step, int max) {
		int size = high.length;
		if (size == 0) {
			return;
		}
		float af = step / 100f;
		float afMax = max / 100f;
		// The starting direction comes from the first two highs; a single bar counts as rising.
		boolean rise = size < 2 || high[1] >= high[0];
		// The starting SAR is the extreme of the first n bars; n ≤ 0 compares only index 0.
		float sar = rise ? min(low, 0, Math.min(n, size) - 1) : max(high, 0, Math.min(n, size) - 1);
		float ep = rise ? high[0] : low[0];
		float acc = af;
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				sar = sar + acc * (ep - sar);
				// The reversal test uses this bar's new SAR. On reversal the SAR jumps to the old
				// extreme point and the factor restarts. For example, sar 10, ep 12 and acc 0.02
				// give 10.04.
				if (rise && low[i] < sar || !rise && high[i] > sar) {
					rise = !rise;
					sar = ep;
					acc = af;
					ep = rise ? high[i] : low[i];
				} else if (rise && high[i] > ep || !rise && low[i] < ep) {
					ep = rise ? high[i] : low[i];
					acc = Math.min(acc + af, afMax);
				}
			}
			list.add(new SarObj(sar, rise));
		}
	}

	private static float min(float[] a, int s, int e) {
		float m = a[s];
		for (int i = s; i <= e; i++) {
			m = Math.min(m, a[i]);
		}
		return m;
	}

	private static float max(float[] a, int s, int e) {
		float m = a[s];
		for (int i = s; i <= e; i++) {
			m = Math.max(m, a[i]);
		}
		return m;
	}

	public int getSize() {
		return list.size();
	}

	public SarObj getSarObj(int index) {
		return index >= 0 && index < list.size() ? list.get(index) : null;
	}

	public float getMaxValue(int start, int end) {
		// An empty range returns 0.
		float m = 0;
		for (int i = Math.max(0, start); i <= end && i < list.size(); i++) {
			m = i == Math.max(0, start) ? list.get(i).getValue() : Math.max(m, list.get(i).getValue());
		}
		return m;
	}

	public float getMinValue(int start, int end) {
		float m = 0;
		for (int i = Math.max(0, start); i <= end && i < list.size(); i++) {
			m = i == Math.max(0, start) ? list.get(i).getValue() : Math.min(m, list.get(i).getValue());
		}
		return m;
	}
}
