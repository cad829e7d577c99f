/*
 * Response callback that holds the data center passed to its constructor and does nothing when a
 * message arrives, whatever its errors or content.
 */
package com.wellebex.winner.search;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;

class H5DataCenter$10
  implements INetworkResponse
{
  final H5DataCenter center;

  H5DataCenter$10(H5DataCenter paramH5DataCenter)
  {
    this.center = paramH5DataCenter;
  }

  public void handleMessage(IH5Session.MessageErrors paramMessageErrors, HsCommMessage paramHsCommMessage)
  {
  }
}
