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

/**
 * Reads the field 20070 sequence of a reply into Realtime objects, each filled by the data
 * center's fillRealtime from its record and a Stock named from field 55 whose CodeInfo combines
 * field 48 with the type parsed from field 167. The list is passed to sendResult with code 5001,
 * the captured handler and tag, and a reply lacking field 20070 sends nothing.
 */
class H5DataCenter$22
  implements INetworkResponse
{
  final H5DataCenter center;
  final Handler handler;
  final Object tag;

  H5DataCenter$22(H5DataCenter dataCenter, Handler resultHandler, Object resultTag)
  {
    this.center = dataCenter;
    this.handler = resultHandler;
    this.tag = resultTag;
  }

  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    HsFieldItem item = message.getRecord().getItem(20070);
    if (HsNoneItem.INSTANCE == item)
      return;
    HsCommSequenceItem sequence = (HsCommSequenceItem)message.getRecord().getItem(20070);
    ArrayList realtimes = new ArrayList();
    int k = sequence.getCount();
    int j = 0;
    while (j < k)
    {
      Realtime realtime = new Realtime();
      HsCommRecord record = sequence.getRecord(j);
      Stock stock = new Stock();
      if (!Tool.isEmpty(record.getString(55)))
        record.getString(55);
      stock.setStockName(record.getString(55));
      String str = record.getString(48);
      // Narrowing through int to short keeps only the low 16 bits, so 70000 becomes 4464;
      // non-numeric text makes parseLong throw, ending the handler before any result is sent.
      short s = (short)(int)Long.parseLong(Tool.formatNumber(record.getString(167)));
      stock.setCodeInfo(new CodeInfo(str, s));
      this.center.fillRealtime(record, realtime, stock);
      // The Realtime joins the list only after fillRealtime returns, so an exception there leaves
      // it out.
      realtimes.add(realtime);
      j += 1;
    }
    this.center.sendResult(realtimes, this.handler, 5001, this.tag);
  }
}
