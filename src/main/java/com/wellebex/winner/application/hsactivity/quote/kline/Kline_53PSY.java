/*
 * Computes the psychological line, the percentage of rising closes in a trailing window, together
 * with its moving average. calculate runs on construction and in setItems and fills two parallel
 * lists with one value per bar, which the getters and the range min/max methods read. The running
 * count of rises is kept in the instance field upCount; calculate resets it and countUpDays
 * updates it once per bar, so bars must be processed strictly in order. The periods are a static
 * array shared by all instances.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53PSY
{

	/**
	 * Index 0 is the window length N; index 1 is the moving-average length M.
	 */
	private static int[] periods =
	{ 12, 6 };// PSY参数

	private List<StockKline.Item> items = null;

	private List<Double> psyValues;

	private List<Double> psyMaValues;

	/**
	 * Running count of rises inside the current window; it is only meaningful while calculate is
	 * running.
	 */
	float upCount = 0;

	/**
	 * 构造方法
	 * @param items 必须含有收盘价
	 */
	public Kline_53PSY(List<StockKline.Item> items)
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
	 * Number of per-bar PSY values, which equals the number of bars.
	 */
	public int getSize()
	{
		if (psyValues == null)
		{
			return 0;
		}
		return psyValues.size();
	}

	/**
	 * 得到PSY值
	 * @param offset
	 * @return
	 */
	public double getPsy(int offset)
	{
		if (psyValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= psyValues.size())
		{
			return 0;
		}
		return psyValues.get(offset);
	}

	/**
	 * 得到PSYMA值
	 * @param offset
	 * @return
	 */
	public double getPsyMa(int offset)
	{
		if (psyMaValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= psyMaValues.size())
		{
			return 0;
		}
		return psyMaValues.get(offset);
	}

	/**
	 * 返回最小值
	 * @param nStartPos
	 * @param nEndPos
	 * @return
	 */
	public double getMin(int nStartPos, int nEndPos)
	{
		if (psyValues == null || psyValues.size() <= 0)
		{
			return 0;
		}
		float fPSY = QuoteTool.getMin(psyValues,nStartPos,nEndPos).floatValue();
		float fPSYMA = QuoteTool.getMin(psyMaValues,nStartPos,nEndPos).floatValue();

		float min = fPSY;
		// A moving average of 0 or below is skipped, so a zero value such as the one at bar 0
		// never becomes the minimum.
		if ((fPSYMA > 0) && (fPSYMA < min))
		{
			min = fPSYMA;
		}
		return min;
	}

	/**
	 * 返回最大值
	 * @param nStartPos
	 * @param nEndPos
	 * @return
	 */
	public double getMax(int nStartPos, int nEndPos)
	{
		if (psyValues == null || psyValues.size() == 0)
		{
			return 0;
		}
		float fPSY = QuoteTool.getMax(psyValues,nStartPos,nEndPos).floatValue();
		float fPSYMA = QuoteTool.getMax(psyMaValues,nStartPos,nEndPos).floatValue();

		float max = fPSY;
		if (fPSYMA > max)
		{
			max = fPSYMA;
		}
		return max;
	}

	private void calculate()
	{
		upCount = 0;

		if(null == psyValues)
		{
			psyValues = new ArrayList<Double>();
		}
		psyValues.clear();
		
		if(null == psyMaValues)
		{
			psyMaValues = new ArrayList<Double>();
		}
		psyMaValues.clear();

		if (null == items || items.isEmpty())
		{
			return;
		}

		int nPSYCount = periods[0];
		int nPSYMACount = periods[1];

		// The closes are copied into an array so countUpDays can compare a bar with the one before
		// it by index.
		double ic1[] = new double[items.size()];

		// Bar 0 has no previous close, so both its PSY and its moving average are 0.
		double psyValue = 0.0d;
		psyValues.add(psyValue);
		psyValue = 0.0d;
		psyMaValues.add(psyValue);

		ic1[0] = this.items.get(0).getClosePrice();
		
		for (int i = 1; i < items.size(); i++)
		{
			ic1[i] = items.get(i).getClosePrice();

			// Once the window is full the divisor is N; before that it is i+1. For example, with
			// N=12, i=5 and 3 rises: 3*100/6 = 50. The count is a float, so the division keeps
			// fractions.
			if (i >= nPSYCount + 1)
			{
				psyValue = (double) (countUpDays(ic1, i, nPSYCount) * 100 / nPSYCount);
			}
			else
			{
				psyValue = (double) (countUpDays(ic1, i, nPSYCount) * 100 / (i + 1));
			}
			psyValues.add(psyValue);
			
			// The moving average covers the PSY values that end at this bar, including the 0
			// stored for bar 0.
			psyValue = average(psyValues, i, nPSYMACount);
			psyMaValues.add(psyValue);
		}
	}

	private float countUpDays(double[] ic1, int i, int nPSYCount)
	{
		// Adds this bar's comparison. From i = N+1 on, it also drops the comparison at i-N, so the
		// count covers the last N comparisons. For example, with N=12 and i=13, the rise of bar 1
		// over bar 0 leaves the window.
		if (ic1[i] > ic1[i - 1])
		{
			upCount++;
		}

		if (i >= nPSYCount + 1)
		{
			int newPos = i - nPSYCount;
			if (ic1[newPos] > ic1[newPos - 1])
			{
				upCount--;
			}
		}
		return upCount;
	}

	private double average(List<Double> data, int startPos,
			int averagePeriod)
	{
		if (data == null || data.size() == 0)
		{
			return 0.0;
		}
		// The start is clamped to the last index and the length to the list size. With M=6, i=2
		// averages 3 values over 3, and i=10 averages values 5..10 over 6.
		if (startPos >= data.size())
		{
			startPos = data.size() - 1;
		}
		if (averagePeriod > data.size())
		{
			averagePeriod = data.size();
		}
		// The sum accumulates in float, so the returned average has float precision.
		float fTemp = 0;

		for (int i = startPos; i >= 0; i--)
		{
			if (startPos - i < averagePeriod)
			{
				fTemp += data.get(i);
			}
			else
			{
				break;
			}
		}

		return fTemp / averagePeriod;
	}

}
