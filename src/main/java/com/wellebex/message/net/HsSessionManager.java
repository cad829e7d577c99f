package com.wellebex.message.net;

import com.wellebex.message.interfaces.IH5Session;

import java.util.HashMap;

/**
 * Creates the H5 sessions and keeps them by session id until they are destroyed.
 */
public class HsSessionManager {
    private static final HashMap<String, HsH5SessionBase> sessions = new HashMap<String, HsH5SessionBase>();

    /** The session of this id, created on first use. */
    public static synchronized IH5Session createSession(String sessionId) {
        HsH5SessionBase session = sessions.get(sessionId);
        if (session == null || session.getStatus() == IH5Session.SessionStatus.DESTROY) {
            session = new HsH5Session();
            session.setSessionId(sessionId);
            sessions.put(sessionId, session);
        }
        return session;
    }

    public static synchronized IH5Session get(String sessionId) {
        return sessions.get(sessionId);
    }

    public static synchronized void remove(String sessionId) {
        sessions.remove(sessionId);
    }
}
