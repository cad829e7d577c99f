package com.wellebex.armo.sdk.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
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
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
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

    private ServerSocket serverSocket;
    private NetworkManager service;
    private final List<String> functionsSeen = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        serverSocket = new ServerSocket(0);
        startServer(serverSocket);

        service = NetworkFactory.createNetworkService();
        service.addNetworkAddr(new NetworkAddr("127.0.0.1:" + serverSocket.getLocalPort() + ":local"));
        service.setNetworkType(NetworkManager.CONN_TYPE_TCP);
        service.establishConnection();
    }

    @After
    public void tearDown() throws IOException {
        service.terminate();
        serverSocket.close();
    }

    /**
     * Answers the login (function 32); answers fund queries with the account's balance, or an error,
     * and leaves account 00000 unanswered.
     */
    private void startServer(final ServerSocket listening) {
        Thread server = new Thread(() -> serve(listening), "test-broker");
        server.setDaemon(true);
        server.start();
    }

    private void serve(ServerSocket listening) {
        try (Socket socket = listening.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] header = new byte[4];
                in.readFully(header);
                byte[] body = new byte[T2Protocol.bytesToInt(header, 0)];
                in.readFully(body);
                IEvent event = EventFactory.createEvent();
                event.unpack(body, 0);
                INetworkEvent request = (INetworkEvent) event;
                functionsSeen.add(request.getFunctionId() + "/" + request.getSubSystemNo());
                event.changeToresponse();
                event.setReturnCode(0);
                if (request.getFunctionId() != 32) {
                    TablePacket query = new TablePacket(request.getMessageBody());
                    String account = query.getStringValue("fund_account");
                    if (account.equals("00000")) {
                        continue; // never answered
                    }
                    TablePacket answer = new TablePacket(request.getSubSystemNo(), request.getFunctionId());
                    if (account.equals("10001")) {
                        answer.getDataset().addColumn("fund_account");
                        answer.getDataset().addColumn("enable_balance");
                        answer.getDataset().appendRow();
                        answer.getDataset().updateString("fund_account", account);
                        answer.getDataset().updateString("enable_balance", "2500.50");
                    } else {
                        event.setReturnCode(1);
                        event.setErrorCode("-51", "no such account");
                        answer.putString("error_no", "-51");
                        answer.putString("error_info", "fund account " + account + " does not exist");
                    }
                    request.setMsgBody(answer.pack());
                }
                byte[] reply = event.pack();
                out.write(T2Protocol.intToBytes(reply.length));
                out.write(reply);
                out.flush();
            }
        } catch (Exception e) {
            // the client closed the link
        }
    }

    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer from the server", result.get());
    }

    @Test
    public void answerReachesTheSendersHandler() throws Exception {
        final AtomicReference<FutsClientFundQuery> answer = new AtomicReference<>();
        final AtomicReference<Integer> answeredEvent = new AtomicReference<>();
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
        assertEquals(event.getEventId(), (int) answeredEvent.get());
        assertEquals(1, answer.get().getRowCount());
        assertEquals("10001", answer.get().getStringValue("fund_account"));
        assertEquals("2500.50", answer.get().getEnableBalance());
        assertEquals("", answer.get().getErrorInfo());
        assertEquals(Arrays.asList("32/0", FutsClientFundQuery.FUNCTION_ID + "/111"), functionsSeen);
    }

    @Test
    public void errorAnswerReachesGetErrorInfo() throws Exception {
        final AtomicReference<INetworkEvent> answer = new AtomicReference<>();
        FutsClientFundQuery query = new FutsClientFundQuery();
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
        assertNotEquals(0, answer.get().getReturnCode());
        assertEquals("-51", answer.get().getErrorNo());
        TablePacket packet = new TablePacket(answer.get().getMessageBody());
        assertEquals("fund account 99999 does not exist", packet.getErrorInfo());
    }

    @Test
    public void unansweredRequestTimesOut() throws Exception {
        final AtomicReference<INetworkEvent> answer = new AtomicReference<>();
        FutsClientFundQuery query = new FutsClientFundQuery();
        query.setFundAccount("00000");
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setBizPacket(query);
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
        assertEquals("-10200", answer.get().getErrorNo());
    }

    /** The trade manager's way: a TLS link to the balance-protocol address, trusting its certificate. */
    @Test
    public void sslChannelTrustsTheAddressCertificate() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(getClass().getResourceAsStream("broker.p12"), "changeit".toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        ServerSocket tlsSocket = tls.getServerSocketFactory().createServerSocket(0);
        startServer(tlsSocket);

        NetworkAddr addr = new NetworkAddr("127.0.0.1:" + tlsSocket.getLocalPort(), true);
        addr.setCertificatePath(new File(getClass().getResource("broker.pem").toURI()).getPath());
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
            assertEquals(0, answer.get().getReturnCode());
            assertEquals("2500.50", new FutsClientFundQuery(answer.get().getMessageBody()).getEnableBalance());
        } finally {
            trade.terminate();
            tlsSocket.close();
        }
    }
}
