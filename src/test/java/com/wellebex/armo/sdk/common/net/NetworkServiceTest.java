/*
 * Runs the network service end to end against a server thread listening on loopback. setUp starts
 * the server and connects a TCP service to it; each test posts an event built from a packet, then
 * waits for the reply to reach a Handler or a NetworkListener. The server reads length-prefixed
 * frames and unpacks each event. It records the event's function and subsystem numbers in
 * functionsSeen, then chooses its answer by subsystem, function id and fund_account. The HTTP and
 * TLS tests reuse the same answer method behind their own listeners and managers. waitFor pumps
 * the Robolectric main looper so that replies posted there get delivered.
 */
package com.wellebex.armo.sdk.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A packet posted through the broker network service goes over a TCP socket to a small server on
 * this machine, which logs the client in and answers; the answer reaches the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    /**
     * Kept so tearDown can close the listener that setUp opened.
     */
    private ServerSocket serverSocket;
    private NetworkManager service;
    /**
     * Synchronized because the server thread adds to it while the test thread reads it; entries
     * are "function/subsystem" in arrival order.
     */
    private final List<String> functionsSeen = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Port 0 lets the OS pick a free port, which the address below reads back. The server
        // starts before the service connects, so an accept is already waiting.
        serverSocket = new ServerSocket(0);
        startServer(serverSocket);

        service = NetworkFactory.createNetworkService();
        service.addNetworkAddr(new NetworkAddr("127.0.0.1:" + serverSocket.getLocalPort() + ":local"));
        service.setNetworkType(NetworkManager.CONN_TYPE_TCP);
        service.establishConnection();
    }

    @After
    public void tearDown() throws IOException {
        // The listener is closed after terminate; closing a ServerSocket makes an accept still
        // blocked on it throw, which ends that server thread.
        service.terminate();
        serverSocket.close();
    }

    private void startServer(final ServerSocket listening) {
        // serve accepts one connection and serves it for the whole test; a second connection to
        // this listener would never be accepted.
        startServer(() -> serve(listening));
    }

    private void startServer(Runnable serve) {
        Thread server = new Thread(serve, "test-broker");
        // As a daemon, a server thread still blocked on a read does not keep the JVM alive after
        // the tests end.
        server.setDaemon(true);
        server.start();
    }

    /**
     * The server's answer to one event: the login (function 32), real-time quotes (subsystem 109),
     * and fund queries with the account's balance, or an error; null for account 00000 (never answered).
     */
    private byte[] answer(byte[] body) throws Exception {
        IEvent event = EventFactory.createEvent();
        // The body arrives without its 4-byte length prefix, which the caller has already read
        // off.
        event.unpack(body, 0);
        INetworkEvent request = (INetworkEvent) event;
        // Recorded before any branch, so the login and even the never-answered 00000 request
        // appear in functionsSeen.
        functionsSeen.add(request.getFunctionId() + "/" + request.getSubSystemNo());
        // The request event itself is turned into the response, so the reply keeps the request's
        // event id, which answerReachesTheSendersHandler checks.
        event.changeToresponse();
        event.setReturnCode(0);
        if (request.getSubSystemNo() == 109) {
            // int 513 | short count | RealTimeData (code, prevClose, open, high, low, new price ...)
            CodeInfo code = new CodeInfo(request.getMessageBody(), QuotePacket.HEADER_LENGTH);
            // The 6 bytes hold the int function id and the short count that come before one
            // RealTimeData record.
            ByteBuffer quote = ByteBuffer.allocate(6 + RealTimeData.LENGTH).order(ByteOrder.LITTLE_ENDIAN);
            quote.putInt(request.getFunctionId()).putShort((short) 1);
            code.write(quote);
            // With the layout above these are prevClose 10000, open 10100, high 10600, low 9900
            // and new price 10500; quoteRequestGetsItsRealTimeAnswer reads 10000 as 10.0 and 10500
            // as 10.5.
            quote.putInt(10000).putInt(10100).putInt(10600).putInt(9900).putInt(10500);
            request.setMsgBody(quote.array());
        } else if (request.getFunctionId() != 32) {
            String account = new TablePacket(request.getMessageBody()).getStringValue("fund_account");
            if (account.equals("00000")) {
                // Returning null makes the server send nothing, so only the client's timeout can
                // end that request.
                return null;
            }
            // The answer packet carries the request's own subsystem and function numbers.
            TablePacket answer = new TablePacket(request.getSubSystemNo(), request.getFunctionId());
            if (account.equals("10001")) {
                answer.getDataset().addColumn("fund_account");
                answer.getDataset().addColumn("enable_balance");
                answer.getDataset().appendRow();
                answer.getDataset().updateString("fund_account", account);
                answer.getDataset().updateString("enable_balance", "2500.50");
            } else {
                // The error is reported twice: in the event header (return code 1, error number
                // -51) and in the body as error_no and error_info fields, which
                // errorAnswerReachesGetErrorInfo reads separately.
                event.setReturnCode(1);
                event.setErrorCode("-51", "no such account");
                answer.putString("error_no", "-51");
                answer.putString("error_info", "fund account " + account + " does not exist");
            }
            request.setMsgBody(answer.pack());
        }
        // Only the event bytes are returned; the transport loops add the length prefix.
        return event.pack();
    }

    /** The TCP/TLS link: frames of T2Protocol header and event. */
    private void serve(ServerSocket listening) {
        // Only one client is accepted; the loop then serves that socket until a read or write
        // throws.
        try (Socket socket = listening.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] header = new byte[4];
                in.readFully(header);
                // Each frame is a 4-byte length, decoded by T2Protocol, followed by that many
                // bytes; readFully blocks until all of them are in.
                byte[] body = new byte[T2Protocol.bytesToInt(header, 0)];
                in.readFully(body);
                byte[] reply = answer(body);
                if (reply != null) {
                    out.write(T2Protocol.intToBytes(reply.length));
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (Exception e) {
            // the client closed the link
        }
    }

    /** HTTP: each POST to /macs carries one frame, and its answer frame is the response body. */
    @SuppressWarnings("deprecation")
    private void serveHttp(ServerSocket listening) {
        // Unlike serve, each HTTP request comes on its own connection, so accept repeats until the
        // listener is closed and the exception returns.
        while (true) {
            try (Socket socket = listening.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                int length = 0;
                // Headers are read up to the blank line; substring(15) skips the 15 characters of
                // "content-length:" before the number.
                for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] post = new byte[length];
                in.readFully(post);
                // The POST body is a whole frame; its first 4 bytes are the length prefix, dropped
                // so that answer gets only the event.
                byte[] reply = answer(Arrays.copyOfRange(post, 4, post.length));
                OutputStream out = socket.getOutputStream();
                // Content-Length adds 4 for the length prefix written before the reply;
                // Connection: close fits the one request served per accept.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + (reply.length + 4)
                        + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
                out.write(T2Protocol.intToBytes(reply.length));
                out.write(reply);
                out.flush();
            } catch (Exception e) {
                return;
            }
        }
    }

    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds. Each round first runs the main looper's
        // queued messages so that a reply posted to a main-looper Handler is delivered.
        for (int i = 0; i < 400 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A null after the loop fails the test with this message instead of a NullPointerException
        // later on.
        assertNotNull("no answer from the server", result.get());
    }

    @Test
    public void answerReachesTheSendersHandler() throws Exception {
        final AtomicReference<FutsClientFundQuery> answer = new AtomicReference<>();
        final AtomicReference<Integer> answeredEvent = new AtomicReference<>();
        // The reply arrives as msg.obj on the main looper, where waitFor's idle() runs it.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                answeredEvent.set(event.getEventId());
                answer.set(new FutsClientFundQuery(event.getMessageBody()));
            }
        };
        FutsClientFundQuery query = new FutsClientFundQuery();
        query.setFundAccount("10001");
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setBizPacket(query);
        service.postEvent(event, handler);

        waitFor(answer);
        // The reply's event id equals the posted event's, so the answer reached the sender of that
        // event.
        assertEquals(event.getEventId(), (int) answeredEvent.get());
        assertEquals(1, answer.get().getRowCount());
        assertEquals("10001", answer.get().getStringValue("fund_account"));
        assertEquals("2500.50", answer.get().getEnableBalance());
        assertEquals("", answer.get().getErrorInfo());
        // The server saw exactly two requests: first the login, function 32 on subsystem 0, then
        // the fund query on subsystem 111.
        assertEquals(Arrays.asList("32/0", FutsClientFundQuery.FUNCTION_ID + "/111"), functionsSeen);
    }

    @Test
    public void quoteRequestGetsItsRealTimeAnswer() throws Exception {
        final AtomicReference<QuoteRealTimePacket> answer = new AtomicReference<>();
        CodeInfo code = new CodeInfo("600000", 0x1101);
        QuoteRealTimePacket request = new QuoteRealTimePacket();
        request.addRequestCode(code);
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setBizPacket(request);
        service.postEvent(event, new NetworkListener() {
            @Override
            public void onNetworkEvent(INetworkEvent e) {
                answer.set(new QuoteRealTimePacket(e.getMessageBody()));
            }
        });

        waitFor(answer);
        assertTrue(answer.get().locateCode(code));
        assertEquals(10.5f, answer.get().getNewPrice(), 0.0001f);
        assertEquals(10.0f, answer.get().getPrevClosePrice(), 0.0001f);
    }

    /** The plain manager's default channel: each request a POST to http://host:port/macs. */
    @Test
    public void httpChannelCarriesTheRequestAndItsAnswer() throws Exception {
        final ServerSocket httpSocket = new ServerSocket(0);
        startServer(() -> serveHttp(httpSocket));
        NetworkManager http = NetworkFactory.createNetworkService();
        http.addNetworkAddr(new NetworkAddr("127.0.0.1:" + httpSocket.getLocalPort()));
        http.setNetworkType(NetworkManager.CONN_TYPE_HTTP);
        http.establishConnection();
        // This manager and its listener belong to this test only, so they are shut down here and
        // not in tearDown.
        try {
            final AtomicReference<FutsClientFundQuery> answer = new AtomicReference<>();
            FutsClientFundQuery query = new FutsClientFundQuery();
            query.setFundAccount("10001");
            INetworkEvent event = EventFactory.createNetworkEvent();
            event.setBizPacket(query);
            http.postEvent(event, new NetworkListener() {
                @Override
                public void onNetworkEvent(INetworkEvent e) {
                    answer.set(new FutsClientFundQuery(e.getMessageBody()));
                }
            });

            waitFor(answer);
            assertEquals("2500.50", answer.get().getEnableBalance());
        } finally {
            http.terminate();
            httpSocket.close();
        }
    }

    @Test
    public void errorAnswerReachesGetErrorInfo() throws Exception {
        final AtomicReference<INetworkEvent> answer = new AtomicReference<>();
        FutsClientFundQuery query = new FutsClientFundQuery();
        // 99999 is neither 10001 nor 00000, so answer takes its error branch.
        query.setFundAccount("99999");
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setBizPacket(query);
        service.postEvent(event, new NetworkListener() {
            @Override
            public void onNetworkEvent(INetworkEvent e) {
                answer.set(e);
            }
        });

        waitFor(answer);
        // The header carries the nonzero return code and error number -51, while error_info is
        // read from the body through a TablePacket.
        assertNotEquals(0, answer.get().getReturnCode());
        assertEquals("-51", answer.get().getErrorNo());
        TablePacket packet = new TablePacket(answer.get().getMessageBody());
        assertEquals("fund account 99999 does not exist", packet.getErrorInfo());
    }

    @Test
    public void unansweredRequestTimesOut() throws Exception {
        final AtomicReference<INetworkEvent> answer = new AtomicReference<>();
        FutsClientFundQuery query = new FutsClientFundQuery();
        // 00000 makes answer return null, so the server never writes a reply.
        query.setFundAccount("00000");
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setBizPacket(query);
        // A 1000 ms timeout ends well inside waitFor's ten seconds, so the listener gets a timeout
        // event in place of an answer.
        event.setEventTimeOut(1000);
        service.postEvent(event, new NetworkListener() {
            @Override
            public void onNetworkEvent(INetworkEvent e) {
                answer.set(e);
            }
        });

        waitFor(answer);
        assertEquals(event.getEventId(), answer.get().getEventId());
        assertEquals(1, answer.get().getReturnCode());
        // The timeout reply keeps the request's event id and carries return code 1 with error
        // number -10200.
        assertEquals("-10200", answer.get().getErrorNo());
    }

    /** The trade manager's way: a TLS link to the balance-protocol address, trusting its certificate. */
    @Test
    public void sslChannelTrustsTheAddressCertificate() throws Exception {
        // The server's key and certificate come from a PKCS12 store; the null trust managers and
        // random source passed to init take the platform defaults.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/data/broker.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // The TLS listener is handed to the same serve loop, so once the handshake is done, frames
        // and answers match the TCP case.
        ServerSocket tlsSocket = tls.getServerSocketFactory().createServerSocket(0);
        startServer(tlsSocket);

        // The address is marked with true and given the PEM certificate path, and the client is
        // expected to trust that certificate when it connects to this TLS listener.
        NetworkAddr addr = new NetworkAddr("127.0.0.1:" + tlsSocket.getLocalPort(), true);
        addr.setCertificatePath("src/main/assets/broker.pem");
        NetworkManager trade = NetworkFactory.createNetworkService();
        trade.setSslNetworkAddrList(new ArrayList<>(Arrays.asList(addr)));
        trade.setBalanceProtocol(true);
        trade.setNetworkType(NetworkManager.CONN_TYPE_SSL);
        trade.establishConnection();
        try {
            final AtomicReference<INetworkEvent> answer = new AtomicReference<>();
            FutsClientFundQuery query = new FutsClientFundQuery();
            query.setFundAccount("10001");
            INetworkEvent event = EventFactory.createNetworkEvent();
            event.setBizPacket(query);
            trade.postEvent(event, new NetworkListener() {
                @Override
                public void onNetworkEvent(INetworkEvent e) {
                    answer.set(e);
                }
            });

            waitFor(answer);
            // Return code 0 and the 2500.50 balance show that the fund query went out and came
            // back over the TLS link.
            assertEquals(0, answer.get().getReturnCode());
            assertEquals("2500.50", new FutsClientFundQuery(answer.get().getMessageBody()).getEnableBalance());
        } finally {
            trade.terminate();
            tlsSocket.close();
        }
    }
}
