package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Volume ratio per bar over N bars: with TH the volume of bars closing up, TL of bars closing down
 * and TQ of unchanged bars, VR = 100 * (2 TH + TQ) / (2 TL + TQ). Parameters {N}.
 */
public class Kline_53VR
{
	private static int[] params = { 26 };

	private final List<Double> values = new ArrayList<Double>();

	public Kline_53VR(List<StockKline.Item> items)
	{
		int n = Math.max(1, params[0]);
		int size = items == null ? 0 : items.size();
		for (int i = 0; i < size; i++)
		{
			double up = 0, down = 0, same = 0;
			for (int j = Math.max(1, i - n + 1); j <= i; j++)
			{
				double change = items.get(j).getClosePrice() - items.get(j - 1).getClosePrice();
				long volume = items.get(j).getVolume();
				if (change > 0)
					up += volume;
				else if (change < 0)
					down += volume;
				else
					same += volume;
			}
			double base = 2 * down + same;
			values.add(base == 0 ? 0 : 100 * (2 * up + same) / base);
		}
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp != null && paramsTemp.length > 0 && paramsTemp[0] > 0)
			params = paramsTemp;
	}

	public double getVr(int offset)
	{
		return KlineSeries.at(values, offset);
	}
}
