package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;

/**
 * The result of a blocking send: the error code and the answer (or the request on timeout).
 */
public class HsSyncMessage {
    private IH5Session.MessageErrors error;
    private HsCommMessage message;

    public IH5Session.MessageErrors getError() {
        return error;
    }

    public void setError(IH5Session.MessageErrors error) {
        this.error = error;
    }

    public HsCommMessage getMessage() {
        return message;
    }

    public void setMessage(HsCommMessage message) {
        this.message = message;
    }
}
