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

import java.util.ArrayList;

/**
 * Builds a DealDetails53 tick list from sequence 106, including the count field 95, and posts it
 * with what 6005 and a null tag.
 */
class H5DataCenter$19
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Stock stock;

  H5DataCenter$19(H5DataCenter paramH5DataCenter, Handler paramHandler, Stock paramStock)
  {
    this.center = paramH5DataCenter;
    this.handler = paramHandler;
    this.stock = paramStock;
  }

  public void handleMessage(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    HsFieldItem localHsFieldItem = paramHsCommMessage.getRecord().getItem(106);
    // A reply without the sequence still posts a DealDetails53 with an empty item list, so the
    // handler always receives a result.
    if (HsNoneItem.INSTANCE == localHsFieldItem)
    {
      DealDetails53 localDealDetails53 = new DealDetails53();
      localDealDetails53.setItems(new ArrayList<StockTickItem53>());
      this.center.sendResult(localDealDetails53, this.handler, 6005, null);
      return;
    }
    DealDetails53 localDealDetails53 = new DealDetails53();
    HsCommSequenceItem localHsCommSequenceItem = (HsCommSequenceItem)paramHsCommMessage.getRecord().getItem(106);
    ArrayList<StockTickItem53> localArrayList = new ArrayList<StockTickItem53>();
    int k = localHsCommSequenceItem.getCount();
    // Raw prices are integers divided by the unit for the stock's type; with a unit of 1000, a raw
    // 12345 becomes 12.345.
    double d = this.center.getPriceUnit(this.stock.getStockTypeCode());
    int i = 0;
    while (i < k)
    {
      HsCommRecord localHsCommRecord = localHsCommSequenceItem.getRecord(i);
      StockTickItem53 localStockTickItem53 = new StockTickItem53();
      localStockTickItem53.setPrice(localHsCommRecord.getLong(44) / d);
      localStockTickItem53.setTime(localHsCommRecord.getInt(387));
      localStockTickItem53.setVolume(localHsCommRecord.getLong(20014));
      localStockTickItem53.setDirection(localHsCommRecord.getLong(109));
      localStockTickItem53.setCount(localHsCommRecord.getLong(95));
      localArrayList.add(localStockTickItem53);
      i += 1;
    }
    localDealDetails53.setItems(localArrayList);
    this.center.sendResult(localDealDetails53, this.handler, 6005, null);
  }
}
