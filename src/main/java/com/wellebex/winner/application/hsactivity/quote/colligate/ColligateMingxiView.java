/*
 * Shows recent trades for one instrument in a list and links to a full tick screen. The
 * constructor inflates the layout and applies colors, and setStockAndFields must run before the
 * show-more button is pressed. updateDetails builds a MingxiAdapter from deal details on the UI
 * thread and stretches this view to fit every row, since the list itself is disabled. Pushed
 * quotes pass through setAutoData53 only while autoPushEnabled is true; postRealtime then appends
 * to the current adapter or rebuilds the list from the deal details held by H5DataCenter.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.main.view.MingxiAdapter;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.DealDetails53;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Market;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockTickItem53;
import com.wellebex.winner.search.TradeTime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于期货综合的成交明细
 */
public class ColligateMingxiView extends LinearLayout {
    /**
     * Disabled in initView; the whole view is resized by setHight instead of the list scrolling
     * itself.
     */
    ListView listView;

    Stock stock;

    /**
     * Supplies the per-hand value that the show-more button checks.
     */
    QuoteFieldsPacket fieldsPacket;
    private Button showMoreButton;

    /**
     * Gate for both setAutoData methods; false by default, so pushes are dropped until it is set.
     */
    boolean autoPushEnabled = false;

    public ColligateMingxiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColligateMingxiView(Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly to it.
        LayoutInflater.from(getContext()).inflate(R.layout.quote_future_mingxi, ColligateMingxiView.this);
        findViewById(R.id.mingxi_title).setBackgroundColor(ColorUtils.getOnDarkTextColorAlt());
        ((TextView) findViewById(R.id.mingxi_title_time)).setTextColor(ColorUtils.getHighlightColor());
        ((TextView) findViewById(R.id.mingxi_title_current)).setTextColor(ColorUtils.getHighlightColor());
        ((TextView) findViewById(R.id.mingxi_title_price)).setTextColor(ColorUtils.getHighlightColor());
        ((TextView) findViewById(R.id.mingxi_title_zengcang)).setTextColor(ColorUtils.getHighlightColor());
        ((TextView) findViewById(R.id.mingxi_title_kaiping)).setTextColor(ColorUtils.getHighlightColor());
        findViewById(R.id.title_line).setBackgroundColor(ColorUtils.getOnDarkTextColorAlt());
        listView = (ListView) findViewById(R.id.mingxi_list);
        listView.setDivider(new ColorDrawable(ColorUtils.getSubduedColor()));
        listView.setDividerHeight(1);
        setBackgroundColor(ColorUtils.getOnDarkTextColorAlt());
        findViewById(R.id.mingxi_title).setBackgroundColor(ColorUtils.getOnDarkTextColorAlt());
        showMoreButton = (Button) findViewById(R.id.show_more);
        listView.setEnabled(false);

        showMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // fieldsPacket and stock must already be set through setStockAndFields. A per-hand
                // value of 0 opens the generic tick screen; any other value opens
                // ChengjiaomingxiActivity with the stock, the site tag and that value as extras.
                if (fieldsPacket.getHand() == 0) {
                    ForwardUtils.forwardStockTick(getContext(), stock);
                } else {
                    Intent intent = new Intent(getContext(), ChengjiaomingxiActivity.class);
                    intent.putExtra("stock_key", stock);
                    intent.putExtra("info_site", "FA");
                    intent.putExtra("per_hand", fieldsPacket.getHand());
                    ForwardUtils.forwardActivity(getContext(), "1-6-4", intent);
                }
            }
        });
    }

    public void setStockAndFields(Stock stock, QuoteFieldsPacket fields) {
        this.stock = stock;
        this.fieldsPacket = fields;
    }

    /**
     * 设置最后的明细详情，给予前面的用列表来显示
     *
     * @param packet
     * @param stock
     */
    public void postTickDetails(final QuoteLimitTickPacket packet, final Stock stock) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 用成交明细刷新列表
     *
     * @param newStock
     * @param stock
     */
    public void updateDetails(DealDetails53 newStock, Stock stock) {
        // Each call builds a new adapter and replaces the old one, so the list always shows
        // exactly the details passed in.
        this.stock = stock;
        for (int index = 0; index < newStock.getItems().size(); index++) {
            @SuppressWarnings("unused")
            StockTickItem53 item = (StockTickItem53) newStock.getItems().get(index);
        }
        Market.TypeItem typeitem = H5DataCenter.getInstance().getTypeItem(stock.getStockTypeCode());
        if (typeitem != null) {
            for (int i = 0; i < typeitem.getTradeTimes().size(); i++) {
                @SuppressWarnings("unused")
                TradeTime tradeTime = typeitem.getTradeTimes().get(i);
            }
        }
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MingxiAdapter adapter = new MingxiAdapter(getContext());
                adapter.setDealDetails(newStock, stock);
                listView.setAdapter(adapter);
                setHight(adapter);
            }
        });
    }

    /**
     * Height starts at 600dp in pixels, then adds each row measured with unspecified width and
     * height, plus one pixel per row for dividers. Example: 3 rows of 40px where 600dp is 1200px
     * give 1200 + 120 + 3 = 1323.
     */
    final void setHight(MingxiAdapter adapter) {
        int height = Tool.dip2px(600.0F);
        int count = adapter.getCount();

        View item = null;
        for (int index = 0; index < count; index++) {
            item = adapter.getView(index, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }

        // item stays null only when the adapter is empty, and then the height stays at the 600dp
        // base.
        if (item != null)
            height += count; //for分割线
        // Requires the view to already have layout params, which it gets from its parent.
        ViewGroup.LayoutParams params = ColligateMingxiView.this.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = height;
        ColligateMingxiView.this.setLayoutParams(params);
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setAutoData(QuoteRealTimePacket packet) {
        // Drops the packet unless pushes are enabled and it carries the current stock's code;
        // stock must be non-null here because it is read without a check.
        if (!autoPushEnabled || !packet.loadCode(stock.getCodeInfo())) {
            return;
        }
        stock.setAnyPersent(null);
        stock.setNewPrice(packet.getNewPrice());
        postRealTimePacket(packet);
    }

    /**
     * Unlike setAutoData, this one checks for a null realtime and a null stock before updating the
     * price.
     */
    public void setAutoData53(Realtime realtime) {
        if (!autoPushEnabled || realtime == null) {
            return;
        }
        if (stock == null)
            return;
        stock.setAnyPersent(null);
        stock.setNewPrice((float) realtime.getNewPrice());
        postRealtime(realtime);
    }

    /**
     * Takes seconds since the epoch and multiplies by 1000 for Date; an input of 60 becomes 60000
     * ms, one minute after the epoch, formatted in the device's default time zone.
     */
    public static String formatTime(long time) {

        Date date = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String mytime = sdf.format(date);
        return mytime;
    }

    private void postRealTimePacket(final QuoteRealTimePacket packet) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void postRealtime(final Realtime reatime) {
        post(new Runnable() {
            @Override
            public void run() {
                MingxiAdapter adapter = null;
                // Whether an adapter already exists decides between appending one push and
                // rebuilding the whole list.
                if (listView.getAdapter() instanceof MingxiAdapter) {
                    adapter = (MingxiAdapter) listView.getAdapter();
                }
                if (null != adapter) {
                    float newPrice = (float) reatime.getNewPrice();
                    StockTickItem53 item = new StockTickItem53(newPrice, "0", reatime.getVolume(), reatime.getAmount(), formatTime((long) reatime.getTime()));
                    adapter.notifyDataSetChanged();
                    adapter.addRealtime(reatime);
                    // Scrolls to the last row so the newest trade appended by addRealtime stays in
                    // view.
                    listView.setSelection(adapter.getCount() - 1);
                } else {
                    // Without an adapter yet, the list is rebuilt from the deal details held by
                    // H5DataCenter for this stock's code and type.
                    DealDetails53 newestStock = H5DataCenter.getInstance().getDealDetails(stock.getCode(), stock.getStockTypeCode());
                    updateDetails(newestStock, stock);
                }
            }
        });
    }

    /**
     * Reapplies the theme colors after a theme switch and sets the divider to 3px.
     */
    public void applyTheme() {
        setBackgroundColor(ColorUtils.getOnDarkTextColorAlt());
        listView.setDivider(new ColorDrawable(ColorUtils.getSubduedColor()));
        listView.setDividerHeight(3);
        findViewById(R.id.mingxi_title).setBackgroundColor(ColorUtils.getOnDarkTextColorAlt());
        findViewById(R.id.title_line).setBackgroundColor(ColorUtils.getSubduedColor());
        ((TextView) findViewById(R.id.mingxi_title_current)).setTextColor(ColorUtils.getNeutralMarkerColor());
        ((TextView) findViewById(R.id.mingxi_title_time)).setTextColor(ColorUtils.getNeutralMarkerColor());
        ((TextView) findViewById(R.id.mingxi_title_price)).setTextColor(ColorUtils.getNeutralMarkerColor());
        ((TextView) findViewById(R.id.mingxi_title_zengcang)).setTextColor(ColorUtils.getNeutralMarkerColor());
        ((TextView) findViewById(R.id.mingxi_title_kaiping)).setTextColor(ColorUtils.getNeutralMarkerColor());
    }

}
