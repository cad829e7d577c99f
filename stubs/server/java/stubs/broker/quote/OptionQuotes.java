/*
 * Stand-in for the broker's option quotes (not the broker's code): the option T-report of the quote
 * server -- 5017, the expiries of an underlying's options, and 5016, its options of one expiry with
 * their best bid and ask -- from the options' terms in stubs/server/data/options.csv and their quotes
 * in quote.csv. Called by QuoteServer.
 */
package stubs.broker.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubs.broker.quote.QuoteData.Instrument;
import stubs.broker.quote.QuoteServer.Day;
import stubs.broker.quote.QuoteServer.Out;

public class OptionQuotes {

    /** An option's terms: its underlying's code, strike and expiry (yyyyMMdd). */
    static class Terms {
        final String underlying;
        final double strike;
        final int expiry;

        Terms(String[] f) {
            underlying = f[1];
            strike = Double.parseDouble(f[2]);
            expiry = Integer.parseInt(f[3]);
        }
    }

    private final QuoteServer server;
    /** The terms by option code, in the file's order. */
    private final Map<String, Terms> terms = new LinkedHashMap<String, Terms>();

    OptionQuotes(QuoteServer server, File file) throws IOException {
        this.server = server;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                String[] f = line.trim().split(",");
                terms.put(f[0], new Terms(f));
            }
        }
    }

    /** The underlying a code names: an option's underlying, or the code itself. */
    private String underlying(String code) {
        Terms t = terms.get(code);
        return t == null ? code : t.underlying;
    }

    /** 5017: the expiries (exe_date, exp_date) of the options on vc_code's underlying, with the days left (num_date). */
    byte[] expiries(TablePacket request) {
        String underlying = underlying(String.valueOf(request.getStringValue("vc_code")).trim());
        TreeSet<Integer> dates = new TreeSet<Integer>();
        for (Terms t : terms.values()) {
            if (t.underlying.equals(underlying)) dates.add(t.expiry);
        }
        TablePacket reply = new TablePacket(QuoteServer.QUOTE, 5017);
        for (String c : new String[] {"exe_date", "exp_date", "num_date"}) reply.getDataset().addColumn(c);
        for (int date : dates) {
            int days = day(date) - server.data.day();
            QuoteServer.row(reply, String.valueOf(date), String.valueOf(date), String.valueOf(days));
        }
        return reply.pack();
    }

    /** Days since 1970 of yyyyMMdd. */
    static int day(int date) {
        return (int) java.time.LocalDate.of(date / 10000, date / 100 % 100, date % 100).toEpochDay();
    }

    /**
     * 5016 (QuoteMacsOptionSortPacket): the options on the first code's underlying that expire on the second code
     * (an expiry), by strike, each with the fields asked: 52/53 best bid and its volume, 62/63 best ask and its
     * volume, 117 the option's terms; the others as the sort lists give them.
     */
    byte[] tReport(int fid, int index, ByteBuffer in) {
        in.getInt();
        int begin = in.getShort();
        int count = in.getShort();
        in.getInt();
        in.get();
        byte[] asked = new byte[in.getShort()];
        in.get(asked);
        List<CodeInfo> codes = QuoteServer.codes(in, in.getShort());
        List<Instrument> rows = new ArrayList<Instrument>();
        if (codes.size() == 2) {
            String underlying = underlying(codes.get(0).getCode());
            for (Map.Entry<String, Terms> e : terms.entrySet()) {
                Instrument i = server.data.find(new CodeInfo(e.getKey(), 0));
                if (i != null && e.getValue().underlying.equals(underlying)
                        && String.valueOf(e.getValue().expiry).equals(codes.get(1).getCode())) {
                    rows.add(i);
                }
            }
        }
        Collections.sort(rows, new Comparator<Instrument>() {
            @Override
            public int compare(Instrument a, Instrument b) {
                return Double.compare(terms.get(a.code.getCode()).strike, terms.get(b.code.getCode()).strike);
            }
        });
        rows = rows.subList(Math.min(Math.max(0, begin), rows.size()), Math.min(rows.size(), Math.max(0, begin) + Math.max(0, count)));
        Out out = QuoteServer.head(fid, index, null).s(asked.length).raw(asked).s(rows.size());
        for (Instrument i : rows) {
            Day d = server.today(i);
            int p = i.raw(d.last());
            int tick = i.tick();
            out.code(i.code).l(i.raw(terms.get(i.code.getCode()).strike));
            for (byte id : asked) {
                Object v = id == 52 ? (Object) (long) (d.minutes > 0 ? p - tick : 0) : id == 62 ? (long) (d.minutes > 0 ? p + tick : 0)
                        : id == 53 ? (long) (d.minutes > 0 ? i.hand * 10 : 0) : id == 63 ? (long) (d.minutes > 0 ? i.hand * 12 : 0)
                        : server.sortField(i, d, id);
                QuoteServer.writeField(out, id, v == null ? 0L : v);
            }
        }
        return out.done();
    }

    /** Field 117: an instrument's terms as OptionInfo reads them (its hand and price unit; an option's strike and expiry). */
    byte[] info(Instrument i) {
        Terms t = terms.get(i.code.getCode());
        ByteBuffer b = ByteBuffer.allocate(16 + 32 + 24).order(ByteOrder.LITTLE_ENDIAN);
        b.put(Arrays.copyOf(i.code.getCode().getBytes(StandardCharsets.UTF_8), 16));
        b.put(Arrays.copyOf(i.name.getBytes(StandardCharsets.UTF_8), 32));
        b.putInt(t == null ? 0 : i.raw(t.strike)).putInt(i.hand).putInt(i.hand).putInt(i.type.priceUnit).putInt(0).putInt(t == null ? 0 : t.expiry);
        return b.array();
    }
}
