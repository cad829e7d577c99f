package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Bollinger bands per bar: the middle band is the N-bar mean of the close, the upper band lies
 * KU and the lower band KL standard deviations (population) above and below it. Parameters
 * {N, KU, KL}; without KL the lower band uses KU.
 */
public class Kline_53BOLL
{
	private static int[] params = { 20, 2 };

	private final List<Double> upper = new ArrayList<Double>();
	private final List<Double> mid = new ArrayList<Double>();
	private final List<Double> lower = new ArrayList<Double>();

	public Kline_53BOLL(List<StockKline.Item> items)
	{
		int n = Math.max(1, params[0]);
		int ku = params[1];
		int kl = params.length > 2 ? params[2] : ku;
		int size = items == null ? 0 : items.size();
		for (int i = 0; i < size; i++)
		{
			int from = Math.max(0, i - n + 1);
			double sum = 0;
			for (int j = from; j <= i; j++)
				sum += items.get(j).getClosePrice();
			double ma = sum / (i - from + 1);
			double var = 0;
			for (int j = from; j <= i; j++)
				var += Math.pow(items.get(j).getClosePrice() - ma, 2);
			double sd = Math.sqrt(var / (i - from + 1));
			mid.add(ma);
			upper.add(ma + ku * sd);
			lower.add(ma - kl * sd);
		}
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp != null && paramsTemp.length >= 2 && paramsTemp[0] > 0)
			params = paramsTemp;
	}

	public double getUpper(int offset)
	{
		return KlineSeries.at(upper, offset);
	}

	public double getMid(int offset)
	{
		return KlineSeries.at(mid, offset);
	}

	public double getLower(int offset)
	{
		return KlineSeries.at(lower, offset);
	}
}
