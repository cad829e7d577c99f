package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulation swing index per bar and its moving average. For each bar, with LC the previous
 * close, AA = |H - LC|, BB = |L - LC|, CC = |H - previous low|, DD = |LC - previous open|:
 * R = AA + BB/2 + DD/4 when AA is largest, BB + AA/2 + DD/4 when BB is, else CC + DD/4;
 * X = C - LC + (C - O)/2 + LC - previous open; SI = 16 X / R * max(AA, BB).
 * ASI is the sum of SI over M1 = 26 bars and MASI the M2 = 10 bar mean of ASI.
 */
public class Kline_53ASI
{
	private static final int M1 = 26;
	private static final int M2 = 10;

	private final List<Double> asi = new ArrayList<Double>();
	private final List<Double> masi = new ArrayList<Double>();

	public Kline_53ASI(List<StockKline.Item> items)
	{
		int size = items == null ? 0 : items.size();
		double[] si = new double[size];
		for (int i = 1; i < size; i++)
		{
			StockKline.Item item = items.get(i);
			StockKline.Item prev = items.get(i - 1);
			double lc = prev.getClosePrice();
			double aa = Math.abs(item.getHighPrice() - lc);
			double bb = Math.abs(item.getLowPrice() - lc);
			double cc = Math.abs(item.getHighPrice() - prev.getLowPrice());
			double dd = Math.abs(lc - prev.getOpenPrice());
			double r;
			if (aa > bb && aa > cc)
				r = aa + bb / 2 + dd / 4;
			else if (bb > cc && bb > aa)
				r = bb + aa / 2 + dd / 4;
			else
				r = cc + dd / 4;
			double x = item.getClosePrice() - lc + (item.getClosePrice() - item.getOpenPrice()) / 2 + lc - prev.getOpenPrice();
			si[i] = r == 0 ? 0 : 16 * x / r * Math.max(aa, bb);
		}
		double[] sums = new double[size];
		double sum = 0;
		for (int i = 0; i < size; i++)
		{
			sum += si[i];
			if (i >= M1)
				sum -= si[i - M1];
			sums[i] = sum;
			asi.add(sum);
		}
		for (double v : KlineSeries.ma(sums, M2))
			masi.add(v);
	}

	public double getAsi(int offset)
	{
		return KlineSeries.at(asi, offset);
	}

	public double getMasi(int offset)
	{
		return KlineSeries.at(masi, offset);
	}

	public double getAsiMax(int start, int end)
	{
		return KlineSeries.max(asi, start, end);
	}

	public double getAsiMin(int start, int end)
	{
		return KlineSeries.min(asi, start, end);
	}

	public double getMasiMax(int start, int end)
	{
		return KlineSeries.max(masi, start, end);
	}

	public double getMasiMin(int start, int end)
	{
		return KlineSeries.min(masi, start, end);
	}
}
