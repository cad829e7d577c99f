package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The requests of a session waiting for their answer. An answer matches the request with the same
 * function id and sequence; a request past its timeout is dropped and reported to the session.
 * The caller synchronizes on the queue.
 */
public class HsSdkMessageQueue {
    private final HsH5SessionBase session;
    private final ArrayList<HsSdkMessage> pending = new ArrayList<HsSdkMessage>();

    HsSdkMessageQueue(HsH5SessionBase session) {
        this.session = session;
    }

    public void add(HsSdkMessage msg) {
        pending.add(msg);
    }

    public int size() {
        return pending.size();
    }

    public HsSdkMessage remove(int index) {
        return pending.remove(index);
    }

    public HsSdkMessage match(HsSdkMessage answer) {
        if (answer.getMessage() == null) {
            return null;
        }
        for (Iterator<HsSdkMessage> it = pending.iterator(); it.hasNext(); ) {
            HsSdkMessage request = it.next();
            if (request.getMessage() != null && request.getSequence() == answer.getSequence()
                    && request.getMessage().getFuncId() == answer.getMessage().getFuncId()) {
                it.remove();
                return request;
            }
        }
        return null;
    }

    public void checkTimeouts() {
        ArrayList<HsSdkMessage> expired = new ArrayList<HsSdkMessage>();
        synchronized (this) {
            for (Iterator<HsSdkMessage> it = pending.iterator(); it.hasNext(); ) {
                HsSdkMessage request = it.next();
                if (request.timeout > 0 && request.getElapsed() > request.timeout) {
                    it.remove();
                    expired.add(request);
                }
            }
        }
        for (HsSdkMessage request : expired) {
            session.onSendTimeout(request);
        }
    }
}
