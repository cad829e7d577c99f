/*
 * Stand-in for the wealth CRM (not its code): the product catalogue (/FundInfoController/selectFundinfoListSearch,
 * selectFundinfoDeatil, selectFundNewData, selectTotalNetValue, selectFundInvestManager), the customer's fund
 * orders (/FundOrderController/selectFundOrder, searchFundOrderPage, saveOrderFund: a reservation, new or its amount changed,
 * one a customer and product; cancelOrderFund: a cancel of no order is refused), assets
 * (/CustomerInfoController/selectCustomerAssetsForApp: shares held times the latest net value), holdings
 * (selectCustomShares) and confirmed buys (selectCustomBuysRecord) of the customer, the subscription notice, rates, paged
 * net values, drawdowns and period profits of a product (selectFundSubscriptionNotice, /SaleScheduleController/selectRate: its fees by amount,
 * searchFundNetvalue, selectFundRetreacement, selectFundSectionProfit), the terms explained (/ExplainController/selectExplain), and what customers hand in:
 * account-opening reservations (/CustomerInfoController/saveCustomerOrderedForApp), contact requests
 * (/CustomerContactController/saveCustomerContactForApp), risk-check applications (applyCheckRiskInfo) and
 * their wealth commissioner (/WealthCommissionerController/checkWealthCommssioner, saveWealthCommssioner).
 * A customer is the mobile_tel header the app sends; a request without one, or with a missing field or an
 * unknown commissioner, gets return_code "errorCode" (error_info). Products, holdings, buys, orders and
 * commissioners are kept in memory, seeded from stubs/server/data/wealth.json; the net-value history is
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
    private final JSONArray records;
    private final JSONArray commissioners;
    private final JSONObject seedExplains;
    /** Per customer (mobile_tel header): reservation, contact, risk application, commissioner. */
    private final java.util.Map<String, JSONObject> customers = new java.util.HashMap<String, JSONObject>();

    public WealthCrm(File dataDir) throws IOException {
        File data = new File(dataDir, "wealth.json");
        JSONObject seed = data.exists() ? JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        products = seed.containsKey("products") ? seed.getJSONArray("products") : new JSONArray();
        holdings = seed.containsKey("holdings") ? seed.getJSONArray("holdings") : new JSONArray();
        orders = seed.containsKey("orders") ? seed.getJSONArray("orders") : new JSONArray();
        records = seed.containsKey("records") ? seed.getJSONArray("records") : new JSONArray();
        commissioners = seed.containsKey("commissioners") ? seed.getJSONArray("commissioners") : new JSONArray();
        seedExplains = seed.getJSONObject("explains");
    }

    @Override
    public synchronized Response handle(Request request) {
        JSONObject json = request.body.startsWith("{") ? JSON.parseObject(request.body) : new JSONObject();
        String code = json.getString("c_fundcode");
        String mobile = request.header("mobile_tel");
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
            case "/SaleScheduleController/selectRate": // the product's subscription fee by amount
                return Response.json(new JSONObject(true).fluentPut("success", product(code) != null)
                        .fluentPut("data", product(code) == null ? new JSONArray() : product(code).getJSONArray("rates")));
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
                    if (mobile.equals(order.getString("mobile_tel")) && (code == null || code.equals(order.getString("c_fundcode")))) {
                        JSONObject row = new JSONObject(order);
                        JSONObject p = product(order.getString("c_fundcode"));
                        row.put("c_fundname", p == null ? "" : p.getString("c_fundname"));
                        row.put("amount", order.getString("order_amount"));
                        rows.add(row);
                    }
                }
                return answer("rows", rows.toJSONString());
            }
            case "/FundOrderController/saveOrderFund": {
                if (product(code) == null || mobile.isEmpty() || empty(json, "custname") || empty(json, "order_amount")) {
                    return refuse(product(code) == null ? "产品不存在" : "预约信息不全");
                }
                JSONObject order = null;
                for (int i = 0; i < orders.size(); i++) {
                    JSONObject held = orders.getJSONObject(i);
                    order = mobile.equals(held.getString("mobile_tel")) && code.equals(held.getString("c_fundcode")) ? held : order;
                }
                if (order == null) {
                    order = new JSONObject(true).fluentPut("mobile_tel", mobile).fluentPut("c_fundcode", code)
                            .fluentPut("order_time", new SimpleDateFormat("yyyyMMdd").format(new Date()))
                            .fluentPut("order_status", "1").fluentPut("order_status_prompt", "已预约");
                    orders.add(order);
                }
                order.put("custname", json.getString("custname"));
                order.put("order_amount", json.getString("order_amount"));
                return answer("rows", "[]");
            }
            case "/FundOrderController/cancelOrderFund": {
                int held = orders.size();
                orders.removeIf(order -> mobile.equals(((JSONObject) order).getString("mobile_tel")) && ((JSONObject) order).getString("c_fundcode").equals(code));
                return held == orders.size() ? refuse("没有该预约") : answer("rows", "[]");
            }
            case "/CustomerInfoController/selectCustomerAssetsForApp": {
                BigDecimal total = BigDecimal.ZERO, shares = BigDecimal.ZERO, profit = BigDecimal.ZERO;
                for (int i = 0; i < holdings.size(); i++) {
                    JSONObject holding = holdings.getJSONObject(i);
                    JSONObject p = mobile.equals(holding.getString("mobile_tel")) ? product(holding.getString("c_fundcode")) : null;
                    if (p != null) {
                        BigDecimal held = new BigDecimal(holding.getString("f_shares"));
                        shares = shares.add(held);
                        total = total.add(held.multiply(new BigDecimal(p.getString("f_netvalue"))));
                        profit = profit.add(held.multiply(new BigDecimal(p.getString("f_netvalue")).subtract(new BigDecimal(p.getString("f_startnetvalue")))));
                    }
                }
                JSONObject answer = new JSONObject();
                answer.put("return_code", "0");
                answer.put("f_totalvalue", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                answer.put("f_totalshares", shares.signum() == 0 ? "" : shares.toPlainString()); // none held: the page shows --
                answer.put("f_totalprofit", profit.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                return Response.json(answer);
            }
            case "/FundInfoController/selectFundRetreacement": {
                // the drawdown of each day's value from the highest before it
                JSONArray rows = new JSONArray();
                double high = 0;
                for (Object item : history(product(code), null, null)) {
                    JSONObject day = (JSONObject) item;
                    high = Math.max(high, day.getDoubleValue("f_netvalue"));
                    rows.add(new JSONObject(true).fluentPut("d_date", day.getString("d_date"))
                            .fluentPut("retreacement", String.format("%.4f", day.getDoubleValue("f_netvalue") / high - 1)));
                }
                return Response.json(rows);
            }
            case "/FundInfoController/selectFundSectionProfit": {
                // the profit over the last 1, 3, 6 and 12 months; the ratios need a drawdown and a spread of returns
                JSONArray rows = new JSONArray();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                for (int months : new int[]{1, 3, 6, 12}) {
                    Calendar from = Calendar.getInstance();
                    from.add(Calendar.MONTH, -months);
                    JSONArray days = history(product(code), format.format(from.getTime()), null);
                    if (days.size() < 2) {
                        continue;
                    }
                    double first = days.getJSONObject(0).getDoubleValue("f_netvalue");
                    double last = days.getJSONObject(days.size() - 1).getDoubleValue("f_netvalue");
                    rows.add(new JSONObject(true).fluentPut("d_date", days.getJSONObject(0).getString("d_date"))
                            .fluentPut("sharp_rate", "--").fluentPut("calmar_rate", "--")
                            .fluentPut("profit_rate", String.format("%.4f", last / first - 1)));
                }
                return Response.json(rows);
            }
            case "/ExplainController/selectExplain": {
                JSONObject explains = seedExplains;
                String key = json.getString("explain_key");
                return explains == null || key == null || !explains.containsKey(key) ? refuse("没有该说明")
                        : Response.json(new JSONObject(true).fluentPut("explain_name", key).fluentPut("explain_value", explains.getString(key)));
            }
            case "/FundInfoController/selectFundSubscriptionNotice":
                return product(code) == null ? refuse("产品不存在") : Response.json(new JSONObject(product(code)).fluentPut("return_code", "0"));
            case "/FundInfoController/searchFundNetvalue": {
                JSONArray days = history(product(code), null, null);
                JSONArray rows = new JSONArray();
                for (int i = days.size() - 1; i >= 0; i--) {
                    JSONObject row = days.getJSONObject(i);
                    double before = i == 0 ? row.getDoubleValue("f_netvalue") : days.getJSONObject(i - 1).getDoubleValue("f_netvalue");
                    row.put("increase_rate", String.format("%.6f", (row.getDoubleValue("f_netvalue") - before) / before)); // a fraction
                    rows.add(row);
                }
                int size = json.containsKey("pageSize") ? json.getIntValue("pageSize") : rows.size();
                int from = Math.min(rows.size(), Math.max(0, json.getIntValue("pageNumber") - 1) * size);
                return answer("rows", new JSONArray(rows.subList(from, Math.min(rows.size(), from + size))).toJSONString());
            }
            case "/CustomerInfoController/selectCustomShares":
            case "/CustomerInfoController/selectCustomBuysRecord":
                return request.header("mobile_tel").isEmpty() ? refuse("客户手机号为空")
                        : Response.json(request.path.endsWith("Shares") ? shares(mobile) : buys(mobile));
            default:
                return customerRequest(request, json);
        }
    }

    /** What a customer hands in, kept under the mobile_tel header. */
    private Response customerRequest(Request request, JSONObject json) {
        String path = request.path;
        if (!path.equals("/CustomerInfoController/saveCustomerOrderedForApp") && !path.equals("/CustomerContactController/saveCustomerContactForApp")
                && !path.equals("/FundInfoController/applyCheckRiskInfo") && !path.startsWith("/WealthCommissionerController/")) {
            return null;
        }
        String mobile = request.header("mobile_tel");
        if (mobile.isEmpty()) {
            return refuse("客户手机号为空");
        }
        JSONObject customer = customers.computeIfAbsent(mobile, k -> new JSONObject());
        switch (path) {
            case "/CustomerInfoController/saveCustomerOrderedForApp":
                if (empty(json, "c_name")) {
                    return refuse("姓名为空");
                }
                boolean first = !customer.containsKey("ordered");
                customer.put("ordered", json.getString("c_name"));
                return answer("c_status", String.valueOf(first));
            case "/CustomerContactController/saveCustomerContactForApp":
                if (empty(json, "phone")) {
                    return refuse("联系电话为空");
                }
                customer.put("contact", json);
                return answer("rows", "[]");
            case "/FundInfoController/applyCheckRiskInfo":
                customer.put("risk_check_applied", true);
                return answer("rows", "[]");
            case "/WealthCommissionerController/checkWealthCommssioner": {
                JSONObject found = commissioner(json.getString("check_value"));
                return found == null ? refuse("未找到该财富专员") : Response.json(found);
            }
            default: {
                JSONObject found = commissioner(json.getString("user_id"));
                if (found == null) {
                    return refuse("未找到该财富专员");
                }
                customer.put("commissioner", found.getString("user_id"));
                return Response.json(new JSONObject().fluentPut("user_id", found.getString("user_id")));
            }
        }
    }

    private static boolean empty(JSONObject json, String key) {
        return json.getString(key) == null || json.getString(key).trim().isEmpty();
    }

    /** The commissioner with this work id or mobile number. */
    private JSONObject commissioner(String value) {
        for (int i = 0; value != null && i < commissioners.size(); i++) {
            JSONObject c = commissioners.getJSONObject(i);
            if (value.equals(c.getString("user_id")) || value.equals(c.getString("user_phone"))) {
                return c;
            }
        }
        return null;
    }

    /** The holdings valued at the latest net value, with the profit since the start value. */
    private JSONArray shares(String mobile) {
        JSONArray rows = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd"); // the holdings page reads month and day from it
        for (int i = 0; i < holdings.size(); i++) {
            JSONObject holding = holdings.getJSONObject(i);
            JSONObject p = mobile.equals(holding.getString("mobile_tel")) ? product(holding.getString("c_fundcode")) : null;
            if (p == null) {
                continue;
            }
            BigDecimal shares = new BigDecimal(holding.getString("f_shares"));
            BigDecimal value = new BigDecimal(p.getString("f_netvalue"));
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"c_fundcode", "c_fundname", "f_netvalue", "is_finish", "c_managercode", "is_show_netvalue"}) {
                row.put(key, p.get(key));
            }
            row.put("f_realshares", shares.toPlainString());
            row.put("f_lastshares", shares.toPlainString());
            row.put("c_fundvalue", shares.multiply(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            // the net value and the profit in ten-thousandths, as the holdings page reads them
            row.put("f_netvalue", value.movePointRight(4).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
            row.put("c_fundprofit", shares.multiply(value.subtract(new BigDecimal(p.getString("f_startnetvalue")))).movePointRight(4).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
            row.put("share_date", format.format(new Date()));
            row.put("d_date", format.format(new Date()));
            rows.add(row);
        }
        return rows;
    }

    /** The confirmed buys, with their product's name. */
    private JSONArray buys(String mobile) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < records.size(); i++) {
            if (!mobile.equals(records.getJSONObject(i).getString("mobile_tel"))) {
                continue;
            }
            JSONObject row = new JSONObject(records.getJSONObject(i));
            JSONObject p = product(row.getString("c_fundcode"));
            row.put("c_fundname", p == null ? "" : p.getString("c_fundname"));
            rows.add(row);
        }
        return rows;
    }

    private static Response refuse(String info) {
        JSONObject answer = new JSONObject();
        answer.put("return_code", "errorCode");
        answer.put("error_info", info);
        return Response.json(answer);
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
