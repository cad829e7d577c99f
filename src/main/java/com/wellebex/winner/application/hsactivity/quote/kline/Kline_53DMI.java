package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

/**
 * Directional movement per bar, parameters {N, M}: over N bars, TR is the sum of true ranges,
 * +DM the sum of up moves (high rise above the low fall) and -DM of down moves; PDI = +DM / TR
 * * 100, MDI = -DM / TR * 100; ADX is the M-bar mean of |MDI - PDI| / (MDI + PDI) * 100 and ADXR
 * the mean of ADX and ADX M bars before.
 */
public class Kline_53DMI
{
	private static int[] params = { 14, 6 };

	private final List<Double> pdi = new ArrayList<Double>();
	private final List<Double> mdi = new ArrayList<Double>();
	private final List<Double> adx = new ArrayList<Double>();
	private final List<Double> adxr = new ArrayList<Double>();

	public Kline_53DMI(List<StockKline.Item> items)
	{
		int n = Math.max(1, params[0]);
		int m = Math.max(1, params[1]);
		int size = items == null ? 0 : items.size();
		double[] tr = new double[size], dmp = new double[size], dmm = new double[size], dx = new double[size];
		for (int i = 1; i < size; i++)
		{
			StockKline.Item item = items.get(i);
			StockKline.Item prev = items.get(i - 1);
			double pc = prev.getClosePrice();
			tr[i] = Math.max(Math.max(item.getHighPrice() - item.getLowPrice(), Math.abs(item.getHighPrice() - pc)),
					Math.abs(item.getLowPrice() - pc));
			double hd = item.getHighPrice() - prev.getHighPrice();
			double ld = prev.getLowPrice() - item.getLowPrice();
			dmp[i] = hd > 0 && hd > ld ? hd : 0;
			dmm[i] = ld > 0 && ld > hd ? ld : 0;
		}
		double sumTr = 0, sumP = 0, sumM = 0;
		for (int i = 0; i < size; i++)
		{
			sumTr += tr[i];
			sumP += dmp[i];
			sumM += dmm[i];
			if (i >= n)
			{
				sumTr -= tr[i - n];
				sumP -= dmp[i - n];
				sumM -= dmm[i - n];
			}
			double p = sumTr == 0 ? 0 : sumP * 100 / sumTr;
			double q = sumTr == 0 ? 0 : sumM * 100 / sumTr;
			pdi.add(p);
			mdi.add(q);
			dx[i] = p + q == 0 ? 0 : Math.abs(q - p) / (p + q) * 100;
		}
		double[] adxValues = KlineSeries.ma(dx, m);
		for (int i = 0; i < size; i++)
		{
			adx.add(adxValues[i]);
			adxr.add((adxValues[i] + adxValues[Math.max(0, i - m)]) / 2);
		}
	}

	public static void setParams(int[] paramsTemp)
	{
		if (paramsTemp != null && paramsTemp.length >= 2)
			params = paramsTemp;
	}

	public double getPdi(int offset) { return KlineSeries.at(pdi, offset); }
	public double getMdi(int offset) { return KlineSeries.at(mdi, offset); }
	public double getAdx(int offset) { return KlineSeries.at(adx, offset); }
	public double getAdxr(int offset) { return KlineSeries.at(adxr, offset); }

	/** Highest value of the four lines from start to end. */
	public float getMax(int start, int end)
	{
		return (float) Math.max(Math.max(KlineSeries.max(pdi, start, end), KlineSeries.max(mdi, start, end)),
				Math.max(KlineSeries.max(adx, start, end), KlineSeries.max(adxr, start, end)));
	}

	public float getMin(int start, int end)
	{
		return (float) Math.min(Math.min(KlineSeries.min(pdi, start, end), KlineSeries.min(mdi, start, end)),
				Math.min(KlineSeries.min(adx, start, end), KlineSeries.min(adxr, start, end)));
	}
}
