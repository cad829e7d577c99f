/*
 * Stand-in for the broker's quote data (not the broker's code): markets, security types and
 * instruments read from stubs/server/data/quote.csv, with prices that move through the trading day
 * and a daily history derived from the same rule, so real-time, trend, tick and K-line answers agree.
 */
package stubs.broker.quote;

import com.wellebex.armo.quote.CodeInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class QuoteData {

    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    public static class Market {
        final int type;
        final String name;
        final int openHhmm, daylight, hourOffset;
        final List<SecuType> types = new ArrayList<SecuType>();

        Market(String[] f) {
            type = Integer.decode(f[1]);
            name = f[2];
            openHhmm = Integer.parseInt(f[3]);
            daylight = Integer.parseInt(f[4]);
            hourOffset = Integer.parseInt(f[5]);
        }
    }

    public static class SecuType {
        final int codeType;
        final String name;
        final int priceUnit, decimals;
        final int[] sessions;
        int stockCount;

        SecuType(String[] f) {
            codeType = Integer.decode(f[1]);
            name = f[2];
            priceUnit = Integer.parseInt(f[3]);
            decimals = Integer.parseInt(f[4]);
            String[] parts = f[5].split(";");
            sessions = new int[parts.length * 2];
            for (int i = 0; i < parts.length; i++) {
                String[] oc = parts[i].split("-");
                sessions[i * 2] = Integer.parseInt(oc[0]);
                sessions[i * 2 + 1] = Integer.parseInt(oc[1]);
            }
        }

        int totalMinutes() {
            int n = 0;
            for (int i = 0; i < sessions.length; i += 2) {
                n += sessions[i + 1] - sessions[i];
            }
            return n;
        }

        /** Trading minutes passed at this minute of the day (0 before the open). */
        int minutesPassed(int minuteOfDay) {
            int n = 0;
            for (int i = 0; i < sessions.length; i += 2) {
                n += Math.max(0, Math.min(minuteOfDay, sessions[i + 1]) - sessions[i]);
            }
            return n;
        }

        /** Minute of the day of trading minute m (1-based). */
        int minuteOfDay(int m) {
            int passed = 0;
            for (int i = 0; i < sessions.length; i += 2) {
                int len = sessions[i + 1] - sessions[i];
                if (m <= passed + len) {
                    return sessions[i] + m - passed;
                }
                passed += len;
            }
            return sessions[sessions.length - 1];
        }
    }

    public static class Instrument {
        final CodeInfo code;
        final String name, pinyin;
        final SecuType type;
        final float prevClose;
        final int hand;
        final long shares;
        /** A block's members (their codes): quote.csv's ninth column. */
        final List<String> members = new ArrayList<String>();
        private final double phase;
        /** The day whose previous close is the file's previous close. */
        int anchor = today();

        Instrument(String[] f, SecuType type) {
            this.type = type;
            code = new CodeInfo(f[2], Integer.decode(f[1]));
            name = f[3];
            pinyin = f[4];
            prevClose = Float.parseFloat(f[5]);
            hand = Integer.parseInt(f[6]);
            shares = Long.parseLong(f[7]);
            if (f.length > 8) {
                members.addAll(Arrays.asList(f[8].split(";")));
            }
            phase = (code.getCode().hashCode() & 0xFFFF) / 1000.0;
        }

        public boolean isFuture() {
            return (code.getCodeType() & 0xF000) == 0x4000;
        }

        double round(double price) {
            double k = Math.pow(10, type.decimals);
            return Math.round(price * k) / k;
        }

        /** Move of day d (days since 1970) at trading minute m, relative to the day's previous close. */
        private double move(int day, int m) {
            int total = type.totalMinutes();
            return 0.03 * Math.sin(m / 23.0 + phase + day) * m / total;
        }

        private final java.util.Map<Integer, Double> closes = new java.util.HashMap<Integer, Double>();

        /** Close of day d (and of each day walked through); the close of the day before the anchor day is the file's previous close. */
        double close(int day) {
            Double cached = closes.get(day);
            if (cached != null) {
                return cached;
            }
            double c = prevClose;
            int total = type.totalMinutes();
            for (int d = anchor - 1; d > day; d--) {
                c = c / (1 + move(d, total));
                closes.put(d - 1, round(c));
            }
            for (int d = anchor - 1; d < day; d++) {
                c = c * (1 + move(d + 1, total));
                closes.put(d + 1, round(c));
            }
            c = round(c);
            closes.put(day, c);
            return c;
        }

        /** Price at trading minute m (1-based) of day d; minute 0 is the previous close. */
        double price(int day, int m) {
            return round(close(day - 1) * (1 + move(day, m)));
        }

        /** Shares traded in minute m of day d. */
        long volume(int day, int m) {
            return hand * (long) (50 + 40 * Math.abs(Math.sin(m / 7.0 + phase + day)));
        }

        /** Raw (scaled) price. */
        int raw(double price) {
            return (int) Math.round(price * type.priceUnit);
        }

        /** The price step in raw prices: one unit of the type's last decimal, at least 1. */
        int tick() {
            return Math.max(1, (int) Math.round(type.priceUnit / Math.pow(10, type.decimals)));
        }
    }

    final List<Market> markets = new ArrayList<Market>();
    final List<Instrument> instruments = new ArrayList<Instrument>();
    /** Fixed clock (tests); null means now. */
    private Calendar clock;

    public QuoteData(File file) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8")));
        try {
            String line;
            Market market = null;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",");
                if (f[0].equals("market")) {
                    market = new Market(f);
                    markets.add(market);
                } else if (f[0].equals("type") && market != null) {
                    market.types.add(new SecuType(f));
                } else if (f[0].equals("stock")) {
                    SecuType type = type(Integer.decode(f[1]));
                    if (type != null) {
                        instruments.add(new Instrument(f, type));
                        type.stockCount++;
                    }
                }
            }
        } finally {
            in.close();
        }
        // a run that must not depend on the hour (the tests) fixes the time of day: -Dstubs.quote.time=HH:mm, Shanghai's
        String time = System.getProperty("stubs.quote.time");
        if (time != null) {
            Calendar c = Calendar.getInstance(ZONE);
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
            c.set(Calendar.MINUTE, Integer.parseInt(time.substring(3)));
            setClock(c);
        }
    }

    SecuType type(int codeType) {
        for (Market m : markets) {
            for (SecuType t : m.types) {
                if (t.codeType == codeType) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The instrument with this code (and code type, unless the type is 0). */
    public Instrument find(CodeInfo code) {
        for (Instrument i : instruments) {
            if (i.code.getCode().equals(code.getCode())
                    && (code.getCodeType() == 0 || i.code.getCodeType() == code.getCodeType())) {
                return i;
            }
        }
        return null;
    }

    /** Fixes the clock (tests); the file's previous close becomes that of the clock's day. */
    public void setClock(Calendar c) {
        clock = c;
        for (Instrument i : instruments) {
            i.anchor = today(c);
            i.closes.clear();
        }
    }

    Calendar now() {
        Calendar c = clock != null ? (Calendar) clock.clone() : Calendar.getInstance(ZONE);
        return c;
    }

    static int today(Calendar c) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return (int) (utc.getTimeInMillis() / 86400000L);
    }

    static int today() {
        return today(Calendar.getInstance(ZONE));
    }

    int day() {
        return today(now());
    }

    /** Trading minutes of today that have passed for this instrument. */
    int minute(Instrument i) {
        Calendar c = now();
        return i.type.minutesPassed(c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
    }

    /** yyyyMMdd of day d. */
    public static int date(int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(day * 86400000L);
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Trading sessions of the instrument's type (the H5 stand-in's market info): open and close minute of the day. */
    public int[] sessions(CodeInfo code) {
        return find(code).type.sessions.clone();
    }

    /** Current price of an instrument, for the trade side (fills at this price). */
    public double currentPrice(CodeInfo code) {
        Instrument i = find(code);
        return i == null ? 0 : i.price(day(), minute(i));
    }
}
