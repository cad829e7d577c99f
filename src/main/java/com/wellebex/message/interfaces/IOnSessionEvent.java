package com.wellebex.message.interfaces;

import com.wellebex.message.net.SessionEvents;

/**
 * Connection, template and login events of a session.
 */
public interface IOnSessionEvent {
    void onEvent(SessionEvents events, String message, IH5Session session);
}
