package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Different of moving averages per bar: DDD = MA(close, N1) - MA(close, N2), and DMA (AMA) is the
 * M-bar mean of DDD. Parameters {N1, N2, M}.
 */
public class Kline_53DMA
{
	private static int[] params = { 10, 50, 10 };

	private final List<Double> ddd = new ArrayList<Double>();
	private final List<Double> dma = new ArrayList<Double>();

	public Kline_53DMA(List<StockKline.Item> items)
	{
		double[] closes = new double[items == null ? 0 : items.size()];
		for (int i = 0; i < closes.length; i++)
			closes[i] = items.get(i).getClosePrice();
		double[] ma1 = KlineSeries.ma(closes, Math.max(1, params[0]));
		double[] ma2 = KlineSeries.ma(closes, Math.max(1, params[1]));
		double[] diff = new double[closes.length];
		for (int i = 0; i < closes.length; i++)
		{
			diff[i] = ma1[i] - ma2[i];
			ddd.add(diff[i]);
		}
		for (double v : KlineSeries.ma(diff, Math.max(1, params[2])))
			dma.add(v);
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp != null && paramsTemp.length >= 3)
			params = paramsTemp;
	}

	public double getDdd(int offset)
	{
		return KlineSeries.at(ddd, offset);
	}

	public double getDma(int offset)
	{
		return KlineSeries.at(dma, offset);
	}

	/** Highest DDD from start to end. */
	public double getMaxValue(int start, int end)
	{
		return KlineSeries.max(ddd, start, end);
	}

	public double getMinValue(int start, int end)
	{
		return KlineSeries.min(ddd, start, end);
	}

	/** Highest DMA from start to end. */
	public double getUpperBound(int start, int end)
	{
		return KlineSeries.max(dma, start, end);
	}

	public double getLowerBound(int start, int end)
	{
		return KlineSeries.min(dma, start, end);
	}
}
