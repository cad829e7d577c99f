/*
 * Implements the response callback with an empty body, so a request that uses it has its reply and
 * any error ignored.
 */
package com.wellebex.winner.search;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenter$8
  implements INetworkResponse
{
  final H5DataCenter center;

  H5DataCenter$8(H5DataCenter center)
  {
    this.center = center;
  }

  @Override
  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage message)
  {
  }
}
