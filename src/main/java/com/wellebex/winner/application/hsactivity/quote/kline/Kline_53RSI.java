/*
 * Computes RSI for each period in a static array shared by all instances. calculate runs on
 * construction and in setItems; it derives one price change per bar and, for each period, appends
 * an average gain, an average loss and an RSI value per bar to parallel lists. Callers select a
 * series by its period value, not by its index. Each bar's averages build on the previous bar's,
 * so bars, and the gain, loss and RSI appends for each period, must proceed in order.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53RSI
{

	/**
	 * One RSI series is kept per entry, in the same order as this array.
	 */
	private static int[] periods =
	{ 6, 12, 24 };// RSI的默认参数

	private List<StockKline.Item> items = null;

	private List<List<Double>> rsiValues;

	/**
	 * 构造方法
	 * @param items 必须含有收盘价
	 */
	public Kline_53RSI(List<StockKline.Item> items)
	{
		this.items = items;
		calculate();
	}

	public void setItems(List<StockKline.Item> items)
	{
		this.items = items;
		calculate();
	}

	public static void setPeriods(int[] periodstemp)
	{
		// 如果未传入参数, 则维持原状
		if (periodstemp == null || periodstemp.length < 2)
		{
			// Arrays shorter than two are ignored. Every entry of an accepted array produces its
			// own series, and the array is stored by reference.
			return;
		}
		// 如果传入参数与原参数相同则维持原状
		if (Arrays.equals(periodstemp, periods))
		{
			return;
		}
		// 传入区域合法, 则采用新的
		periods = periodstemp;
	}

	/**
	 * 得到指定周期的RSI值
	 */
	public List<Double> getRsiList(int period)
	{
		if (rsiValues == null)
		{
			return null;
		}
		// Matches against the current periods array, so a series is only found correctly while
		// periods is unchanged since the last calculate; an unknown period returns null.
		for (int k = 0; k < periods.length; k++)
		{
			if (period == periods[k])
			{
				return rsiValues.get(k);
			}
		}
		return null;
	}

	/**
	 * 得到指定周期RSI值
	 * @param offset
	 * @return
	 */
	public double getRsi(int nPos, int offset)
	{
		// The first argument is a period value such as 6, not a list index.
		List<Double> rsiList = getRsiList(nPos);
		if (rsiList == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= rsiList.size())
		{
			return 0;
		}
		return rsiList.get(offset);
	}

	public float getMax(int nPos, int nStartPos, int nEndPos)
	{
		if (rsiValues == null || rsiValues.size() <= 0)
		{
			// With no data, the maximum defaults to 100, the top of the RSI scale, while getMin
			// defaults to 0.
			return 100;
		}

		List<Double> rsiList = getRsiList(nPos);
		return QuoteTool.getMax(rsiList,nStartPos,nEndPos).floatValue();
	}

	public float getMin(int nPos, int nStartPos, int nEndPos)
	{
		if (rsiValues == null || rsiValues.size() <= 0)
		{
			return 0;
		}

		List<Double> rsiList = getRsiList(nPos);
		return QuoteTool.getMin(rsiList,nStartPos,nEndPos).floatValue();
	}

	private void calculate()
	{
		if (rsiValues == null)
		{
			rsiValues = new ArrayList<List<Double>>();
		}
		else
		{
			rsiValues.clear();
		}
		if (items == null)
		{
			return;
		}
		int n = periods.length;
		rsiValues = new ArrayList<List<Double>>();
		// The gain and loss averages are local and only feed the RSI; only rsiValues is kept in
		// the instance.
		List<List<Double>> gainValues = new ArrayList<List<Double>>();
		List<List<Double>> lossValues = new ArrayList<List<Double>>();
		for (int j = 0; j < n; ++j)
		{
			rsiValues.add(new ArrayList<Double>());
			gainValues.add(new ArrayList<Double>());
			lossValues.add(new ArrayList<Double>());
		}
		int length = items.size();
		double changeValues[] = new double[length]; // 变化值的数组
		for (int i = 0; i < length; ++i)
		{
			if (i == 0)
			{
				// Bar 0 has no previous close, so its change is close minus open.
				changeValues[i] = items.get(i).getClosePrice() - items.get(i).getOpenPrice();
			}
			else
			{
				changeValues[i] = items.get(i).getClosePrice() - items.get(i - 1).getClosePrice();
			}
			for (int t = 0; t < n; ++t)
			{
				int k = periods[t];
				List<Double> gainV = gainValues.get(t);
				List<Double> lossV = lossValues.get(t);
				List<Double> rsiV = rsiValues.get(t);
				// Gain and loss must be appended before calculateRsi, which reads index i of both
				// lists.
				gainV.add(calculateGain(changeValues, i, k, gainV));
				lossV.add(calculateLoss(changeValues, i, k, lossV));
				rsiV.add(calculateRsi(gainV, lossV, i, k));
			}
		}
	}

	private Double calculateGain(double[] changes, int i, int n, List<Double> gainValues)
	{
		if (changes == null || gainValues == null)
		{
			return 50d;
		}
		if (i < 0 || i >= changes.length)
		{
			return 50d; // 错误返回50
		}
		// Before n changes are available the average is 0, which makes the RSI for that bar 50.
		if (i + 1 < n)
		{
			return 0d;
		}
		int begin = i - n + 1; // 求平均的起始位置
		Double gain = 0d; // 累加求平均
		// At this point the list holds i entries, so the plain window sum runs for i = n-1 and i =
		// n. From i = n+1 on, the average is smoothed from the previous one. For example, with
		// n=6, a previous average of 0.5 and a change of +0.8: (0.5*5+0.8)/6 = 0.55.
		if (gainValues.size() <= n)
		{
			for (int j = begin; j <= i && j < changes.length; ++j)
			{
				if (changes[j] > 0)
				{
					gain += changes[j];
				}
			}
		}
		else
		{
			if (i - 1 >= gainValues.size())
			{
				return 50d;
			}
			if (changes[i] > 0)
			{
				gain = gainValues.get(i - 1) * (n - 1) + changes[i];
			}// 小于等于0的情况,加上一个0
			else
			{
				gain = gainValues.get(i - 1) * (n - 1);
			}
		}
		return gain / n;
	}

	private double calculateLoss(double changes[], int i, int n, List<Double> lossValues)
	{
		if (changes == null || lossValues == null)
		{
			return 50;
		}
		if (i < 0 || i >= changes.length)
		{
			return 50; // 错误返回50
		}
		if (i + 1 < n)
		{
			return 0d;
		}
		int begin = i - n + 1; // 求平均的起始位置
		double loss = 0; // 累加求平均
		// This mirrors the gain calculation with negative changes counted as positive amounts; a
		// positive change adds 0 to the smoothed loss.
		if (lossValues.size() <= n)
		{
			for (int j = begin; j <= i && j < changes.length; ++j)
			{
				if (changes[j] < 0)
				{
					loss -= changes[j];
				}
			}
		}
		else
		{
			if (i - 1 >= lossValues.size())
			{
				return 50;
			}
			if (changes[i] > 0)
			{ // 大于0的情况,加上一个0
				loss = lossValues.get(i - 1) * (n - 1);
			}
			else
			{
				loss = lossValues.get(i - 1) * (n - 1) - changes[i];
			}
		}
		return loss / n;
	}

	private double calculateRsi(List<Double> gainValues, List<Double> lossValues, int i, int n)
	{
		if (gainValues == null || lossValues == null)
		{
			return 50;
		}
		if (i < 0 || i >= gainValues.size())
		{
			return 50; // 错误返回50
		}
		// A zero total means a flat or warm-up window, and the RSI is reported as the neutral 50.
		if (gainValues.get(i) + lossValues.get(i) <= 0)
		{
			return 50;
		}
		// For example, an average gain of 0.55 and an average loss of 0.45 give 0.55*100/1.0 = 55.
		return gainValues.get(i) * 100 / (gainValues.get(i) + lossValues.get(i));
	}
}
