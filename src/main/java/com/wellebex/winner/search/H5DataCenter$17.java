/*
 * Handles a server push carrying a sequence in field 20030: each record becomes a Realtime that
 * the data center's fillRealtime fills from the record and a Stock named from field 55, with code
 * and type from fields 48 and 167. The list becomes the center's pushList and goes to sendResult
 * under code 4001 with the captured handler and tag; otherwise nothing happens.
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

class H5DataCenter$17
  implements INetworkServerPush
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$17(H5DataCenter paramH5DataCenter, Handler paramHandler, Object paramObject)
  {
    this.center = paramH5DataCenter;
    this.handler = paramHandler;
    this.tag = paramObject;
  }

  public void handleMessage(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage, IH5Session paramIH5Session)
  {
    HsFieldItem localHsFieldItem = paramHsCommMessage.getRecord().getItem(20030);
    if (localHsFieldItem != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem localHsCommSequenceItem = (HsCommSequenceItem)localHsFieldItem;
      // With a count of zero the loop is skipped and an empty list is still stored and sent.
      int k = localHsCommSequenceItem.getCount();
      ArrayList localArrayList = new ArrayList();
      int j = 0;
      while (j < k)
      {
        HsCommRecord localHsCommRecord = localHsCommSequenceItem.getRecord(j);
        Realtime localRealtime = new Realtime();
        localArrayList.add(localRealtime);
        Stock localStock = new Stock();
        if (!Tool.isEmpty(localHsCommRecord.getString(55)))
          localHsCommRecord.getString(55);
        localStock.setStockName(localHsCommRecord.getString(55));
        localStock.setCodeAndType(localHsCommRecord.getString(48), localHsCommRecord.getString(167));
        this.center.fillRealtime(localHsCommRecord, localRealtime, localStock);
        j += 1;
      }
      // Assigning pushList replaces the list from any earlier push, so only the latest one stays
      // on the center.
      this.center.pushList = localArrayList;
      this.center.sendResult(localArrayList, this.handler, 4001, this.tag);
    }
  }
}
