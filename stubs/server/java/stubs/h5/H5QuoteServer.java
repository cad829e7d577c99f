/*
 * Stand-in for the H5 quote server (not its code): speaks what the app's own HsH5Session sends, with the
 * project's own message classes, so both ends agree. It hands out the protocol template of <data dir>/h5_template.txt
 * (function 1), logs users in (1001: the user information comes back Blowfish-encrypted with the app secret, with a
 * session id in header field 8), answers heartbeats (1003) and quote subscriptions (4001: "code.type,..." in field
 * 48, field 20057 1 to subscribe, 0 to stop), and pushes quotes (4001, sequence 20030: code in field 48, its type in
 * 167, price in field 44, in hundredths) to the clients that subscribed to the code. Rankings (5001) and block
 * members (8001) list the instruments of <data dir>/quote.csv (the broker stub's data, prices from its QuoteData) that
 * the request's field 48 names ("XSGE" for a whole exchange, or "code.type"), sorted (field 20056: 0 by code, else by
 * the new price; 20057: 1 descending) and cut to the page (20055 first row, 20054 rows), in sequence 20070: code 48,
 * name 55, numeric code type 167, prices 44/140/734/10018/332/333 in hundredths, volume 387, amount 8504, open interest
 * 10014 and the day before's 10015. Snapshots (3001) give the same rows, of every instrument field 48 names, in
 * sequence 20030. Other requests get an empty answer.
 * Start: java -cp <build classes and jars> stubs.h5.H5QuoteServer [port] [data dir] [app secret]
 * (default 17010, stubs/server/data, h5-secret); the app's h5_quote_address / h5_quote_app_secret settings must match.
 */
package stubs.h5;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.ZlibUtils;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.template.TemplateParser;
import com.wellebex.message.utils.ByteUtils;
import com.wellebex.message.utils.HSBlowfish;

import com.wellebex.armo.quote.CodeInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.broker.quote.QuoteData;

public class H5QuoteServer {
    private final File templateFile;
    private final byte[] template;
    private final String appSecret;
    private final HSMessageFoctory factory;
    /** The subscribed codes (code -> stock type) of each logged-in client. */
    private final Map<OutputStream, Map<String, String>> loggedIn = new ConcurrentHashMap<OutputStream, Map<String, String>>();
    private ServerSocket server;
    /** The exchanges' MICs of quote.csv's markets. */
    private static final Map<String, Integer> MICS = new HashMap<String, Integer>();
    static {
        MICS.put("XSHG", 0x1100);
        MICS.put("XSHE", 0x1200);
        MICS.put("XDCE", 0x4100);
        MICS.put("XSGE", 0x4200);
        MICS.put("XZCE", 0x4300);
        MICS.put("CCFX", 0x4500);
    }
    private final QuoteData quotes;
    /** The instruments of quote.csv, in its order. */
    private final List<CodeInfo> codes = new ArrayList<CodeInfo>();
    private final Map<CodeInfo, String[]> rows = new HashMap<CodeInfo, String[]>();

    public H5QuoteServer(File dataDir, String appSecret) throws IOException {
        File csv = new File(dataDir, "quote.csv");
        quotes = new QuoteData(csv);
        for (String line : Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split(",");
            if (f[0].equals("stock")) {
                CodeInfo code = new CodeInfo(f[2], Integer.decode(f[1]));
                codes.add(code);
                rows.put(code, f);
            }
        }
        templateFile = new File(dataDir, "h5_template.txt");
        template = Files.readAllBytes(templateFile.toPath());
        this.appSecret = appSecret;
        factory = new HSMessageFoctory() {
            @Override
            public void loadBizs() {
                bizMap = new TemplateParser(templateFile.getPath()).parse();
            }
        };
    }

    /** Listens on 127.0.0.1:port (0: any free port), each client on its own thread. */
    public void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread client = new Thread(() -> serve(socket), "H5Client");
                    client.setDaemon(true);
                    client.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "H5Accept");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws Exception {
        H5QuoteServer server = new H5QuoteServer(new File(args.length > 1 ? args[1] : "stubs/server/data"),
                args.length > 2 ? args[2] : "h5-secret");
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 17010);
        System.out.println("H5 quote stand-in on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** Sends a quote to every client that subscribed to the code; returns how many got it. */
    public int push(String code, long price) {
        int sent = 0;
        for (Map.Entry<OutputStream, Map<String, String>> client : loggedIn.entrySet()) {
            String type = client.getValue().get(code);
            if (type == null) {
                continue;
            }
            HsCommMessage push = factory.createMessage(3, 4001, 4);
            HsCommRecord row = push.getRecord().putSequence(20030).addRecord();
            row.putString(48, code);
            row.putString(167, type);
            row.putLong(44, price);
            try {
                write(client.getKey(), frame(push));
                sent++;
            } catch (IOException e) {
                loggedIn.remove(client.getKey());
            }
        }
        return sent;
    }

    private void serve(Socket socket) {
        OutputStream out = null;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            while (true) {
                byte[] head = new byte[HsProtoHeader.LENGTH];
                in.readFully(head);
                HsProtoHeader header = HsProtoHeader.parse(head);
                byte[] body = new byte[header.getBodyLength()];
                in.readFully(body);
                if (header.getFunctionId() == 1) {
                    write(out, templateAnswer(header));
                    continue;
                }
                HsCommMessage request = new HsCommMessage(body, factory);
                if (request.getFuncId() == 1001) {
                    HsCommMessage answer = loginAnswer(request);
                    loggedIn.putIfAbsent(out, new ConcurrentHashMap<String, String>());
                    write(out, frame(answer));
                    continue;
                }
                Map<String, String> codes = loggedIn.get(out);
                String requested = request.getRecord().getString(48);
                if (request.getFuncId() == 4001 && codes != null && requested != null) {
                    for (String code : requested.split(",")) {
                        int dot = code.indexOf('.');
                        String plain = dot < 0 ? code : code.substring(0, dot);
                        if (request.getRecord().getInt(20057) == 1) {
                            codes.put(plain, dot < 0 ? "" : code.substring(dot + 1));
                        } else {
                            codes.remove(plain);
                        }
                    }
                }
                HsCommMessage answer = factory.createMessage(3, request.getFuncId(), 1);
                answer.getHeader().putLong(4, request.getHeader().getLong(4));
                if ((request.getFuncId() == 5001 || request.getFuncId() == 8001) && requested != null) {
                    list(request.getRecord(), requested, answer.getRecord());
                } else if (request.getFuncId() == 3001 && requested != null) {
                    rows(find(requested), 0, Integer.MAX_VALUE, answer.getRecord().putSequence(20030));
                }
                write(out, frame(answer));
            }
        } catch (IOException | RuntimeException e) {
            // the client left or sent an unreadable frame
        } finally {
            if (out != null) {
                loggedIn.remove(out);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The instruments that the codes name, sorted and cut to the requested page, as rows of sequence 20070. */
    private void list(HsCommRecord request, String requested, HsCommRecord answer) {
        List<CodeInfo> found = find(requested);
        final boolean byCode = request.getInt(20056) == 0;
        Comparator<CodeInfo> order = new Comparator<CodeInfo>() {
            @Override
            public int compare(CodeInfo a, CodeInfo b) {
                return byCode ? a.getCode().compareTo(b.getCode())
                        : Double.compare(quotes.currentPrice(a), quotes.currentPrice(b));
            }
        };
        Collections.sort(found, request.getInt(20057) == 1 ? Collections.reverseOrder(order) : order);
        int begin = Math.max(0, request.getInt(20055));
        rows(found, begin, Math.min(found.size(), begin + Math.max(0, request.getInt(20054))), answer.putSequence(20070));
    }

    /** The instruments that the codes name ("XSGE" for a whole exchange, or "code.type"). */
    private List<CodeInfo> find(String requested) {
        List<CodeInfo> found = new ArrayList<CodeInfo>();
        for (String name : requested.split(",")) {
            Integer market = MICS.get(name.trim());
            String code = name.contains(".") ? name.substring(0, name.indexOf('.')) : name.trim();
            for (CodeInfo c : codes) {
                boolean hit = market != null ? (c.getCodeType() & 0xFF00) == market : c.getCode().equals(code);
                if (hit && !found.contains(c)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    /** Rows begin..end of the instruments, each with its code, name, type, prices, volume and open interest. */
    private void rows(List<CodeInfo> found, int begin, int end, HsCommSequenceItem seq) {
        for (int i = begin; i < Math.min(end, found.size()); i++) {
            CodeInfo c = found.get(i);
            long prevClose = Math.round(Double.parseDouble(rows.get(c)[5]) * 100);
            HsCommRecord row = seq.addRecord();
            row.putString(48, c.getCode());
            row.putString(55, rows.get(c)[3]);
            row.putString(167, String.valueOf(c.getCodeType()));
            row.putLong(44, Math.round(quotes.currentPrice(c) * 100));
            row.putLong(140, prevClose);
            row.putLong(734, prevClose);
            double[] day = quotes.today(c);
            row.putLong(10018, Math.round(day[0] * 100));
            row.putLong(332, Math.round(day[1] * 100));
            row.putLong(333, Math.round(day[2] * 100));
            row.putLong(387, (long) day[3]);
            row.putLong(8504, Math.round(day[4]));
            row.putLong(10014, (long) day[5]);
            row.putLong(10015, c.getCodeType() >= 0x4000 ? 100000 : 0);
        }
    }

    /** Marker 1, then crc, version and length of the zipped template. */
    private byte[] templateAnswer(HsProtoHeader header) throws IOException {
        byte[] zipped = ZlibUtils.compress(template);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(1);
        b.write(ByteUtils.intToBytes(java.util.Arrays.hashCode(template)));
        b.write(ByteUtils.intToBytes(1));
        b.write(ByteUtils.intToBytes(zipped.length));
        b.write(zipped);
        HsSdkMessage answer = new HsSdkMessage(factory);
        answer.setHeader(header);
        answer.setBody(b.toByteArray());
        return answer.toBytes();
    }

    /** The user (or guest) gets an auth id and token, and the session a random id. */
    private HsCommMessage loginAnswer(HsCommMessage request) {
        String user = "guest";
        byte[] info = HSBlowfish.decryptWithKey(request.getRecord().getBytes(20123), appSecret.getBytes(StandardCharsets.UTF_8));
        if (info != null) {
            JSONObject json = JSON.parseObject(new String(info, StandardCharsets.UTF_8).trim());
            if (json != null && json.getString("user_name") != null) {
                user = json.getString("user_name");
            }
        }
        String answerJson = new JSONObject().fluentPut("auth_id", user).fluentPut("token", "t-" + user).toJSONString();
        HsCommMessage login = factory.createMessage(3, 1001, 1);
        login.getHeader().putLong(4, request.getHeader().getLong(4));
        login.getHeader().putBytes(8, ByteUtils.intToBytes((int) System.nanoTime()));
        login.getRecord().putBytes(20123, HSBlowfish.encryptWithKey(answerJson.getBytes(StandardCharsets.UTF_8),
                appSecret.getBytes(StandardCharsets.UTF_8)));
        return login;
    }

    private byte[] frame(HsCommMessage msg) {
        HsSdkMessage sdk = new HsSdkMessage(factory);
        HsProtoHeader h = new HsProtoHeader();
        h.setFuncId(msg.getFuncId());
        sdk.setHeader(h);
        sdk.setMessage(msg);
        return sdk.toBytes();
    }

    private static void write(OutputStream out, byte[] data) throws IOException {
        synchronized (out) {
            out.write(data);
            out.flush();
        }
    }
}
