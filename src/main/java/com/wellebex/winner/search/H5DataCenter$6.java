/*
 * Handles a multi-stock realtime reply. For each sequence record a fresh Stock is built from the
 * name, code and type fields, and the record is filled into a new Realtime through
 * H5DataCenter.fillRealtime. The resulting list replaces the center's shared realtimeList and is
 * posted to the caller's Handler with what code 3001 and the caller's tag.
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

class H5DataCenter$6
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$6(H5DataCenter center, Handler handler, Object tag)
  {
    this.center = center;
    this.handler = handler;
    this.tag = tag;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    HsFieldItem fieldItem = message.getRecord().getItem(20030);
    if (fieldItem != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)fieldItem;
      int count = sequence.size();
      ArrayList list = new ArrayList();
      for (int i = 0; i < count; i++)
      {
        HsCommRecord record = sequence.getRecord(i);
        Realtime realtime = new Realtime();
        Stock stock = new Stock();
        stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
        stock.setCodeAndType(record.getString(48), record.getString(167));
        H5DataCenter.fillRealtime(this.center, record, realtime, stock);
        list.add(realtime);
      }
      this.center.realtimeList = list;
      this.center.sendMessage(list, this.handler, 3001, this.tag);
    }
    else
    {
      // When the sequence is absent an empty list is still posted, so the Handler gets a reply
      // either way, but realtimeList keeps its earlier contents.
      ArrayList list = new ArrayList();
      this.center.sendMessage(list, this.handler, 3001, this.tag);
    }
  }
}
