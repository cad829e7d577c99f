/*
 * Copies the closes once, then builds one BIAS series per period and caches it in values. The
 * constructor fills the periods set at that time. getValue, getMax and getMin build any other
 * period on its first use. Reads outside a series give 0.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bias ratio per bar and period N: BIAS = (close - MA(close, N)) / MA(close, N) * 100.
 */
public class Kline_53BIAS
{
	/** Shared by all instances: the three periods. */
	private static int[] periods = { 6, 12, 24 };

	private final HashMap<Integer, List<Double>> values = new HashMap<Integer, List<Double>>();
	private final double[] closes;

	public Kline_53BIAS(List<StockKline.Item> items)
	{
		closes = new double[items == null ? 0 : items.size()];
		for (int i = 0; i < closes.length; i++)
			closes[i] = items.get(i).getClosePrice();
		for (int period : periods)
			series(period);
	}

	public static void setPeriods(int[] periodsTemp)
	{
		// A set of fewer than three periods is ignored. A new set only affects objects built
		// afterwards.
		if (periodsTemp != null && periodsTemp.length >= 3)
			periods = periodsTemp;
	}

	private List<Double> series(int period)
	{
		List<Double> list = values.get(period);
		if (list == null)
		{
			list = new ArrayList<Double>();
			// A period below 1 counts as 1. The early bars average only the closes so far; with
			// period 6, the third bar uses the mean of three closes. A zero mean gives 0 instead
			// of a division by zero.
			double[] ma = KlineSeries.ma(closes, Math.max(1, period));
			for (int i = 0; i < closes.length; i++)
				list.add(ma[i] == 0 ? 0 : (closes[i] - ma[i]) / ma[i] * 100);
			values.put(period, list);
		}
		return list;
	}

	public double getValue(int period, int offset)
	{
		return KlineSeries.at(series(period), offset);
	}

	public double getMax(int period, int start, int end)
	{
		return KlineSeries.max(series(period), start, end);
	}

	public double getMin(int period, int start, int end)
	{
		return KlineSeries.min(series(period), start, end);
	}
}
