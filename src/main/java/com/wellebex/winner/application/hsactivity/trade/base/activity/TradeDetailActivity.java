/*
 * Shows a list built from a trade query result that the caller registered with ForwardUtils and
 * passed by index. The title comes from a string resource id in the intent. Row taps do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.ItemUtils;

public class TradeDetailActivity extends TradeAbstractListActivity {
    private int titleResId;

    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.winner_detail_activity);
        Intent intent = getIntent();
        // dataset_index defaults to 0. The stored packet is cast to TradeQuery, so it must be one.
        TradeQuery packet = (TradeQuery) ForwardUtils.getPacket(intent.getIntExtra("dataset_index", 0));
        setListAdapter(ItemUtils.createAdapter(getApplicationContext(), packet));
        // tid falls back to the stock detail title. getCustomeTitle resolves it, so it must name a
        // string resource.
        this.titleResId = intent.getIntExtra("tid", R.string.stock_detail_activity_title);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(this.titleResId);
    }

    /**
     * Empty, so tapping a row has no effect.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    }
}
