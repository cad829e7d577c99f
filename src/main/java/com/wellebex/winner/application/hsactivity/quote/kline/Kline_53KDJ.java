/*
 * Computes the KDJ stochastic indicator for a list of bars. Each constructor or setItems call runs
 * calculate, which rebuilds three parallel lists holding one K, one D and one J value per bar; the
 * getters and the range min/max methods then read those lists. The periods live in a static array
 * shared by every instance, so setPeriods only affects calculations run after it, in all
 * instances. Each bar's K and D are smoothed from the previous bar's stored values, so the lists
 * must be filled strictly in bar order.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Kline_53KDJ
{

	/**
	 * Index 0 is the high/low lookback window, index 1 the K smoothing divisor and index 2 the D
	 * smoothing divisor. All three should be positive, since calculate divides by the last two.
	 */
	private static int[] periods =
	{ 9, 3, 3 };// KDJ的周期

	private List<StockKline.Item> items = null;

	private List<Double> kValues;

	private List<Double> dValues;

	private List<Double> jValues;

	/**
	 * 构造方法
	 * @param items 必须含有收盘价，最高价、最低价
	 */
	public Kline_53KDJ(List<StockKline.Item> items)
	{
		this.items = items;
		calculate();
	}

	public void setItems(List<StockKline.Item> items)
	{
		this.items = items;
		calculate();
	}

	/**
	 * 设置计算KDJ的周期
	 * @param periodstemp 默认是  9， 3， 3
	 */
	public static void setPeriods(int[] periodstemp)
	{
		// 如果未传入参数, 则维持原状
		if (periodstemp == null || periodstemp.length < 3)
		{
			// Arrays shorter than three are ignored; calculate only reads the first three entries
			// of a longer array.
			return;
		}
		// 如果传入参数与原参数相同则维持原状
		if (Arrays.equals(periodstemp, periods))
		{
			// An accepted array is stored by reference, not copied, so later writes to it change
			// the periods used by every later calculate call.
			return;
		}
		// 传入区域合法, 则采用新的
		periods = periodstemp;
	}

	/**
	 * 得到K值
	 * @param offset
	 * @return
	 */
	public double getK(int offset)
	{
		// Returns 0 both before any data exists and for an offset outside 0..size-1, so a 0 result
		// does not prove a real value.
		if (kValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= kValues.size())
		{
			return 0;
		}
		return kValues.get(offset);
	}

	/**
	 * 得到D值
	 * @param offset
	 * @return
	 */
	public double getD(int offset)
	{
		if (dValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= dValues.size())
		{
			return 0;
		}
		return dValues.get(offset);
	}

	/**
	 * 得到J值
	 * @param offset
	 * @return
	 */
	public double getJ(int offset)
	{
		if (jValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= jValues.size())
		{
			return 0;
		}
		return jValues.get(offset);
	}

	/**
	 * 返回全局的最大值
	 */
	public float getMaxValue()
	{
		if (null == items || items.size() == 0)
		{
			return 0;
		}
		// Covers every bar, which works because calculate appends exactly one value per bar.
		return getMax(0, items.size() - 1);
	}

	/**
	 * 返回在某个区域的最大值
	 */
	public float getMax(int nStartPos, int nEndPos)
	{
		if(kValues == null || kValues.size() <= 0)
		{
			return 0;
		}
		
		// The result is the largest value found in any of the K, D and J series over the range.
		float fK = QuoteTool.getMax(kValues,nStartPos,nEndPos).floatValue();
		float fD = QuoteTool.getMax(dValues,nStartPos,nEndPos).floatValue();
		float fJ = QuoteTool.getMax(jValues,nStartPos,nEndPos).floatValue();

		float max = fK;
		if (fD > max)
		{
			max = fD;
		}
		if (fJ > max)
		{
			max = fJ;
		}
		return max;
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
		if (null == kValues || kValues.size() <= 0)
		{
			return 0;
		}

		float fK = QuoteTool.getMin(kValues,nStartPos,nEndPos).floatValue();
		float fD = QuoteTool.getMin(dValues,nStartPos,nEndPos).floatValue();
		float fJ = QuoteTool.getMin(jValues,nStartPos,nEndPos).floatValue();

		float min = fK;
		if (fD < min)
		{
			min = fD;
		}
		if (fJ < min)
		{
			min = fJ;
		}
		return min;
	}

	private void calculate()
	{
		// The lists are cleared and reused, so they only ever hold results for the latest items; a
		// null items list leaves all three empty.
		if (kValues == null)
		{
			kValues = new ArrayList<Double>();
		}
		kValues.clear();
		if (dValues == null)
		{
			dValues = new ArrayList<Double>();
		}
		dValues.clear();
		if (jValues == null)
		{
			jValues = new ArrayList<Double>();
		}
		jValues.clear();
		if (items == null)
		{
			return;
		}
		int length = items.size();
		double ma = 0D;
		double avgK = 0D;
		double avgD = 0D;
		int startPos = 0;
		// k holds the raw stochastic value (RSV) and carries over from bar to bar when a window is
		// flat.
		double k = 0D;
		for (int i = 0; i < length; i++)
		{
			double curClose = items.get(i).getClosePrice();
			// During warm-up the window is bars 0..i, and afterwards it is the last periods[0]
			// bars. For example, with 9: i=4 uses bars 0..4 and i=10 uses bars 2..10.
			if (i < (periods[0] - 1))
			{
				startPos = 0;

				final int pd = i + 1;
				double highestValue = items.get(startPos).getHighPrice();
				double minValue = items.get(startPos).getLowPrice();

				for (int j = startPos; j < (startPos + pd) && j < length; j++)
				{
					StockKline.Item item = items.get(j);

					// Highs and lows of 0 or below are skipped, except the window's first bar,
					// which seeds both extremes.
					if ((highestValue < item.getHighPrice()) && item.getHighPrice() > 0)
					{
						highestValue = items.get(j).getHighPrice();
					}

					if (minValue > item.getLowPrice() && item.getLowPrice() > 0)
					{
						minValue = items.get(j).getLowPrice();
					}

				}
				double lowhigh = highestValue - minValue;
				// 最高价等于最低价时沿用上一个RSV
				if (lowhigh == 0D)
				{
					// k is left unchanged here, so the previous bar's RSV is reused; on the first
					// bar that is 0.
					avgK = 0;
				}
				else
				{
					// RSV places the close inside the window range. For example, low 10, high 20
					// and close 18 give 80.
					k = (curClose - minValue) * 100 / lowhigh;
				}

			}
			else
			{
				startPos = i - (periods[0] - 1);

				double highestValue = items.get(startPos).getHighPrice();
				double minValue = items.get(startPos).getLowPrice();

				for (int j = startPos; j < (startPos + periods[0]) && j < length; j++)
				{
					if ((highestValue < items.get(j).getHighPrice()) && items.get(j).getHighPrice() > 0)
					{
						highestValue = items.get(j).getHighPrice();
					}

					if ((minValue > items.get(j).getLowPrice()) && items.get(j).getLowPrice() > 0)
					{
						minValue = items.get(j).getLowPrice();

					}
				}
				double lowhigh = highestValue - minValue;

				// 最高价等于最低价时沿用上一个RSV
				if (lowhigh == 0D)
				{
					avgK = 0;
				}
				else
				{
					k = (curClose - minValue) * 100 / lowhigh;
				}
			}
			// The first bar seeds both K and D with its RSV, so J equals that RSV.
			if (i == 0)
			{
				avgK = k;
				avgD = k;
			}
			else
			{
				if (i - 1 < kValues.size())
				{
					ma = kValues.get(i - 1);
					// This is a weighted carry-over from the stored previous K. With a period of
					// 3, previous K 50 and RSV 80: (50*2+80)/3 = 60. D then follows from previous
					// D 50: (50*2+60)/3 ≈ 53.33.
					avgK = ((ma * (periods[1] - 1)) + k) / periods[1];

					ma = dValues.get(i - 1);
					avgD = ((ma * (periods[2] - 1)) + avgK) / periods[2];
				}
			}
			// J is taken from the unclamped K and D (3*60-2*53.33 ≈ 73.33) and can leave 0..100,
			// so it is clamped separately below.
			double avgj = 3 * avgK - 2 * avgD;

			if (avgK > 100)
			{
				avgK = 100;
			}
			else if (avgK < 0)
			{
				avgK = 0;
			}

			// The clamped K is what the next bar reads back as its previous K.
			kValues.add(avgK);

			if (avgD > 100)
			{
				avgD = 100;
			}
			else if (avgD < 0)
			{
				avgD = 0;
			}

			dValues.add(avgD);

			if (avgj > 100)
			{
				avgj = 100;
			}
			else if (avgj < 0)
			{
				avgj = 0;
			}

			jValues.add(avgj);
		}

	}
}
