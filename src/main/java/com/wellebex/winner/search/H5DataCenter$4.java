/*
 * Builds a list of StockKline.Item from a K-line reply and posts it to the caller's Handler with
 * what code 6002 and the caller's tag. Each item is filled from one sequence record through
 * H5DataCenter.fillKlineItem with the requested stock. The list keeps the order of the sequence.
 */
package com.wellebex.winner.search;

import android.os.Handler;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.winner.model.Stock;

import java.util.ArrayList;

class H5DataCenter$4
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;
  final Object tag;

  H5DataCenter$4(H5DataCenter center, Stock stock, Handler handler, Object tag)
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
    // Without the sequence field no message is posted, so a caller waiting on 6002 gets nothing
    // for this request.
    if (record.getItem(20050) != HsNoneItem.INSTANCE)
    {
      ArrayList list = new ArrayList();
      HsCommSequenceItem sequence = (HsCommSequenceItem)record.getItem(20050);
      int count = sequence.size();
      for (int i = 0; i < count; i++)
      {
        HsCommRecord klineRecord = sequence.getRecord(i);
        StockKline.Item klineItem = new StockKline.Item();
        H5DataCenter.fillKlineItem(this.center, klineRecord, klineItem, this.stock);
        list.add(klineItem);
      }
      this.center.sendMessage(list, this.handler, 6002, this.tag);
    }
  }
}
