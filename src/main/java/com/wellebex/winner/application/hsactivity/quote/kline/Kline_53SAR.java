package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Parabolic stop and reverse per bar, parameters {N, step, limit} with step and limit in hundredths
 * (2 and 20 give 0.02 and 0.2). The first N bars set the start: rising when the last close of
 * them is above the first, with the SAR at their lowest low (highest high when falling). Each
 * later bar moves the SAR toward the extreme point by the acceleration factor, which grows by
 * step at each new extreme up to limit; when price crosses the SAR the trend reverses, the SAR
 * jumps to the extreme point and the factor starts again.
 */
public class Kline_53SAR
{
	/** The SAR of one bar and whether the trend is rising there. */
	public static class SarObj
	{
		private final double value;
		private final boolean rise;

		public SarObj(double value, boolean rise)
		{
			this.value = value;
			this.rise = rise;
		}

		public float getValue()
		{
			return (float) value;
		}

		public boolean isRise()
		{
			return rise;
		}
	}

	private static int[] params = { 10, 2, 20 };

	private final List<SarObj> sars = new ArrayList<SarObj>();

	public Kline_53SAR(List<StockKline.Item> items)
	{
		int size = items == null ? 0 : items.size();
		int n = Math.max(1, Math.min(params[0], size));
		if (size < 2)
			return;
		double step = params[1] / 100.0;
		double limit = params[2] / 100.0;
		boolean rise = items.get(n - 1).getClosePrice() >= items.get(0).getClosePrice();
		double high = -Double.MAX_VALUE, low = Double.MAX_VALUE;
		for (int i = 0; i < n; i++)
		{
			high = Math.max(high, items.get(i).getHighPrice());
			low = Math.min(low, items.get(i).getLowPrice());
		}
		double sar = rise ? low : high;
		double ep = rise ? high : low;
		double af = step;
		for (int i = 0; i < n; i++)
			sars.add(new SarObj(sar, rise));
		for (int i = n; i < size; i++)
		{
			StockKline.Item item = items.get(i);
			sar = sar + af * (ep - sar);
			if (rise)
			{
				if (item.getLowPrice() < sar)
				{
					rise = false;
					sar = ep;
					ep = item.getLowPrice();
					af = step;
				}
				else if (item.getHighPrice() > ep)
				{
					ep = item.getHighPrice();
					af = Math.min(af + step, limit);
				}
			}
			else
			{
				if (item.getHighPrice() > sar)
				{
					rise = true;
					sar = ep;
					ep = item.getHighPrice();
					af = step;
				}
				else if (item.getLowPrice() < ep)
				{
					ep = item.getLowPrice();
					af = Math.min(af + step, limit);
				}
			}
			sars.add(new SarObj(sar, rise));
		}
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp != null && paramsTemp.length >= 3 && paramsTemp[2] > 0)
			params = paramsTemp;
	}

	public int getSize()
	{
		return sars.size();
	}

	public SarObj getSarObj(int offset)
	{
		return offset < 0 || offset >= sars.size() ? null : sars.get(offset);
	}

	public double getMaxValue(int start, int end)
	{
		double max = 0;
		for (int i = Math.max(0, start); i <= Math.min(end, sars.size() - 1); i++)
			max = i == Math.max(0, start) ? sars.get(i).getValue() : Math.max(max, sars.get(i).getValue());
		return max;
	}

	public double getMinValue(int start, int end)
	{
		double min = 0;
		for (int i = Math.max(0, start); i <= Math.min(end, sars.size() - 1); i++)
			min = i == Math.max(0, start) ? sars.get(i).getValue() : Math.min(min, sars.get(i).getValue());
		return min;
	}
}
