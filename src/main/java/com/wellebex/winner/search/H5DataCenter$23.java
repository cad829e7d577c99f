/*
 * Builds a list of Realtime objects from the sequence in field 20070, one per record, using the
 * data center's fillRealtime with the record and a Stock whose name comes from field 55 and whose
 * CodeInfo holds the code in field 48 and a short type parsed from field 167. The list is sent
 * through sendResult with code 5001 and the handler and tag captured at construction. When field
 * 20070 is missing the method returns and sends no result.
 */
package com.wellebex.winner.search;

import android.os.Handler;

import com.wellebex.armo.quote.CodeInfo;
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

class H5DataCenter$23
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$23(H5DataCenter paramH5DataCenter, Handler paramHandler, Object paramObject)
  {
    this.center = paramH5DataCenter;
    this.handler = paramHandler;
    this.tag = paramObject;
  }

  public void handleMessage(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    HsFieldItem localHsFieldItem = paramHsCommMessage.getRecord().getItem(20070);
    if (HsNoneItem.INSTANCE == localHsFieldItem)
      return;
    HsCommSequenceItem localHsCommSequenceItem = (HsCommSequenceItem)paramHsCommMessage.getRecord().getItem(20070);
    ArrayList localArrayList = new ArrayList();
    int k = localHsCommSequenceItem.getCount();
    int j = 0;
    while (j < k)
    {
      Realtime localRealtime = new Realtime();
      HsCommRecord localHsCommRecord = localHsCommSequenceItem.getRecord(j);
      Stock localStock = new Stock();
      if (!Tool.isEmpty(localHsCommRecord.getString(55)))
        localHsCommRecord.getString(55);
      localStock.setStockName(localHsCommRecord.getString(55));
      String str = localHsCommRecord.getString(48);
      // Tool.formatNumber prepares the text, Long.parseLong reads it, and the double cast narrows
      // to short, so 70000 would become 4464; a parse failure propagates and nothing is sent.
      short s = (short)(int)Long.parseLong(Tool.formatNumber(localHsCommRecord.getString(167)));
      localStock.setCodeInfo(new CodeInfo(str, s));
      this.center.fillRealtime(localHsCommRecord, localRealtime, localStock);
      localArrayList.add(localRealtime);
      j += 1;
    }
    this.center.sendResult(localArrayList, this.handler, 5001, this.tag);
  }
}
