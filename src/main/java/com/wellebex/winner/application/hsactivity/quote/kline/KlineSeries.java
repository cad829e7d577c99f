package com.wellebex.winner.application.hsactivity.quote.kline;

import java.util.List;

/**
 * Reads of an indicator series shared by the local K-line indicators: a value at an offset (0
 * outside the series) and the highest and lowest value from start to end inclusive, clipped to
 * the series (0 when nothing is left).
 */
final class KlineSeries
{
	private KlineSeries()
	{
	}

	static double at(List<Double> values, int offset)
	{
		return offset < 0 || offset >= values.size() ? 0 : values.get(offset);
	}

	static double max(List<Double> values, int start, int end)
	{
		double max = -Double.MAX_VALUE;
		for (int i = Math.max(0, start); i <= Math.min(end, values.size() - 1); i++)
			max = Math.max(max, values.get(i));
		return max == -Double.MAX_VALUE ? 0 : max;
	}

	static double min(List<Double> values, int start, int end)
	{
		double min = Double.MAX_VALUE;
		for (int i = Math.max(0, start); i <= Math.min(end, values.size() - 1); i++)
			min = Math.min(min, values.get(i));
		return min == Double.MAX_VALUE ? 0 : min;
	}

	/** Simple moving average of values over n points; the first n - 1 average what there is. */
	static double[] ma(double[] values, int n)
	{
		double[] out = new double[values.length];
		double sum = 0;
		for (int i = 0; i < values.length; i++)
		{
			sum += values[i];
			if (i >= n)
				sum -= values[i - n];
			out[i] = sum / Math.min(i + 1, n);
		}
		return out;
	}
}
