/*
 * Receives server-pushed realtime updates for the auto push path, parsing each sequence record
 * into a Realtime with a fresh Stock the same way as H5DataCenter$7. Instead of posting to a
 * Handler, it replaces the center's realtimeList and hands the typed list to an
 * onAutoNetWorkListener.
 */
package com.wellebex.winner.search;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

class H5DataCenter$9
  implements INetworkServerPush
{
  final H5DataCenter center;
  final AutoPushUtil.onAutoNetWorkListener listener;

  H5DataCenter$9(H5DataCenter center, AutoPushUtil.onAutoNetWorkListener listener)
  {
    this.center = center;
    this.listener = listener;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session)
  {
    HsFieldItem fieldItem = message.getRecord().getItem(20030);
    // A push without the sequence field leaves realtimeList untouched, and the listener is not
    // called.
    if (fieldItem != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)fieldItem;
      int count = sequence.size();
      ArrayList<Realtime> list = new ArrayList<Realtime>();
      for (int i = 0; i < count; i++)
      {
        HsCommRecord record = sequence.getRecord(i);
        Realtime realtime = new Realtime();
        list.add(realtime);
        Stock stock = new Stock();
        stock.setStockName(!Tool.isEmpty(record.getString(55)) ? record.getString(55) : record.getString(55));
        stock.setCodeAndType(record.getString(48), record.getString(167));
        H5DataCenter.fillRealtime(this.center, record, realtime, stock);
      }
      this.center.realtimeList = list;
      // realtimeList is replaced even when no listener was given, so the shared list follows the
      // latest push either way.
      if (this.listener != null)
        this.listener.onNetResponse(list);
    }
  }
}
