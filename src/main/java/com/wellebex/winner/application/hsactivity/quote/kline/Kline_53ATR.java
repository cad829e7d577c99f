package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Average true range per bar. The true range (the second line) is the largest of high - low,
 * |previous close - high| and |previous close - low|; ATR(N) is its N-bar simple average.
 */
public class Kline_53ATR
{
	/** Shared by all instances: {N}. */
	private static int[] params = { 14 };

	private List<StockKline.Item> items;

	private List<Float> trValues = new ArrayList<Float>();

	private List<Float> atrValues = new ArrayList<Float>();

	public Kline_53ATR(List<StockKline.Item> items)
	{
		this.items = items;
		calculate();
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp == null || paramsTemp.length < 1 || paramsTemp[0] <= 0)
		{
			return;
		}
		params = paramsTemp;
	}

	public float getAtr(int offset)
	{
		return offset < 0 || offset >= atrValues.size() ? 0 : atrValues.get(offset);
	}

	/** The true range of the bar. */
	public float getSecondLine(int offset)
	{
		return offset < 0 || offset >= trValues.size() ? 0 : trValues.get(offset);
	}

	private void calculate()
	{
		if (items == null)
		{
			return;
		}
		int period = params[0];
		double sum = 0;
		for (int i = 0; i < items.size(); i++)
		{
			StockKline.Item item = items.get(i);
			double tr = item.getHighPrice() - item.getLowPrice();
			if (i > 0)
			{
				double prevClose = items.get(i - 1).getClosePrice();
				tr = Math.max(tr, Math.max(Math.abs(prevClose - item.getHighPrice()), Math.abs(prevClose - item.getLowPrice())));
			}
			trValues.add((float) tr);
			sum += tr;
			if (i >= period)
			{
				sum -= trValues.get(i - period);
			}
			atrValues.add((float) (sum / Math.min(i + 1, period)));
		}
	}
}
