/*
 * Receives server-pushed realtime updates for many stocks and parses them like H5DataCenter$6.
 * Each sequence record gets a fresh Stock built from its name, code and type fields, plus a
 * Realtime filled by H5DataCenter.fillRealtime. The list replaces the center's realtimeList and is
 * posted to the caller's Handler with what code 4001, which keeps pushes apart from the 3001
 * request replies.
 */
package com.wellebex.winner.search;

import android.os.Handler;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

class H5DataCenter$7
  implements INetworkServerPush
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$7(H5DataCenter center, Handler handler, Object tag)
  {
    this.center = center;
    this.handler = handler;
    this.tag = tag;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session)
  {
    HsFieldItem fieldItem = message.getRecord().getItem(20030);
    // A push without the sequence field is dropped: nothing is posted and realtimeList is left as
    // it was.
    if (fieldItem != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)fieldItem;
      int count = sequence.size();
      ArrayList list = new ArrayList();
      for (int i = 0; i < count; i++)
      {
        HsCommRecord record = sequence.getRecord(i);
        Realtime realtime = new Realtime();
        // Adding the Realtime before it is filled works because the list holds the same object
        // that fillRealtime then writes into.
        list.add(realtime);
        Stock stock = new Stock();
        stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
        stock.setCodeAndType(record.getString(48), record.getString(167));
        H5DataCenter.fillRealtime(this.center, record, realtime, stock);
      }
      this.center.realtimeList = list;
      this.center.sendMessage(list, this.handler, 4001, this.tag);
    }
  }
}
