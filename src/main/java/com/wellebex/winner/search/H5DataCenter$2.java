/*
 * Reads the sequence in field 20030 of a reply as a list of Stock objects, each named from field
 * 55 and given its code and type from fields 48 and 167 through setCodeAndType. The list goes to
 * the data center's sendResult with code 3002 and the handler and tag captured at construction.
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
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

class H5DataCenter$2
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$2(H5DataCenter dataCenter, Handler resultHandler, Object resultTag)
  {
    this.center = dataCenter;
    this.handler = resultHandler;
    this.tag = resultTag;
  }

  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage msg)
  {
    HsFieldItem item = msg.getRecord().getItem(20030);
    if (item != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)item;
      int j = sequence.getCount();
      ArrayList stocks = new ArrayList();
      int i = 0;
      // One Stock is added per record with no filtering, so the list size equals getCount and an
      // empty sequence sends an empty list rather than null.
      while (i < j)
      {
        Stock stock = new Stock();
        HsCommRecord record = sequence.getRecord(i);
        if (!Tool.isEmpty(record.getString(55)))
          record.getString(55);
        stock.setStockName(record.getString(55));
        stock.setCodeAndType(record.getString(48), record.getString(167));
        stocks.add(stock);
        i += 1;
      }
      this.center.sendResult(stocks, this.handler, 3002, this.tag);
      return;
    }
    // Without the sequence the result is null and the caller's tag is passed on.
    this.center.sendResult(null, this.handler, 3002, this.tag);
  }
}
