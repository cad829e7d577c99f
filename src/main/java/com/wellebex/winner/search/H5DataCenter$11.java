/*
 * Handles a server push by turning each record of the sequence in field 20030 into a Realtime,
 * filled by the data center's fillRealtime from the record and a Stock built from fields 55, 48
 * and 167. The finished list replaces the center's pushList and is then passed to sendResult under
 * code 4001 with the captured handler and tag; when field 20030 is absent nothing is stored or
 * sent.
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

class H5DataCenter$11
  implements INetworkServerPush
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$11(H5DataCenter dataCenter, Handler resultHandler, Object resultTag)
  {
    this.center = dataCenter;
    this.handler = resultHandler;
    this.tag = resultTag;
  }

  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session session)
  {
    HsFieldItem item = message.getRecord().getItem(20030);
    if (item != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)item;
      int k = sequence.getCount();
      ArrayList realtimes = new ArrayList();
      int j = 0;
      while (j < k)
      {
        HsCommRecord record = sequence.getRecord(j);
        Realtime realtime = new Realtime();
        // The Realtime is added before fillRealtime fills it, so the list holds the same object
        // that gets populated.
        realtimes.add(realtime);
        Stock stock = new Stock();
        if (!Tool.isEmpty(record.getString(55)))
          record.getString(55);
        stock.setStockName(record.getString(55));
        stock.setCodeAndType(record.getString(48), record.getString(167));
        this.center.fillRealtime(record, realtime, stock);
        j += 1;
      }
      this.center.pushList = realtimes;
      this.center.sendResult(realtimes, this.handler, 4001, this.tag);
    }
  }
}
