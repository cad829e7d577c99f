/*
 * Connects with a 5 s timeout and starts one reader thread per socket, which turns each
 * header-plus-body frame into a message and hands it to the response. The volatile socket field
 * marks the live connection: only the reader whose socket is still current clears it and reports
 * the close, so replacing the socket in connect or dropping it in close ends the old reader
 * silently.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The session's TCP connection. A reader thread reads each frame (HsProtoHeader, then the body); a
 * COMM_FLAG body is parsed as a message with the session's templates. The end of the stream closes
 * the connection and is reported.
 */
public class TcpConnection extends NetworkConnection {
    private static final int CONNECT_TIMEOUT = 5000;
    private final HsH5SessionBase session;
    private volatile Socket socket;

    public TcpConnection(HsH5SessionBase session) {
        this.session = session;
    }

    @Override
    public synchronized boolean connect() {
        if (address == null) {
            return false;
        }
        // Drops any previous socket first, so its reader stops without reporting a close.
        close();
        try {
            Socket s = new Socket();
            s.connect(address, CONNECT_TIMEOUT);
            socket = s;
        } catch (IOException e) {
            return false;
        }
        final Socket reading = socket;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(reading);
            }
        }, "H5Reader");
        reader.setDaemon(true);
        reader.start();
        // The reader is already running, so a frame can reach handleMessage before handleConnected
        // is called.
        if (response != null) {
            response.handleConnected();
        }
        return true;
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] head = new byte[HsProtoHeader.LENGTH];
            while (true) {
                in.readFully(head);
                HsProtoHeader header = HsProtoHeader.parse(head);
                // readFully blocks until exactly this many bytes arrive, or ends the loop with an
                // EOFException.
                byte[] body = new byte[header.getBodyLength()];
                in.readFully(body);
                HsSdkMessage msg = new HsSdkMessage(session);
                msg.setHeader(header);
                msg.setBody(body);
                // Other flags and empty bodies are passed on as raw bytes only.
                if (header.getFlag() == HsSdkMessage.COMM_FLAG && body.length > 0) {
                    msg.setMessage(new HsCommMessage(body, session));
                }
                if (response != null) {
                    response.handleMessage(msg);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the stream ended or a frame was unreadable: the connection is over
        }
        boolean current = s == socket;
        try {
            s.close();
        } catch (IOException ignored) {
        }
        if (current) {
            socket = null;
            if (response != null) {
                response.handleConnectClosed();
            }
        }
    }

    @Override
    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    @Override
    public void send(byte[] data) {
        Socket s = socket;
        if (s == null) {
            return;
        }
        try {
            OutputStream out = s.getOutputStream();
            // Shares the monitor with connect, so a send waits for a connect in progress, and
            // frames from different threads are never interleaved.
            synchronized (this) {
                out.write(data);
                out.flush();
            }
        } catch (IOException e) {
            try {
                // Closing here makes the reader fail on this socket and report the close, since
                // the field still holds it.
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void close() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
