/*
 * Stand-in for the broker's product service (subsystem 27; not its code): the products of
 * stubs/server/data/products.csv -- lists by kind with paging (721001 every kind, 729001 the wealth
 * filter, 720011 the fund filter), a product's detail by code (721002, 720003; 721002 also by id), and a fund's net values
 * between two dates (720005, by product id), worked out backwards from its latest net value, one a
 * working day. Answers are the project's own TablePacket bytes.
 */
package stubs.broker.product;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.broker.BrokerServer;

public class ProductServer implements BrokerServer.Service {
    static final int SUBSYSTEM = 27, ALL = 721001, FILTER = 729001, FUNDS = 720011, DETAIL = 721002,
            FUND_DETAIL = 720003, HISTORY = 720005;

    private String[] columns;
    private final List<String[]> products = new ArrayList<String[]>();

    public ProductServer(File dataDir) throws IOException {
        for (String line : Files.readAllLines(new File(dataDir, "products.csv").toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",", -1);
            if (columns == null) {
                columns = f;
            } else if (f.length == columns.length) {
                products.add(f);
            }
        }
    }

    /** The products of a kind, each a map of its columns (the quote side's fund companies and their funds). */
    public List<Map<String, String>> ofKind(String kind) {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        for (String[] p : products) {
            if (p[index("prod_kind")].equals(kind)) {
                Map<String, String> product = new HashMap<String, String>();
                for (int k = 0; k < p.length; k++) product.put(columns[k], p[k]);
                found.add(product);
            }
        }
        return found;
    }

    @Override
    public boolean handles(int sub, int fid) {
        return sub == SUBSYSTEM && (fid == ALL || fid == FILTER || fid == FUNDS || fid == DETAIL || fid == FUND_DETAIL || fid == HISTORY);
    }

    @Override
    public byte[] answer(int sub, int fid, byte[] body) throws ParseException {
        TablePacket request = new TablePacket(body);
        if (fid == HISTORY) {
            return history(request).pack();
        }
        TablePacket answer = table(sub, fid, columns);
        if (fid == DETAIL || fid == FUND_DETAIL) {
            String kind = fid == FUND_DETAIL ? "3" : value(request, "prod_kind");
            // by its id where the request names one (an announcement's product), else by its code
            String key = value(request, "prod_id").isEmpty() ? "prod_code" : "prod_id";
            for (String[] p : products) {
                if (p[index(key)].equals(value(request, key)) && (kind.isEmpty() || p[index("prod_kind")].equals(kind))) {
                    row(answer, p);
                }
            }
            return answer.getRowCount() > 0 ? answer.pack() : error(sub, fid, "产品不存在: " + value(request, key));
        }
        String kind = fid == FUNDS ? "3" : value(request, "prod_kind");
        int start = number(value(request, "start"), 0);
        int limit = number(value(request, "limit"), 20);
        int n = 0;
        for (String[] p : products) {
            if (kind.isEmpty() || p[index("prod_kind")].equals(kind)) {
                if (n >= start && n < start + limit) {
                    row(answer, p);
                }
                n++;
            }
        }
        return answer.pack();
    }

    /** Net values of each working day from start_date to end_date (not after today), the latest one the product's own. */
    private TablePacket history(TablePacket request) throws ParseException {
        TablePacket answer = table(SUBSYSTEM, HISTORY, "data_date", "prod_nav", "prod_nav_total", "gain", "fund_yield", "prod_code");
        String[] fund = null;
        for (String[] p : products) {
            if (p[index("prod_id")].equals(value(request, "prod_code"))) {
                fund = p;
            }
        }
        if (fund == null || fund[index("prod_nav")].isEmpty()) {
            return answer;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        Calendar from = Calendar.getInstance();
        from.setTime(day.parse(value(request, "start_date")));
        Calendar date = Calendar.getInstance();
        Date end = day.parse(value(request, "end_date"));
        if (end.before(date.getTime())) {
            date.setTime(end);
        }
        BigDecimal nav = new BigDecimal(fund[index("prod_nav")]);
        BigDecimal total = new BigDecimal(fund[index("prod_nav_total")]);
        for (int back = 0; !date.before(from); date.add(Calendar.DAY_OF_MONTH, -1)) {
            int weekday = date.get(Calendar.DAY_OF_WEEK);
            if (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY) {
                continue;
            }
            // each working day back, a step of -0.3% .. +0.3% that follows from the date
            BigDecimal step = BigDecimal.valueOf((date.get(Calendar.DAY_OF_YEAR) * 5 % 7 - 3) / 1000.0 * (back++ == 0 ? 0 : 1));
            nav = nav.subtract(nav.multiply(step)).setScale(4, RoundingMode.HALF_UP);
            total = total.subtract(total.multiply(step)).setScale(4, RoundingMode.HALF_UP);
            answer.getDataset().appendRow();
            answer.getDataset().updateString("data_date", day.format(date.getTime()));
            answer.getDataset().updateString("prod_nav", nav.toPlainString());
            answer.getDataset().updateString("prod_nav_total", total.toPlainString());
            answer.getDataset().updateString("gain", fund[index("gain")]);
            answer.getDataset().updateString("fund_yield", fund[index("prod_year_yield_rate")]);
            answer.getDataset().updateString("prod_code", fund[index("prod_id")]);
        }
        return answer;
    }

    private int index(String column) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals(column)) {
                return i;
            }
        }
        throw new IllegalArgumentException(column);
    }

    private static String value(TablePacket request, String column) {
        String v = request.getStringValue(column);
        return v == null ? "" : v.trim();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static TablePacket table(int sub, int fid, String... columns) {
        TablePacket answer = new TablePacket(sub, fid);
        for (String c : columns) {
            answer.getDataset().addColumn(c);
        }
        return answer;
    }

    private static void row(TablePacket answer, String[] values) {
        CommonDataset ds = answer.getDataset();
        ds.appendRow();
        for (int k = 0; k < values.length; k++) {
            ds.updateString(ds.getColumnName(k + 1), values[k]);
        }
    }

    private static byte[] error(int sub, int fid, String info) {
        TablePacket refused = new TablePacket(sub, fid);
        refused.putString("error_no", "-1");
        refused.putString("error_info", info);
        return refused.pack();
    }
}
