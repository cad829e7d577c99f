/*
 * Stand-in for the H5 quote server (not its code): speaks what the app's own HsH5Session sends, with the
 * project's own message classes, so both ends agree. It hands out the protocol template of <data dir>/h5_template.txt
 * (function 1), logs users in (1001: the user information comes back Blowfish-encrypted with the app secret, with a
 * session id in header field 8), answers heartbeats (1003) and quote subscriptions (4001: "code.type,..." in field
 * 48, field 20057 1 to subscribe, 0 to stop), and pushes quotes (4001, sequence 20030: code in field 48, its type in
 * 167, price in field 44, raw as the market's price scale gives it, and the other fields of the code's row below, of
 * its day at that price) to the clients that subscribed to the code. Rankings (5001) and block
 * members (8001) list the instruments of <data dir>/quote.csv (the broker stub's data, prices from its QuoteData) that
 * the request's field 48 names ("XSGE" for a whole exchange, or "code.type"), sorted (field 20056: 0 by code, else by
 * the new price; 20057: 1 descending) and cut to the page (20055 first row, 20054 rows), in sequence 20070: code 48,
 * name 55, numeric code type 167, prices 44/140/734/10018/332/333 raw, volume 387 (10016 of it at the bid, 内盘, and
 * 10017 at the offer, as the broker push splits it), amount 8504, open interest
 * 10014 and the day before's 10015, the book's first level (the broker push's: bid 132 and offer 133 raw, their
 * volumes 134 and 135) and the limits 1149 (up) and 1148 (down) raw. Snapshots (3001) give the same rows, of every instrument field 48 names, in
 * sequence 20030. Market info (2002) gives each exchange's MIC (field 167) in sequence 20060 with price scale 20061
 * (the decimals of its raw prices: 2, hundredths; 3 for the options' XSHG-O) and, in sequence 20062, the sessions of its first instrument's type (open
 * 20063, close 20064, HHmm). The trend (6001) of the first instrument that field 48 names is today's minutes so far
 * (the broker stand-in's QuoteServer.Day): previous close 140 and date 20041, then in sequence 20043 each minute's
 * price 44, average 50, cumulative volume 387 and amount 8504, open interest 10014. Its K-line (6002) is the broker
 * stand-in's bars (QuoteServer.bars) of the period in field 20051 (1, 2, 3, 4, 5: 1, 5, 15, 30, 60 minutes, 7 week,
 * 8 month, 11 three minutes, 15 quarter, 9 year, else day), the newest 20054 of them or, paging back, the 20054 before
 * the date 20052 and time 20053, in sequence 20050: date 20041, time 20042 (HHmm, minute bars),
 * 10018/332/333/44 open, high, low and close, 140 the close before, 387, 8504, 10014. Other requests get an empty
 * answer.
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.broker.quote.QuoteData;
import stubs.broker.quote.QuoteServer;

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
        MICS.put("XSHG-O", 0x7100);
    }
    /** The broker stand-in's quote side, whose prices, trend and K-lines these answers give. */
    private final QuoteServer model;
    private final QuoteData quotes;
    /**
     * The broker stand-in's K-line periods of the H5 periods (index), 0 for a day: 3 minutes (11) are made of 1-minute
     * bars, a year (9) and a quarter (15) of month bars.
     */
    private static final int[] PERIODS = {0, 192, 48, 64, 80, 96, 0, 128, 144, 144, 0, 192, 0, 0, 0, 144};
    /** The instruments of quote.csv, in its order. */
    private final List<CodeInfo> codes = new ArrayList<CodeInfo>();
    private final Map<CodeInfo, String[]> rows = new HashMap<CodeInfo, String[]>();

    public H5QuoteServer(File dataDir, String appSecret) throws IOException {
        File csv = new File(dataDir, "quote.csv");
        model = new QuoteServer(dataDir);
        quotes = model.getData();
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

    /** The quotes that it serves (a test fixes their clock). */
    public QuoteData getData() {
        return quotes;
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
            List<CodeInfo> found = find(code);
            if (found.isEmpty()) {
                row.putString(48, code);
                row.putString(167, type);
                row.putLong(44, price);
            } else {
                CodeInfo c = found.get(0);
                row(row, c, type, model.today(quotes.find(c)).at(price / Math.pow(10, scale(c))), price);
            }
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
                if (request.getFuncId() == 2002) {
                    marketInfo(answer.getRecord().putSequence(20060));
                } else if ((request.getFuncId() == 5001 || request.getFuncId() == 8001) && requested != null) {
                    list(request.getRecord(), requested, answer.getRecord());
                } else if (request.getFuncId() == 3001 && requested != null) {
                    rows(find(requested), 0, Integer.MAX_VALUE, answer.getRecord().putSequence(20030));
                } else if ((request.getFuncId() == 6001 || request.getFuncId() == 6002) && requested != null) {
                    List<CodeInfo> found = find(requested);
                    if (!found.isEmpty()) {
                        QuoteData.Instrument named = quotes.find(found.get(0));
                        double unit = Math.pow(10, scale(found.get(0)));
                        if (request.getFuncId() == 6001) {
                            trend(named, unit, answer.getRecord());
                        } else {
                            kline(named, unit, request.getRecord(), answer.getRecord());
                        }
                    }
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

    /** Rows begin..end of the instruments, each with its code, name, type and day. */
    private void rows(List<CodeInfo> found, int begin, int end, HsCommSequenceItem seq) {
        for (int i = begin; i < Math.min(end, found.size()); i++) {
            CodeInfo c = found.get(i);
            QuoteServer.Day day = model.today(quotes.find(c));
            row(seq.addRecord(), c, String.valueOf(c.getCodeType()), day, Math.round(day.last() * Math.pow(10, scale(c))));
        }
    }

    /** One instrument's row: code, name, type, the last price (raw) and its day's prices, volume and its split, open interest, book and limits. */
    private void row(HsCommRecord row, CodeInfo c, String type, QuoteServer.Day day, long last) {
        double unit = Math.pow(10, scale(c));
        long prevClose = Math.round(Double.parseDouble(rows.get(c)[5]) * unit);
        row.putString(48, c.getCode());
        row.putString(55, rows.get(c)[3]);
        row.putString(167, type);
        row.putLong(44, last);
        row.putLong(140, prevClose);
        row.putLong(734, prevClose);
        row.putLong(10018, Math.round(day.open * unit));
        row.putLong(332, Math.round(day.high * unit));
        row.putLong(333, Math.round(day.low * unit));
        row.putLong(387, day.volume());
        row.putLong(10016, day.volume(true));
        row.putLong(10017, day.volume(false));
        row.putLong(8504, Math.round(day.amount()));
        row.putLong(10014, day.openInterest());
        row.putLong(10015, c.getCodeType() >= 0x4000 ? 100000 : 0);
        row.putLong(132, Math.round(day.best(true) * unit));
        row.putLong(134, day.bookVolume(1, true));
        row.putLong(133, Math.round(day.best(false) * unit));
        row.putLong(135, day.bookVolume(1, false));
        row.putLong(1149, Math.round(day.limit(true) * unit));
        row.putLong(1148, Math.round(day.limit(false) * unit));
    }

    /** The decimals of a code type's raw prices (its market's price scale, 20061): an option's thousandths, else hundredths. */
    private static int scale(CodeInfo c) {
        return (c.getCodeType() & 0xF000) == 0x7000 ? 3 : 2;
    }

    /** Each exchange of quote.csv with its price scale and sessions. */
    private void marketInfo(HsCommSequenceItem types) {
        for (Map.Entry<String, Integer> mic : MICS.entrySet()) {
            for (CodeInfo c : codes) {
                if ((c.getCodeType() & 0xFF00) == mic.getValue()) {
                    HsCommRecord type = types.addRecord();
                    type.putString(167, mic.getKey());
                    type.putInt(20061, scale(c));
                    HsCommSequenceItem times = type.putSequence(20062);
                    int[] sessions = quotes.sessions(c);
                    for (int k = 0; k < sessions.length; k += 2) {
                        HsCommRecord session = times.addRecord();
                        session.putInt(20063, sessions[k] / 60 * 100 + sessions[k] % 60);
                        session.putInt(20064, sessions[k + 1] / 60 * 100 + sessions[k + 1] % 60);
                    }
                    break;
                }
            }
        }
    }

    /** Today's minutes so far of the instrument. */
    private void trend(QuoteData.Instrument i, double unit, HsCommRecord answer) {
        QuoteServer.Day d = model.today(i);
        answer.putLong(140, Math.round(d.prevClose() * unit));
        answer.putInt(20041, QuoteData.date(d.day));
        HsCommSequenceItem seq = answer.putSequence(20043);
        for (int m = 1; m <= d.minutes; m++) {
            HsCommRecord point = seq.addRecord();
            point.putLong(44, Math.round(d.price[m] * unit));
            point.putLong(50, Math.round(d.cumAmount[m] / d.cumVolume[m] * unit));
            point.putLong(387, d.cumVolume[m]);
            point.putLong(8504, Math.round(d.cumAmount[m]));
            point.putLong(10014, d.openInterest(m));
        }
    }

    /**
     * The instrument's bars of the requested period and count: the newest, or those before the date 20052 and time
     * 20053 (HHmm) of the oldest bar that the client holds.
     */
    private void kline(QuoteData.Instrument i, double unit, HsCommRecord request, HsCommRecord answer) {
        int period = request.getInt(20051);
        int base = period > 0 && period < PERIODS.length ? PERIODS[period] : 0;
        int count = request.getInt(20054) > 0 ? request.getInt(20054) : 100;
        long before = request.getLong(20052) * 10000 + request.getLong(20053);
        QuoteServer.Day today = model.today(i);
        // enough of the model's bars: today's minutes, or the days (weeks, months) since the oldest bar held, and the page
        long since = before > 0 ? today.day - LocalDate.of((int) (before / 100000000), (int) (before / 1000000 % 100),
                (int) (before / 10000 % 100)).toEpochDay() : 0;
        int merged = period == 11 || period == 15 ? 3 : period == 9 ? 12 : 1;
        List<QuoteServer.Bar> bars = new ArrayList<QuoteServer.Bar>();
        double prevClose = model.bars(i, base, 0, (count + 2) * merged + today.minutes
                + (int) since / (base == 144 ? 28 : base == 128 ? 7 : 1), bars);
        List<QuoteServer.Bar> page = new ArrayList<QuoteServer.Bar>();
        long key = -1;
        for (int n = 0; n < bars.size(); n++) {
            QuoteServer.Bar b = bars.get(n), last = page.isEmpty() ? null : page.get(page.size() - 1);
            long k = period == 11 ? n / 3 : period == 15 ? b.date / 10000 * 4 + (b.date / 100 % 100 - 1) / 3
                    : period == 9 ? b.date / 10000 : n;
            if (k != key) {
                page.add(b);
                key = k;
            } else {
                last.high = Math.max(last.high, b.high);
                last.low = Math.min(last.low, b.low);
                last.close = b.close;
                last.volume += b.volume;
                last.amount += b.amount;
                last.date = b.date;
            }
        }
        int end = 0;
        while (end < page.size() && (before == 0 || page.get(end).date * (page.get(end).date > 99999999L ? 1 : 10000) < before)) {
            end++;
        }
        int first = Math.max(0, end - count);
        if (first > 0) {
            prevClose = page.get(first - 1).close;
        }
        HsCommSequenceItem seq = answer.putSequence(20050);
        for (QuoteServer.Bar b : page.subList(first, end)) {
            HsCommRecord row = seq.addRecord();
            boolean minutes = b.date > 99999999L;
            row.putLong(20041, minutes ? b.date / 10000 : b.date);
            row.putInt(20042, minutes ? (int) (b.date % 10000) : 0);
            row.putLong(10018, Math.round(b.open * unit));
            row.putLong(332, Math.round(b.high * unit));
            row.putLong(333, Math.round(b.low * unit));
            row.putLong(44, Math.round(b.close * unit));
            row.putLong(140, Math.round(prevClose * unit));
            row.putLong(387, b.volume);
            row.putLong(8504, Math.round(b.amount));
            row.putLong(10014, i.isFuture() ? 100000 : 0);
            prevClose = b.close;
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
