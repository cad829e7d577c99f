package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Commodity channel index per bar: with TP = (high + low + close) / 3 and its N-bar mean MA and
 * mean deviation MD, CCI = (TP - MA) / (0.015 * MD). Bars before the N-th, and bars with no
 * deviation, get 0.
 */
public class Kline_53CCI
{
	/** Shared by all instances: {N}. */
	private static int[] params = { 14 };

	private final List<Double> values = new ArrayList<Double>();

	public Kline_53CCI(List<StockKline.Item> items)
	{
		int n = params[0];
		double[] tp = new double[items == null ? 0 : items.size()];
		for (int i = 0; i < tp.length; i++)
		{
			StockKline.Item item = items.get(i);
			tp[i] = (item.getHighPrice() + item.getLowPrice() + item.getClosePrice()) / 3;
			if (i < n - 1)
			{
				values.add(0d);
				continue;
			}
			double ma = 0;
			for (int j = i - n + 1; j <= i; j++)
				ma += tp[j];
			ma /= n;
			double md = 0;
			for (int j = i - n + 1; j <= i; j++)
				md += Math.abs(tp[j] - ma);
			md /= n;
			values.add(md == 0 ? 0 : (tp[i] - ma) / (0.015 * md));
		}
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp != null && paramsTemp.length > 0 && paramsTemp[0] > 0)
			params = paramsTemp;
	}

	public double getValue(int offset)
	{
		return KlineSeries.at(values, offset);
	}

	public double getMax(int start, int end)
	{
		return KlineSeries.max(values, start, end);
	}

	public double getMin(int start, int end)
	{
		return KlineSeries.min(values, start, end);
	}
}
