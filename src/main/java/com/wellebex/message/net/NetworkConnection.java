/*
 * Base of the transport: subclasses implement connect, send and close, and report frames, timeouts
 * and connection changes to the response set here.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;

import java.net.InetSocketAddress;

/**
 * A session's connection to its server: it sends frames and reports the frames it reads.
 */
public abstract class NetworkConnection {
    public interface IConnectResponse {
        void handleMessage(HsSdkMessage msg);

        void handleTimeout(HsSdkMessage msg);

        void handleConnectClosed();

        void handleConnected();
    }

    /**
     * May stay null; TcpConnection checks it before each callback.
     */
    protected IConnectResponse response;
    /**
     * TcpConnection's connect returns false while this is null.
     */
    protected InetSocketAddress address;

    public void setResponse(IConnectResponse response) {
        this.response = response;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public void setAddress(InetSocketAddress address) {
        this.address = address;
    }

    public abstract boolean connect();

    public abstract boolean isConnected();

    public abstract void send(byte[] data);

    public abstract void close();
}
