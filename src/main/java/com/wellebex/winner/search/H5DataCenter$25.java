/*
 * Response callback that hands the reply to H5DataCenter.parseResponse with the flag set to true,
 * then calls onResponseHandled on the center, so that step runs only after parsing returns.
 */
package com.wellebex.winner.search;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenter$25
  implements INetworkResponse
{
  final H5DataCenter center;

  H5DataCenter$25(H5DataCenter center)
  {
    this.center = center;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    H5DataCenter.parseResponse(this.center, message, true);
    this.center.onResponseHandled();
  }
}
