/*
 * Parses a network reply into a list of Realtime objects, one per record of the sequence in field
 * 20030, with each code taken from field 48 and each value from field 20110. The list goes to the
 * data center's sendResult under code 2008, together with the handler and tag captured at
 * construction.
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

import java.util.ArrayList;

class H5DataCenter$1
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$1(H5DataCenter dataCenter, Handler resultHandler, Object resultTag)
  {
    this.center = dataCenter;
    this.handler = resultHandler;
    this.tag = resultTag;
  }

  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    HsFieldItem item = message.getRecord().getItem(20030);
    if (item != HsNoneItem.INSTANCE)
    {
      HsCommSequenceItem sequence = (HsCommSequenceItem)item;
      int j = sequence.getCount();
      ArrayList realtimes = new ArrayList();
      int i = 0;
      while (i < j)
      {
        HsCommRecord record = sequence.getRecord(i);
        Realtime realtime = new Realtime();
        String str = record.getString(48);
        // A record whose field 20110 is empty or non-numeric is skipped,
        // so the rest of the reply is still posted.
        try
        {
          // The value is parsed before the code is set and before the object is added, so a record
          // that fails here leaves no partial entry; with three records and a non-numeric second
          // one, two are posted.
          realtime.setValue(Long.parseLong(record.getString(20110)));
        }
        catch (NumberFormatException e)
        {
          i += 1;
          continue;
        }
        realtime.setCode(str, "");
        realtimes.add(realtime);
        i += 1;
      }
      this.center.sendResult(realtimes, this.handler, 2008, this.tag);
      return;
    }
    // Without the sequence the result is null and the caller's tag is passed on.
    this.center.sendResult(null, this.handler, 2008, this.tag);
  }
}
