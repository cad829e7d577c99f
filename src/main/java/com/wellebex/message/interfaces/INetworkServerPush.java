package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

/**
 * A message the server pushes (flag 4) without a request.
 */
public interface INetworkServerPush {
    void handleMessage(IH5Session.MessageErrors errors, HsCommMessage msg, IH5Session session);
}
