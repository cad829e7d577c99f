/*
 * Stores watch-list groups and their codes in one SharedPreferences file: the group order as a
 * comma-joined string, and each group's codes as semicolon-separated entries under "stocks_" plus
 * the group name. Every read reloads from preferences and every change rewrites a whole string
 * with apply, so nothing is cached in memory. addMyStock fills a market group and myStockGroup.
 * saveStocks on a fixed group removes any codes it drops from every other group, which is how
 * removals spread.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.StockInfoNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's watch list ("my stocks"), kept in groups in the preferences file "my_stock". The
 * market groups (国内期货, 国外期货, 国内期权, 金交所) and the group of all watched codes are fixed;
 * the user adds, renames and deletes others. A code added to the watch list goes into the group
 * of its market and into the fixed group myStockGroup; one taken out of either leaves every group.
 */
public final class MyStockTool {

    /**
     * The name of the fixed group that collects every watched code, and the starting value of
     * myStockGroup.
     */
    public static final String RESERVED_GROUP_NAME = "我的自选";
    /** The group holding every watched code. */
    public static String myStockGroup = RESERVED_GROUP_NAME;

    private static final String DOMESTIC_FUTURES = "国内期货";
    private static final String FOREIGN_FUTURES = "国外期货";
    private static final String DOMESTIC_OPTIONS = "国内期权";
    private static final String GOLD_EXCHANGE = "金交所";
    /**
     * The default group list and order, returned until a group list is first saved; fixed groups
     * can be neither renamed nor deleted.
     */
    private static final List<String> FIXED = Arrays.asList(DOMESTIC_FUTURES, FOREIGN_FUTURES, DOMESTIC_OPTIONS, GOLD_EXCHANGE,
            RESERVED_GROUP_NAME);

    private static final String PREFS = "my_stock";
    private static final String KEY_GROUPS = "groups";
    private static final String KEY_STOCKS = "stocks_";

    private MyStockTool() {
    }

    /**
     * Falls back to getAppContext when the application instance is not set.
     */
    private static SharedPreferences prefs() {
        Context context = WinnerApplication.getInstance();
        if (context == null) {
            context = WinnerApplication.getAppContext();
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- groups

    public static ArrayList<String> getGroups() {
        String s = prefs().getString(KEY_GROUPS, null);
        ArrayList<String> groups = new ArrayList<String>();
        // Only a missing key yields the defaults; a saved empty list comes back empty, because its
        // single empty entry is skipped below.
        if (s == null) {
            groups.addAll(FIXED);
        } else {
            for (String g : s.split(",")) {
                if (!g.isEmpty()) {
                    groups.add(g);
                }
            }
        }
        return groups;
    }

    public static ArrayList<String> getGroupTitles() {
        return getGroups();
    }

    /** The groups a code can be put in by hand: all but the market groups. */
    public static ArrayList<String> getGroupNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (String g : getGroups()) {
            if (!isMarketGroup(g)) {
                names.add(g);
            }
        }
        return names;
    }

    public static void saveGroups(ArrayList<String> groups) {
        StringBuilder b = new StringBuilder();
        for (String g : groups) {
            if (b.length() > 0) {
                b.append(',');
            }
            // The comma is the separator, so it is stripped from names: "A,B" is stored and read
            // back as "AB".
            b.append(g.replace(",", ""));
        }
        prefs().edit().putString(KEY_GROUPS, b.toString()).apply();
    }

    public static boolean hasGroup(String name) {
        return getGroups().contains(name);
    }

    /** The preferences key of a group's codes; commas are left out as in the stored group list. */
    private static String stocksKey(String group) {
        return KEY_STOCKS + group.replace(",", "");
    }

    public static boolean isFixedGroup(String name) {
        return FIXED.contains(name);
    }

    private static boolean isMarketGroup(String name) {
        return FIXED.contains(name) && !RESERVED_GROUP_NAME.equals(name);
    }

    public static void addGroup(String name) {
        ArrayList<String> groups = getGroups();
        // The comma-stripped form is what a later getGroups would show, so duplicates are tested
        // against it; saveGroups strips the commas from the name that is added.
        if (!groups.contains(name.replace(",", ""))) {
            groups.add(name);
            saveGroups(groups);
        }
    }

    public static void deleteGroup(String name) {
        if (isFixedGroup(name)) {
            return;
        }
        ArrayList<String> groups = getGroups();
        // Matches the exact stored name; the group's codes are dropped separately afterwards.
        groups.remove(name);
        saveGroups(groups);
        prefs().edit().remove(stocksKey(name)).apply();
    }

    /** Renames a user group (its codes go along); the groups after it. */
    public static ArrayList<String> renameGroup(String oldName, String newName) {
        ArrayList<String> groups = getGroups();
        int i = groups.indexOf(oldName);
        // Leaves everything unchanged when the old group is unknown or fixed, or when the new
        // name, comma-stripped, is already taken.
        if (i < 0 || isFixedGroup(oldName) || groups.contains(newName.replace(",", ""))) {
            return groups;
        }
        groups.set(i, newName);
        saveGroups(groups);
        // Codes are copied under the new key before the old key is removed; the other order would
        // lose them.
        saveStocks(newName, loadStocks(oldName));
        prefs().edit().remove(stocksKey(oldName)).apply();
        return groups;
    }

    // ---------------------------------------------------------------- codes of a group

    /** A code is kept as "code|stockTypeCode|codeType|name". */
    public static ArrayList<StockInfoNew> loadStocks(String group) {
        ArrayList<StockInfoNew> list = new ArrayList<StockInfoNew>();
        String s = prefs().getString(stocksKey(group), "");
        for (String entry : s.split(";")) {
            // Limit -1 keeps trailing empty fields, so an entry with an empty name still has four
            // fields.
            String[] f = entry.split("\\|", -1);
            // Entries with fewer fields or no code are skipped, including the empty string of a
            // group never saved.
            if (f.length < 4 || f[0].isEmpty()) {
                continue;
            }
            StockInfoNew info = new StockInfoNew(f[0], (short) Tool.parseInt(f[2], 0));
            info.setStockTypeCode(f[1]);
            info.setStockName(f[3]);
            list.add(info);
        }
        return list;
    }

    /** Keeps a group's codes; a code that a market group or 我的自选 loses leaves the watch list, every group. */
    public static void saveStocks(String group, ArrayList<StockInfoNew> stocks) {
        if (isFixedGroup(group)) {
            // gone is the old contents minus the new: saving [A] over [A, B] makes gone [B].
            final ArrayList<StockInfoNew> gone = loadStocks(group);
            gone.removeIf(s -> indexOf(stocks, s) >= 0);
            for (String g : getGroups()) {
                ArrayList<StockInfoNew> list = loadStocks(g);
                // Every other group loses the gone codes and is rewritten only if it changed;
                // saving only additions leaves gone empty and touches no other group.
                if (!g.equals(group) && list.removeIf(s -> indexOf(gone, s) >= 0)) {
                    write(g, list);
                }
            }
        }
        write(group, stocks);
    }

    private static void write(String group, ArrayList<StockInfoNew> stocks) {
        StringBuilder b = new StringBuilder();
        for (StockInfoNew s : stocks) {
            // Entries without a code string are not stored.
            if (s == null || s.getCode() == null) {
                continue;
            }
            if (b.length() > 0) {
                b.append(';');
            }
            // Only the name is cleaned of '|' and ';'; the code and type code are written as they
            // are.
            b.append(s.getCode()).append('|').append(Tool.nullToEmpty(s.getStockTypeCode())).append('|')
                    .append(s.getCodeType()).append('|').append(Tool.nullToEmpty(s.getStockName()).replace("|", "").replace(";", ""));
        }
        prefs().edit().putString(stocksKey(group), b.toString()).apply();
    }

    /**
     * Identity is the code plus the stock type code, with a null type code matching an empty one;
     * the name and codeType are ignored.
     */
    private static int indexOf(List<StockInfoNew> list, StockInfoNew s) {
        for (int i = 0; i < list.size(); i++) {
            StockInfoNew x = list.get(i);
            if (x.getCode().equals(s.getCode())
                    && Tool.nullToEmpty(x.getStockTypeCode()).equals(Tool.nullToEmpty(s.getStockTypeCode()))) {
                return i;
            }
        }
        return -1;
    }

    public static boolean containsStock(String group, StockInfoNew s) {
        return s != null && s.getCode() != null && indexOf(loadStocks(group), s) >= 0;
    }

    public static boolean isInGroup(String group, StockInfoNew s) {
        return containsStock(group, s);
    }

    /** Adds s at the top of group; false when it was there already. */
    public static boolean addStock(String group, StockInfoNew s) {
        if (s == null || s.getCode() == null) {
            return false;
        }
        ArrayList<StockInfoNew> list = loadStocks(group);
        if (indexOf(list, s) >= 0) {
            return false;
        }
        // Adding to a fixed group goes through saveStocks, but since nothing is lost, no other
        // group changes.
        list.add(0, s);
        saveStocks(group, list);
        return true;
    }

    public static boolean addToGroup(String group, StockInfoNew s) {
        return addStock(group, s);
    }

    public static boolean removeStock(String group, StockInfoNew s) {
        if (s == null || s.getCode() == null) {
            return false;
        }
        ArrayList<StockInfoNew> list = loadStocks(group);
        int i = indexOf(list, s);
        if (i < 0) {
            return false;
        }
        list.remove(i);
        saveStocks(group, list);
        return true;
    }

    /** Empties a group. */
    public static void deleteMarket(String group) {
        // On a fixed group this also removes each of its codes from every other group.
        saveStocks(group, new ArrayList<StockInfoNew>());
    }

    // ---------------------------------------------------------------- the watch list

    /** The market group of a code by its stock type code. */
    private static String marketGroup(StockInfoNew s) {
        // The checks run in this order, so a type code passing several tests takes the first;
        // anything unmatched counts as domestic futures.
        String t = s.getStockTypeCode();
        if (Tool.isOptionTypeCode(t)) {
            return DOMESTIC_OPTIONS;
        }
        if (Tool.isForeignFutureType(t)) {
            return FOREIGN_FUTURES;
        }
        if (Tool.isGoldExchangeType(t)) {
            return GOLD_EXCHANGE;
        }
        return DOMESTIC_FUTURES;
    }

    /** Same as addMyStock. */
    public static boolean addStock(StockInfoNew s) {
        return addMyStock(s);
    }

    public static boolean addMyStock(StockInfoNew s) {
        if (s == null || s.getCode() == null) {
            return false;
        }
        // The market group's result is ignored; the return reports only whether the code was new
        // to myStockGroup.
        addStock(marketGroup(s), s);
        return addStock(myStockGroup, s);
    }

    /** Removes s from every group; false when it was in none. */
    public static boolean removeMyStock(StockInfoNew s) {
        boolean removed = false;
        for (String g : getGroups()) {
            // The non-short-circuit |= visits every group. A removal from a fixed group may
            // already have cleared the code from later groups, which then return false.
            removed |= removeStock(g, s);
        }
        return removed;
    }

    public static boolean deleteMyStock(StockInfoNew s) {
        return removeMyStock(s);
    }

    public static boolean deleteStock(StockInfoNew s) {
        return removeMyStock(s);
    }

    public static boolean isMyStock(StockInfoNew s) {
        if (s == null || s.getCode() == null) {
            return false;
        }
        for (String g : getGroups()) {
            if (containsStock(g, s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInMyStock(StockInfoNew s) {
        return isMyStock(s);
    }

    public static boolean isMyStockExist(StockInfoNew s) {
        return isMyStock(s);
    }

    public static boolean containsMyStock(StockInfoNew s) {
        return isMyStock(s);
    }

    public static boolean hasStock(StockInfoNew s) {
        return isMyStock(s);
    }

    /** Every watched code once, in group order. */
    public static List<StockInfoNew> getMyStocks() {
        ArrayList<StockInfoNew> all = new ArrayList<StockInfoNew>();
        for (String g : getGroups()) {
            for (StockInfoNew s : loadStocks(g)) {
                // The first occurrence wins, so a code appears at its place in the earliest group
                // holding it.
                if (indexOf(all, s) < 0) {
                    all.add(s);
                }
            }
        }
        return all;
    }

    public static boolean hasMyStock() {
        return !getMyStocks().isEmpty();
    }

    public static void clearMyStocks() {
        // Clears the whole file, group list included, so getGroups returns the fixed defaults
        // afterwards.
        prefs().edit().clear().apply();
    }
}
