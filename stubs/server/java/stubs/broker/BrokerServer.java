/*
 * Stand-in for the broker's server (not the broker's code): one program on this machine that speaks what the
 * app's own NetworkService sends -- T2Protocol frames of CommonEvent_2 events over TCP, TLS or HTTP POST /macs --
 * logs the client in (function 32), answers heartbeats (33) and hands each request to the service that knows its
 * subsystem and function: quotes (quote.QuoteServer), MACS/info functions (macs.MacsServer), trading
 * (trade.TradeServer) and products (product.ProductServer). Business bodies are the project's own TablePacket/PackV2 bytes, so both ends agree.
 * Start: java -cp <build classes and jars> stubs.broker.BrokerServer [plain port] [ssl port] [data dir]
 * (default 17002, 17004, stubs/server/data). The plain port also takes HTTP POST /macs; the SSL port uses the
 * self-signed certificate in <data dir>/broker.p12 (its certificate, which the app trusts: src/main/assets/broker.pem).
 */
package stubs.broker;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import stubs.broker.macs.MacsServer;
import stubs.broker.product.ProductServer;
import stubs.broker.quote.QuoteServer;
import stubs.broker.trade.TradeServer;

public class BrokerServer {

    /** A part of the server: the functions it knows and its answer body for each (null: no answer). */
    public interface Service {
        boolean handles(int subSystemNo, int functionId);

        byte[] answer(int subSystemNo, int functionId, byte[] requestBody) throws Exception;
    }

    private static final int LOGIN = 32, HEARTBEAT = 33;

    private final List<Service> services = new ArrayList<Service>();
    private final File dataDir;
    private ServerSocket plain, ssl;
    /** Told the ports actually listened on, for its balance-address answer (1008). */
    private MacsServer macs;

    public BrokerServer(File dataDir, Service... services) {
        this.dataDir = dataDir;
        this.services.addAll(Arrays.asList(services));
    }

    /** The server with all its services, reading its data from dataDir. */
    public static BrokerServer create(File dataDir) throws IOException {
        final QuoteServer quote = new QuoteServer(dataDir);
        Service quotes = new Service() {
            public boolean handles(int sub, int fid) {
                return quote.handles(sub, fid);
            }

            public byte[] answer(int sub, int fid, byte[] body) {
                return quote.answer(sub, fid, body);
            }
        };
        MacsServer macs = new MacsServer(dataDir);
        BrokerServer server = new BrokerServer(dataDir, new Service[]{quotes, macs, new TradeServer(dataDir, quote.getData()),
                // part: core
                // end part: core
                // part: start-home-settings
                // the branches and their cities (20027, 50203)
                new stubs.broker.customer.CustomerServer(dataDir),
                // end part: start-home-settings
                // part: quotes
                // end part: quotes
                // part: trade
                // end part: trade
                // part: accounts
                new stubs.broker.wealth.WealthCounter(dataDir),
                // end part: accounts
                // part: messages-productstore
                new ProductServer(dataDir),
                // end part: messages-productstore
                // part: hybrid
                // end part: hybrid
                // part: privatefund
                // end part: privatefund
        });
        server.macs = macs;
        return server;
    }

    /** Listens on 127.0.0.1 (port 0: any free port; sslPort -1: no SSL listener). */
    public void start(int plainPort, int sslPort) throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        plain = new ServerSocket(plainPort, 50, local);
        accept(plain);
        if (sslPort >= 0) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(dataDir, "broker.p12"))) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "changeit".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            ssl = context.getServerSocketFactory().createServerSocket(sslPort, 50, local);
            accept(ssl);
        }
        if (macs != null) {
            macs.setPorts(getPlainPort(), ssl != null ? getSslPort() : getPlainPort());
        }
    }

    /** The parameters (300) that name this machine at namedPort point at port, where that stand-in listens. */
    public void pointAt(int namedPort, int port) {
        macs.pointAt(namedPort, port);
    }

    /** The value that the parameters (300) give key from now on. */
    public void setParameter(String key, String value) {
        macs.setParameter(key, value);
    }

    public int getPlainPort() {
        return plain.getLocalPort();
    }

    public int getSslPort() {
        return ssl.getLocalPort();
    }

    public void stop() throws IOException {
        plain.close();
        if (ssl != null) {
            ssl.close();
        }
    }

    private void accept(final ServerSocket listening) {
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                while (!listening.isClosed()) {
                    try {
                        final Socket socket = listening.accept();
                        Thread link = new Thread(new Runnable() {
                            public void run() {
                                serve(socket);
                            }
                        }, "broker-link");
                        link.setDaemon(true);
                        link.start();
                    } catch (IOException e) {
                        // closed
                    }
                }
            }
        }, "broker-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** One link: T2 frames until it closes, or one HTTP POST /macs. */
    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            byte[] header = new byte[T2Protocol.HEADER_LENGTH];
            in.readFully(header);
            if (new String(header, StandardCharsets.US_ASCII).equals("POST")) {
                serveHttp(in, out);
                return;
            }
            while (true) {
                byte[] body = new byte[T2Protocol.bytesToInt(header, 0)];
                in.readFully(body);
                byte[] reply = handle(body);
                if (reply != null) {
                    synchronized (out) {
                        out.write(T2Protocol.intToBytes(reply.length));
                        out.write(reply);
                        // then the trade side's pushes for the account (deal notices), on its trade (TLS) link
                        for (byte[] push : socket instanceof SSLSocket ? pushes(body) : new ArrayList<byte[]>()) {
                            out.write(T2Protocol.intToBytes(push.length));
                            out.write(push);
                        }
                        out.flush();
                    }
                }
                in.readFully(header);
            }
        } catch (Exception e) {
            // the link closed
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /** The deal notices the trade service holds for the account of a request it handles. */
    private List<byte[]> pushes(byte[] body) throws Exception {
        IEvent event = EventFactory.createEvent();
        event.unpack(body, 0);
        INetworkEvent request = (INetworkEvent) event;
        for (Service s : services) {
            if (s instanceof TradeServer && s.handles(request.getSubSystemNo(), request.getFunctionId())) {
                return ((TradeServer) s).drainNotices(request.getMessageBody());
            }
        }
        return new ArrayList<byte[]>();
    }

    @SuppressWarnings("deprecation")
    private void serveHttp(DataInputStream in, OutputStream out) throws Exception {
        int length = 0;
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] post = new byte[length];
        in.readFully(post);
        byte[] reply = handle(Arrays.copyOfRange(post, T2Protocol.HEADER_LENGTH, post.length));
        byte[] body = reply == null ? new byte[0] : reply;
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: "
                + (body.length + T2Protocol.HEADER_LENGTH) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(T2Protocol.intToBytes(body.length));
        out.write(body);
        out.flush();
    }

    /** The answer event to one request event (null: none). */
    byte[] handle(byte[] body) throws Exception {
        IEvent event = EventFactory.createEvent();
        event.unpack(body, 0);
        INetworkEvent request = (INetworkEvent) event;
        int sub = request.getSubSystemNo();
        int fid = request.getFunctionId();
        byte[] requestBody = request.getMessageBody();
        if (event.changeToresponse() != 0) {
            return null; // an answer, e.g. to a heartbeat of ours
        }
        event.setReturnCode(0);
        if (fid == LOGIN || fid == HEARTBEAT) {
            return event.pack();
        }
        byte[] reserved = event.getByteArrayAttributeValue("69");
        boolean query = reserved != null && ("\0" + new String(reserved, StandardCharsets.UTF_8)).contains("\0qt=true\0");
        Service service = null;
        for (Service s : services) {
            if (s.handles(sub, fid)) {
                service = s;
                break;
            }
        }
        byte[] answer;
        if (service == null) {
            TablePacket refused = new TablePacket(sub, fid);
            refused.putString("error_no", "-1");
            refused.putString("error_info", "不支持的功能号 " + sub + "/" + fid);
            answer = refused.pack();
            System.err.println("broker stub: 不支持的功能号 " + sub + "/" + fid);
        } else {
            answer = service.answer(sub, fid, requestBody);
            if (answer == null) {
                return null;
            }
            if (service instanceof TradeServer) {
                if (query) {
                    answer = TradeServer.forDisplay(fid, answer);
                }
                if (fid == TradeServer.CODE_TABLE) {
                    event.setByteArrayAttributeValue("600", ((TradeServer) service).codeTable());
                }
            }
        }
        request.setMsgBody(answer);
        if (sub != 109) {
            TablePacket packet = new TablePacket(answer);
            String errorNo = packet.getStringValue("error_no");
            if (errorNo.length() > 0 && !errorNo.equals("0")) {
                event.setReturnCode(1);
                event.setErrorCode(errorNo, packet.getStringValue("error_info"));
            }
        }
        return event.pack();
    }

    public static void main(String[] args) throws Exception {
        int plainPort = args.length > 0 ? Integer.parseInt(args[0]) : 17002;
        int sslPort = args.length > 1 ? Integer.parseInt(args[1]) : 17004;
        File dataDir = new File(args.length > 2 ? args[2] : "stubs/server/data");
        BrokerServer server = create(dataDir);
        server.start(plainPort, sslPort);
        System.out.println("broker stub on 127.0.0.1:" + server.getPlainPort() + " (plain, HTTP /macs), "
                + server.getSslPort() + " (SSL)");
        Thread.currentThread().join();
    }
}
