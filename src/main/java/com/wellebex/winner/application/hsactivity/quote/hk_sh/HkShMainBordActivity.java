/*
 * Shows a single-page horizontal quote list for one fixed market. initData sets the column titles,
 * the per-column sort ids and the requested and shown field codes, then fixes the market type
 * through initMarket. A new intent resets the market and switches the list to the same market
 * code, and onResume restores the screen title. FillTableData clears focus on the header buttons
 * once, then passes the held stock list to the application instance.
 */
package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import android.content.Intent;
import android.widget.ImageButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.model.Stock;

import java.util.ArrayList;
import java.util.List;

public class HkShMainBordActivity extends AbstractSinglePageHListActivity {
    /**
     * Cleared by the first FillTableData call, so the back and search buttons lose focus only once
     * per activity instance.
     */
    private boolean isFirstLoad = true;

    private String marketName;

    protected List<Stock> mStocks = new ArrayList<Stock>();


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the launch intent.
        setIntent(intent);
        this.initMarket();
        changeShichangType(9729, "港股通");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCustomeTitle("沪港通");
        titleNameA = "港股通";
    }

    protected void FillTableData(int id) {
        if (isFirstLoad) {
            setButtonsNoFocus();
            isFirstLoad = false;
        }
        // Nothing is passed to the application instance when the list is null.
        if (mStocks == null) {
            return;
        }
        WinnerApplication.getInstance().setStockList(mStocks);
    }

    private void setButtonsNoFocus() {
        ImageButton Back_ImageButton = (ImageButton) findViewById(R.id.left_back_button);
        Back_ImageButton.setFocusable(false);

        ImageButton Search_ImageButton = (ImageButton) findViewById(R.id.search_button);
        Search_ImageButton.setFocusable(false);
    }


    @Override
    protected void initData() {
        title = new String[]{"证券名称", "最新", "涨跌", "涨幅", "昨收",
                "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率"};
        // Entries pair with title by index, so both arrays must keep the same length of 14.
        sequenceIds = new int[]{-1, 10049, 10050, 10057, 10059,
                -1, 10067, 10053, 10054, 10070,
                -1, 10122, -1, -1};
        fileds = new byte[]{1, 49, 2, 50, 51,
                47, 48, 7, 40, 41,
                14, 12, 3, 93, 72};
        showFields = new byte[]{(byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4,
                (byte) 5, (byte) 6, (byte) 7, (byte) 22, (byte) 23,
                (byte) 10, (byte) 13, (byte) 12, (byte) 15, (byte) 16};
        // The default sort is column index 3, whose sequenceIds entry is 10057, so these two
        // values must change together.
        sequenceId = 10057;
        sortIndex = 3;
        initMarket();
    }

    private void initMarket() {
        marketName = "港股通";
        marketType = 9729;
    }
}
