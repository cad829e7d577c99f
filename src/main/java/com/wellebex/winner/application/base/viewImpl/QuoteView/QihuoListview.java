package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;

/**
 * The futures quote list of a market (bundle "market_type"), sorted by a column the user picks
 * in the header; the bottom bar is hidden while it shows.
 */
public class QihuoListview extends AbstractSinglePageHListView {

    public QihuoListview(Context context, String viewId, Bundle bundle) {
        super(context, viewId, bundle);
        // after the fields of the list exist (BaseView's constructor runs initViews before them)
        init();
    }

    /** Loads the market of the page's bundle, which a reopened page gets anew. */
    @Override
    public void onResume() {
        super.onResume();
        if (bundle != null) {
            marketType = bundle.getInt("market_type", INVALID_MARKET_TYPE);
            title = bundle.getString("market_name", "");
            // a ranking (page 1-21-31-1) names its column and order
            sortFieldId = bundle.getInt("sequenceId", sortFieldId);
            sortOrder = bundle.getByte("upDownType", sortOrder);
        }
        resetAndLoad(marketType, title);
    }

    @Override
    protected void initLayout() {
        titles = new String[]{"合约名称", "最新", "涨跌", "涨幅", "成交量", "持仓量", "昨结"};
        columnIds = new int[]{-1, 10049, 10050, 10057, -1, -1, -1};
        // the cells of the rows (SortListFactory's columns): the name with its code under it (the row's fixed column
        // takes two cells), then one cell a title; and the fields of the answer they are worked out from
        columnTypes = new byte[]{0, 1, 2, 3, 4, 18, 19, 24};
        sortParams = new byte[]{1, 49, 2, 46, 84, 77};
        columnCount = titles.length;
        sortColumnIndex = 3;
        sortFieldId = 10057;
        for (int i = 0; i < titles.length; i++) {
            if (columnIds[i] > 0) {
                columnTitles.put(columnIds[i], titles[i]);
            }
        }
    }

    /** After the header changed the sort column or order: the rows are requested anew from the top. */
    public void refreshSortState() {
        startPos = 0;
        pageOffset = 0;
    }
}
