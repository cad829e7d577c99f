/*
 * Stand-in for the cloud quote service (not its code): v1/real, v1/trend, v1/kline and v1/wizard for the
 * instruments of stubs/server/data/quote.csv, priced by the broker stand-in's quote model
 * (stubs.broker.quote.QuoteData), so the cloud answers agree with the broker's quotes. Instruments are
 * named "code.MIC"; the MIC comes from the instrument's market.
 */
package stubs.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import stubs.broker.quote.QuoteData;
import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class CloudQuote implements HttpStubServer.Service {
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    /** Market type of quote.csv -> MIC. */
    private static final Map<Integer, String> MICS = new LinkedHashMap<Integer, String>();

    static {
        MICS.put(0x1100, "XSHG");
        MICS.put(0x1200, "XSHE");
        MICS.put(0x4100, "XDCE");
        MICS.put(0x4200, "XSGE");
        MICS.put(0x4300, "XZCE");
        MICS.put(0x4500, "CCFX");
    }

    /** One instrument: code, code type, name, previous close, decimals and trading sessions (minutes of day). */
    static class Item {
        String code, mic, name;
        int codeType, decimals;
        double prevClose;
        int[] sessions;

        String key() {
            return code + "." + mic;
        }
    }

    private final QuoteData quotes;
    private final List<Item> items = new ArrayList<Item>();
    /** Fixed clock (tests); null means now. */
    private Calendar clock;

    public CloudQuote(File dataDir) throws IOException {
        File file = new File(dataDir, "quote.csv");
        quotes = new QuoteData(file);
        Map<Integer, String[]> types = new LinkedHashMap<Integer, String[]>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] all = line.trim().split(",");
            if (all[0].equals("type")) {
                types.put(Integer.decode(all[1]), all);
            } else if (all[0].equals("stock") && types.containsKey(Integer.decode(all[1]))) {
                String[] t = types.get(Integer.decode(all[1]));
                Item i = new Item();
                i.codeType = Integer.decode(all[1]);
                i.mic = MICS.get(i.codeType & 0xFF00);
                i.code = all[2];
                i.name = all[3];
                i.prevClose = Double.parseDouble(all[5]);
                i.decimals = Integer.parseInt(t[4]);
                String[] parts = t[5].split(";");
                i.sessions = new int[parts.length * 2];
                for (int k = 0; k < parts.length; k++) {
                    String[] oc = parts[k].split("-");
                    i.sessions[k * 2] = Integer.parseInt(oc[0]);
                    i.sessions[k * 2 + 1] = Integer.parseInt(oc[1]);
                }
                items.add(i);
            }
        }
    }

    /** The instrument with this code (null when unknown). */
    Item item(String code) {
        for (Item i : items) {
            if (i.code.equals(code)) {
                return i;
            }
        }
        return null;
    }

    /** The MIC of the instrument with this code ("" when unknown). */
    String mic(String code) {
        Item i = item(code);
        return i == null ? "" : i.mic;
    }

    /** Fixes the clock (tests). */
    public synchronized void setClock(Calendar c) {
        clock = c;
    }

    @Override
    public synchronized Response handle(Request request) {
        switch (request.path) {
            case "/v1/real":
                return real(request);
            case "/v1/trend":
                return trend(request);
            case "/v1/kline":
                return kline(request);
            case "/v1/wizard":
                return wizard(request);
            default:
                return null;
        }
    }

    private Calendar now() {
        return clock != null ? (Calendar) clock.clone() : Calendar.getInstance(ZONE);
    }

    /** The instruments named by prod_code (comma list of code.MIC); null when none is known. */
    private List<Item> wanted(Request request) {
        List<Item> found = new ArrayList<Item>();
        for (String key : request.get("prod_code").split(",")) {
            for (Item i : items) {
                if (i.key().equalsIgnoreCase(key.trim())) {
                    found.add(i);
                }
            }
        }
        return found.isEmpty() ? null : found;
    }

    /** Price of an instrument at minute-of-day minute of the clock's day (the broker's model). */
    private double priceAt(Item i, int minuteOfDay) {
        Calendar c = now();
        c.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
        c.set(Calendar.MINUTE, minuteOfDay % 60);
        quotes.setClock(c);
        return quotes.currentPrice(new CodeInfo(i.code, i.codeType));
    }

    private int minuteNow() {
        Calendar c = now();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** Trading minutes of the day up to now, as minutes of the day. */
    private static List<Integer> tradedMinutes(Item i, int upTo) {
        List<Integer> minutes = new ArrayList<Integer>();
        for (int k = 0; k < i.sessions.length; k += 2) {
            for (int m = i.sessions[k] + 1; m <= Math.min(upTo, i.sessions[k + 1]); m++) {
                minutes.add(m);
            }
        }
        return minutes;
    }

    private static JSONObject answer(String kind, JSONObject table) {
        return new JSONObject(true).fluentPut("data", new JSONObject(true).fluentPut(kind, table));
    }

    private static Response missing() {
        return Response.error(400, "-1", "unknown or missing prod_code");
    }

    private Response real(Request request) {
        List<Item> wanted = wanted(request);
        if (wanted == null) {
            return missing();
        }
        JSONObject table = new JSONObject(true);
        table.put("fields", JSONArray.parseArray("[\"prod_name\",\"last_px\",\"open_px\",\"high_px\",\"low_px\",\"preclose_px\",\"business_amount\"]"));
        for (Item i : wanted) {
            List<Integer> minutes = tradedMinutes(i, minuteNow());
            double open = i.prevClose, high = i.prevClose, low = i.prevClose, last = i.prevClose;
            for (int k = 0; k < minutes.size(); k++) {
                last = priceAt(i, minutes.get(k));
                open = k == 0 ? last : open;
                high = Math.max(high, last);
                low = Math.min(low, last);
            }
            table.put(i.key(), new JSONArray().fluentAdd(i.name).fluentAdd(last).fluentAdd(open).fluentAdd(high).fluentAdd(low)
                    .fluentAdd(i.prevClose).fluentAdd(minutes.size() * 100L));
        }
        return Response.json(answer("snapshot", table));
    }

    private Response trend(Request request) {
        List<Item> wanted = wanted(request);
        if (wanted == null) {
            return missing();
        }
        JSONObject table = new JSONObject(true);
        table.put("fields", JSONArray.parseArray("[\"min_time\",\"last_px\",\"avg_px\",\"business_amount\"]"));
        for (Item i : wanted) {
            JSONArray rows = new JSONArray();
            double sum = 0;
            for (int m : tradedMinutes(i, minuteNow())) {
                double price = priceAt(i, m);
                sum += price;
                double avg = Math.round(sum / (rows.size() + 1) * 1000) / 1000.0;
                rows.add(new JSONArray().fluentAdd((m / 60) * 100 + m % 60).fluentAdd(price).fluentAdd(avg).fluentAdd(100));
            }
            table.put(i.key(), rows);
        }
        return Response.json(answer("trend", table));
    }

    /** Daily candles (any candle_period is answered with days): data_count days up to today, oldest first, or newest first for search_direction 1 (searching back from today). */
    private Response kline(Request request) {
        List<Item> wanted = wanted(request);
        int count;
        try {
            count = Math.min(1000, Integer.parseInt(request.get("data_count")));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (wanted == null || count <= 0 || request.get("candle_period").isEmpty()) {
            return missing();
        }
        boolean backwards = "1".equals(request.get("search_direction"));
        JSONObject table = new JSONObject(true);
        table.put("fields", JSONArray.parseArray("[\"min_time\",\"open_px\",\"high_px\",\"low_px\",\"close_px\",\"business_amount\"]"));
        for (Item i : wanted) {
            double k = Math.pow(10, i.decimals);
            JSONArray rows = new JSONArray();
            // today from the broker's model; earlier days walk back from the previous close
            List<Integer> minutes = tradedMinutes(i, minuteNow());
            double close = minutes.isEmpty() ? i.prevClose : priceAt(i, minutes.get(minutes.size() - 1));
            double prev = i.prevClose;
            Calendar day = now();
            for (int n = 0; n < count; n++) {
                double high = Math.round(Math.max(prev, close) * (1 + 0.004) * k) / k;
                double low = Math.round(Math.min(prev, close) * (1 - 0.004) * k) / k;
                int date = day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
                rows.add(backwards ? rows.size() : 0, new JSONArray().fluentAdd(date).fluentAdd(prev).fluentAdd(high).fluentAdd(low).fluentAdd(close).fluentAdd(10000L + n));
                close = prev;
                prev = Math.round(prev / (1 + 0.02 * Math.sin(n + i.code.hashCode())) * k) / k;
                day.add(Calendar.DAY_OF_MONTH, -1);
            }
            table.put(i.key(), rows);
        }
        return Response.json(answer("candle", table));
    }

    /** Instruments whose code or name contains prod_code. */
    private Response wizard(Request request) {
        String text = request.get("prod_code").trim();
        if (text.isEmpty()) {
            return Response.error(400, "-1", "prod_code is required");
        }
        JSONArray rows = new JSONArray();
        for (Item i : items) {
            if (i.code.toUpperCase().contains(text.toUpperCase()) || i.name.contains(text)) {
                JSONObject row = new JSONObject(true);
                row.put("stock_code", i.code);
                row.put("stock_name", i.name);
                row.put("stock_type", i.mic);
                row.put("code_type", String.valueOf(i.codeType));
                rows.add(row);
            }
        }
        return Response.json(new JSONObject(true).fluentPut("data", rows));
    }
}
