package com.wellebex.winner.search;

import android.os.Handler;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

import java.util.ArrayList;

/**
 * Turns each record of sequence 20030 into a Realtime and posts the list with what 2008; an empty
 * sequence posts an empty list.
 */
class H5DataCenter$1
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$1(H5DataCenter paramH5DataCenter, Handler paramHandler, Object paramObject)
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
        HsCommRecord localHsCommRecord = localHsCommSequenceItem.getRecord(i);
        Realtime localRealtime = new Realtime();
        String str = localHsCommRecord.getString(48);
        // A record whose field 20110 is empty or non-numeric is skipped,
        // so the rest of the reply is still posted.
        try
        {
          localRealtime.setValue(Long.parseLong(localHsCommRecord.getString(20110)));
        }
        catch (NumberFormatException localNumberFormatException)
        {
          i += 1;
          continue;
        }
        localRealtime.setCode(str, "");
        localArrayList.add(localRealtime);
        i += 1;
      }
      this.center.sendResult(localArrayList, this.handler, 2008, this.tag);
      return;
    }
    // Without the sequence the result is null and the caller's tag is passed on.
    this.center.sendResult(null, this.handler, 2008, this.tag);
  }
}
