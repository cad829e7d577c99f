package com.wellebex.message.interfaces;

import com.wellebex.message.HsCommMessage;

/**
 * The answer (or timeout) of one request sent on the session.
 */
public interface INetworkResponse {
    void handleMessage(IH5Session.MessageErrors errors, HsCommMessage msg);
}
