/*
 * Response callback that keeps a reference to the data center and ignores every incoming message,
 * taking no action on errors or content.
 */
package com.wellebex.winner.search;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenter$12
  implements INetworkResponse
{
  final H5DataCenter center;

  H5DataCenter$12(H5DataCenter dataCenter)
  {
    this.center = dataCenter;
  }

  public void handleMessage(IH5Session.MessageErrors errors, HsCommMessage msg)
  {
  }
}
