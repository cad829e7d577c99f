/*
 * Turns a reply carrying the sequence in field 106 into a DealDetails53 of StockTickItem53
 * entries, reading price, time, volume, direction and count from fields 44, 387, 20014, 109 and
 * 95, and sends it through sendResult under code 6005 with a null tag.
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

class H5DataCenter$19
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Stock stock;

  H5DataCenter$19(H5DataCenter dataCenter, Handler resultHandler, Stock requestStock)
  {
    this.center = dataCenter;
    this.handler = resultHandler;
    this.stock = requestStock;
  }

  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    HsFieldItem item = message.getRecord().getItem(106);
    // A reply without field 106 still produces a result with an empty item list, so the handler is
    // always answered.
    if (HsNoneItem.INSTANCE == item)
    {
      DealDetails53 details = new DealDetails53();
      details.setItems(new ArrayList<StockTickItem53>());
      this.center.sendResult(details, this.handler, 6005, null);
      return;
    }
    DealDetails53 details = new DealDetails53();
    HsCommSequenceItem sequence = (HsCommSequenceItem)message.getRecord().getItem(106);
    ArrayList<StockTickItem53> ticks = new ArrayList<StockTickItem53>();
    int k = sequence.getCount();
    // The unit comes from the requested stock's type and is fetched once for all records; a raw
    // price of 12345 with a unit of 100.0 gives 123.45.
    double d = this.center.getPriceUnit(this.stock.getStockTypeCode());
    int i = 0;
    while (i < k)
    {
      HsCommRecord record = sequence.getRecord(i);
      StockTickItem53 tick = new StockTickItem53();
      tick.setPrice(record.getLong(44) / d);
      tick.setTime(record.getInt(387));
      tick.setVolume(record.getLong(20014));
      tick.setDirection(record.getLong(109));
      tick.setCount(record.getLong(95));
      ticks.add(tick);
      i += 1;
    }
    details.setItems(ticks);
    this.center.sendResult(details, this.handler, 6005, null);
  }
}
