/*
 * Stand-in for the price-alert service (not its code), under /warning/: a token for a user whose request
 * is signed with the alert mac key (warning_mackey of stubs/server/data/params.properties), the user's
 * alerts (addRemindInfo, updateRemindInfo, historyRemindInfo, deleteRemindInfo) and the alerts that have
 * fired (pushInfoListQuery, pushInfoDelSingleRecord, pushInfoDelAllRecord). An alert fires when the
 * instrument's price in the broker stand-in's quote model (stubs/server/data/quote.csv) reaches its upper
 * or lower price; it is checked whenever a list is read.
 */
package stubs.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import stubs.broker.quote.QuoteData;
import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class PriceAlerts implements HttpStubServer.Service {
    static final String PREFIX = "/warning/";

    static class Alert {
        String yjId, userId, code, name;
        double up, down;
    }

    private final QuoteData quotes;
    private final CloudQuote names;
    private final String macKey;
    /** token -> user */
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final List<Alert> alerts = new ArrayList<Alert>();
    private final List<JSONObject> fired = new ArrayList<JSONObject>();
    private int nextId = 1;

    public PriceAlerts(File dataDir) throws IOException {
        quotes = new QuoteData(new File(dataDir, "quote.csv"));
        names = new CloudQuote(dataDir);
        Properties params = new Properties();
        File file = new File(dataDir, "params.properties");
        if (file.isFile()) {
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                params.load(in);
            }
        }
        macKey = params.getProperty("warning_mackey", "");
    }

    @Override
    public synchronized Response handle(Request request) {
        if (!request.path.startsWith(PREFIX)) {
            return null;
        }
        String name = request.path.substring(PREFIX.length());
        if (name.equals("token")) {
            return token(request);
        }
        String user = tokens.get(request.get("accessToken"));
        if (user == null || !user.equals(request.get("userId"))) {
            return fail("accessToken无效");
        }
        switch (name) {
            case "addRemindInfo":
            case "updateRemindInfo":
                return save(request, user, name.startsWith("update"));
            case "historyRemindInfo":
                check();
                JSONArray own = new JSONArray();
                for (Alert a : alerts) {
                    if (a.userId.equals(user)) {
                        own.add(new JSONObject(true).fluentPut("userId", a.userId).fluentPut("yjId", a.yjId)
                                .fluentPut("contractCode", a.code).fluentPut("contractName", a.name)
                                .fluentPut("upPrice", a.up).fluentPut("downPrice", a.down));
                    }
                }
                return ok(own);
            case "deleteRemindInfo":
                for (Iterator<Alert> it = alerts.iterator(); it.hasNext(); ) {
                    Alert a = it.next();
                    if (a.userId.equals(user) && a.yjId.equals(request.get("yjId"))) {
                        it.remove();
                        return ok(null);
                    }
                }
                return fail("预警不存在");
            case "pushInfoListQuery":
                return ok(firedList(request, user));
            case "pushInfoDelSingleRecord":
                for (Iterator<JSONObject> it = fired.iterator(); it.hasNext(); ) {
                    JSONObject f = it.next();
                    if (f.getString("userId").equals(user) && f.getString("yjTriggerId").equals(request.get("yjTriggerId"))) {
                        it.remove();
                        return ok(null);
                    }
                }
                return fail("记录不存在");
            case "pushInfoDelAllRecord":
                fired.removeIf(f -> f.getString("userId").equals(user));
                return ok(null);
            default:
                return null;
        }
    }

    /** A token when macCode is md5 of "userId=..&alertChannel=..&timestamp=..&mackey=<key>". */
    private Response token(Request request) {
        String user = request.get("userId");
        String text = "userId=" + user + "&alertChannel=" + request.get("alertChannel") + "&timestamp="
                + request.get("timestamp") + "&mackey=" + macKey;
        if (request.get("timestamp").isEmpty() || !md5(text).equalsIgnoreCase(request.get("macCode"))) {
            return fail("macCode校验失败");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return Response.json(new JSONObject(true).fluentPut("success", true).fluentPut("msg", "")
                .fluentPut("data", new JSONObject().fluentPut("accessToken", token)));
    }

    private Response save(Request request, String user, boolean update) {
        Alert alert = null;
        if (update) {
            for (Alert a : alerts) {
                if (a.userId.equals(user) && a.yjId.equals(request.get("yjId"))) {
                    alert = a;
                }
            }
            if (alert == null) {
                return Response.error(404, "-1", "预警不存在");
            }
        } else {
            alert = new Alert();
        }
        double up, down;
        try {
            up = request.get("upPrice").isEmpty() ? 0 : Double.parseDouble(request.get("upPrice"));
            down = request.get("downPrice").isEmpty() ? 0 : Double.parseDouble(request.get("downPrice"));
        } catch (NumberFormatException e) {
            return Response.error(400, "-1", "价格错误");
        }
        String code = request.get("prodCode");
        if (quotes.find(new CodeInfo(code, 0)) == null || (up <= 0 && down <= 0)) {
            return Response.error(400, "-1", "合约或价格错误");
        }
        alert.userId = user;
        alert.code = code;
        alert.name = request.get("prodName").isEmpty() ? code : request.get("prodName");
        alert.up = up;
        alert.down = down;
        if (!update) {
            alert.yjId = String.valueOf(nextId++);
            alerts.add(alert);
        }
        return ok(null);
    }

    /** Fires every alert whose price has been reached: it leaves the alerts and joins the fired records. */
    private void check() {
        for (Iterator<Alert> it = alerts.iterator(); it.hasNext(); ) {
            Alert a = it.next();
            double price = quotes.currentPrice(new CodeInfo(a.code, 0));
            String cause = a.up > 0 && price >= a.up ? "最新价" + price + "高于" + a.up
                    : a.down > 0 && price <= a.down ? "最新价" + price + "低于" + a.down : null;
            if (cause != null) {
                it.remove();
                JSONObject f = new JSONObject(true);
                f.put("userId", a.userId);
                f.put("yjTriggerId", String.valueOf(nextId++));
                f.put("yjTriggerDate", String.valueOf(System.currentTimeMillis()));
                f.put("yjTriggerCause", cause);
                f.put("contractCode", a.code);
                f.put("contractName", a.name);
                f.put("marketType", names.mic(a.code));
                fired.add(f);
            }
        }
    }

    /** The user's fired records, sorted by sorkField (yj_trigger_date or contract_code), sorkDirection 1 descending. */
    private JSONArray firedList(Request request, String user) {
        check();
        JSONArray rows = new JSONArray();
        for (JSONObject f : fired) {
            if (f.getString("userId").equals(user)) {
                rows.add(f);
            }
        }
        String key = "contract_code".equals(request.get("sorkField")) ? "contractCode" : "yjTriggerDate";
        Comparator<Object> order = Comparator.comparing(o -> ((JSONObject) o).getString(key));
        rows.sort("1".equals(request.get("sorkDirection")) ? order.reversed() : order);
        return rows;
    }

    private static Response ok(JSONArray data) {
        JSONObject answer = new JSONObject(true).fluentPut("success", true).fluentPut("msg", "");
        if (data != null) {
            answer.put("data", data);
        }
        return Response.json(answer);
    }

    private static Response fail(String msg) {
        return Response.json(new JSONObject(true).fluentPut("success", false).fluentPut("msg", msg));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
