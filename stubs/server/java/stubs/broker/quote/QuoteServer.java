/*
 * Stand-in for the broker's quote server (not the broker's code): answers the quote requests the app
 * sends on the plain channel -- the binary quote functions of subsystem 109 (layouts in the javadocs
 * of com.wellebex.armo.quote / sdk.common.busi.quote) and the MACS code and my-stock queries of
 * subsystem 104 -- from the instruments and price rule of QuoteData. Called by the broker stub's
 * dispatcher.
 */
package stubs.broker.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stubs.broker.product.ProductServer;
import stubs.broker.quote.QuoteData.Instrument;
import stubs.broker.quote.QuoteData.Market;
import stubs.broker.quote.QuoteData.SecuType;

public class QuoteServer {

    static final int QUOTE = 109, MACS = 104, COMBO = 36862;
    static final Charset UTF8 = Charset.forName("UTF-8");

    final QuoteData data;
    /** Uploaded my-stock lists by customer: "codeType-code" entries. */
    private final Map<String, List<String>> myStocks = new HashMap<String, List<String>>();

    /** The funds of products.csv (kind 3), each a map of its columns: the fund companies (650) and their funds (651). */
    private final List<Map<String, String>> funds = new ArrayList<Map<String, String>>();

    /** The option T-report (5017, 5016) and the instruments' terms (field 117). */
    private final OptionQuotes options;

    public QuoteServer(File dataDir) throws IOException {
        data = new QuoteData(new File(dataDir, "quote.csv"));
        funds.addAll(new ProductServer(dataDir).ofKind("3"));
        options = new OptionQuotes(this, new File(dataDir, "options.csv"));
    }

    public QuoteData getData() {
        return data;
    }

    public boolean handles(int subSystemNo, int functionId) {
        return subSystemNo == QUOTE || subSystemNo == MACS
                && (functionId == 200 || functionId == 217 || functionId == 218 || functionId == 226 || functionId == 227
                || functionId == 650 || functionId == 651);
    }

    /** The answer's message body, or null when there is none. */
    public synchronized byte[] answer(int subSystemNo, int functionId, byte[] body) {
        try {
            if (subSystemNo == QUOTE && functionId == 5012 && body != null && body.length >= 4) {
                // a sort request sent as 板块 (its frame's function): the blocks' answer
                ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN).putInt(0, 5012);
            }
            if (subSystemNo == QUOTE && functionId == 5017) {
                return options.expiries(new TablePacket(body));
            }
            return subSystemNo == MACS ? macs(functionId, body) : quote(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A real-time push (function 101) for these codes, for subscribed clients. */
    public synchronized byte[] push(List<CodeInfo> codes) {
        return realTime(101, codes);
    }

    // ------------------------------------------------------------------ binary quote functions

    /** Little-endian writer. */
    static class Out {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final ByteBuffer b = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

        Out i(int v) { b.clear(); b.putInt(v); bytes.write(b.array(), 0, 4); return this; }
        Out s(int v) { b.clear(); b.putShort((short) v); bytes.write(b.array(), 0, 2); return this; }
        Out l(long v) { b.clear(); b.putLong(v); bytes.write(b.array(), 0, 8); return this; }
        Out f(float v) { b.clear(); b.putFloat(v); bytes.write(b.array(), 0, 4); return this; }
        Out b(int v) { bytes.write(v); return this; }
        Out raw(byte[] v) { bytes.write(v, 0, v.length); return this; }
        Out code(CodeInfo c) { return raw(c.toBytes()); }

        Out text(String v, int size) {
            byte[] s = v == null ? new byte[0] : v.getBytes(UTF8);
            for (int k = 0; k < size; k++) {
                bytes.write(k < s.length ? s[k] : 0);
            }
            return this;
        }

        byte[] done() { return bytes.toByteArray(); }
    }

    static Out head(int functionId, int index, CodeInfo code) {
        return new Out().i(functionId).s(index).code(code == null ? new CodeInfo() : code);
    }

    /** Ids the type-64 configuration sends, mapped to the plain ids. */
    static int plainId(int id) {
        switch (id) {
        case 4623: case 4865: case 4868: case 4875: case 5135: case 5633: case 5635: case 5644: case 5650: case 5890:
            return id & 0xFFF;
        case 0x2391: case 0x2393: case 0x2394:
            return id - 0x1000;
        default:
            return id;
        }
    }

    byte[] quote(byte[] request) {
        if (request == null || request.length < QuotePacket.HEADER_LENGTH) {
            return null;
        }
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        int fid = in.getInt();
        if (fid == COMBO) {
            int n = in.getShort();
            Out out = new Out().i(COMBO).s(n);
            for (int k = 0; k < n; k++) {
                byte[] sub = new byte[in.getInt()];
                in.get(sub);
                byte[] answer = quote(sub);
                if (answer == null) {
                    answer = head(plainId(ByteBuffer.wrap(sub).order(ByteOrder.LITTLE_ENDIAN).getInt(0)), 0, null).s(0).done();
                }
                out.i(answer.length).raw(answer);
            }
            return out.done();
        }
        int index = in.getShort();
        int count = in.getShort();
        in.getInt();
        int id = plainId(fid);
        switch (id) {
        case 513: case 527: case 101:
            return realTime(id, codes(in, count));
        case 1039:
            return fields(in, index);
        case 769: case 779: case 1794:
            return trend(id, index, AnswerData.getCodeInfo(in));
        case 772:
            return hisTrend(index, AnswerData.getCodeInfo(in), in.getInt());
        case 1026: case 1029:
            return kline(id, index, AnswerData.getCodeInfo(in), in.getShort(), in.getInt(), in.getShort());
        case 1539: case 1540: case 1554: case 1555:
            return ticks(id, index, AnswerData.getCodeInfo(in), in.getShort(), in.getShort(), in.getShort());
        case 5009: case 5012: case 5015: case 5022:
            return sort(id, index, in);
        case 5016:
            return options.tReport(id, index, in);
        case 1037: case 5014: {
            Out out = head(id, index, null).s(count);
            for (CodeInfo c : codes(in, count)) {
                out.code(c).s(0);
            }
            return out.done();
        }
        case 5006:
            return init(index);
        case 5018:
            return stockInfo(id, index, codes(in, count));
        case 5010:
            return volumeEye(id, index, AnswerData.getCodeInfo(in));
        case 1547:
            return total(id, index, codes(in, count));
        default:
            // an empty answer: no field table and no rows, which every answer class reads as empty
            return head(id, index, null).s(0).s(0).done();
        }
    }

    static List<CodeInfo> codes(ByteBuffer in, int count) {
        List<CodeInfo> list = new ArrayList<CodeInfo>();
        for (int k = 0; k < count && in.remaining() >= CodeInfo.LENGTH; k++) {
            list.add(AnswerData.getCodeInfo(in));
        }
        return list;
    }

    /** Today so far: price, volume, amount, high and low at each passed minute (also the H5 stand-in's trend and rows). */
    public class Day {
        final Instrument i;
        public final int day, minutes;
        public final double[] price;
        public final long[] cumVolume;
        public final double[] cumAmount;
        public double open, high, low;

        Day(Instrument i, int day, int minutes) {
            this.i = i;
            this.day = day;
            this.minutes = minutes;
            price = new double[minutes + 1];
            cumVolume = new long[minutes + 1];
            cumAmount = new double[minutes + 1];
            price[0] = i.close(day - 1);
            open = high = low = minutes > 0 ? i.price(day, 1) : 0;
            for (int m = 1; m <= minutes; m++) {
                price[m] = i.price(day, m);
                long v = i.volume(day, m);
                cumVolume[m] = cumVolume[m - 1] + v;
                cumAmount[m] = cumAmount[m - 1] + v * price[m];
                high = Math.max(high, price[m]);
                low = Math.min(low, price[m]);
            }
        }

        public double last() { return price[minutes]; }
        public long volume() { return cumVolume[minutes]; }
        public double amount() { return cumAmount[minutes]; }
        public double prevClose() { return price[0]; }
        public double limit(boolean up) { return i.round(prevClose() * (up ? 1.1 : 0.9)); }
        /** The book's level k (1-5) as the push serves it, raw: k ticks under (bid) or over (offer) the last price; 0 before the first minute. */
        int book(int k, boolean bid) { return minutes > 0 ? i.raw(last()) + (bid ? -k : k) * i.tick() : 0; }
        /** Volume at the book's level k: 10 k (bid) or 12 k (offer) hands; 0 before the first minute. */
        public long bookVolume(int k, boolean bid) { return minutes > 0 ? (long) i.hand * (bid ? 10 : 12) * k : 0; }
        /** The book's first level's price. */
        public double best(boolean bid) { return book(1, bid) / (double) i.type.priceUnit; }
        public long openInterest() { return openInterest(minutes); }
        /** The day's volume traded at the bid (inner, 内盘: 45 hundredths) or at the offer (外盘, the rest). */
        public long volume(boolean inner) { return inner ? volume() * 45 / 100 : volume() - volume() * 45 / 100; }
        /** The day with its last price moved to p, as a push of p gives it (the book follows); before the first minute, as it is. */
        public Day at(double p) {
            if (minutes > 0) {
                price[minutes] = p;
                high = Math.max(high, p);
                low = Math.min(low, p);
            }
            return this;
        }
        /** Open interest after trading minute m. */
        public long openInterest(int m) { return i.isFuture() ? 100000 + cumVolume[m] / 4 : 0; }
    }

    public Day today(Instrument i) {
        return new Day(i, data.day(), data.minute(i));
    }

    byte[] realTime(int fid, List<CodeInfo> codes) {
        List<Instrument> found = new ArrayList<Instrument>();
        for (CodeInfo c : codes) {
            Instrument i = data.find(c);
            if (i != null) {
                found.add(i);
            }
        }
        Out out = new Out().i(fid).s(found.size());
        for (Instrument i : found) {
            Day d = today(i);
            int p = i.raw(d.last());
            out.code(i.code).i(i.raw(d.prevClose())).i(i.raw(d.open)).i(i.raw(d.high)).i(i.raw(d.low)).i(p);
            out.l(d.volume()).l(Math.round(d.amount())).i(d.minutes > 0 ? (int) i.volume(d.day, d.minutes) : 0);
            for (int k = 1; k <= 5; k++) out.i(d.book(k, true));
            for (int k = 1; k <= 5; k++) out.i((int) d.bookVolume(k, true));
            for (int k = 1; k <= 5; k++) out.i(d.book(k, false));
            for (int k = 1; k <= 5; k++) out.i((int) d.bookVolume(k, false));
            out.i((int) d.volume(true)).i((int) d.volume(false));
            out.i(i.raw(d.limit(true))).i(i.raw(d.limit(false)));
            out.i(i.isFuture() ? i.raw(d.prevClose()) : 0).i(0);
            out.i((int) d.openInterest()).i(i.isFuture() ? 100000 : 0);
            out.i(0).i(i.hand).i(d.minutes).i(d.minutes).i(0).i(0);
            out.s(d.minutes > 0 ? 1 : 0).s(0).b(d.minutes > 0 && d.last() >= d.price[Math.max(0, d.minutes - 1)] ? 1 : 2).b(0);
        }
        return out.done();
    }

    /** The value of a quote field for an instrument, or null when the field is unknown. */
    Object field(Instrument i, Day d, int id) {
        switch (id) {
        case 1: return i.name;
        case 114: return i.code.getCode();
        case 2: case 77: return (long) i.raw(d.prevClose());
        case 49: return (long) i.raw(d.last());
        case 72: return (long) i.hand;
        case 8: return i.shares;
        case 117: return options.info(i);
        default:
        }
        if (id == QuoteFieldBean.F_OPEN_PRICE) return (long) i.raw(d.open);
        if (id == QuoteFieldBean.F_HIGH_PRICE || id == QuoteFieldBean.F_MAX_PRICE) return (long) i.raw(d.high);
        if (id == QuoteFieldBean.F_LOW_PRICE || id == QuoteFieldBean.F_MIN_PRICE) return (long) i.raw(d.low);
        if (id == QuoteFieldBean.F_VOLUME) return d.volume();
        if (id == QuoteFieldBean.F_MONEY) return Math.round(d.amount());
        if (id == QuoteFieldBean.F_UP_LIMIT) return (long) i.raw(d.limit(true));
        if (id == QuoteFieldBean.F_DOWN_LIMIT) return (long) i.raw(d.limit(false));
        if (id == QuoteFieldBean.F_PREV_SETTLEMENT_PRICE) return (long) i.raw(d.prevClose());
        if (id == QuoteFieldBean.F_OPEN_INTEREST) return d.openInterest();
        if (id == QuoteFieldBean.F_PRE_CHI_CANG) return i.isFuture() ? 100000L : 0L;
        if (id == QuoteFieldBean.F_CAPITALIZATION_TOTAL) return i.shares;
        if (id == QuoteFieldBean.F_FIVE_DAY_VOL) {
            long sum = 0;
            int total = i.type.totalMinutes();
            for (int day = d.day - 5; day < d.day; day++) {
                for (int m = 1; m <= total; m++) sum += i.volume(day, m);
            }
            return sum / 5;
        }
        return null;
    }

    static void writeField(Out out, int id, Object v) {
        out.b(id);
        if (v instanceof String) {
            byte[] s = ((String) v).getBytes(UTF8);
            out.b(QuoteFieldBean.TYPE_STRING).s(s.length).raw(s);
        } else if (v instanceof byte[]) {
            out.b(QuoteFieldBean.TYPE_OPTION).raw((byte[]) v);
        } else {
            out.b(QuoteFieldBean.TYPE_LONG).l(((Number) v).longValue());
        }
    }

    byte[] fields(ByteBuffer in, int index) {
        byte[] ids = new byte[in.getShort()];
        in.get(ids);
        List<CodeInfo> codes = codes(in, in.getShort());
        List<Instrument> found = new ArrayList<Instrument>();
        for (CodeInfo c : codes) {
            Instrument i = data.find(c);
            if (i != null) found.add(i);
        }
        Out out = head(1039, index, found.isEmpty() ? null : found.get(0).code).s(found.size());
        for (Instrument i : found) {
            Day d = today(i);
            List<Object[]> values = new ArrayList<Object[]>();
            for (byte id : ids) {
                Object v = field(i, d, id);
                if (v != null) values.add(new Object[] {id, v});
            }
            out.code(i.code).s(values.size());
            for (Object[] v : values) writeField(out, (Byte) v[0], v[1]);
        }
        return out.done();
    }

    byte[] trend(int fid, int index, CodeInfo code) {
        Instrument i = data.find(code);
        if (i == null) {
            return head(fid, index, code).i(0).i(0).i(0).i(0).i(1).s(0).s(0).s(0).done();
        }
        Day d = today(i);
        Out out = head(fid, index, i.code).i(i.raw(d.prevClose())).i(i.raw(d.last()))
                .i(i.raw(d.limit(true))).i(i.raw(d.limit(false))).i(i.hand).s(d.minutes > 0 ? 1 : 0).s(0).s(d.minutes);
        double sum = 0;
        for (int m = 1; m <= d.minutes; m++) {
            sum += d.price[m];
            out.i(i.raw(d.price[m])).i(i.raw(d.cumAmount[m] / d.cumVolume[m])).l(d.cumVolume[m]);
            if (fid == 1794) {
                out.i((int) Math.round((sum / m / d.prevClose() - 1) * 10000));
            }
        }
        return out.done();
    }

    byte[] hisTrend(int index, CodeInfo code, int date) {
        Instrument i = data.find(code);
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(date / 10000, date / 100 % 100 - 1, date % 100);
        int day = (int) (c.getTimeInMillis() / 86400000L);
        if (i == null || day >= data.day()) {
            return head(772, index, code).i(0).l(0).l(0).s(0).done();
        }
        Day d = new Day(i, day, i.type.totalMinutes());
        Out out = head(772, index, i.code).i(i.raw(d.prevClose())).l(d.volume()).l(Math.round(d.amount())).s(d.minutes);
        for (int m = 1; m <= d.minutes; m++) {
            out.i(i.raw(d.price[m])).i(i.raw(d.price[m])).l(d.cumVolume[m]).l(m).l(Math.round(d.cumAmount[m]));
        }
        return out.done();
    }

    /** One K-line bar; date yyyyMMdd, or yyyyMMddHHmm for minute bars. */
    public static class Bar {
        public long date;
        public double open, high, low, close;
        public long volume;
        public double amount;

        void add(double price, long v, double first) {
            if (volume == 0 && amount == 0) {
                open = high = low = first;
            }
            high = Math.max(high, price);
            low = Math.min(low, price);
            close = price;
            volume += v;
            amount += v * price;
        }
    }

    byte[] kline(int fid, int index, CodeInfo code, int period, int offset, int count) {
        Instrument i = data.find(code);
        if (i == null) {
            return head(fid, index, code).i(0).s(0).done();
        }
        List<Bar> bars = new ArrayList<Bar>();
        double prevClose = bars(i, period, offset, count, bars);
        Out out = head(fid, index, i.code).i(i.raw(prevClose)).s(bars.size());
        for (Bar b : bars) {
            // a minute bar's date as the app reads it: (year - 1990) * 100000000 + MMddHHmm
            out.l(b.date > 99999999L ? b.date - 1990 * 100000000L : b.date).i(i.raw(b.open)).i(i.raw(b.high)).i(i.raw(b.low)).i(i.raw(b.close)).i(i.raw(b.close));
            out.l(b.volume).l(Math.round(b.amount)).i(i.isFuture() ? 100000 : 0);
        }
        return out.done();
    }

    /**
     * The count bars of the period (192, 48, 64, 80, 96: 1, 5, 15, 30, 60 minutes of today; 128 week, 144 month, else
     * day) that end offset bars before the newest, into bars (also the H5 stand-in's K-line); returns the close before
     * the first.
     */
    public double bars(Instrument i, int period, int offset, int count, List<Bar> result) {
        if (count <= 0) count = 100;
        List<Bar> bars = new ArrayList<Bar>();
        int minutesPerBar = period == 192 ? 1 : period == 48 ? 5 : period == 64 ? 15 : period == 80 ? 30 : period == 96 ? 60 : 0;
        double prevClose;
        if (minutesPerBar > 0) {
            Day d = today(i);
            prevClose = d.prevClose();
            Bar bar = null;
            for (int m = 1; m <= d.minutes; m++) {
                if (bar == null || (m - 1) % minutesPerBar == 0) {
                    bar = new Bar();
                    int mod = i.type.minuteOfDay(Math.min(m + minutesPerBar - 1, d.minutes));
                    bar.date = QuoteData.date(d.day) * 10000L + mod / 60 * 100 + mod % 60;
                    bars.add(bar);
                }
                bar.add(d.price[m], i.volume(d.day, m), d.price[m - 1]);
            }
        } else {
            int today = data.day();
            int days = (count + offset) * (period == 144 ? 31 : period == 128 ? 7 : 1) + 1;
            Bar bar = null;
            int key = -1;
            for (int day = today - days; day <= today; day++) {
                int minutes = day == today ? data.minute(i) : i.type.totalMinutes();
                if (minutes == 0) continue;
                int date = QuoteData.date(day);
                int k = period == 144 ? date / 100 : period == 128 ? (day + 3) / 7 : day;
                if (bar == null || k != key) {
                    bar = new Bar();
                    bars.add(bar);
                    key = k;
                }
                bar.date = date;
                for (int m = 1; m <= minutes; m++) {
                    double p = i.price(day, m);
                    bar.add(p, i.volume(day, m), p);
                }
            }
            prevClose = i.close(today - days - 1);
        }
        int end = Math.max(0, bars.size() - offset);
        int start = Math.max(0, end - count);
        if (start > 0) prevClose = bars.get(start - 1).close;
        result.addAll(bars.subList(start, end));
        return prevClose;
    }

    byte[] ticks(int fid, int index, CodeInfo code, int start, int end, int pageSize) {
        Instrument i = data.find(code);
        if (i == null) {
            return head(fid, index, code).s(0).done();
        }
        Day d = today(i);
        int n = pageSize > 0 ? pageSize : end > start ? end - start : 50;
        int from = Math.max(1, d.minutes - n + 1);
        Out out = head(fid, index, i.code).s(d.minutes - from + 1);
        int tick = i.tick();
        for (int m = from; m <= d.minutes; m++) {
            int p = i.raw(d.price[m]);
            boolean up = d.price[m] >= d.price[m - 1];
            out.s(m).i(p).l(i.volume(d.day, m)).i(p - tick).i(p + tick)
                    .l(i.isFuture() ? 100000 + d.cumVolume[m] / 4 : 0).b(up ? 1 : 2).b(up ? 1 : 2);
        }
        return out.done();
    }

    byte[] sort(int fid, int index, ByteBuffer in) {
        int marketType = in.getInt();
        in.getShort();
        in.getShort();
        int flag = in.get();
        int from = in.getInt();
        // the column the list is sorted by: the callers' "sequenceId" (10049, 10057 ...), sent in the int after the start
        int sortType = in.getInt();
        byte[] asked = new byte[in.getShort()];
        in.get(asked);
        List<CodeInfo> codes = codes(in, in.getShort());
        Set<Integer> ids = new LinkedHashSet<Integer>();
        for (int id : new int[] {1, 2, 49, 77, 8}) ids.add(id);
        for (byte b : asked) ids.add((int) b);

        List<Instrument> rows = new ArrayList<Instrument>();
        boolean sorted = codes.isEmpty() || fid == 5012;
        if (fid == 5012) {
            // a stock's blocks (板块): the blocks that hold the code, or that the asked block (a class of blocks) holds
            for (CodeInfo c : codes) {
                Instrument holder = data.find(c);
                for (Instrument b : data.instruments) {
                    if (!b.members.isEmpty() && (b.members.contains(c.getCode()) || holder != null && holder.members.contains(b.code.getCode()))) {
                        rows.add(b);
                    }
                }
            }
        } else if (codes.size() == 1 && data.find(codes.get(0)) != null && !data.find(codes.get(0)).members.isEmpty()) {
            // a block alone stands for its stocks, sorted as a market's
            for (String m : data.find(codes.get(0)).members) {
                rows.add(data.find(new CodeInfo(m, 0)));
            }
            sorted = true;
        } else if (!codes.isEmpty()) {
            for (CodeInfo c : codes) {
                Instrument i = data.find(c);
                if (i != null) rows.add(i);
            }
        } else {
            for (Instrument i : data.instruments) {
                // 10172 (主力合约) over no market, and the main contracts' market (-2, QHMianView's 更多): the futures
                if (marketType == -2 ? i.isFuture()
                        : marketType == 0 ? sortType != 10172 || i.isFuture() : inMarket(i.code.getCodeType() & 0xFFFF, marketType & 0xFFFF)) {
                    rows.add(i);
                }
            }
        }
        final Map<Instrument, Long> value = new HashMap<Instrument, Long>();
        for (Instrument i : rows) {
            Day d = today(i);
            // the list headers' ids: 10049 new price, 10050 change, 10057 (and any other) change %
            Object v = sortType == 10049 ? (Object) (long) i.raw(d.last())
                    : sortType == 10050 ? (Object) (long) (i.raw(d.last()) - i.raw(d.prevClose())) : field(i, d, sortType);
            value.put(i, v instanceof Long ? (Long) v : change(d));
        }
        final int sign = flag == 1 ? -1 : 1; // 1: descending (largest first), 0: ascending
        if (sorted) {
            Collections.sort(rows, new Comparator<Instrument>() {
                @Override
                public int compare(Instrument a, Instrument b) {
                    return sign * Long.compare(value.get(a), value.get(b));
                }
            });
        }
        rows = rows.subList(Math.min(Math.max(0, from), rows.size()), rows.size());
        Out out = head(fid, index, null).s(ids.size());
        for (int id : ids) out.b(id);
        out.s(rows.size());
        for (Instrument i : rows) {
            Day d = today(i);
            out.code(i.code).l(value.get(i));
            for (int id : ids) {
                Object v = sortField(i, d, id);
                writeField(out, id, v == null ? 0L : v);
            }
        }
        return out.done();
    }

    /**
     * A field of a sort row (5009, 5022) as the lists ask for them (their fileds): 46 or 7 volume, 51 or 40 amount,
     * 50 open, 47 high, 48 low, 84 open interest, 98 its change over the day; the others as field() gives them.
     */
    Object sortField(Instrument i, Day d, int id) {
        switch (id) {
        case 46: case 7: return d.volume();
        case 51: case 40: return Math.round(d.amount());
        case 50: return (long) i.raw(d.open);
        case 47: return (long) i.raw(d.high);
        case 48: return (long) i.raw(d.low);
        case 84: return d.openInterest();
        case 98: return i.isFuture() ? d.openInterest() - 100000 : 0L;
        case 113: return i.name;
        case 115: return i.members.isEmpty() || data.find(new CodeInfo(i.members.get(0), 0)).members.isEmpty() ? 0L : 1L;
        case 112: case 116: case 108: case 110: case 119: return i.members.isEmpty() ? null : blockField(i, id);
        default: return field(i, d, id);
        }
    }

    /** The day's change in hundredths of a percent. */
    static long change(Day d) {
        return Math.round((d.last() / d.prevClose() - 1) * 10000);
    }

    /**
     * A block's row (板块, 5012): 112 its members' change weighted by their value the day before, 116 and 108 the member
     * that rose most and its change, 110 and 119 the one that rose least and its change (in hundredths of a percent).
     */
    Object blockField(Instrument block, int id) {
        Instrument up = null, down = null;
        long upChange = 0, downChange = 0;
        double now = 0, before = 0;
        for (String code : block.members) {
            Instrument i = data.find(new CodeInfo(code, 0));
            Day d = today(i);
            long c = change(d);
            double weight = Math.max(1, i.shares);
            now += weight * d.last();
            before += weight * d.prevClose();
            if (up == null || c > upChange) {
                up = i;
                upChange = c;
            }
            if (down == null || c < downChange) {
                down = i;
                downChange = c;
            }
        }
        switch (id) {
        case 116: return up.name;
        case 108: return upChange;
        case 110: return down.name;
        case 119: return downChange;
        default: return Math.round((now / before - 1) * 10000);
        }
    }

    /**
     * A list's market: a type of quote.csv (0x1100 上证指数 is the index type), 0x1301 沪深A股 (the A shares of
     * both exchanges), or an exchange (0x4200) whose instruments are all of its types.
     */
    boolean inMarket(int codeType, int marketType) {
        if (marketType == 0x1301) {
            return codeType == 0x1101 || codeType == 0x1201;
        }
        for (Market m : data.markets) {
            for (SecuType t : m.types) {
                if (t.codeType == marketType) {
                    return codeType == marketType;
                }
            }
        }
        return (codeType & 0xFF00) == (marketType & 0xFF00) && ((marketType & 0xFF) == 0 || codeType == marketType);
    }

    byte[] init(int index) {
        Out out = head(5006, index, null).s(data.markets.size());
        for (Market m : data.markets) {
            out.s(m.type).text(m.name, 20).i(QuoteData.date(data.day())).s(m.openHhmm).s(m.daylight).s(m.hourOffset);
            out.s(m.types.size());
            for (SecuType t : m.types) {
                out.s(t.codeType).text(t.name, 20).s(t.priceUnit).s(t.decimals).i(t.stockCount);
                out.s(t.sessions.length / 2);
                for (int s : t.sessions) out.s(s);
            }
        }
        return out.done();
    }

    byte[] stockInfo(int fid, int index, List<CodeInfo> codes) {
        List<Instrument> found = new ArrayList<Instrument>();
        for (CodeInfo c : codes) {
            Instrument i = data.find(c);
            if (i != null) found.add(i);
        }
        Out out = head(fid, index, null).s(found.size());
        for (Instrument i : found) {
            Day d = today(i);
            out.code(i.code).i(i.raw(d.prevClose())).i(i.raw(d.limit(true))).i(i.raw(d.limit(false)))
                    .text(i.name, 64).text("每手" + i.hand + (i.isFuture() ? "手" : "股"), 64);
        }
        return out.done();
    }

    byte[] volumeEye(int fid, int index, CodeInfo code) {
        Instrument i = data.find(code);
        if (i == null) {
            return head(fid, index, code).b(6).s(0).done();
        }
        int today = data.day();
        Out out = head(fid, index, i.code).b(6).s(60);
        for (int day = today - 60; day < today; day++) {
            double open = i.price(day, 1), close = i.close(day), high = open, low = open;
            for (int m = 1; m <= i.type.totalMinutes(); m++) {
                high = Math.max(high, i.price(day, m));
                low = Math.min(low, i.price(day, m));
            }
            int color = close >= open ? 0xFFFF0000 : 0xFF00A000;
            out.l(QuoteData.date(day)).i(i.raw(open)).i(i.raw(high)).i(i.raw(low)).i(i.raw(close)).i(color).i(color).b(0);
        }
        return out.done();
    }

    byte[] total(int fid, int index, List<CodeInfo> codes) {
        Instrument i = codes.isEmpty() ? null : data.find(codes.get(0));
        if (i == null) {
            return head(fid, index, null).s(0).done();
        }
        Day d = today(i);
        Out out = head(fid, index, i.code).s(d.minutes);
        for (int m = 1; m <= d.minutes; m++) out.l(i.raw(d.price[m]));
        return out.done();
    }

    // ------------------------------------------------------------------ MACS code and my-stock queries

    static TablePacket reply(int functionId, String... columns) {
        TablePacket reply = new TablePacket(MACS, functionId);
        for (String c : columns) reply.getDataset().addColumn(c);
        return reply;
    }

    static void row(TablePacket reply, String... values) {
        CommonDataset ds = reply.getDataset();
        ds.appendRow();
        for (int k = 0; k < values.length; k++) ds.updateString(ds.getColumnName(k + 1), values[k]);
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    byte[] macs(int fid, byte[] body) {
        TablePacket request = new TablePacket(body);
        switch (fid) {
        case 200: case 217: {
            String key = request.getStringValue("code");
            key = key == null ? "" : key.trim().toUpperCase();
            int type = toInt(String.valueOf(request.getStringValue("type")), 0);
            int size = toInt(String.valueOf(request.getStringValue("count")), 20);
            int start = Math.max(0, toInt(String.valueOf(request.getStringValue("start_index")), 0));
            List<Instrument> found = new ArrayList<Instrument>();
            for (Instrument i : data.instruments) {
                boolean typeOk = type < 0x100 || (i.code.getCodeType() & 0xF000) == (type & 0xF000); // small numbers are a kind, not a market
                if (typeOk && (i.code.getCode().toUpperCase().startsWith(key) || i.pinyin.startsWith(key))) found.add(i);
            }
            TablePacket reply = fid == 200 ? reply(fid, "stock_code", "stock_key", "stock_name", "stock_py", "stock_type")
                    : reply(fid, "stock_code", "stock_key", "stock_name", "stock_py", "stock_type", "exchange_type", "total_page");
            int pages = size <= 0 ? 1 : (found.size() + size - 1) / size;
            for (Instrument i : found.subList(Math.min(start, found.size()), Math.min(found.size(), start + Math.max(size, 1)))) {
                String t = String.valueOf(i.code.getCodeType() & 0xFFFF);
                if (fid == 200) row(reply, i.code.getCode(), i.code.getCode(), i.name, i.pinyin, t);
                else row(reply, i.code.getCode(), i.code.getCode(), i.name, i.pinyin, t, String.valueOf((i.code.getCodeType() & 0x0F00) >> 8), String.valueOf(pages));
            }
            return reply.pack();
        }
        case 218: {
            String code = request.getStringValue("input_code");
            int n = Math.max(1, toInt(String.valueOf(request.getStringValue("request_num")), 1));
            int at = -1;
            for (int k = 0; k < data.instruments.size(); k++) {
                if (data.instruments.get(k).code.getCode().equals(code)) at = k;
            }
            TablePacket reply = reply(fid, "stock_code", "stock_name", "stock_type", "location");
            int size = data.instruments.size();
            for (int k = 1; at >= 0 && k <= n && k < size; k++) {
                Instrument prev = data.instruments.get((at - k + size) % size);
                Instrument next = data.instruments.get((at + k) % size);
                row(reply, prev.code.getCode(), prev.name, String.valueOf(prev.code.getCodeType() & 0xFFFF), String.valueOf(-k));
                row(reply, next.code.getCode(), next.name, String.valueOf(next.code.getCodeType() & 0xFFFF), String.valueOf(k));
            }
            return reply.pack();
        }
        case 226: {
            String customer = request.getStringValue("vc_customer_no") + "/" + request.getStringValue("vc_customer_type");
            List<String> list = new ArrayList<String>();
            for (String s : String.valueOf(request.getStringValue("vc_code")).split(",")) {
                if (!s.trim().isEmpty()) list.add(s.trim());
            }
            myStocks.put(customer, list);
            TablePacket reply = reply(fid, "error_no", "error_info");
            row(reply, "0", "");
            return reply.pack();
        }
        case 227: {
            String customer = request.getStringValue("vc_customer_no") + "/" + request.getStringValue("vc_customer_type");
            List<String> list = myStocks.containsKey(customer) ? myStocks.get(customer) : Collections.<String>emptyList();
            TablePacket reply = reply(fid, "error_no", "error_info", "l_total_count", "vc_code", "vc_code_sort", "vc_exchange_type");
            for (int k = 0; k < list.size(); k++) {
                String[] tc = list.get(k).split("-", 2);
                String type = tc.length == 2 ? tc[0] : "0";
                row(reply, "0", "", String.valueOf(list.size()), tc[tc.length - 1], String.valueOf(k), type);
            }
            if (list.isEmpty()) row(reply, "0", "", "0", "", "", "");
            return reply.pack();
        }
        case 650: {
            // the fund companies (a fund's advisor) with their number of funds, from vc_position_str, l_request_num rows
            Map<String, Integer> companies = new LinkedHashMap<String, Integer>();
            for (Map<String, String> f : funds) {
                String c = f.get("advisor_name");
                companies.put(c, companies.containsKey(c) ? companies.get(c) + 1 : 1);
            }
            List<String> names = new ArrayList<String>(companies.keySet());
            int from = Math.min(names.size(), Math.max(0, toInt(String.valueOf(request.getStringValue("vc_position_str")), 0)));
            int n = toInt(String.valueOf(request.getStringValue("l_request_num")), names.size());
            TablePacket reply = reply(fid, "company_name", "fund_company", "fund_count");
            for (String c : names.subList(from, Math.min(names.size(), from + Math.max(n, 0)))) {
                row(reply, c, c, String.valueOf(companies.get(c)));
            }
            return reply.pack();
        }
        case 651: {
            // a company's funds: code, name, risk level, net value, status, accumulated net value
            String company = request.getStringValue("fund_company");
            TablePacket reply = reply(fid, "fund_code", "fund_name", "fund_risklevel", "fund_risklevel_name", "nav",
                    "status_name", "total_nav");
            for (Map<String, String> f : funds) {
                if (f.get("advisor_name").equals(company)) {
                    row(reply, f.get("prod_code"), f.get("prod_name"), f.get("prod_risk_level"),
                            RISK_NAMES[Math.max(0, Math.min(5, toInt(f.get("prod_risk_level"), 0)))], f.get("prod_nav"),
                            f.get("prod_status"), f.get("prod_nav_total"));
                }
            }
            return reply.pack();
        }
        default:
            return null;
        }
    }

    /** The names of the risk levels 1-5. */
    static final String[] RISK_NAMES = {"", "低风险", "中低风险", "中风险", "中高风险", "高风险"};

}
