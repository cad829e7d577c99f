/*
 * Groups option contracts into a T-shaped report: for each key, a list of rows, one per strike
 * price, each holding the call's and the put's code info and amount. addItem finds or creates the
 * row for a key and price and fills the call or put side by direction. getKeys returns the keys in
 * comparator order, and getItems returns the rows for one key.
 */
package com.wellebex.winner.application.hsactivity.trade.base.model;

import com.wellebex.armo.quote.CodeInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class TReportModel {
    public static final String CALL_TYPE = "C";
    public static final String PUT_TYPE = "P";
    private TreeMap<String, List<TReportItem>> itemsByCode;

    public void addItem(String key, String price, String dirrection, String amount, CodeInfo data) {
        if (itemsByCode == null) {
            // Keys compare only on the text before their first "." when that dot is not at index
            // 0, so "1907" and "1907.1" count as one key and share a list.
            itemsByCode = new TreeMap<String, List<TReportItem>>(new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    int l = lhs.indexOf(".");
                    int r = rhs.indexOf(".");
                    if (l > 0) {
                        lhs = lhs.substring(0, l);
                    }
                    if (r > 0) {
                        rhs = rhs.substring(0, r);
                    }
                    return lhs.compareTo(rhs);
                }
            });
        }
        List<TReportItem> items = itemsByCode.get(key);
        if (items == null) {
            items = new ArrayList<TReportItem>();
            itemsByCode.put(key, items);
        }
        TReportItem item = null;
        for (TReportItem it : items) {
            // Prices match as exact strings, so "2.50" and "2.5" make separate rows.
            if (it.getPrice().equals(price)) {
                item = it;
                break;
            }
        }
        if (item == null) {
            item = new TReportItem("C-行权价-P", price);
            items.add(item);
        }
        // A direction other than "C" or "P" still leaves a new row, with neither side filled.
        if (CALL_TYPE.equals(dirrection)) {
            item.setCallCodeInfo(data);
            item.setCallAmount(amount);
        } else if (PUT_TYPE.equals(dirrection)) {
            item.setPutCodeInfo(data);
            item.setPutAmount(amount);
        }
    }

    public String[] getKeys() {
        if (itemsByCode == null) {
            // Null, not an empty array, until the first addItem.
            return null;
        }
        return itemsByCode.keySet().toArray(new String[0]);
    }

    public List<TReportItem> getItems(String key) {
        // Valid only after addItem; before that the map is null.
        return itemsByCode.get(key);
    }
}
