/*
 * Stand-in for the broker's futures trading counter (not the broker's code), called by stubs.broker.BrokerServer:
 * accounts from <data dir>/accounts.csv, contracts from futures.csv, prices from the quote stand-in. It logs
 * accounts in (28017, 60000, 200), takes orders (1004) that check funds or open positions and fill when the
 * current price reaches the order price, cancels unfilled orders (1005), answers the maximum amount (1003),
 * funds (1508), positions (1503), today's orders (1504) and deals (1506), and changes passwords (28018).
 * Refusals carry error_no/error_info, which the broker stub turns into the event's error.
 */
package stubs.broker.trade;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.broker.BrokerServer;
import stubs.broker.quote.QuoteData;

public class TradeServer implements BrokerServer.Service {

    static final int LOGIN = 28017, TRADE_LOGIN = 60000, COUNTER_LOGIN = 200, PASSWORD = 28018, MAX_AMOUNT = 1003,
            ENTRUST = 1004, CANCEL = 1005, POSITIONS = 1503, ORDERS = 1504, DEALS = 1506, FUNDS = 1508;

    /** entrust_status: reported (unfilled), filled, cancelled */
    static final String REPORTED = "2", FILLED = "8", CANCELLED = "6";

    static class Contract {
        String code, exchType, exchangeName, name;
        int multiplier;
        double marginRatio;
    }

    static class Order {
        int no;
        Contract contract;
        String bs, direction, hedge, status = REPORTED, time;
        double price, frozen;
        int amount, dealt;
    }

    static class Position {
        Contract contract;
        String bs;
        int beginAmount, amount;
        double averagePrice;
    }

    static class Deal {
        int no;
        Order order;
        double price;
        int amount;
        String time;
    }

    static class Account {
        String fundAccount, password, clientName, branchNo;
        double startBalance, balance;
        final List<Order> orders = new ArrayList<Order>();
        final List<Deal> deals = new ArrayList<Deal>();
        final Map<String, Position> positions = new LinkedHashMap<String, Position>();
    }

    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Map<String, Contract> contracts = new LinkedHashMap<String, Contract>();
    private final QuoteData quotes;
    private int lastOrderNo = 0, lastDealNo = 0, lastSession = 0;

    public TradeServer(File dataDir, QuoteData quotes) throws IOException {
        this.quotes = quotes;
        for (String[] f : csv(new File(dataDir, "accounts.csv"))) {
            Account a = new Account();
            a.fundAccount = f[0];
            a.password = f[1];
            a.clientName = f[2];
            a.branchNo = f[3];
            a.startBalance = a.balance = Double.parseDouble(f[4]);
            accounts.put(a.fundAccount, a);
        }
        for (String[] f : csv(new File(dataDir, "futures.csv"))) {
            Contract c = new Contract();
            c.code = f[0];
            c.exchType = f[1];
            c.exchangeName = f[2];
            c.name = f[3];
            c.multiplier = Integer.parseInt(f[4]);
            c.marginRatio = Double.parseDouble(f[5]);
            contracts.put(c.code, c);
        }
    }

    private static List<String[]> csv(File file) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().length() > 0 && !line.startsWith("#")) {
                rows.add(line.split(",", -1));
            }
        }
        return rows;
    }

    @Override
    public boolean handles(int subSystemNo, int functionId) {
        switch (functionId) {
        case LOGIN: case TRADE_LOGIN: case COUNTER_LOGIN: case PASSWORD: case MAX_AMOUNT: case ENTRUST: case CANCEL:
        case POSITIONS: case ORDERS: case DEALS: case FUNDS:
            return subSystemNo != 104 && subSystemNo != 109;
        default:
            return false;
        }
    }

    @Override
    public synchronized byte[] answer(int sub, int fid, byte[] requestBody) {
        TablePacket request = new TablePacket(requestBody);
        String id = request.getStringValue("fund_account");
        if (id.length() == 0) {
            id = request.getStringValue("account_content");
        }
        Account account = accounts.get(id);
        TablePacket answer = new TablePacket(sub, fid);
        if (account == null) {
            return error(answer, "-51", "客户号 " + id + " 不存在");
        }
        if (fid == LOGIN || fid == TRADE_LOGIN || fid == COUNTER_LOGIN) {
            if (!account.password.equals(request.getStringValue("password"))) {
                return error(answer, "-51", "客户号或密码错误");
            }
            return login(answer, account);
        }
        match(account);
        switch (fid) {
        case PASSWORD:
            String old = request.getStringValue("old_password");
            if (!account.password.equals(old.length() > 0 ? old : request.getStringValue("password"))) {
                return error(answer, "-51", "原密码错误");
            }
            account.password = request.getStringValue("new_password");
            return row(answer, "fund_account", account.fundAccount);
        case MAX_AMOUNT:
            return maxAmount(answer, account, request);
        case ENTRUST:
            return entrust(answer, account, request);
        case CANCEL:
            return cancel(answer, account, request.getStringValue("entrust_no"));
        case POSITIONS:
            return positions(answer, account);
        case ORDERS:
            return orders(answer, account, request.getStringValue("en_entrust_status"));
        case DEALS:
            return deals(answer, account);
        default:
            return funds(answer, account);
        }
    }

    private byte[] login(TablePacket answer, Account a) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return row(answer, "fund_account", a.fundAccount, "client_id", a.fundAccount, "client_name", a.clientName,
                "branch_no", a.branchNo, "session_no", String.valueOf(++lastSession), "init_date", today,
                "login_date", today, "login_time", now(), "last_date", today, "user_data", "",
                "initpasswd_flag", "0", "tabconfirm_flag", "0");
    }

    private byte[] maxAmount(TablePacket answer, Account a, TablePacket request) {
        Contract c = contracts.get(request.getStringValue("contract_code"));
        if (c == null) {
            return error(answer, "-55", "合约代码不存在");
        }
        int amount;
        if ("2".equals(request.getStringValue("futures_direction"))) {
            Position p = a.positions.get(key(c, opposite(request.getStringValue("entrust_bs"))));
            amount = p == null ? 0 : closable(a, p);
        } else {
            double price = parse(request.getStringValue("futu_entrust_price"));
            if (price <= 0) {
                price = price(c);
            }
            amount = (int) Math.floor(enable(a) / (price * c.multiplier * c.marginRatio));
        }
        return row(answer, "enable_amount", String.valueOf(amount), "max_entrust_amount", String.valueOf(amount));
    }

    private byte[] entrust(TablePacket answer, Account a, TablePacket request) {
        Contract c = contracts.get(request.getStringValue("contract_code"));
        if (c == null) {
            return error(answer, "-55", "合约代码不存在");
        }
        Order o = new Order();
        o.contract = c;
        o.bs = request.getStringValue("entrust_bs");
        o.direction = request.getStringValue("futures_direction");
        o.hedge = request.getStringValue("hedge_type");
        o.price = parse(request.getStringValue("futu_entrust_price"));
        o.amount = (int) parse(request.getStringValue("entrust_amount"));
        if (o.amount <= 0 || o.price <= 0 || !("1".equals(o.bs) || "2".equals(o.bs))) {
            return error(answer, "-56", "委托数量或价格无效");
        }
        if ("2".equals(o.direction)) {
            Position p = a.positions.get(key(c, opposite(o.bs)));
            if (p == null || closable(a, p) < o.amount) {
                return error(answer, "-52", "可平仓数量不足");
            }
        } else {
            o.frozen = o.price * o.amount * c.multiplier * c.marginRatio;
            if (o.frozen > enable(a)) {
                return error(answer, "-53", "可用资金不足，需保证金 " + money(o.frozen) + "，可用 " + money(enable(a)));
            }
        }
        o.no = ++lastOrderNo;
        o.time = now();
        a.orders.add(o);
        match(a);
        return row(answer, "entrust_no", String.valueOf(o.no));
    }

    private byte[] cancel(TablePacket answer, Account a, String entrustNo) {
        for (Order o : a.orders) {
            if (String.valueOf(o.no).equals(entrustNo)) {
                if (!REPORTED.equals(o.status)) {
                    return error(answer, "-54", "委托 " + entrustNo + " 已成交或已撤销，不能撤单");
                }
                o.status = CANCELLED;
                o.frozen = 0;
                return row(answer, "entrust_no", entrustNo);
            }
        }
        return error(answer, "-54", "委托 " + entrustNo + " 不存在");
    }

    /** Fills each unfilled order whose price the current price has reached, at the current price. */
    private void match(Account a) {
        for (Order o : a.orders) {
            if (!REPORTED.equals(o.status)) {
                continue;
            }
            double price = price(o.contract);
            boolean buy = "1".equals(o.bs);
            if (price <= 0 || (buy ? price > o.price : price < o.price)) {
                continue;
            }
            o.status = FILLED;
            o.dealt = o.amount;
            o.frozen = 0;
            Deal d = new Deal();
            d.no = ++lastDealNo;
            d.order = o;
            d.price = price;
            d.amount = o.amount;
            d.time = now();
            a.deals.add(d);
            if ("2".equals(o.direction)) {
                Position p = a.positions.get(key(o.contract, opposite(o.bs)));
                double sign = "1".equals(p.bs) ? 1 : -1;
                a.balance += sign * (price - p.averagePrice) * o.amount * o.contract.multiplier;
                p.amount -= o.amount;
                if (p.amount == 0) {
                    a.positions.remove(key(o.contract, p.bs));
                }
            } else {
                Position p = a.positions.get(key(o.contract, o.bs));
                if (p == null) {
                    p = new Position();
                    p.contract = o.contract;
                    p.bs = o.bs;
                    a.positions.put(key(o.contract, o.bs), p);
                }
                p.averagePrice = (p.averagePrice * p.amount + price * o.amount) / (p.amount + o.amount);
                p.amount += o.amount;
            }
        }
    }

    private byte[] funds(TablePacket answer, Account a) {
        double margin = margin(a), frozen = frozen(a), profit = holdProfit(a);
        double rights = a.balance + profit;
        return row(answer, "money_type", "0", "current_balance", money(a.balance), "pre_rights_balance", money(a.startBalance),
                "rights_balance", money(rights), "rights_balance_float", money(rights), "enable_balance", money(enable(a)),
                "fetch_balance", money(Math.max(0, Math.min(enable(a), a.balance - margin - frozen))),
                "frozen_balance", money(frozen), "frozen_fare", "0.00", "bail_balance", money(margin),
                "hold_profit", money(profit), "hold_profit_float", money(profit), "real_drop", money(a.balance - a.startBalance),
                "real_drop_float", money(a.balance - a.startBalance),
                "client_risk", rights > 0 ? money(margin / rights * 100) : "0.00");
    }

    private byte[] positions(TablePacket answer, Account a) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Position p : a.positions.values()) {
            double last = price(p.contract);
            double profit = ("1".equals(p.bs) ? 1 : -1) * (last - p.averagePrice) * p.amount * p.contract.multiplier;
            rows.add(new String[] { p.contract.exchType, p.contract.exchangeName, p.contract.code, p.contract.name, p.bs,
                    String.valueOf(p.beginAmount), String.valueOf(p.amount), String.valueOf(closable(a, p)),
                    String.valueOf(p.amount), money(p.averagePrice), money(last), money(profit), money(profit), "0",
                    a.fundAccount, "0", p.contract.code + p.bs });
        }
        return rows(answer, new String[] { "futu_exch_type", "exchange_name", "contract_code", "contract_name",
                "entrust_bs", "begin_amount", "real_amount", "enable_amount", "today_open_amount", "futu_average_price",
                "futu_last_price", "hold_profit", "hold_profit_float", "hedge_type", "futures_account", "money_type",
                "position_str" }, rows);
    }

    private byte[] orders(TablePacket answer, Account a, String statuses) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Order o : a.orders) {
            if (statuses.length() > 0 && !statuses.contains(o.status)) {
                continue;
            }
            rows.add(new String[] { String.valueOf(o.no), o.contract.exchType, o.contract.exchangeName, o.contract.code,
                    o.contract.name, o.bs, "1".equals(o.bs) ? "买入" : "卖出", o.direction,
                    "2".equals(o.direction) ? "平仓" : "开仓", money(o.price), String.valueOf(o.amount),
                    String.valueOf(o.dealt), CANCELLED.equals(o.status) ? String.valueOf(o.amount - o.dealt) : "0", o.status,
                    REPORTED.equals(o.status) ? "已报" : FILLED.equals(o.status) ? "已成" : "已撤", o.time, o.time,
                    o.hedge, a.fundAccount, a.fundAccount, "0", String.valueOf(o.no) });
        }
        return rows(answer, new String[] { "entrust_no", "futu_exch_type", "exchange_name", "contract_code",
                "contract_name", "entrust_bs", "entrust_bs_name", "futures_direction", "futures_direction_name",
                "futu_entrust_price", "entrust_amount", "business_amount", "cancel_amount", "entrust_status", "status_name",
                "entrust_time", "report_time", "hedge_type", "fund_account", "futures_account", "money_type",
                "position_str" }, rows);
    }

    private byte[] deals(TablePacket answer, Account a) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Deal d : a.deals) {
            Order o = d.order;
            rows.add(new String[] { String.valueOf(d.no), String.valueOf(o.no), o.contract.exchType,
                    o.contract.exchangeName, o.contract.code, o.contract.name, o.bs, "1".equals(o.bs) ? "买入" : "卖出",
                    o.direction, "2".equals(o.direction) ? "平仓" : "开仓", money(d.price), String.valueOf(d.amount),
                    d.time, String.valueOf(o.contract.multiplier), a.fundAccount, "0", String.valueOf(d.no) });
        }
        return rows(answer, new String[] { "futu_business_no", "entrust_no", "futu_exch_type", "exchange_name",
                "contract_code", "contract_name", "entrust_bs", "entrust_bs_name", "futures_direction",
                "futures_direction_name", "futu_business_price", "business_amount", "business_time", "amount_per_hand",
                "futures_account", "money_type", "position_str" }, rows);
    }

    private double price(Contract c) {
        return quotes.currentPrice(new CodeInfo(c.code, 0));
    }

    private double margin(Account a) {
        double m = 0;
        for (Position p : a.positions.values()) {
            m += p.averagePrice * p.amount * p.contract.multiplier * p.contract.marginRatio;
        }
        return m;
    }

    private static double frozen(Account a) {
        double f = 0;
        for (Order o : a.orders) {
            f += o.frozen;
        }
        return f;
    }

    private double holdProfit(Account a) {
        double profit = 0;
        for (Position p : a.positions.values()) {
            profit += ("1".equals(p.bs) ? 1 : -1) * (price(p.contract) - p.averagePrice) * p.amount * p.contract.multiplier;
        }
        return profit;
    }

    private double enable(Account a) {
        return a.balance + holdProfit(a) - margin(a) - frozen(a);
    }

    /** A position's amount less what unfilled closing orders already hold. */
    private static int closable(Account a, Position p) {
        int amount = p.amount;
        for (Order o : a.orders) {
            if (REPORTED.equals(o.status) && "2".equals(o.direction) && o.contract == p.contract
                    && opposite(o.bs).equals(p.bs)) {
                amount -= o.amount;
            }
        }
        return amount;
    }

    private static String key(Contract c, String bs) {
        return c.code + "/" + bs;
    }

    private static String opposite(String bs) {
        return "1".equals(bs) ? "2" : "1";
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
    }

    private static byte[] error(TablePacket answer, String errorNo, String errorInfo) {
        return row(answer, "error_no", errorNo, "error_info", errorInfo);
    }

    /** One row of name/value pairs. */
    private static byte[] row(TablePacket answer, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            answer.putString(namesAndValues[i], namesAndValues[i + 1]);
        }
        return answer.pack();
    }

    private static byte[] rows(TablePacket answer, String[] columns, List<String[]> rows) {
        CommonDataset dataset = answer.getDataset();
        for (String column : columns) {
            dataset.addColumn(column);
        }
        for (String[] row : rows) {
            dataset.appendRow();
            for (int i = 0; i < columns.length; i++) {
                dataset.updateString(i + 1, row[i]);
            }
        }
        return answer.pack();
    }
}
