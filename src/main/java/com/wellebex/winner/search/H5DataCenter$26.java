/*
 * Response callback that passes the reply to H5DataCenter.parseResponse with the flag set to true;
 * unlike the otherwise identical H5DataCenter$25, it does not call onResponseHandled afterwards.
 */
package com.wellebex.winner.search;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenter$26
  implements INetworkResponse
{
  final H5DataCenter center;

  H5DataCenter$26(H5DataCenter center)
  {
    this.center = center;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
    H5DataCenter.parseResponse(this.center, message, true);
  }
}
