/*
 * Stand-in for the wealth CRM (not its code): the product catalogue (/FundInfoController/selectFundinfoListSearch,
 * selectFundinfoDeatil, selectFundNewData, selectTotalNetValue, selectFundInvestManager), the customer's fund
 * orders (/FundOrderController/selectFundOrder, searchFundOrderPage, cancelOrderFund) and assets
 * (/CustomerInfoController/selectCustomerAssetsForApp: shares held times the latest net value). Products,
 * holdings and orders are kept in memory, seeded from stubs/server/data/wealth.json; the net-value history is
 * drawn day by day from a product's start value to its latest one.
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class WealthCrm implements HttpStubServer.Service {
    private final JSONArray products;
    private final JSONArray holdings;
    private final JSONArray orders;

    public WealthCrm(File dataDir) throws IOException {
        File data = new File(dataDir, "wealth.json");
        JSONObject seed = data.exists() ? JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        products = seed.containsKey("products") ? seed.getJSONArray("products") : new JSONArray();
        holdings = seed.containsKey("holdings") ? seed.getJSONArray("holdings") : new JSONArray();
        orders = seed.containsKey("orders") ? seed.getJSONArray("orders") : new JSONArray();
    }

    @Override
    public synchronized Response handle(Request request) {
        JSONObject json = request.body.startsWith("{") ? JSON.parseObject(request.body) : new JSONObject();
        String code = json.getString("c_fundcode");
        switch (request.path) {
            case "/FundInfoController/selectFundinfoListSearch": {
                String name = json.containsKey("c_fundname") ? json.getString("c_fundname") : request.get("c_fundname");
                JSONArray rows = new JSONArray();
                for (int i = 0; i < products.size(); i++) {
                    JSONObject p = products.getJSONObject(i);
                    if (name == null || name.isEmpty() || p.getString("c_fundname").contains(name) || p.getString("c_fundcode").contains(name)) {
                        JSONObject row = new JSONObject(p);
                        row.put("f_totalrose", rise(p).toPlainString());
                        rows.add(row);
                    }
                }
                int size = json.containsKey("pageSize") ? json.getIntValue("pageSize") : rows.size();
                int from = Math.min(rows.size(), json.getIntValue("pageNumber") * size);
                return answer("rows", new JSONArray(rows.subList(from, Math.min(rows.size(), from + size))));
            }
            case "/FundInfoController/selectFundinfoDeatil":
            case "/FundInfoController/selectFundNewData": {
                JSONArray rows = new JSONArray();
                if (product(code) != null) {
                    rows.add(product(code));
                }
                return answer("rows", rows);
            }
            case "/FundInfoController/selectTotalNetValue":
                return Response.json(history(product(code), json.getString("begin_date"), json.getString("end_date")));
            case "/FundInfoController/selectFundInvestManager": {
                JSONArray names = new JSONArray();
                JSONObject p = product(code);
                for (Object manager : p == null ? new JSONArray() : p.getJSONArray("managers")) {
                    JSONObject row = new JSONObject();
                    row.put("c_name", manager);
                    names.add(row);
                }
                return Response.json(names);
            }
            case "/FundOrderController/selectFundOrder":
            case "/FundOrderController/searchFundOrderPage": {
                JSONArray rows = new JSONArray();
                for (int i = 0; i < orders.size(); i++) {
                    JSONObject order = orders.getJSONObject(i);
                    if (code == null || code.equals(order.getString("c_fundcode"))) {
                        JSONObject row = new JSONObject(order);
                        JSONObject p = product(order.getString("c_fundcode"));
                        row.put("c_fundname", p == null ? "" : p.getString("c_fundname"));
                        row.put("amount", order.getString("order_amount"));
                        rows.add(row);
                    }
                }
                return answer("rows", rows.toJSONString());
            }
            case "/FundOrderController/cancelOrderFund": {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.getJSONObject(i).getString("c_fundcode").equals(code)) {
                        orders.remove(i);
                    }
                }
                return answer("rows", "[]");
            }
            case "/CustomerInfoController/selectCustomerAssetsForApp": {
                BigDecimal total = BigDecimal.ZERO;
                for (int i = 0; i < holdings.size(); i++) {
                    JSONObject holding = holdings.getJSONObject(i);
                    JSONObject p = product(holding.getString("c_fundcode"));
                    if (p != null) {
                        total = total.add(new BigDecimal(holding.getString("f_shares")).multiply(new BigDecimal(p.getString("f_netvalue"))));
                    }
                }
                return answer("f_totalvalue", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
            default:
                return null;
        }
    }

    private JSONObject product(String code) {
        for (int i = 0; i < products.size(); i++) {
            if (products.getJSONObject(i).getString("c_fundcode").equals(code)) {
                return products.getJSONObject(i);
            }
        }
        return null;
    }

    /** The rise since start, in percent. */
    private static BigDecimal rise(JSONObject p) {
        BigDecimal start = new BigDecimal(p.getString("f_startnetvalue"));
        return new BigDecimal(p.getString("f_netvalue")).subtract(start).multiply(BigDecimal.valueOf(100)).divide(start, 2, BigDecimal.ROUND_HALF_UP);
    }

    /** One row a day from begin to end (yyyyMMdd, default the last 30 days), moving evenly from the start value to the latest. */
    private static JSONArray history(JSONObject p, String begin, String end) {
        JSONArray rows = new JSONArray();
        if (p == null) {
            return rows;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar day = Calendar.getInstance();
        Date last = day.getTime();
        day.add(Calendar.DATE, -30);
        try {
            if (begin != null && !begin.isEmpty()) {
                day.setTime(format.parse(begin));
            }
            if (end != null && !end.isEmpty()) {
                last = format.parse(end);
            }
        } catch (java.text.ParseException e) {
            return rows;
        }
        long days = Math.max(1, (last.getTime() - day.getTimeInMillis()) / 86400000L);
        double start = p.getDoubleValue("f_startnetvalue");
        double latest = p.getDoubleValue("f_netvalue");
        for (long i = 0; !day.getTime().after(last); i++, day.add(Calendar.DATE, 1)) {
            double value = start + (latest - start) * i / days;
            JSONObject row = new JSONObject();
            row.put("d_date", format.format(day.getTime()));
            row.put("f_netvalue", String.format("%.4f", value));
            row.put("f_totalnetvalue", String.format("%.4f", value));
            row.put("closing_price", String.format("%.2f", 3000 + 100 * Math.sin(i / 7.0)));
            rows.add(row);
        }
        return rows;
    }

    private static Response answer(String key, Object value) {
        JSONObject answer = new JSONObject();
        answer.put("return_code", "0");
        answer.put(key, value);
        return Response.json(answer);
    }
}
