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

/**
 * Builds a Stock list from sequence 20030 using name 55, code 48 and type 167, and posts it with
 * what 3002.
 */
class H5DataCenter$2
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$2(H5DataCenter paramH5DataCenter, Handler paramHandler, Object paramObject)
  {
    this.center = paramH5DataCenter;
    this.handler = paramHandler;
    this.tag = paramObject;
  }

  public void handleMessage(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
    HsFieldItem localHsFieldItem = paramHsCommMessage.getRecord().getItem(20030);
    if (localHsFieldItem != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem localHsCommSequenceItem = (HsCommSequenceItem)localHsFieldItem;
      int j = localHsCommSequenceItem.getCount();
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      while (i < j)
      {
        Stock localStock = new Stock();
        HsCommRecord localHsCommRecord = localHsCommSequenceItem.getRecord(i);
        if (!Tool.isEmpty(localHsCommRecord.getString(55)))
          localHsCommRecord.getString(55);
        localStock.setStockName(localHsCommRecord.getString(55));
        // Every record yields a Stock, even when field 55 is empty, so the list length always
        // equals the sequence count.
        localStock.setCodeAndType(localHsCommRecord.getString(48), localHsCommRecord.getString(167));
        localArrayList.add(localStock);
        i += 1;
      }
      this.center.sendResult(localArrayList, this.handler, 3002, this.tag);
      return;
    }
    // Without the sequence the result is null and the caller's tag is passed on.
    this.center.sendResult(null, this.handler, 3002, this.tag);
  }
}
