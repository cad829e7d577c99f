/*
 * Builds DealDetails from the sequence in field 106, one StockTickItem per record, with price,
 * time, volume and direction from fields 44, 387, 20014 and 109. The result goes through
 * sendResult with code 6005 and a null tag. When field 106 is absent the method returns without
 * sending anything, so the handler gets no reply.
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

import java.util.ArrayList;

class H5DataCenter$20
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;

  H5DataCenter$20(H5DataCenter paramH5DataCenter, Stock paramStock, Handler paramHandler)
  {
    this.center = paramH5DataCenter;
    this.stock = paramStock;
    this.handler = paramHandler;
  }

  public void handleMessage(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    HsFieldItem localHsFieldItem = paramHsCommMessage.getRecord().getItem(106);
    if (HsNoneItem.INSTANCE == localHsFieldItem)
      return;
    DealDetails localDealDetails = new DealDetails();
    HsCommSequenceItem localHsCommSequenceItem = (HsCommSequenceItem)paramHsCommMessage.getRecord().getItem(106);
    ArrayList<StockTickItem> localArrayList = new ArrayList<StockTickItem>();
    int k = localHsCommSequenceItem.getCount();
    // The price unit depends on the stock given at construction and is looked up once; each raw
    // price is divided by it as a double, so 2500 over a unit of 100.0 gives 25.0, and a unit of
    // zero yields infinity or NaN rather than an exception.
    double d = this.center.getPriceUnit(this.stock.getStockTypeCode());
    int i = 0;
    while (i < k)
    {
      HsCommRecord localHsCommRecord = localHsCommSequenceItem.getRecord(i);
      StockTickItem localStockTickItem = new StockTickItem();
      localStockTickItem.setPrice(localHsCommRecord.getLong(44) / d);
      localStockTickItem.setTime(localHsCommRecord.getInt(387));
      localStockTickItem.setVolume(localHsCommRecord.getLong(20014));
      localStockTickItem.setDirection(localHsCommRecord.getLong(109));
      localArrayList.add(localStockTickItem);
      i += 1;
    }
    localDealDetails.setItems(localArrayList);
    this.center.sendResult(localDealDetails, this.handler, 6005, null);
  }
}
