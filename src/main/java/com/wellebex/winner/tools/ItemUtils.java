package com.wellebex.winner.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuMarketData;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.other.ViewGroupAdapter;
import com.wellebex.winner.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists built from replies: "label  value" rows of a detail reply, and the sub-market menu of a
 * market from the quote init data.
 */
public final class ItemUtils {

    private ItemUtils() {
    }

    private static ViewGroup row(Context context, String label, String value) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = Tool.dpToPx(10);
        row.setPadding(pad, pad, pad, pad);
        TextView l = new TextView(context);
        l.setText(label);
        l.setTextColor(Color.GRAY);
        row.addView(l, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView v = new TextView(context);
        v.setText(value);
        v.setTextColor(Color.BLACK);
        v.setGravity(Gravity.END);
        row.addView(v, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }

    /** A detail reply whose first row holds the field titles and second row the values. */
    public static ViewGroupAdapter createAdapter(Context context, TradeQuery query) {
        List<ViewGroup> rows = new ArrayList<ViewGroup>();
        if (query != null) {
            int[] cols = query.getFilledColumnsRow1();
            if (cols != null) {
                for (int c : cols) {
                    rows.add(row(context, query.getFirstRowValue(c), Tool.formatValue(query.getSecondRowValue(c))));
                }
            }
        }
        return new ViewGroupAdapter(context, rows);
    }

    /** One row of a reply (the current one): a line for each field, titled by its field name. */
    public static ViewGroupAdapter createListAdapter(Context context, TradeQuery query) {
        List<ViewGroup> rows = new ArrayList<ViewGroup>();
        CommonDataset ds = query == null ? null : query.getDataset();
        if (ds != null) {
            for (int c = 1; c <= ds.getColumnCount(); c++) {
                String value = ds.getString(c);
                if (!Tool.isTrimEmpty(value)) {
                    rows.add(row(context, ds.getColumnName(c), value));
                }
            }
        }
        return new ViewGroupAdapter(context, rows);
    }

    public static ViewGroupAdapter createContractAdapter(Context context, TradeQuery query) {
        return createListAdapter(context, query);
    }

    public static ViewGroupAdapter createTradeQueryAdapter(Context context, TradeQuery query) {
        return createListAdapter(context, query);
    }

    /** The sub-markets of market (e.g. 0x1000 stocks) from the quote init data, as menu items carrying their market type. */
    public static ArrayList<MenuItem> getMenuItems(int market) {
        ArrayList<MenuItem> items = new ArrayList<MenuItem>();
        QuoteSimpleInitPacket init = QuoteSimpleInitPacket.getInstance();
        if (init == null || init.getMarkets() == null) {
            return items;
        }
        for (SimpleSecuMarketData m : init.getMarkets()) {
            int type = m.marketType.type;
            if ((type & 0xF000) == (market & 0xF000)) {
                items.add(new MenuItem(R.string.mt_stockSubMarket, m.name == null ? "" : m.name.trim(), 0, Integer.valueOf(type)));
            }
        }
        return items;
    }
}
