package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Williams %R per bar: WR(N) = 100 * (highest high of N bars - close) / (highest high - lowest
 * low). 100 is the bottom of the range, 0 the top.
 */
public class Kline_53WR
{
	/** Shared by all instances, as the K-line settings give them: {WR1, WR2}. */
	private static int[] params = { 10, 6 };

	private List<StockKline.Item> items;

	private HashMap<Integer, List<Double>> values = new HashMap<Integer, List<Double>>();

	public Kline_53WR(List<StockKline.Item> items)
	{
		this.items = items;
		for (int period : params)
		{
			calculate(period);
		}
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp == null || paramsTemp.length < 2)
		{
			return;
		}
		params = paramsTemp;
	}

	/** WR of the given period at the offset; 0 outside the data. */
	public double getValue(int period, int offset)
	{
		List<Double> list = values.get(period);
		if (list == null)
		{
			list = calculate(period);
		}
		if (offset < 0 || offset >= list.size())
		{
			return 0;
		}
		return list.get(offset);
	}

	private List<Double> calculate(int period)
	{
		List<Double> list = new ArrayList<Double>();
		values.put(period, list);
		if (items == null || period <= 0)
		{
			return list;
		}
		for (int i = 0; i < items.size(); i++)
		{
			double high = items.get(i).getHighPrice();
			double low = items.get(i).getLowPrice();
			for (int j = Math.max(0, i - period + 1); j < i; j++)
			{
				high = Math.max(high, items.get(j).getHighPrice());
				low = Math.min(low, items.get(j).getLowPrice());
			}
			list.add(high == low ? 0 : 100 * (high - items.get(i).getClosePrice()) / (high - low));
		}
		return list;
	}
}
