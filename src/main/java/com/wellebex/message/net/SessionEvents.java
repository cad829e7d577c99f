package com.wellebex.message.net;

/**
 * What a session tells its listener.
 */
public enum SessionEvents {
    CONNECETING,
    CONNECTED_FAIL,
    RE_CONNECETED,
    NETWORK_UNAVAILABLE,
    TEMPLATE_SYNC_SUCCESS,
    TEMPLATE_SYNC_FAILED,
    LOGIN_SUCCESS,
    LOGIN_FAILED,
    USER_KICK_OFF
}
