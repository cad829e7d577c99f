/*
 * Stand-in for the broker's futures trading counter (not the broker's code), called by stubs.broker.BrokerServer:
 * accounts from <data dir>/accounts.csv, contracts from futures.csv, prices from the quote stand-in. It logs
 * accounts in (28017, 60000, 200), takes orders (1004) that check funds or open positions and fill when the
 * current price reaches the order price, cancels unfilled orders (1005), answers the maximum amount (1003),
 * funds (1508), positions (1503), today's orders (1504, 1505) and deals (1506, 1507), margin ratios (1510), the statement
 * (1521, confirmed by 1008; an account marked in accounts.csv has its login ask for it) and the monitoring-centre keys
 * (1532) of the account last logged in, transfers between the account and its option account (28978, 28979 its cash), the account page's summary (28380) and
 * positions (28004), bank transfers between the account and its banks in banks.csv (452 banks, 1011 transfer,
 * 1012 transfers, 1013 bank balance), and changes passwords (28018). Subsystem 103 is a stock counter on the same
 * cash, shares from quote.csv: 300/301 stock and amount, 302 order, 304 cancel, 401 orders, 403 positions,
 * 405 funds, 407 stockholder accounts, 411 deals. Options (futures.csv rows with an underlying, priced from it):
 * exercise/abandon applications (28030) checked against the account's long option positions, their cancel (28031)
 * and list (1602). The wealth products the account's client holds (125/301, accounts.csv column 7, priced from
 * wealth_counter.json). Also the futures trading accounts (1500), the contract table (65089, XML in attribute 600) and
 * the suitability questionnaire from suitability.csv (28339 questions, 28340 answers scored to a level C1..C5,
 * 240 level set, 7424 valid date, 27/840000 the client's level, also in the login answers). A query (reserved
 * qt=true) of a list or of the funds gets the counter's display form (forDisplay). A fill queues a deal notice (function 111, event id
 * 0) that the broker pushes after its next answer to the account (drainNotices). A counter named in the parameter
 * penetrating_regulation_message takes futures logins (28017) only with its app id, auth code and terminal information.
 * Refusals carry error_no/error_info, which the broker stub turns into the event's error.
 */
package stubs.broker.trade;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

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
            ENTRUST = 1004, CANCEL = 1005, POSITIONS = 1503, ORDERS = 1504, DEALS = 1506, FUNDS = 1508,
            BILL = 1521, BILL_CONFIRM = 1008, MONITOR_KEY = 1532, ACCOUNT = 28380, HOLDINGS = 28004,
            BANKS = 452, TRANSFER = 1011, TRANSFERS = 1012, BANK_BALANCE = 1013, BAIL = 1510, HISTORY_DEALS = 1507,
            EXERCISE = 28030, EXERCISE_CANCEL = 28031, APPLIES = 1602, FUTURES_ACCOUNTS = 1500, HISTORY_ORDERS = 1505,
            OPTION_TRANSFER = 28978, OPTION_FUNDS = 28979;
    /** the wealth counter's holdings query that the trade link carries (subsystem 125) */
    static final int WEALTH = 125, WEALTH_HOLDINGS = 301;
    public static final int CODE_TABLE = 65089;
    /** suitability: questions, answers, level set, valid date (subsystem 103), client risk level (27/840000) */
    static final int QUESTIONS = 28339, ANSWERS = 28340, LEVEL_SET = 240, VALID_DATE = 7424, RISK_INFO = 840000;
    /** stock counter, subsystem 103 */
    static final int STOCK = 103, STOCK_INFO = 300, BUYABLE = 301, STOCK_ENTRUST = 302, STOCK_CANCEL = 304,
            STOCK_ORDERS = 401, STOCK_POSITIONS = 403, STOCK_FUNDS = 405, HOLDERS = 407, STOCK_DEALS = 411;

    /** List queries, and the funds, that a query request (reserved qt=true) gets in display form, see forDisplay. */
    static final List<Integer> LISTS = java.util.Arrays.asList(POSITIONS, ORDERS, HISTORY_ORDERS, DEALS, HISTORY_DEALS, APPLIES, TRANSFERS,
            HOLDINGS, STOCK_ORDERS, STOCK_POSITIONS, STOCK_DEALS, FUNDS);
    /** Column titles of the display form; its first leading row marks the code, side and amounts (the funds': titles). */
    static final Map<String, String> TITLES = new LinkedHashMap<String, String>();
    static final List<String> KEYS = java.util.Arrays.asList("contract_code", "stock_code", "entrust_bs", "enable_amount",
            "entrust_amount", "business_amount", "apply_amount");
    static {
        String[] t = { "exchange_name", "交易所", "contract_name", "名称", "stock_name", "名称", "entrust_bs", "买卖",
                "futures_direction", "开平", "real_amount", "持仓", "current_amount", "持仓", "enable_amount", "可用",
                "futu_average_price", "均价", "cost_price", "成本价", "hold_profit", "盈亏", "income_balance", "盈亏",
                "entrust_time", "时间", "futu_entrust_price", "价格", "entrust_price", "价格", "entrust_amount", "数量",
                "business_amount", "成交", "status_name", "状态", "futu_business_price", "成交价", "business_price", "成交价",
                "business_time", "成交时间", "apply_amount", "数量", "exercise_time", "时间", "bank_name", "银行",
                "occur_balance", "金额", "pre_rights_balance", "期初权益", "real_drop", "平仓盈亏" };
        for (int i = 0; i < t.length; i += 2) {
            TITLES.put(t[i], t[i + 1]);
        }
    }

    /**
     * A list answer as the counter hands it to a query: two leading rows (the first marks the code, side and amount
     * columns, the second holds the titles of the columns shown) before the records, whose side, open/close and
     * status are given by name (买入/卖出, 开仓/平仓/平今仓, 已报/已成/已撤).
     */
    public static byte[] forDisplay(int fid, byte[] answer) {
        TablePacket list = new TablePacket(answer);
        CommonDataset ds = list.getDataset();
        if (!LISTS.contains(fid) || ds.getColumnCount() == 0 || ds.findColumn("error_no") > 0 && !"0".equals(ds.getString("error_no"))) {
            return answer;
        }
        List<String[]> rows = new ArrayList<String[]>();
        String[] columns = new String[ds.getColumnCount()], marks = new String[columns.length], titles = new String[columns.length];
        for (int c = 1; c <= columns.length; c++) {
            columns[c - 1] = ds.getColumnName(c);
            titles[c - 1] = TITLES.containsKey(columns[c - 1]) ? TITLES.get(columns[c - 1]) : "";
            marks[c - 1] = fid == FUNDS ? titles[c - 1] : KEYS.contains(columns[c - 1]) ? String.valueOf(c) : "";
        }
        rows.add(marks);
        rows.add(titles);
        for (int r = 1; r <= ds.getRowCount(); r++) {
            String[] row = new String[columns.length];
            for (int c = 1; c <= columns.length; c++) {
                String v = ds.getString(r, c);
                if (columns[c - 1].equals("entrust_bs")) {
                    v = "1".equals(v) ? "买入" : "2".equals(v) ? "卖出" : v;
                } else if (columns[c - 1].equals("futures_direction")) {
                    v = "1".equals(v) ? "开仓" : "2".equals(v) ? "平仓" : "4".equals(v) ? "平今仓" : v;
                } else if (columns[c - 1].equals("entrust_status")) {
                    v = REPORTED.equals(v) ? "已报" : FILLED.equals(v) ? "已成" : CANCELLED.equals(v) ? "已撤" : v;
                }
                row[c - 1] = v;
            }
            rows.add(row);
        }
        return rows(new TablePacket(list.getSubSystemNo(), list.getFunctionId()), columns, rows);
    }

    /** The counter id a login without trade_server gets (cf. trade_servers_list in params.properties). */
    static final String DEFAULT_COUNTER = "2";

    /** The counter system behind a counter id (its desk type: 1 JSD, 2 or 4 UFX, 3 CTP), as a deal notice names it. */
    static String counterSystem(String server) {
        return "1".equals(server) ? "JSD" : "3".equals(server) ? "CTP" : "UFX";
    }

    /** entrust_status: reported (unfilled), filled, cancelled */
    static final String REPORTED = "2", FILLED = "8", CANCELLED = "6";

    static class Contract {
        String code, exchType, exchangeName, name;
        int multiplier;
        double marginRatio, priceStep, strike;
        /** an option's underlying contract (null: not an option) and kind */
        Contract underlying;
        boolean call;
    }

    /** An option exercise (rights_type 1) or abandon (0) application. */
    static class Apply {
        int no, amount;
        Contract contract;
        String rightsType, direction, status = REPORTED, time;
    }

    /** A choice of the suitability questionnaire (suitability.csv). */
    static class Choice {
        String questionNo, kind, question, choice, score, text;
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

    static class Bank {
        String bankNo, bankName, bankAccount, password;
        double balance;
    }

    static class Transfer {
        int no;
        Bank bank;
        String direction, time;
        double amount;
    }

    static class Account {
        String fundAccount, password, clientName, branchNo;
        double startBalance, balance;
        final List<Order> orders = new ArrayList<Order>();
        final List<Deal> deals = new ArrayList<Deal>();
        final Map<String, Position> positions = new LinkedHashMap<String, Position>();
        final List<Bank> banks = new ArrayList<Bank>();
        final List<Transfer> transfers = new ArrayList<Transfer>();
        final List<Order> stockOrders = new ArrayList<Order>();
        final List<Deal> stockDeals = new ArrayList<Deal>();
        final Map<String, Position> stockPositions = new LinkedHashMap<String, Position>();
        final List<Apply> applies = new ArrayList<Apply>();
        /** the suitability result: C1..C5 level (empty: not assessed) and the date it runs out */
        String riskLevel = "", riskValidDate = "";
        /** the statement waits for the client's confirmation; the option account's cash */
        boolean billToConfirm;
        double optionBalance;
        /** the wealth products the account's client holds: product code -> shares */
        final Map<String, Double> wealth = new LinkedHashMap<String, Double>();
        /** the counter the account last logged in to, and the deal notices not yet pushed to it */
        String server = DEFAULT_COUNTER;
        final List<byte[]> notices = new ArrayList<byte[]>();
    }

    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    /** The apps each counter knows (look-through supervision): counter id -> "app id:auth code", from params.properties. */
    private final Map<String, String> terminalApps = new LinkedHashMap<String, String>();
    private final Map<String, Contract> contracts = new LinkedHashMap<String, Contract>();
    /** Shares from the quote stand-in's quote.csv (Shanghai 0x11xx, Shenzhen 0x12xx, not indexes). */
    private final Map<String, Contract> stocks = new LinkedHashMap<String, Contract>();
    private final List<Choice> choices = new ArrayList<Choice>();
    private final QuoteData quotes;
    /** the wealth counter's products (wealth_counter.json), by code */
    private final Map<String, com.alibaba.fastjson.JSONObject> wealthProducts = new LinkedHashMap<String, com.alibaba.fastjson.JSONObject>();
    private int lastApplyNo = 0;
    private int lastOrderNo = 0, lastDealNo = 0, lastSession = 0, lastTransferNo = 0;
    /** The account last logged in: requests without fund_account (1532, 1521) are its. */
    private Account current;

    public TradeServer(File dataDir, QuoteData quotes) throws IOException {
        this.quotes = quotes;
        for (String[] f : csv(new File(dataDir, "accounts.csv"))) {
            Account a = new Account();
            a.fundAccount = f[0];
            a.password = f[1];
            a.clientName = f[2];
            a.branchNo = f[3];
            a.startBalance = a.balance = Double.parseDouble(f[4]);
            a.billToConfirm = f.length > 5 && "1".equals(f[5]);
            for (String held : f.length > 6 && f[6].length() > 0 ? f[6].split("\\|") : new String[0]) {
                a.wealth.put(held.split(":")[0], Double.parseDouble(held.split(":")[1]));
            }
            accounts.put(a.fundAccount, a);
        }
        for (Object p : com.alibaba.fastjson.JSON.parseObject(new String(Files.readAllBytes(new File(dataDir,
                "wealth_counter.json").toPath()), StandardCharsets.UTF_8)).getJSONArray("products")) {
            wealthProducts.put(((com.alibaba.fastjson.JSONObject) p).getString("c_fundcode"), (com.alibaba.fastjson.JSONObject) p);
        }
        java.util.Properties params = new java.util.Properties();
        try (java.io.Reader in = Files.newBufferedReader(new File(dataDir, "params.properties").toPath(), StandardCharsets.UTF_8)) {
            params.load(in);
        }
        for (String app : params.getProperty("penetrating_regulation_message", "").split(",")) {
            String[] f = app.split(":");
            if (f.length == 3) {
                terminalApps.put(f[0], f[1] + ":" + f[2]);
            }
        }
        for (String[] f : csv(new File(dataDir, "banks.csv"))) {
            Bank b = new Bank();
            b.bankNo = f[1];
            b.bankName = f[2];
            b.bankAccount = f[3];
            b.password = f[4];
            b.balance = Double.parseDouble(f[5]);
            accounts.get(f[0]).banks.add(b);
        }
        for (String[] f : csv(new File(dataDir, "quote.csv"))) {
            int type = f[0].equals("stock") ? Integer.decode(f[1]) : 0;
            if ((type & 0xFE00) == 0x1000 && (type & 0xFF) != 0) {
                Contract c = new Contract();
                c.code = f[2];
                c.exchType = (type & 0xFF00) == 0x1100 ? "1" : "2";
                c.exchangeName = (type & 0xFF00) == 0x1100 ? "上海" : "深圳";
                c.name = f[3];
                c.multiplier = 1;
                stocks.put(c.code, c);
            }
        }
        for (String[] f : csv(new File(dataDir, "futures.csv"))) {
            Contract c = new Contract();
            c.code = f[0];
            c.exchType = f[1];
            c.exchangeName = f[2];
            c.name = f[3];
            c.multiplier = Integer.parseInt(f[4]);
            c.marginRatio = Double.parseDouble(f[5]);
            c.priceStep = Double.parseDouble(f[6]);
            if (f.length > 9) {
                c.underlying = contracts.get(f[7]);
                c.call = "C".equals(f[8]);
                c.strike = Double.parseDouble(f[9]);
            }
            contracts.put(c.code, c);
        }
        for (String[] f : csv(new File(dataDir, "suitability.csv"))) {
            Choice c = new Choice();
            c.questionNo = f[0];
            c.kind = f[1];
            c.question = f[2];
            c.choice = f[3];
            c.score = f[4];
            c.text = f[5];
            choices.add(c);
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
        if (subSystemNo == WEALTH) {
            return functionId == WEALTH_HOLDINGS;
        }
        switch (functionId) {
        case LOGIN: case TRADE_LOGIN: case COUNTER_LOGIN: case PASSWORD: case MAX_AMOUNT: case ENTRUST: case CANCEL:
        case POSITIONS: case ORDERS: case DEALS: case FUNDS: case BILL: case MONITOR_KEY: case ACCOUNT: case HOLDINGS:
        case BANKS: case TRANSFER: case TRANSFERS: case BANK_BALANCE: case BAIL: case HISTORY_DEALS:
            return subSystemNo != 104 && subSystemNo != 109;
        case BILL_CONFIRM: case EXERCISE: case EXERCISE_CANCEL: case APPLIES: case CODE_TABLE: case FUTURES_ACCOUNTS:
        case HISTORY_ORDERS: case OPTION_TRANSFER: case OPTION_FUNDS:
            return subSystemNo == 111;
        case QUESTIONS: case ANSWERS: case LEVEL_SET: case VALID_DATE:
            return subSystemNo == STOCK;
        case RISK_INFO:
            return subSystemNo == 27;
        case STOCK_INFO: case BUYABLE: case STOCK_ENTRUST: case STOCK_CANCEL: case STOCK_ORDERS: case STOCK_POSITIONS:
        case STOCK_FUNDS: case HOLDERS: case STOCK_DEALS:
            return subSystemNo == STOCK;
        default:
            return false;
        }
    }

    @Override
    public synchronized byte[] answer(int sub, int fid, byte[] requestBody) {
        TablePacket request = new TablePacket(requestBody);
        if (fid == CODE_TABLE) {
            return row(new TablePacket(sub, fid), "file_crc32", Integer.toHexString(new String(codeTable(), StandardCharsets.UTF_8).hashCode()));
        }
        String id = request.getStringValue("fund_account");
        if (id.length() == 0) {
            id = request.getStringValue("account_content");
        }
        Account account = id.length() == 0 ? current : accounts.get(id);
        TablePacket answer = new TablePacket(sub, fid);
        if (account == null) {
            return error(answer, "-51", id.length() == 0 ? "尚未登录" : "客户号 " + id + " 不存在");
        }
        if (fid == LOGIN || fid == TRADE_LOGIN || fid == COUNTER_LOGIN) {
            if (!account.password.equals(request.getStringValue("password"))) {
                return error(answer, "-51", "客户号或密码错误");
            }
            String server = request.getStringValue("trade_server");
            // a counter under look-through supervision takes logins only from a known app that reports its terminal
            if (fid == LOGIN && terminalApps.containsKey(server) && (!terminalApps.get(server).equals(
                    request.getStringValue("app_id") + ":" + request.getStringValue("auth_code"))
                    || request.getStringValue("app_sys_info").length() == 0)) {
                return error(answer, "-61", "终端认证失败：未采集终端信息");
            }
            current = account;
            account.server = server.length() > 0 ? server : DEFAULT_COUNTER;
            return login(answer, account, account.server);
        }
        match(account);
        if (sub == WEALTH) {
            return wealthHoldings(answer, account);
        }
        if (fid == QUESTIONS || fid == ANSWERS || fid == LEVEL_SET || fid == VALID_DATE || fid == RISK_INFO) {
            return suitability(answer, fid, account, request);
        }
        if (sub == STOCK && fid != COUNTER_LOGIN && fid != BANKS) {
            return stock(answer, fid, account, request);
        }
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
        case HISTORY_ORDERS: // the stub keeps only today's orders
            return orders(answer, account, "");
        case DEALS:
        case HISTORY_DEALS: // the stub keeps only today's deals
            return deals(answer, account);
        case BAIL:
            return bail(answer, request.getStringValue("contract_code"));
        case MONITOR_KEY:
            return row(answer, "company_id", account.branchNo, "cfmmc_key_no", String.valueOf(lastSession),
                    "cfmmc_key", Integer.toHexString((account.fundAccount + "/" + lastSession).hashCode()));
        case BILL:
            return row(answer, "check_tab_data", bill(account));
        case BILL_CONFIRM:
            account.billToConfirm = false;
            return row(answer, "fund_account", account.fundAccount);
        case OPTION_FUNDS:
            return row(answer, "money_type", "0", "fetch_balance", money(account.optionBalance));
        case OPTION_TRANSFER: { // drawer_direction 1: futures to option account, 2: back
            double amount = parse(request.getStringValue("occur_balance"));
            boolean toOption = !"2".equals(request.getStringValue("drawer_direction"));
            double fetch = toOption ? Math.min(enable(account), account.balance - margin(account) - frozen(account))
                    : account.optionBalance;
            if (amount <= 0 || amount > fetch) {
                return error(answer, "-53", "可转金额不足，可转 " + money(Math.max(0, fetch)));
            }
            account.balance += toOption ? -amount : amount;
            account.optionBalance += toOption ? amount : -amount;
            return row(answer, "serial_no", String.valueOf(++lastTransferNo));
        }
        case ACCOUNT:
            return account(answer, account);
        case BANKS:
            return banks(answer, account);
        case TRANSFER:
            return transfer(answer, account, request);
        case TRANSFERS:
            return transfers(answer, account);
        case BANK_BALANCE: {
            Bank b = bank(account, request.getStringValue("bank_no"));
            if (b == null) {
                return error(answer, "-57", "未签约该银行");
            }
            if (!b.password.equals(request.getStringValue("bank_password"))) {
                return error(answer, "-58", "银行密码错误");
            }
            return row(answer, "error_no", "0", "serial_no", String.valueOf(++lastTransferNo), "occur_balance",
                    money(b.balance), "fetch_balance", money(b.balance));
        }
        case HOLDINGS:
            return holdings(answer, account);
        case EXERCISE:
            return exercise(answer, account, request);
        case EXERCISE_CANCEL:
            for (Apply p : account.applies) {
                if (String.valueOf(p.no).equals(request.getStringValue("exercise_no"))) {
                    if (!REPORTED.equals(p.status)) {
                        return error(answer, "-54", "申请 " + p.no + " 已撤销，不能再撤");
                    }
                    p.status = CANCELLED;
                    return row(answer, "exercise_no", String.valueOf(p.no));
                }
            }
            return error(answer, "-54", "行权申请 " + request.getStringValue("exercise_no") + " 不存在");
        case APPLIES:
            return applies(answer, account);
        case FUTURES_ACCOUNTS: { // one trading account an exchange, the fund account itself
            List<String[]> rows = new ArrayList<String[]>();
            for (Contract c : contracts.values()) {
                String[] row = { c.exchType, account.fundAccount, "", "0", "正常", c.exchType };
                boolean seen = false;
                for (String[] r : rows) {
                    seen |= r[0].equals(c.exchType);
                }
                if (!seen) {
                    rows.add(row);
                }
            }
            return rows(answer, new String[] { "futu_exch_type", "futures_account", "seat_no", "futuaccount_status",
                    "futuaccount_status_name", "position_str" }, rows);
        }
        default:
            return funds(answer, account);
        }
    }

    private byte[] login(TablePacket answer, Account a, String server) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return row(answer, "fund_account", a.fundAccount, "client_id", a.fundAccount, "client_name", a.clientName,
                "branch_no", a.branchNo, "session_no", String.valueOf(++lastSession), "init_date", today,
                "login_date", today, "login_time", now(), "last_date", today, "user_data", "",
                "initpasswd_flag", "0", "tabconfirm_flag", a.billToConfirm ? "1" : "0", "corp_risk_level", a.riskLevel, "trade_server", server);
    }

    private byte[] maxAmount(TablePacket answer, Account a, TablePacket request) {
        Contract c = contracts.get(request.getStringValue("contract_code"));
        if (c == null) {
            return error(answer, "-55", "合约代码不存在");
        }
        int amount;
        if (closes(request.getStringValue("futures_direction"))) {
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
        if (closes(o.direction)) {
            Position p = a.positions.get(key(c, opposite(o.bs)));
            if (p == null || closable(a, p) < o.amount) {
                return error(answer, "-52", "可平仓数量不足");
            }
        } else {
            // the margin at the price the order fills: the current price when it has reached the order's, else the order's
            double fill = price(c);
            if (fill <= 0 || ("1".equals(o.bs) ? fill > o.price : fill < o.price)) {
                fill = o.price;
            }
            o.frozen = fill * o.amount * c.multiplier * c.marginRatio;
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
        matchStocks(a);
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
            a.notices.add(notice(a, d));
            if (closes(o.direction)) {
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

    /**
     * A deal notice (成交回报) as the counter pushes it: function 111 with event id 0, the deal's account,
     * contract, side, open/close, amount, price and time, and the counter system it came from.
     */
    private static byte[] notice(Account a, Deal d) {
        TablePacket body = new TablePacket(111, 111);
        row(body, "fund_account", a.fundAccount, "futu_code", d.order.contract.code, "entrust_no", String.valueOf(d.order.no),
                "entrust_bs", d.order.bs, "futures_direction", d.order.direction, "business_amount", String.valueOf(d.amount),
                "business_price", money(d.price), "business_time", d.time, "trade_server", counterSystem(a.server));
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setSubSystemNo(111);
        event.setFunctionId(111);
        ((IEvent) event).setIntegerAttributeValue("3", 3);
        ((IEvent) event).setIntegerAttributeValue("11", 0);
        ((IEvent) event).setReturnCode(0);
        event.setMsgBody(body.pack());
        try {
            return ((IEvent) event).pack();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The deal notices of the request's account not pushed yet (the broker writes them after its answer). */
    public synchronized List<byte[]> drainNotices(byte[] requestBody) {
        String id = new TablePacket(requestBody).getStringValue("fund_account");
        Account account = id.length() == 0 ? current : accounts.get(id);
        List<byte[]> notices = new ArrayList<byte[]>();
        if (account != null) {
            notices.addAll(account.notices);
            account.notices.clear();
        }
        return notices;
    }

    private byte[] funds(TablePacket answer, Account a) {
        double margin = margin(a), frozen = frozen(a), profit = holdProfit(a);
        double rights = a.balance + profit;
        return row(answer, "money_type", "0", "current_balance", money(a.balance), "pre_rights_balance", money(a.startBalance),
                "rights_balance", money(rights), "rights_balance_float", money(rights), "enable_balance", money(enable(a)),
                "fetch_balance", money(Math.max(0, Math.min(enable(a), a.balance - margin - frozen))),
                "frozen_balance", money(frozen), "pre_entrust_balance", money(frozen), "frozen_fare", "0.00", "bail_balance", money(margin),
                "hold_profit", money(profit), "hold_profit_float", money(profit), "real_drop", money(a.balance - a.startBalance),
                "real_drop_float", money(a.balance - a.startBalance), "drop_income_float", money(a.balance - a.startBalance),
                "client_risk", rights > 0 ? money(margin / rights * 100) : "0.00");
    }

    /** The settlement statement text: balances and positions. */
    private String bill(Account a) {
        StringBuilder sb = new StringBuilder();
        sb.append("客户号 ").append(a.fundAccount).append(' ').append(a.clientName).append('\n');
        sb.append("上日结存 ").append(money(a.startBalance)).append("  当日结存 ").append(money(a.balance))
                .append("  保证金占用 ").append(money(margin(a))).append('\n');
        for (Position p : a.positions.values()) {
            sb.append(p.contract.code).append(' ').append("1".equals(p.bs) ? "买" : "卖").append(' ')
                    .append(p.amount).append(" 手 均价 ").append(money(p.averagePrice)).append('\n');
        }
        return sb.toString();
    }

    /** The stock counter: cash is the account's balance, lots of 100 shares for buys. */
    private byte[] stock(TablePacket answer, int fid, Account a, TablePacket request) {
        Contract c = stocks.get(request.getStringValue("stock_code"));
        switch (fid) {
        case STOCK_INFO: case BUYABLE: {
            if (c == null) {
                return error(answer, "-55", "证券代码不存在");
            }
            double last = price(c);
            double price = parse(request.getStringValue("entrust_price"));
            Position p = a.stockPositions.get(c.code);
            int enable = "2".equals(request.getStringValue("entrust_bs")) ? (p == null ? 0 : stockSellable(a, p))
                    : (int) (Math.floor(stockCash(a) / (price > 0 ? price : last) / 100) * 100);
            return row(answer, "stock_code", c.code, "stock_name", c.name, "exchange_type", c.exchType,
                    "exchange_name", c.exchangeName, "stock_account", holder(a, c.exchType), "fund_account", a.fundAccount,
                    "last_price", money(last), "up_price", money(last * 1.1), "down_price", money(last * 0.9),
                    "enable_amount", String.valueOf(enable), "enable_balance", money(stockCash(a)), "money_type", "0");
        }
        case STOCK_ENTRUST: {
            if (c == null) {
                return error(answer, "-55", "证券代码不存在");
            }
            Order o = new Order();
            o.contract = c;
            o.bs = request.getStringValue("entrust_bs");
            o.price = parse(request.getStringValue("entrust_price"));
            o.amount = (int) parse(request.getStringValue("entrust_amount"));
            if (o.amount <= 0 || o.price <= 0 || !("1".equals(o.bs) || "2".equals(o.bs))) {
                return error(answer, "-56", "委托数量或价格无效");
            }
            if ("1".equals(o.bs)) {
                if (o.amount % 100 != 0) {
                    return error(answer, "-56", "买入数量须为100股的整数倍");
                }
                o.frozen = o.price * o.amount;
                if (o.frozen > stockCash(a)) {
                    return error(answer, "-53", "可用资金不足，需 " + money(o.frozen) + "，可用 " + money(stockCash(a)));
                }
            } else {
                Position p = a.stockPositions.get(c.code);
                if (p == null || stockSellable(a, p) < o.amount) {
                    return error(answer, "-52", "可卖数量不足");
                }
            }
            o.no = ++lastOrderNo;
            o.time = now();
            a.stockOrders.add(o);
            match(a);
            return row(answer, "entrust_no", String.valueOf(o.no), "fund_account", a.fundAccount);
        }
        case STOCK_CANCEL:
            for (Order o : a.stockOrders) {
                if (String.valueOf(o.no).equals(request.getStringValue("entrust_no"))) {
                    if (!REPORTED.equals(o.status)) {
                        return error(answer, "-54", "委托 " + o.no + " 已成交或已撤销，不能撤单");
                    }
                    o.status = CANCELLED;
                    o.frozen = 0;
                    return row(answer, "entrust_no", String.valueOf(o.no));
                }
            }
            return error(answer, "-54", "委托不存在");
        case STOCK_ORDERS: {
            List<String[]> rows = new ArrayList<String[]>();
            for (Order o : a.stockOrders) {
                rows.add(new String[] { String.valueOf(o.no), o.contract.exchType, holder(a, o.contract.exchType),
                        o.contract.code, o.contract.name, o.bs, "1".equals(o.bs) ? "买入" : "卖出", money(o.price),
                        String.valueOf(o.amount), String.valueOf(o.dealt), o.status,
                        REPORTED.equals(o.status) ? "已报" : FILLED.equals(o.status) ? "已成" : "已撤",
                        CANCELLED.equals(o.status) ? String.valueOf(o.amount - o.dealt) : "0", o.time, a.fundAccount,
                        String.valueOf(o.no) });
            }
            return rows(answer, new String[] { "entrust_no", "exchange_type", "stock_account", "stock_code", "stock_name",
                    "entrust_bs", "bs_name", "entrust_price", "entrust_amount", "business_amount", "entrust_status",
                    "status_name", "withdrawals_amount", "entrust_time", "fund_account", "position_str" }, rows);
        }
        case STOCK_POSITIONS: {
            List<String[]> rows = new ArrayList<String[]>();
            for (Position p : a.stockPositions.values()) {
                double last = price(p.contract);
                rows.add(new String[] { p.contract.exchType, holder(a, p.contract.exchType), p.contract.code,
                        p.contract.name, String.valueOf(p.amount), String.valueOf(stockSellable(a, p)), money(p.averagePrice),
                        money(last), money(last * p.amount), money((last - p.averagePrice) * p.amount), p.contract.code });
            }
            return rows(answer, new String[] { "exchange_type", "stock_account", "stock_code", "stock_name",
                    "current_amount", "enable_amount", "cost_price", "last_price", "market_value", "income_balance",
                    "position_str" }, rows);
        }
        case STOCK_FUNDS: {
            double market = 0;
            for (Position p : a.stockPositions.values()) {
                market += price(p.contract) * p.amount;
            }
            return row(answer, "money_type", "0", "current_balance", money(a.balance), "begin_balance", money(a.startBalance),
                    "enable_balance", money(stockCash(a)), "fetch_balance", money(stockCash(a)),
                    "frozen_balance", money(frozen(a)), "market_value", money(market), "asset_balance", money(a.balance + market),
                    "fund_balance", money(a.balance));
        }
        case HOLDERS:
            return rows(answer, new String[] { "exchange_type", "exchange_name", "stock_account", "client_name",
                    "fund_account", "main_flag", "holder_status" }, java.util.Arrays.asList(
                    new String[] { "1", "上海", holder(a, "1"), a.clientName, a.fundAccount, "1", "0" },
                    new String[] { "2", "深圳", holder(a, "2"), a.clientName, a.fundAccount, "1", "0" }));
        default: { // STOCK_DEALS: the stub keeps only today's deals
            List<String[]> rows = new ArrayList<String[]>();
            for (Deal d : a.stockDeals) {
                Order o = d.order;
                rows.add(new String[] { String.valueOf(d.no), String.valueOf(o.no), o.contract.exchType, o.contract.code,
                        o.contract.name, o.bs, "1".equals(o.bs) ? "买入" : "卖出", money(d.price), String.valueOf(d.amount),
                        money(d.price * d.amount), d.time, String.valueOf(d.no) });
            }
            return rows(answer, new String[] { "serial_no", "entrust_no", "exchange_type", "stock_code", "stock_name",
                    "entrust_bs", "bs_name", "business_price", "business_amount", "business_balance", "business_time",
                    "position_str" }, rows);
        }
        }
    }

    /** Fills each unfilled stock order whose price the current price has reached. */
    private void matchStocks(Account a) {
        for (Order o : a.stockOrders) {
            double price = price(o.contract);
            boolean buy = "1".equals(o.bs);
            if (!REPORTED.equals(o.status) || price <= 0 || (buy ? price > o.price : price < o.price)) {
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
            a.stockDeals.add(d);
            Position p = a.stockPositions.get(o.contract.code);
            if (buy) {
                if (p == null) {
                    p = new Position();
                    p.contract = o.contract;
                    p.bs = "1";
                    a.stockPositions.put(o.contract.code, p);
                }
                p.averagePrice = (p.averagePrice * p.amount + price * o.amount) / (p.amount + o.amount);
                p.amount += o.amount;
                a.balance -= price * o.amount;
            } else {
                p.amount -= o.amount;
                a.balance += price * o.amount;
                if (p.amount == 0) {
                    a.stockPositions.remove(o.contract.code);
                }
            }
        }
    }

    /** Cash for stock buys: the balance less futures margin and all frozen amounts. */
    private double stockCash(Account a) {
        return Math.max(0, a.balance - margin(a) - frozen(a));
    }

    private static int stockSellable(Account a, Position p) {
        int amount = p.amount;
        for (Order o : a.stockOrders) {
            if (REPORTED.equals(o.status) && "2".equals(o.bs) && o.contract == p.contract) {
                amount -= o.amount;
            }
        }
        return amount;
    }

    /** The stockholder account of an exchange: A + account (Shanghai), 00 + account (Shenzhen). */
    private static String holder(Account a, String exchType) {
        return ("1".equals(exchType) ? "A" : "00") + a.fundAccount;
    }

    /** Margin ratios of one contract, or of all when contractCode is empty. */
    private byte[] bail(TablePacket answer, String contractCode) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Contract c : contracts.values()) {
            if (contractCode.length() == 0 || c.code.equals(contractCode)) {
                String ratio = String.format(Locale.US, "%.4f", c.marginRatio);
                rows.add(new String[] { c.exchType, c.exchangeName, c.code, c.name, String.valueOf(c.multiplier), ratio,
                        ratio, "0", "0", c.code });
            }
        }
        return rows(answer, new String[] { "futu_exch_type", "exchange_name", "contract_code", "contract_name",
                "amount_per_hand", "open_bail_ratio", "drop_bail_ratio", "open_bail_balance", "drop_bail_balance",
                "position_str" }, rows);
    }

    private static Bank bank(Account a, String bankNo) {
        for (Bank b : a.banks) {
            if (b.bankNo.equals(bankNo) || bankNo.length() == 0) {
                return b;
            }
        }
        return null;
    }

    private byte[] banks(TablePacket answer, Account a) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Bank b : a.banks) {
            rows.add(new String[] { b.bankNo, b.bankName, b.bankAccount, "0", a.fundAccount, "3", "0" }); // 3: bank and fund password
        }
        return rows(answer, new String[] { "bank_no", "bank_name", "bank_account", "money_type", "fund_account",
                "bank_password_require", "bkaccount_status" }, rows);
    }

    /** transfer_direction 1: bank to futures (bank password), 2: futures to bank (fund password). */
    private byte[] transfer(TablePacket answer, Account a, TablePacket request) {
        Bank b = bank(a, request.getStringValue("bank_no"));
        if (b == null) {
            return error(answer, "-57", "未签约该银行");
        }
        double amount = parse(request.getStringValue("occur_balance"));
        String direction = request.getStringValue("transfer_direction");
        if (amount <= 0) {
            return error(answer, "-56", "转账金额无效");
        }
        if ("2".equals(direction)) {
            if (!a.password.equals(request.getStringValue("fund_password"))) {
                return error(answer, "-51", "资金密码错误");
            }
            double fetch = Math.min(enable(a), a.balance - margin(a) - frozen(a));
            if (amount > fetch) {
                return error(answer, "-53", "可取资金不足，可取 " + money(Math.max(0, fetch)));
            }
            a.balance -= amount;
            b.balance += amount;
        } else {
            if (!b.password.equals(request.getStringValue("bank_password"))) {
                return error(answer, "-58", "银行密码错误");
            }
            if (amount > b.balance) {
                return error(answer, "-59", "银行余额不足");
            }
            b.balance -= amount;
            a.balance += amount;
        }
        Transfer t = new Transfer();
        t.no = ++lastTransferNo;
        t.bank = b;
        t.direction = "2".equals(direction) ? "2" : "1";
        t.amount = amount;
        t.time = now();
        a.transfers.add(t);
        return row(answer, "error_no", "0", "serial_no", String.valueOf(t.no), "entrust_no", String.valueOf(t.no));
    }

    private byte[] transfers(TablePacket answer, Account a) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Transfer t : a.transfers) {
            rows.add(new String[] { String.valueOf(t.no), t.time, t.bank.bankNo, t.bank.bankName, money(t.amount), "0",
                    "人民币", "2", "2", "转账成功", t.direction, a.fundAccount, String.valueOf(t.no) });
        }
        return rows(answer, new String[] { "entrust_no", "entrust_time", "bank_no", "bank_name", "occur_balance",
                "money_type", "money_name", "entrust_status", "bank_entrust_status", "bank_entrust_status_name",
                "transfer_direction", "fund_account", "position_str" }, rows);
    }

    /** The account page's summary (28380). */
    private byte[] account(TablePacket answer, Account a) {
        double margin = margin(a), profit = holdProfit(a), rights = a.balance + profit;
        return row(answer, "client_name", a.clientName, "money_type", "0", "begin_total_balance", money(a.startBalance),
                "total_balance", money(rights), "enable_balance", money(enable(a)),
                "fetch_balance", money(Math.max(0, Math.min(enable(a), a.balance - margin - frozen(a)))),
                "hold_margin", money(margin), "entrust_margin", money(frozen(a)), "hold_income", money(profit),
                "hold_income_float", money(profit), "drop_income", money(a.balance - a.startBalance),
                "client_risk_rate", rights > 0 ? money(margin / rights * 100) : "0.00");
    }

    /** The account page's positions (28004). */
    private byte[] holdings(TablePacket answer, Account a) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Position p : a.positions.values()) {
            rows.add(new String[] { p.contract.code, p.contract.name, p.contract.exchType, p.bs, String.valueOf(p.amount),
                    String.valueOf(closable(a, p)), money(p.averagePrice), String.valueOf(p.contract.multiplier),
                    money(p.averagePrice * p.amount * p.contract.multiplier * p.contract.marginRatio) });
        }
        return rows(answer, new String[] { "futu_code", "futu_name", "futu_exch_type", "entrust_bs", "current_amount",
                "enable_amount", "average_open_price", "amount_per_hand", "hold_margin" }, rows);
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
                    directionName(o.direction), money(o.price), String.valueOf(o.amount),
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
                    o.direction, directionName(o.direction), money(d.price), String.valueOf(d.amount),
                    d.time, String.valueOf(o.contract.multiplier), a.fundAccount, "0", String.valueOf(d.no) });
        }
        return rows(answer, new String[] { "futu_business_no", "entrust_no", "futu_exch_type", "exchange_name",
                "contract_code", "contract_name", "entrust_bs", "entrust_bs_name", "futures_direction",
                "futures_direction_name", "futu_business_price", "business_amount", "business_time", "amount_per_hand",
                "futures_account", "money_type", "position_str" }, rows);
    }

    private double price(Contract c) {
        if (c.underlying == null) {
            return quotes.currentPrice(new CodeInfo(c.code, 0));
        }
        // an option: its intrinsic value from the underlying's price, plus 1% of that price as time value
        double s = price(c.underlying);
        double value = Math.max(0, c.call ? s - c.strike : c.strike - s) + s * 0.01;
        return Math.round(value / c.priceStep) * c.priceStep;
    }

    /** Exercise (rights_type 1) or abandon (0) of a held long option, within what earlier applications left. */
    private byte[] exercise(TablePacket answer, Account a, TablePacket request) {
        Contract c = contracts.get(request.getStringValue("contract_code"));
        if (c == null || c.underlying == null) {
            return error(answer, "-55", "期权合约代码不存在");
        }
        int amount = (int) parse(request.getStringValue("apply_amount"));
        if (amount <= 0) {
            return error(answer, "-56", "申请数量无效");
        }
        Position p = a.positions.get(key(c, "1"));
        int free = p == null ? 0 : p.amount;
        for (Apply o : a.applies) {
            if (o.contract == c && REPORTED.equals(o.status)) {
                free -= o.amount;
            }
        }
        if (amount > free) {
            return error(answer, "-52", "可行权数量不足，可申请 " + Math.max(0, free) + " 手");
        }
        Apply o = new Apply();
        o.no = ++lastApplyNo;
        o.contract = c;
        o.amount = amount;
        o.rightsType = request.getStringValue("rights_type");
        o.direction = request.getStringValue("futures_direction");
        o.time = now();
        a.applies.add(o);
        return row(answer, "exercise_no", String.valueOf(o.no));
    }

    private byte[] applies(TablePacket answer, Account a) {
        List<String[]> rows = new ArrayList<String[]>();
        for (Apply o : a.applies) {
            rows.add(new String[] { a.fundAccount, a.fundAccount, o.contract.exchType, o.contract.code, o.contract.name,
                    "0", String.valueOf(o.no), "1", String.valueOf(o.amount), o.rightsType, o.direction, o.time, o.status,
                    REPORTED.equals(o.status) ? "已报" : "已撤", String.valueOf(o.no) });
        }
        return rows(answer, new String[] { "fund_account", "futures_account", "futu_exch_type", "contract_code",
                "contract_name", "hedge_type", "exercise_no", "entrust_bs", "apply_amount", "rights_type",
                "futures_direction", "exercise_time", "entrust_status", "status_name", "position_str" }, rows);
    }

    /** The contract table the app downloads (65089) as XML, sent in the answer's attribute 600. */
    public byte[] codeTable() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Items>\n");
        for (Contract c : contracts.values()) {
            sb.append("<Item contract_code=\"").append(c.code).append("\" contract_name=\"").append(c.name)
                    .append("\" futu_exch_type=\"").append(c.exchType).append("\" amount_per_hand=\"").append(c.multiplier)
                    .append("\" futu_price_step=\"").append(c.priceStep).append("\" hq_code=\"").append(c.code).append("\"/>\n");
        }
        return sb.append("</Items>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The suitability questionnaire: its questions (28339), the answers scored here from the question table
     * (28340: total score, level C1..C5 by 20 points a level, advice), a level set by hand (240), the date the
     * level runs out (7424) and the client's level (27/840000), which the logins answer too.
     */
    private byte[] suitability(TablePacket answer, int fid, Account a, TablePacket request) {
        switch (fid) {
        case QUESTIONS: {
            List<String[]> rows = new ArrayList<String[]>();
            for (Choice c : choices) {
                rows.add(new String[] { c.questionNo, c.kind, c.question, c.choice, c.score, c.text });
            }
            return rows(answer, new String[] { "question_no", "question_kind", "question_text", "question_choice",
                    "choice_score", "choice_text" }, rows);
        }
        case ANSWERS: {
            Map<String, Choice> given = new LinkedHashMap<String, Choice>();
            for (String item : request.getStringValue("batch_entrust_info").split(";")) {
                String[] f = item.split(",");
                for (Choice c : choices) {
                    if (f.length > 1 && c.questionNo.equals(f[0]) && c.choice.equals(f[1])) {
                        given.put(c.questionNo, c);
                    }
                }
            }
            int score = 0;
            for (Choice c : choices) {
                if (!given.containsKey(c.questionNo)) {
                    return error(answer, "-60", "第" + c.questionNo + "题未作答");
                }
                score += given.get(c.questionNo) == c ? (int) parse(c.score) : 0;
            }
            setRiskLevel(a, String.valueOf(Math.min(5, 1 + Math.max(0, score - 1) / 20)));
            return row(answer, "total_score", String.valueOf(score), "corp_risk_level", a.riskLevel, "invest_advice",
                    ADVICE[Integer.parseInt(a.riskLevel) - 1], "update_flag", "1");
        }
        case LEVEL_SET: {
            String level = request.getStringValue("corp_risk_level");
            if (parse(level) < 1 || parse(level) > 6) {
                return error(answer, "-56", "风险等级无效");
            }
            setRiskLevel(a, level);
            return row(answer, "corp_risk_level", a.riskLevel);
        }
        case VALID_DATE:
            return row(answer, "corp_risk_level", a.riskLevel, "valid_date", a.riskValidDate);
        default:
            return row(answer, "client_name", a.clientName, "corp_risk_level", a.riskLevel, "corp_end_date", a.riskValidDate);
        }
    }

    static final String[] ADVICE = { "您的风险承受能力较低，适合低风险产品。", "您的风险承受能力偏低，适合中低风险产品。",
            "您的风险承受能力中等，适合中等风险产品。", "您的风险承受能力较高，可投资中高风险产品。", "您的风险承受能力高，可投资高风险产品。" };

    /** A level holds two years. */
    private static void setRiskLevel(Account a, String level) {
        a.riskLevel = level;
        java.util.Calendar until = java.util.Calendar.getInstance();
        until.add(java.util.Calendar.YEAR, 2);
        a.riskValidDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(until.getTime());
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
        for (Order o : a.stockOrders) {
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
            if (REPORTED.equals(o.status) && closes(o.direction) && o.contract == p.contract
                    && opposite(o.bs).equals(p.bs)) {
                amount -= o.amount;
            }
        }
        return amount;
    }

    /** 平仓 (2) or 平今仓 (4): the stand-in keeps no split of a position's lots of today from older ones. */
    private static boolean closes(String direction) {
        return "2".equals(direction) || "4".equals(direction);
    }

    /** The name 委托 and 成交 give an order's direction. */
    private static String directionName(String direction) {
        return "2".equals(direction) ? "平仓" : "4".equals(direction) ? "平今仓" : "开仓";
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

    /** The wealth products the logged-in account's client holds, as JSON in one column (responseStr). */
    private byte[] wealthHoldings(TablePacket answer, Account account) {
        com.alibaba.fastjson.JSONArray rows = new com.alibaba.fastjson.JSONArray();
        for (Map.Entry<String, Double> held : account.wealth.entrySet()) {
            com.alibaba.fastjson.JSONObject p = wealthProducts.get(held.getKey());
            String net = p.getString("f_lastnetvalue");
            rows.add(new com.alibaba.fastjson.JSONObject().fluentPut("c_fundcode", held.getKey())
                    .fluentPut("c_fundname", p.getString("c_fundname")).fluentPut("f_netvalue", net)
                    .fluentPut("f_realshares", money(held.getValue())).fluentPut("f_totalasset", money(held.getValue() * parse(net))));
        }
        return row(answer, "responseStr", new com.alibaba.fastjson.JSONObject().fluentPut("p_result", rows).toJSONString());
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

    /** One row of name/value pairs; a row without error_no is an accepted request (error_no 0). */
    private static byte[] row(TablePacket answer, String... namesAndValues) {
        if (!java.util.Arrays.asList(namesAndValues).contains("error_no")) {
            answer.putString("error_no", "0");
        }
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
