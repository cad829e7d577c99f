/*
 * Turns an intraday trend reply into a StockTrend53.Data and posts it to the caller's Handler with
 * what code 6001 and the caller's tag. Prices arrive as longs and are divided by the price unit of
 * the stock's type. Volumes arrive cumulative and are turned into per-point growth, from which a
 * running volume-weighted average price is built. The stock's previous close is updated from the
 * reply first, because points without a price fall back to it.
 */
package com.wellebex.winner.search;

import android.os.Handler;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockTrend53;

import java.util.ArrayList;

class H5DataCenter$3
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  final Object tag;

  H5DataCenter$3(H5DataCenter center, Stock stock, Handler handler, Object tag)
  {
    this.center = center;
    this.stock = stock;
    this.handler = handler;
    this.tag = tag;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    HsCommRecord record = message.getRecord();
    double priceUnit = this.center.getPriceUnit(this.stock.getmCodeInfoNew().getStockTypeCode());
    HsFieldItem fieldItem = record.getItem(20043);
    // When the point sequence is absent nothing is posted, so the Handler gets no message and the
    // stock keeps its old previous close.
    if (fieldItem != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)fieldItem;
      StockTrend53.Data data = new StockTrend53.Data();
      this.stock.setPrevClosePrice(record.getLong(140) / priceUnit);
      data.setDate(record.getInt(20041));
      ArrayList<StockTrend53.Item> items = new ArrayList<StockTrend53.Item>();
      int count = sequence.size();
      long lastVolume = 0L;
      long volumeSum = 0L;
      double amount = 0.0D;
      // Example with price unit 1000: cumulative volumes 100 and 250 at raw prices 10000 and 10200
      // give point volumes 100 and 150. The amount becomes 1000 and then 2530, and the averages
      // are 10.0 and then 10.12.
      for (int i = 0; i < count; i++)
      {
        StockTrend53.Item trendItem = new StockTrend53.Item();
        HsCommRecord pointRecord = sequence.getRecord(i);
        if (pointRecord != null)
        {
          trendItem.setPrice(pointRecord.getLong(44) / priceUnit);
          trendItem.setSecondaryPrice(pointRecord.getLong(50) / priceUnit);
          long volume = pointRecord.getLong(387);
          // the volume field is cumulative; each point keeps the growth since the previous point
          long pointVolume = i == 0 ? volume : volume - lastVolume;
          // A zero price keeps the point out of the running amount and volume, and its average
          // becomes the previous close. lastVolume still moves on, so that point's volume growth
          // never enters the average.
          if (pointRecord.getLong(44) == 0L)
          {
            trendItem.setAveragePrice(this.stock.getPrevClosePrice());
          }
          else
          {
            amount += pointRecord.getLong(44) / priceUnit * pointVolume;
            volumeSum += pointVolume;
          }
          if (volumeSum != 0L && pointRecord.getLong(44) != 0L)
            trendItem.setAveragePrice(amount / volumeSum);
          else
            trendItem.setAveragePrice(this.stock.getPrevClosePrice());
          trendItem.setVolume(pointVolume);
          trendItem.setAmount(pointRecord.getLong(8504));
          trendItem.setExtraValue(pointRecord.getLong(10014));
          trendItem.setSecondaryValue(pointRecord.getLong(95));
          lastVolume = volume;
        }
        else
        {
          // A missing point record is stored as zeros and leaves lastVolume unchanged, so the next
          // present point's volume covers the gap.
          trendItem.setPrice(0.0D);
          trendItem.setAveragePrice(0.0D);
          trendItem.setSecondaryPrice(0.0D);
          trendItem.setVolume(0L);
          trendItem.setAmount(0.0D);
        }
        items.add(trendItem);
      }
      data.setItems(items);
      this.center.sendMessage(data, this.handler, 6001, this.tag);
    }
  }
}
