/*
 * Computes on-balance volume: one running total per bar, built by calculate on construction and in
 * setItems, and read by getObv and the range min/max methods. The first total is the first bar's
 * volume. Each later bar adds its volume when its close rose from the previous close, subtracts it
 * when the close fell, and keeps the total when the close is unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

public class Kline_53OBV
{

	private List<StockKline.Item> items = null;

	/**
	 * Holds one running total per bar, in bar order.
	 */
	private List<Double> obvValues;

	/**
	 * 构造方法
	 * @param items 必须含成交量,收盘价
	 */
	public Kline_53OBV(List<StockKline.Item> items)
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
	 * 得到OBV值
	 * @param offset
	 * @return
	 */
	public double getObv(int offset)
	{
		if (obvValues == null)
		{
			return 0;
		}
		else if (offset < 0 || offset >= obvValues.size())
		{
			return 0;
		}
		return obvValues.get(offset);
	}

	/**
	 * 返回全局的最大值
	 */
	public double getMaxValue()
	{
		if (null == items || items.size() == 0)
		{
			return 0;
		}
		return getMax(0, items.size() - 1);
	}

	/**
	 * 返回最大值
	 * @param startPos
	 * @param endPos
	 * @return
	 */
	public double getMax(int startPos, int endPos)
	{
		// Returns 0 when there are no totals. The result passes through float, so very large
		// totals lose precision.
		if (obvValues == null || obvValues.size() <= 0)
		{
			return 0;
		}
		return QuoteTool.getMax(obvValues,startPos,endPos).floatValue();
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
		// Spans every bar, because calculate stores exactly one total per bar.
		return getMin(0, items.size() - 1);
	}

	/**
	 * 返回最小值
	 */
	public float getMin(int startpos, int endpos)
	{
		if (obvValues == null || obvValues.size() <= 0)
		{
			return 0;
		}
		return QuoteTool.getMin(obvValues,startpos,endpos).floatValue();
	}

	private void calculate()
	{
		// A null list returns before clearing, so totals from any earlier list stay in place.
		if (items == null)
		{
			return;
		}
		int length = items.size();
		if (obvValues == null)
		{
			obvValues = new ArrayList<Double>(length);
		}
		obvValues.clear();
		if (this.items.size() > 0)
		{
			// The first bar's volume starts the running total.
			this.obvValues.add(0, (double) items.get(0).getVolume() * 1);
		}
		// For example, closes 10, 11, 10.5 with volumes 100, 50, 30 give totals 100, 150, 120.
		for (int i = 1; i < length; i++)
		{
			double curClose = items.get(i).getClosePrice();
			if (curClose > items.get(i - 1).getClosePrice())
			{
				this.obvValues.add(i, obvValues.get(i - 1) + (double) items.get(i).getVolume());
			}
			else if (items.get(i).getClosePrice() < items.get(i - 1).getClosePrice())
			{
				this.obvValues.add(i, obvValues.get(i - 1) - (double) items.get(i).getVolume());
			}
			else
			{
				// An unchanged close carries the previous total forward.
				this.obvValues.add(i, obvValues.get(i - 1));
			}

		}

	}

}
