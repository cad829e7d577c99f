/*
 * Handles a single-stock realtime reply. Only the first record of the sequence is read; it is
 * filled into a new Realtime through H5DataCenter.fillRealtime and posted to the caller's Handler
 * with what code 3001 and a null tag.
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

class H5DataCenter$5
  implements INetworkResponse
{
  final H5DataCenter center;
  final Stock stock;
  final Handler handler;

  H5DataCenter$5(H5DataCenter center, Stock stock, Handler handler)
  {
    this.center = center;
    this.stock = stock;
    this.handler = handler;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    HsFieldItem fieldItem = message.getRecord().getItem(20030);
    if (fieldItem != HsNoneItem.INSTANCE)
    {
      HsCommRecord record = ((HsCommSequenceItem)fieldItem).getRecord(0);
      Realtime realtime = new Realtime();
      H5DataCenter.fillRealtime(this.center, record, realtime, this.stock);
      // The previous close is copied back onto the requested stock after narrowing to float. When
      // the sequence field is absent, neither this copy nor the post happens.
      this.stock.setPrevClosePrice((float)realtime.getPrevClosePrice());
      this.center.sendMessage(realtime, this.handler, 3001, null);
    }
  }
}
