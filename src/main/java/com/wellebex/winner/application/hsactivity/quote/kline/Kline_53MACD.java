/*
 * Computes MACD for a list of bars. calculate walks the bars once in order, carrying a fast and a
 * slow exponential average of the close, and appends one DIF, DEA and MACD value per bar to three
 * parallel lists that the getters and range min/max read. The three periods are a public static
 * array shared by all instances and are read only when calculate runs, that is, on construction
 * and in setItems.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53MACD
{
	private List<Double> macdValues;

	private List<Double> difValues;

	private List<Double> deaValues;

	/**
	 * Index 0 is the fast average, 1 the slow average and 2 the DEA smoothing; each average
	 * weights a new value by 2/(period+1).
	 */
	public static int[] periods =
	{ 12, 26, 9 };// MACD的默认参数

	private List<StockKline.Item> items = null;

	/**
	 * 构造方法
	 * @param items 必须含有收盘价
	 */
	public Kline_53MACD(List<StockKline.Item> items)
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
		if (periodstemp == null || periodstemp.length < 3)
		{
			return;
		}
		// 如果传入参数与原参数相同则维持原状
		if (Arrays.equals(periodstemp, periods))
		{
			// An accepted array is stored by reference, so later writes to it affect every later
			// calculation.
			return;
		}
		// 传入区域合法, 则采用新的
		periods = periodstemp;
	}

	/**
	 * 得到MACD值
	 * @param offset
	 * @return
	 */
	public double getMacd(int offset)
	{
		// Returns 0 before data exists and for an offset outside the list.
		if (macdValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= macdValues.size())
		{
			return 0;
		}
		return macdValues.get(offset);
	}

	/**
	 * 得到DIF值
	 * @param offset
	 * @return
	 */
	public double getDif(int offset)
	{
		if (difValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= difValues.size())
		{
			return 0;
		}
		return difValues.get(offset);
	}

	/**
	 * 得到DEA值
	 * @param offset
	 * @return
	 */
	public double getDea(int offset)
	{
		if (deaValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= deaValues.size())
		{
			return 0;
		}
		return deaValues.get(offset);
	}

	/**
	 * 返回全局的最小值
	 */
	public double getMinValue()
	{
		if (null == items || items.size() == 0)
		{
			return 0;
		}
		return getMin(0, items.size() - 1);
	}

	/**
	 * 返回在某个区域的最小值
	 */
	public double getMin(int nStartPos, int nEndPos)
	{
		if (null == macdValues || macdValues.size() <= 0)
		{
			return 0;
		}
		// The result is the smallest value in any of the MACD, DEA and DIF lists over the range.
		float fDIF = QuoteTool.getMin(macdValues,nStartPos,nEndPos).floatValue();
		float fDEA = QuoteTool.getMin(deaValues,nStartPos,nEndPos).floatValue();
		float fMACD = QuoteTool.getMin(difValues,nStartPos,nEndPos).floatValue();

		float min = fDIF;
		if (fDEA < min)
		{
			min = fDEA;
		}
		if (fMACD < min)
		{
			min = fMACD;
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
		if (null == macdValues || macdValues.size() <= 0)
		{
			return 0;
		}

		// The result is the largest value in any of the three lists over the range.
		float fDIF = QuoteTool.getMax(macdValues,nStartPos,nEndPos).floatValue();
		float fDEA = QuoteTool.getMax(deaValues,nStartPos,nEndPos).floatValue();
		float fMACD = QuoteTool.getMax(difValues,nStartPos,nEndPos).floatValue();

		float max = fDIF;
		if (fDEA > max)
		{
			max = fDEA;
		}
		if (fMACD > max)
		{
			max = fMACD;
		}
		return max;
	}

	private void calculate()
	{
		// Clearing and reusing the lists means a null items list leaves them empty rather than
		// holding older results.
		if (macdValues == null)
		{
			macdValues = new ArrayList<Double>();
		}
		macdValues.clear();
		if (difValues == null)
		{
			difValues = new ArrayList<Double>();
		}
		difValues.clear();

		if (deaValues == null)
		{
			deaValues = new ArrayList<Double>();
		}
		deaValues.clear();
		if (items == null)
		{
			return;
		}
		int length = items.size();
		double sa = 0D;
		double sb = 0D;
		double diff = 0D;
		double dea = 0D;
		for (int i = 0; i < length; i++)
		{
			StockKline.Item item = items.get(i);
			// On the first bar both averages equal the close and DEA stays 0, so DIF, DEA and MACD
			// are all 0.
			if (i == 0)
			{
				sa = item.getClosePrice();
				sb = sa;
			}
			else
			{
				// With the default of 12, a previous fast average of 10 and a close of 23 give
				// (11*10+23*2)/13 = 12.
				sa = (double) ((periods[0] - 1) * sa + item.getClosePrice() * 2) / (double) (periods[0] + 1);
				sb = (double) ((periods[1] - 1) * sb + item.getClosePrice() * 2) / (double) (periods[1] + 1);

				// DEA smooths DIF from the previous stored DEA, so deaValues must receive a value
				// for every bar before the next bar is processed.
				dea = (double) ((periods[2] - 1) * deaValues.get(i - 1) + (sa - sb) * 2) / (double) (periods[2] + 1);
			}
			diff = sa - sb;
			// For example, DIF 1.5 and DEA 1 give a MACD of 1.
			double macd = 2 * (diff - dea);

			deaValues.add(dea);
			difValues.add(diff);
			macdValues.add(macd);
		}
	}
}
