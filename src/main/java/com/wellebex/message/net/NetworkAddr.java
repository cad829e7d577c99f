/*
 * Immutable host and port pair, one entry of the settings' address list.
 */
package com.wellebex.message.net;

/**
 * A server address of the session.
 */
public class NetworkAddr {
    private final String host;
    private final int port;

    public NetworkAddr(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
