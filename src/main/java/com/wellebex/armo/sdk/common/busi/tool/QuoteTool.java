/*
 * Static quote helpers: a per-hand volume unit taken from the code type's high bits, a near-zero
 * float test, and bounded max/min over a list of Doubles that skip nulls and out-of-range indexes.
 */
package com.wellebex.armo.sdk.common.busi.tool;

import com.wellebex.armo.quote.CodeInfo;

import java.util.List;

/**
 * 行情计算的小工具：区间最大/最小值、每手股数。
 */
public class QuoteTool {

	/** 股票市场（代码类型 0x1xxx）每手 100 股，其余按 1 计 */
	public static final int STOCK_HAND = 100;

	public static int getVolumeUnit(int codeType) {
		// 0x1101 & 0xF000 = 0x1000 gives 100, while 0x2101 gives 1.
		return (codeType & 0xF000) == 0x1000 ? STOCK_HAND : 1;
	}

	public static int getHandUnit(CodeInfo info) {
		return info == null ? 1 : getVolumeUnit(info.getCodeType());
	}

	public static int getStockHand(CodeInfo info) {
		return getHandUnit(info);
	}

	public static boolean isZero(float value) {
		return Math.abs(value) < 1e-6f;
	}

	/** [start, end] 内的最大值（越界部分忽略，空区间为 0） */
	public static Double getMax(List<Double> values, int start, int end) {
		Double max = null;
		// Start is clamped to 0 and the loop stops at end or the list size, so a null list, start
		// > end, or only nulls all yield 0 rather than null.
		for (int i = Math.max(0, start); values != null && i <= end && i < values.size(); i++) {
			Double v = values.get(i);
			if (v != null && (max == null || v > max)) {
				max = v;
			}
		}
		return max == null ? 0d : max;
	}

	/** [start, end] 内的最小值（越界部分忽略，空区间为 0） */
	public static Double getMin(List<Double> values, int start, int end) {
		Double min = null;
		for (int i = Math.max(0, start); values != null && i <= end && i < values.size(); i++) {
			Double v = values.get(i);
			if (v != null && (min == null || v < min)) {
				min = v;
			}
		}
		return min == null ? 0d : min;
	}
}
