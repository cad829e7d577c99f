/*
 * Keeps, in static state shared by the whole app, the shareholder accounts of the last
 * StockholderQuery reply grouped by exchange type, plus two sets of "exchangeType,account" keys
 * for the risk-warning and delisting agreements. queryAccounts sends the query, and its
 * main-thread handler passes the reply to fill, which rebuilds the account map and adds signed
 * pairs before telling the caller. The getters and adapters read that map, so they only have data
 * after the notification. The signed sets are merged from the local database on the first
 * isRiskWarningSigned or isDelistSigned call and are written back only by saveSignStatus.
 * Session-kind and suitability checks read the current trade session and answer false or empty
 * when there is none.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.armo.sdk.common.busi.trade.stock.StockholderQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.MacsNetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shareholder accounts of the logged-in stock session (function 407, by exchange type), the
 * kind of the current trade session, its suitability (risk) test result, and which exchange and
 * account pairs have signed the risk-warning and delisting agreements.
 */
public final class TradeAccountUtils {

    /** Told when an account query has been answered. */
    public interface ICompletedNotification {
        void onCompleted();
    }

    /** Accounts by exchange type, in the order the server sent them. */
    private static final Map<String, ArrayList<String>> accounts = new LinkedHashMap<String, ArrayList<String>>();
    /**
     * Keys come from key(). fill, markRiskWarningSigned and loadSignStatus add to these sets, and
     * nothing clears them, so a pair stays signed across later account queries.
     */
    private static final Set<String> riskSigned = new HashSet<String>();
    private static final Set<String> delistSigned = new HashSet<String>();
    /**
     * Set before the database read, so loadSignStatus reads the database at most once per process,
     * even if that read fails.
     */
    private static boolean loaded;

    private TradeAccountUtils() {
    }

    private static Session session() {
        // Any RuntimeException on the way to the session yields null, and every caller here treats
        // null as having no session.
        try {
            return WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    /** Sends the shareholder query; the reply fills the accounts and then tells notification. */
    public static void queryAccounts(final ICompletedNotification notification) {
        // Bound to the main looper, so fill and onCompleted run on the UI thread whichever thread
        // calls queryAccounts.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj instanceof INetworkEvent) {
                    INetworkEvent event = (INetworkEvent) msg.obj;
                    if (event.getFunctionId() == StockholderQuery.FUNCTION_ID && event.getMessageBody() != null) {
                        fill(new StockholderQuery(event.getMessageBody()));
                    }
                }
                // Runs for every message the handler gets, including replies that were not filled,
                // so the callback means the query was answered, not that accounts were loaded.
                if (notification != null) {
                    notification.onCompleted();
                }
            }
        };
        MacsNetManager.sendTradePacket(new StockholderQuery(), handler, true);
    }

    public static void loadAccounts(ICompletedNotification notification) {
        queryAccounts(notification);
    }

    public static void requestAccounts(ICompletedNotification notification) {
        queryAccounts(notification);
    }

    static void fill(StockholderQuery query) {
        synchronized (accounts) {
            // Cleared first so each reply replaces the previous accounts instead of adding to
            // them.
            accounts.clear();
            for (int i = 0; i < query.getRowCount(); i++) {
                // The query's getters read the current row, so the index must be set before them.
                query.setRowIndex(i);
                // A null exchange type is stored under "", the same key getAccounts looks up for a
                // null argument.
                String type = Tool.nullToEmpty(query.getExchangeType());
                String account = query.getStockAccount();
                // Blank accounts are skipped entirely, so they are neither listed nor marked
                // signed. For example, rows ("1","A001"), ("1","A002") and ("2","  ") give {"1":
                // [A001, A002]} and no entry for "2".
                if (Tool.isTrimEmpty(account)) {
                    continue;
                }
                ArrayList<String> list = accounts.get(type);
                if (list == null) {
                    list = new ArrayList<String>();
                    accounts.put(type, list);
                }
                list.add(account);
                // Only the status "1" marks a pair signed. Any other value leaves an earlier mark
                // in place, since the sets are not cleared here.
                if ("1".equals(query.getRiskAgreementStatus())) {
                    riskSigned.add(key(type, account));
                }
                if ("1".equals(query.getDelistAgreementStatus())) {
                    delistSigned.add(key(type, account));
                }
            }
        }
    }

    public static ArrayList<String> getAccounts(String exchangeType) {
        synchronized (accounts) {
            ArrayList<String> list = accounts.get(Tool.nullToEmpty(exchangeType));
            // Returns a new list each time, so callers may change it without touching the stored
            // accounts. An unknown type gives an empty list, never null.
            return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
        }
    }

    public static ArrayList<String> getStockAccounts(String exchangeType) {
        return getAccounts(exchangeType);
    }

    public static ArrayList<String> getExchangeAccounts(String exchangeType) {
        return getAccounts(exchangeType);
    }

    private static ArrayAdapter<CharSequence> adapter(Context context, List<String> items) {
        // Uses the platform spinner item and dropdown layouts, and adds the items in the given
        // order.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item);
        for (String s : items) {
            adapter.add(s);
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /** All accounts, or null before the accounts have been queried. */
    public static ArrayAdapter<CharSequence> getAccountAdapter(Context context) {
        List<String> all = new ArrayList<String>();
        synchronized (accounts) {
            // Joins the accounts of all exchange types in the order each type first appeared in
            // the reply.
            for (ArrayList<String> list : accounts.values()) {
                all.addAll(list);
            }
        }
        // Null whenever no accounts are stored, which also covers a reply that had none.
        return all.isEmpty() ? null : adapter(context, all);
    }

    public static ArrayAdapter<CharSequence> getStockAccountAdapter(Context context) {
        return getAccountAdapter(context);
    }

    public static ArrayAdapter<CharSequence> getExchangeAccountAdapter(Context context, String exchangeType) {
        // Unlike getAccountAdapter, this never returns null; an unknown type gives an empty
        // adapter.
        return adapter(context, getAccounts(exchangeType));
    }

    /** The fund account of the current session. */
    public static String getTradeAccount() {
        Session s = session();
        // Gives "" when there is no session or the session has no fund account.
        return s == null ? "" : Tool.nullToEmpty(s.getFundAccount());
    }

    /**
     * Remembers a login: record is "account,typeId,accountType,tradeServer,remember"; the list
     * "account_his_list" keeps one record per account, separated by "|", newest first.
     */
    public static void saveAccount(DBUtils db, String record, boolean remember) {
        // The account is the record's first comma field. The new record goes first and any stored
        // record with the same account is dropped, so record "A1,x" with stored "A2,y|A1,z" saves
        // "A1,x|A2,y".
        String account = record.split(",")[0];
        String old = db.getString("account_his_list");
        StringBuilder b = new StringBuilder(record);
        if (old != null) {
            for (String entry : old.split("\\|")) {
                // Empty pieces, such as the one between "||", are dropped as well.
                if (!entry.isEmpty() && !entry.split(",")[0].equals(account)) {
                    b.append('|').append(entry);
                }
            }
        }
        db.setValue("account_his_list", b.toString(), null);
    }

    // ---------------------------------------------------------------- session kind

    public static boolean isMarginAccount() {
        Session s = session();
        return s != null && s.isMarginSession();
    }

    public static boolean isMarginTrade() {
        return isMarginAccount();
    }

    public static boolean isStockAccount() {
        Session s = session();
        return s != null && s.isStockSession();
    }

    public static boolean isSecuritiesAccount() {
        return isStockAccount();
    }

    public static boolean isStockTrade() {
        return isStockAccount();
    }

    /** The trade pages show the last login time (ParamConfig "trade_show_login_date"). */
    public static boolean isShowLoginDate() {
        try {
            // Any RuntimeException while reading the config counts as false.
            return WinnerApplication.getInstance().getParamConfig().getBoolean("trade_show_login_date");
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- suitability

    /** The suitability fields of the session's login reply (corp_risk_level, corp_valid_flag, ...). */
    public static Map<String, String> getRiskAssessmentInfo() {
        Session s = session();
        // Never null: with no session or no info map, a new empty map is returned.
        return s == null || s.getInfoMap() == null ? new HashMap<String, String>() : s.getInfoMap();
    }

    public static boolean hasRiskAssessmentInfo() {
        // True for any non-blank flag, so "0" makes this true while isRiskAssessmentValid stays
        // false.
        return !Tool.isTrimEmpty(getRiskAssessmentInfo().get("corp_valid_flag"));
    }

    /** corp_valid_flag "1": the test result is in force. */
    public static boolean isRiskAssessmentValid() {
        return "1".equals(getRiskAssessmentInfo().get("corp_valid_flag"));
    }

    // ---------------------------------------------------------------- agreements

    private static String key(String exchangeType, String account) {
        // The same key shape is used by fill, the mark and check methods and the stored
        // "sign_status" text. key("1", "A001") gives "1,A001", and null parts become "".
        return Tool.nullToEmpty(exchangeType) + "," + Tool.nullToEmpty(account);
    }

    public static boolean isRiskWarningSigned(String exchangeType, String account) {
        // Merges the stored pairs in first, so a pair signed in an earlier run counts.
        loadSignStatus();
        return riskSigned.contains(key(exchangeType, account));
    }

    public static boolean isRiskSigned(String exchangeType, String account) {
        return isRiskWarningSigned(exchangeType, account);
    }

    public static boolean isDelistSigned(String exchangeType, String account) {
        loadSignStatus();
        return delistSigned.contains(key(exchangeType, account));
    }

    public static void markRiskWarningSigned(String exchangeType, String account) {
        // Kept in memory only; the mark is lost on restart unless saveSignStatus runs afterwards.
        riskSigned.add(key(exchangeType, account));
    }

    public static void setRiskSigned(String exchangeType, String account) {
        markRiskWarningSigned(exchangeType, account);
    }

    public static void markDelistSigned(String exchangeType, String account) {
        delistSigned.add(key(exchangeType, account));
    }

    public static void setDelistSigned(String exchangeType, String account) {
        markDelistSigned(exchangeType, account);
    }

    /** Keeps the signed pairs in the local database ("sign_status"), so they hold after a restart. */
    public static void saveSignStatus() {
        StringBuilder b = new StringBuilder();
        for (String k : riskSigned) {
            // Each pair is written as "R:" or "D:" plus its key and a trailing "|", so risk
            // "1,A001" and delist "2,B002" give "R:1,A001|D:2,B002|".
            b.append("R:").append(k).append('|');
        }
        for (String k : delistSigned) {
            b.append("D:").append(k).append('|');
        }
        try {
            // A failed write is logged, and the in-memory sets keep their pairs.
            DBUtils.getInstance(WinnerApplication.getInstance()).setValue("sign_status", b.toString(), null);
        } catch (RuntimeException e) {
            HsLog.error(e);
        }
    }

    /** Same as saveSignStatus: called when a signing reply has been handled. */
    public static void onSignFinished() {
        saveSignStatus();
    }

    private static void loadSignStatus() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            String s = DBUtils.getInstance(WinnerApplication.getInstance()).getValue("sign_status");
            if (s != null) {
                // Stored pairs are added to the ones already in memory rather than replacing them,
                // and any piece without an "R:" or "D:" prefix is ignored.
                for (String e : s.split("\\|")) {
                    if (e.startsWith("R:")) {
                        riskSigned.add(e.substring(2));
                    } else if (e.startsWith("D:")) {
                        delistSigned.add(e.substring(2));
                    }
                }
            }
        } catch (RuntimeException e) {
            HsLog.error(e);
        }
    }
}
