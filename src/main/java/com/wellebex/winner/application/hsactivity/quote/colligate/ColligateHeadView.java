/*
 * Shows a quote detail header: current price, change amount and percentage, a block of three cells
 * that headMode fills with best bid/ask, high/low/volume or inner/outer volume, and a row of four
 * figures whose meaning depends on the security type. Data comes in through setFiledData,
 * setRealTimeData (packet or Bundle), bindStock and setAutoData; most set priceDigits, then call
 * setCurrentPrice and either updateRealtimeValues or setChangeValue to fill the views. Most view
 * writes are queued with post, handler.post or runOnUiThread, so they run later and read the
 * fields as they are at that moment. headMode comes from the runtime config key "tubiaobaojia" and
 * is read once at inflation and again in refreshMode. A static ColligateHeadDataModle shared by
 * every instance receives the stock, price format and open/high/low values and colours. The
 * previous and next buttons walk the application stock list and pass the chosen stock to a
 * PageChanger.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.model.ColligateHeadDataModle;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ColligateHeadView extends LinearLayout implements View.OnClickListener,
        ColligateComponent, AutoPushListener
{
    /**
     * Receives the stock chosen by the previous and next buttons; while it is null those taps
     * still compute the target stock but nothing happens.
     */
    private PageChanger pageChanger;
    /**
     * Gets an empty click listener in bindViews, so taps on it are consumed with no effect.
     */
    private LinearLayout loadMoreLayout;
    /**
     * Last new price, copied from the stock in bindStock or from a broker packet inside
     * setRealTimeData's posted runnable.
     */
    double newPrice;
    /**
     * The cells are reused across head modes: highestAssetsValue shows the buy-one price in mode
     * 1, the day high in mode 2 and the outer volume in mode 3, lowestAssetsValue shows the
     * matching sell-one, low and inner figure, and totalAmountValue shows open interest, total
     * volume or average price.
     */
    TextView nameText, upDownPersentText, upDownLabel, upDownValue,
            priceCurrentText, sellAmount, buyAmount, todayAmount,
            lowestAssetsValue, highestAssetsValue,
            lastCloseValue, openPriceValue;
    /**
     * Set to "昨结" for futures and "昨收" otherwise in setStock; the highest and lowest labels switch
     * in the same place.
     */
    private TextView zuoshouLabel;
    private TextView highestAssetsLabel;
    private TextView lowestAssetsLabel;
    /**
     * Label texts, alignment and colour of these three views are set per mode in applyModeLayout.
     */
    private TextView buyText;
    private TextView sellText;
    private TextView cangText;
    /**
     * Both buttons are shown by setStock only when the application stock list holds more than one
     * stock.
     */
    private ImageButton previousButton;
    private ImageButton nextButton;
    /**
     * Mode 0 hides headLayout; 1, 2 and 3 pick both the labels in applyModeLayout and the branch
     * that fills the cells in updateRealtimeValues and setRealTimeData.
     */
    int headMode;
    LinearLayout headLayout;//头盘布局
    /**
     * The four cells of the lower row; the field names do not match every content. For an ordinary
     * stock, setStockValue puts volume here, market value in totalAssetsValue, price-earnings
     * ratio in huanshouValue and total market value in totalAmountValue; futures put settlement
     * prices and open interest here.
     */
    TextView earningsRatioValue;
    TextView totalAssetsValue;
    TextView huanshouValue;
    TextView totalAmountValue;
    // 标签
    private TextView earningsRatioLabel;
    private TextView totalAssetsLabel;
    private TextView huanshouLabel;
    private TextView totalAmountLabel;
    /**
     * setShowMode shows exactly one of these two rows: row 4 in mode 2, row 3 otherwise.
     */
    private LinearLayout tableRow3;
    private LinearLayout tableRow4;
    /**
     * A second pair of change texts; setCurrentPrice and clearData write the same strings into
     * both this pair and upDownValue/upDownPersentText.
     */
    TextView updownValue;
    TextView updownPercentValue;
    /**
     * One static model for every instance: whichever head last calls bindStock or setRealTimeData
     * decides the stock, format and prices it holds.
     */
    static ColligateHeadDataModle dataModel = new ColligateHeadDataModle();

    /**
     * Each array lists the four labels of the lower row in cell order; updateLabels picks indices
     * by index, market or future type and setChangeValue fills the cells to match.
     */
    private String[] volumeTitles =
    { "成交量", "换手率", "市盈率", "总市值" };
    private String[] amountTitles =
    { "成交额", "成交量", "涨家数", "跌家数" };
    private String[] settlementTitles =
    { "结算", "前结", "总持", "日增" };
    private String[] amplitudeTitles =
    { "成交额", "振幅", "总市值", "30日涨跌" };
    private String[] volumeShareTitles =
    { "成交量(股)", "换手率", "市盈率", "总市值" };
    /**
     * Decimal places for price text; starts at 2 and is recomputed on each data entry, from
     * QuoteSimpleInitPacket or H5DataCenter depending on the code info.
     */
    int priceDigits = 2;
    /**
     * Null until setStock, setFiledData, bindStock or setRealTimeData(Stock, packet) runs;
     * onClick, the navigation methods and getCodeInfos check for null, most update methods read it
     * directly.
     */
    Stock currentStock;

    /**
     * Shared listener for the previous and next buttons; a head_layout id reaching it matches a
     * case that does nothing.
     */
    protected OnClickListener clickListener = new OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Dispatch is by view id, so any other view given this listener falls to the default
            // branch and is ignored.
            switch (v.getId())
            {
            case R.id.previous_button:
                //切换到上一个股票
                showPreviousStock();
                break;
            case R.id.next_button:
                //切换到下一个股票
                showNextStock();
                break;
            case R.id.head_layout:
                break;
            default:
                break;
            }

        }

    };
    /**
     * Shown only in setShowMode mode 2, together with the reduced padding of the price table.
     */
    private View switchView;
    /**
     * Its padding is reduced to 1 px top and bottom in setShowMode mode 2 and restored from the
     * saved values otherwise.
     */
    private View tableLayoutPriceNow;
    /**
     * Copies of the price table's layout padding taken once in bindViews, so setShowMode can
     * restore them after mode 2 has overwritten top and bottom.
     */
    int paddingTop;
    int paddingBottom;
    int paddingLeft;
    int paddingRight;

    /**
     * Code-only constructor; onFinishInflate runs only when the view is inflated from XML, so view
     * fields stay null if this instance is never inflated.
     */
    public ColligateHeadView(Context context)
    {
        super(context);

    }

    /**
     * Constructor used when inflating from layout XML; view lookup waits for onFinishInflate
     * because children do not exist yet here.
     */
    public ColligateHeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        // Order matters: headMode must be read before applyModeLayout uses it, and bindViews must
        // assign every view field before applyModeLayout touches them.
        super.onFinishInflate();
        // Read once here; a later config change takes effect only through refreshMode.
        headMode = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia");
        priceCompareMode = WinnerApplication.getInstance().getRuntimeConfig().getValue("funck_price_compare");
        bindViews();
        applyModeLayout();
        // a new head shows no stock yet: the shared model no longer tells its page that the head holds one
        dataModel.setStock(null);
    }

    /**
     * 根据头盘设置的模式来实现相应的布局
     */

    final void applyModeLayout()
    {
        // Modes 1, 2 and 3 make the head visible and label the three cells; mode 1 labels them 买,
        // 卖 and 仓, shows the amount cells and left-aligns the values, while modes 2 and 3 hide the
        // amount cells and right-align the values. For headMode 2 the labels read "最低    ", "最高
        // " and "成交量". Mode 0 hides the whole head, and any other value leaves visibility and
        // labels as they are.
        switch (headMode)
        {
        case 0:
            headLayout.setVisibility(View.GONE);
            break;
        case 1:
            headLayout.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.VISIBLE);
            sellText.setVisibility(View.VISIBLE);
            cangText.setVisibility(View.VISIBLE);
            buyText.setText("买");
            buyText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            sellText.setText("卖");
            sellText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            cangText.setText("仓");
            cangText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            buyAmount.setVisibility(View.VISIBLE);
            sellAmount.setVisibility(View.VISIBLE);
            todayAmount.setVisibility(View.VISIBLE);
            highestAssetsValue.setGravity(Gravity.LEFT);
            totalAmountValue.setGravity(Gravity.LEFT);
            lowestAssetsValue.setGravity(Gravity.LEFT);
            buyText.setTextColor(ColorUtils.getHighlightColor());
            sellText.setTextColor(ColorUtils.getHighlightColor());
            cangText.setTextColor(ColorUtils.getHighlightColor());
            highestAssetsValue.setTextColor(ColorUtils.getHighlightColor());
            lowestAssetsValue.setTextColor(ColorUtils.getHighlightColor());
            totalAmountValue.setTextColor(ColorUtils.getHighlightColor());
            break;
        case 2:
            headLayout.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.VISIBLE);
            sellText.setVisibility(View.VISIBLE);
            cangText.setVisibility(View.VISIBLE);
            buyText.setText("最低    ");
            buyText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            sellText.setText("最高    ");
            sellText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            cangText.setText("成交量");
            cangText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            buyAmount.setVisibility(View.GONE);
            sellAmount.setVisibility(View.GONE);
            todayAmount.setVisibility(View.GONE);
            highestAssetsValue.setGravity(Gravity.RIGHT);
            totalAmountValue.setGravity(Gravity.RIGHT);
            lowestAssetsValue.setGravity(Gravity.RIGHT);
            buyText.setTextColor(ColorUtils.getHighlightColor());
            sellText.setTextColor(ColorUtils.getHighlightColor());
            cangText.setTextColor(ColorUtils.getHighlightColor());
            highestAssetsValue.setTextColor(ColorUtils.getHighlightColor());
            lowestAssetsValue.setTextColor(ColorUtils.getHighlightColor());
            totalAmountValue.setTextColor(ColorUtils.getHighlightColor());
            break;
        case 3:
            headLayout.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.VISIBLE);
            sellText.setVisibility(View.VISIBLE);
            cangText.setVisibility(View.VISIBLE);
            buyText.setText("内盘");
            buyText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            sellText.setText("外盘");
            sellText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            cangText.setText("均价");
            cangText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            buyAmount.setVisibility(View.GONE);
            sellAmount.setVisibility(View.GONE);
            todayAmount.setVisibility(View.GONE);
            highestAssetsValue.setGravity(Gravity.RIGHT);
            totalAmountValue.setGravity(Gravity.RIGHT);
            lowestAssetsValue.setGravity(Gravity.RIGHT);
            buyText.setTextColor(ColorUtils.getHighlightColor());
            sellText.setTextColor(ColorUtils.getHighlightColor());
            cangText.setTextColor(ColorUtils.getHighlightColor());
            highestAssetsValue.setTextColor(ColorUtils.getHighlightColor());
            lowestAssetsValue.setTextColor(ColorUtils.getHighlightColor());
            totalAmountValue.setTextColor(ColorUtils.getHighlightColor());
            break;
        default:
            break;
        }
    }

    /**
     * 点击上一只股票
     */

    final void showPreviousStock()
    {
        // A null list ends the method with no callback. A stock whose code info is not found, or a
        // null currentStock, leaves pos at 0.
        List<Stock> stockList = WinnerApplication.getInstance().getStockList();
        if (stockList != null)
        {
            // 未找到当前股票时从第一只开始
            int pos = 0;
            if (currentStock != null)
            {
                for (int j = 0; j < stockList.size(); j++)
                {
                    if (stockList.get(j).getCodeInfo()
                            .equals(currentStock.getCodeInfo()))
                    {
                        pos = j;
                        break;
                    }
                }
            }
            // Size is added before subtracting 1 so the operand never goes negative: at pos 0 in a
            // list of 5, (0 + 5 - 1) % 5 = 4, the last stock, so the list wraps around.
            int newpos = (pos + stockList.size() - 1) % stockList.size();
            Stock stock = stockList.get(newpos);
            // The chosen stock is only handed on; this view changes its own display only when a
            // later setStock or data call arrives.
            if (pageChanger != null)
            {
                pageChanger.onPreviousButtonClicked(stock);
            }
        }
    }

    /**
     * 点击下一只股票
     */
    protected void showNextStock()
    {
        // After the loop, j is the index of the current stock when it is found; when currentStock
        // is null, j stays 0.
        List<Stock> stockList = WinnerApplication.getInstance().getStockList();
        int j = 0;
        if (stockList != null && currentStock != null)
        {
            for (j = 0; j < stockList.size(); j++)
            {
                if (stockList.get(j).getCodeInfo()
                        .equals(currentStock.getCodeInfo()))
                {
                    break;
                }
            }
        }
        if (stockList != null)
        {
            // Steps one past the current index and wraps with the modulo: from index 4 in a list
            // of 5, 5 % 5 = 0, the first stock. With currentStock null, j becomes 1 and the second
            // stock is chosen.
            j++;
            int newPos = j % stockList.size();
            Stock stock = stockList.get(newPos);
            if (pageChanger != null)
            {
                pageChanger.onNextButtonClicked(stock);
            }
        }
    }

    public void setShowMode(int mode)
    {
        // Mode 2 is the compact layout: switch view shown, up/down block hidden, row 4 instead of
        // row 3 and 1 px top and bottom padding; every other value restores the normal layout with
        // the padding saved in bindViews.
        if (mode == 2)
        {
            switchView.setVisibility(View.VISIBLE);
            tableLayoutPriceNow.setPadding(paddingLeft, 1, paddingRight, 1);
            findViewById(R.id.Layout_up_down).setVisibility(View.GONE);
            tableRow3.setVisibility(View.GONE);
            tableRow4.setVisibility(View.VISIBLE);
        } else
        {
            switchView.setVisibility(View.GONE);
            tableLayoutPriceNow.setPadding(paddingLeft, paddingTop,
                    paddingRight, paddingBottom);
            findViewById(R.id.Layout_up_down).setVisibility(View.VISIBLE);
            tableRow4.setVisibility(View.GONE);
            tableRow3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 为各控件赋值
     */
    private void bindViews()
    {
        // Looks up every child by id and casts it, so the inflated layout must contain each id
        // with the matching widget type or a later call fails on a null or wrong type.
        previousButton = (ImageButton) findViewById(R.id.previous_button);
        nextButton = (ImageButton) findViewById(R.id.next_button);
        nameText = (TextView) findViewById(R.id.name);
        zuoshouLabel = (TextView) findViewById(R.id.zuoshou_label);
        // Both navigation buttons share clickListener, while the price text further down uses this
        // view's own onClick.
        previousButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        loadMoreLayout = (LinearLayout) findViewById(R.id.load_more);
        headLayout = (LinearLayout) findViewById(R.id.head_layout);
        // The empty listener makes the load-more area clickable with no effect.
        loadMoreLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });
        switchView = findViewById(R.id.switch_view);
        tableLayoutPriceNow = findViewById(R.id.TableLayout_price_now);
        // Captured before any setShowMode call so the layout's own padding can be put back after
        // mode 2.
        paddingTop = tableLayoutPriceNow.getPaddingTop();
        paddingBottom = tableLayoutPriceNow.getPaddingBottom();
        paddingLeft = tableLayoutPriceNow.getPaddingLeft();
        paddingRight = tableLayoutPriceNow.getPaddingRight();
        highestAssetsValue = (TextView) findViewById(R.id.TV_highest_assets_value);
        highestAssetsLabel = (TextView) findViewById(R.id.TV_highest_assets);
        lowestAssetsValue = (TextView) findViewById(R.id.TV_lowest_assets_value);
        lowestAssetsLabel = (TextView) findViewById(R.id.TV_lowest_assets_label);
        priceCurrentText = (TextView) findViewById(R.id.TV_price_current);
        // A tap on the current price reaches onClick, which opens a trade screen with that price.
        priceCurrentText.setOnClickListener(this);
        upDownValue = (TextView) findViewById(R.id.TV_up_down_value);
        upDownLabel = (TextView) findViewById(R.id.TV_up_down);
        upDownPersentText = (TextView) findViewById(R.id.TV_up_down_persent);
        sellAmount = (TextView) findViewById(R.id.TV_sell_amount);
        buyAmount = (TextView) findViewById(R.id.TV_buy_amount);
        todayAmount = (TextView) findViewById(R.id.TV_today_amount);
        lastCloseValue = (TextView) findViewById(R.id.TV_last_close_value);
        openPriceValue = (TextView) findViewById(R.id.TV_open_price_value);
        earningsRatioValue = (TextView) findViewById(R.id.TV_earnings_atio_value);
        totalAssetsValue = (TextView) findViewById(R.id.TV_total_assets_value);
        huanshouValue = (TextView) findViewById(R.id.TV_huanshou_value);
        totalAmountValue = (TextView) findViewById(R.id.TV_total_amount_value);
        earningsRatioLabel = (TextView) findViewById(R.id.TV_earnings_atio);
        totalAssetsLabel = (TextView) findViewById(R.id.TV_total_assets);
        huanshouLabel = (TextView) findViewById(R.id.tv_huanshou_label);
        totalAmountLabel = (TextView) findViewById(R.id.TV_total_amount_label);
        tableRow3 = (LinearLayout) findViewById(R.id.tableRow3);
        tableRow4 = (LinearLayout) findViewById(R.id.tableRow4);
        updownValue = (TextView) findViewById(R.id.TV_updown_value);
        updownPercentValue = (TextView) findViewById(R.id.TV_updown_persent_value);
        buyText = (TextView) findViewById(R.id.buy);
        sellText = (TextView) findViewById(R.id.sell);
        cangText = (TextView) findViewById(R.id.cang);
        // From here on each setText on these seven cells also resizes the text by its length, so
        // callers do not size them themselves.
        addTextSizeWatchers(lastCloseValue, openPriceValue, lowestAssetsValue,
                highestAssetsValue, sellAmount, buyAmount, todayAmount);
        // todayAmount gets the highlight colour once here; later updates change only its text and
        // size.
        todayAmount.setTextColor(ColorUtils.getHighlightColor());
        // Background and divider colours come from ColorUtils rather than the layout XML.
        findViewById(R.id.quote_colligate_head_view).setBackgroundColor(
                ColorUtils.getOnDarkTextColorAlt());

        findViewById(R.id.divider1).setBackgroundColor(
                ColorUtils.getSubduedColorAlt());
        findViewById(R.id.divider2).setBackgroundColor(
                ColorUtils.getSubduedColorAlt());
        findViewById(R.id.divider3).setBackgroundColor(
                ColorUtils.getSubduedColorAlt());
        findViewById(R.id.divider4).setBackgroundColor(
                ColorUtils.getSubduedColorAlt());
        findViewById(R.id.divider5).setBackgroundColor(
                ColorUtils.getSubduedColorAlt());

    }

    /**
     * Returns the single static model that bindStock, setRealTimeData and onFinishInflate write
     * into.
     */
    public static synchronized ColligateHeadDataModle getColligateHeadDataModle()
    {
        return dataModel;
    }

    public PageChanger getPageChanger()
    {
        return pageChanger;
    }

    /**
     * Set by the host page; until it is called the navigation buttons have no effect.
     */
    public void setPageChanger(PageChanger pageChanger)
    {
        this.pageChanger = pageChanger;
    }

    /**
     * Buy-one, sell-one, limit-up and limit-down prices, formatted in setRealTimeData's runnable
     * with a pattern from the packet's price digits; null until the first matching packet arrives.
     */
    String fastBuyPrice;
    String fastSellPrice;
    String zhangTingPrice;
    String limitDownPrice;
    /**
     * When the config value is "昨结" and the type is not excluded by Tool.isNoSettlementType,
     * colours compare against the previous settlement price instead of the previous close.
     * setCurrentPrice re-reads it from config, and the update methods read it into a local of the
     * same name.
     */
    String priceCompareMode;
    /**
     * H5 snapshot set only in bindStock; refreshMode does nothing while it is null, and
     * updateRealtimeValues reads it directly.
     */
    private Realtime realtime;
    /**
     * Signed, formatted change percentage with a trailing "%" and change amount, built in
     * setCurrentPrice; getZhangDie returns the percentage.
     */
    String zhangDie;
    String upDownAmount;
    /**
     * Colour chosen by ColorUtils.colorForChangeValueAlt from the new price against the reference
     * price; the sign of the change text is derived from it.
     */
    int priceColor;
    /**
     * Tolerance for treating the new price as zero in setCurrentPrice.
     */
    double epsilon = 0.000001;

    /**
     * Stored by its setter; no method here reads it.
     */
    StockDetailView stockDetailView;
    /**
     * Called after each matching broker packet with the buy-one and sell-one prices and the text
     * of the current price view.
     */
    public OnCurrentPriceLisener currentPriceListener;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates the view,
     * so posts from setRealTimeData run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Defaults to true; changed only through setReceiveAutoData and read back through
     * getReceiveAutoDataJug.
     */
    private boolean receiveAutoData = true;

    /**
     * Callback receiving the quick-trade prices after each broker packet.
     */
    public interface OnCurrentPriceLisener
    {
        /**
         * The third argument is the current price text at the time of the call, whatever the
         * parameter is named.
         */
        public void transferCurrentPrice(String fastBuy, String fastSell,
                String tenRate);
    }

    public void setStockDetailView(StockDetailView stockDetailView)
    {
        this.stockDetailView = stockDetailView;
    }

    /**
     * Re-reads headMode from config and redoes layout and values on the UI thread, in this order,
     * so cells are labelled and shown before being filled. The context must be an Activity for the
     * cast to succeed.
     */
    public void refreshMode()
    {
        if (realtime != null)
        {
            headMode = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia");
            ((Activity) getContext()).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    applyModeLayout();
                    updateRealtimeValues();
                    setCurrentPrice(currentStock);
                }

            });
        }
    }

    /**
     * 设置数据
     */
    @Override
    public void setFiledData(Stock stock, final QuoteFieldsPacket quoteFields)
    {
        // Stores the stock, picks price digits, and caches capitalization and earnings data from
        // the field packet for setStockValue and setHKindex. Digits come from
        // QuoteSimpleInitPacket when there is no new code info or the type is a future, otherwise
        // from H5DataCenter by stock type code.
        currentStock = stock;
        if (currentStock.getmCodeInfoNew() == null)
        {
            priceDigits = QuoteSimpleInitPacket.getPriceDigits(currentStock.getCodeInfo());
        } else if (Tool.isFuturesTypeCode(currentStock.getmCodeInfoNew()
                .getStockTypeCode()))
        {
            priceDigits = QuoteSimpleInitPacket.getPriceDigits(currentStock.getCodeInfo());
        } else
        {
            priceDigits = H5DataCenter.getInstance()
                    .getDecimalDigits(
                            currentStock.getmCodeInfoNew()
                                    .getStockTypeCode());
        }
        // Earnings per share and quarter feed the price-earnings ratio in setStockValue; a zero
        // earnings value makes that cell show "--".
        financePerIncome = quoteFields.getFinancePerIncome(); //每股收益(摊薄)
        currentQuarter = quoteFields.getCurrentQuarter(); //当前季度
        // Kind 2 takes the B capitalization field, matching addNeedRequestField, which requests
        // field 12 instead of 14 for that kind.
        if (stock.getCodeInfo().getKind() == 2)
        {
            // Field values are scaled by 10000 before use: a packet value of 12.5 becomes 125000.
            capitalization = quoteFields.getCapitalizationB() * 10000f; //流通股本
        } else
        {
            capitalization = quoteFields.getCapitalizationPassA() * 10000f; //流通股本
        }
        capitalizationTotal = quoteFields.getCapitalizationTotal() * 10000f; //总股本
        // For market 8192 the total is scaled by a further 100 and the circulating figure is
        // replaced by the total: a packet total of 3 becomes 30000 and then 3000000 for both.
        if (stock.getCodeInfo().getMarket() == (short) 8192)
        {
            capitalizationTotal = capitalizationTotal * 100;
            capitalization = capitalizationTotal;
        }

        // Large open interest only ever shrinks this cell to dimen t5 here; nothing in this method
        // enlarges it again for a smaller value.
        if (quoteFields.getOpenInterest() >= 100000)
        {
            totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.t5));
        }

        // The previous price text comes from the stock, not the packet; this cell also resizes
        // itself through its text watcher.
        lastCloseValue.setText(stock.getPrevPriceStr());
        lastCloseValue.setTextColor(ColorUtils.getHighlightColor());
    }

    /**
     * Returns at once for a null stock; otherwise the work is posted to the view's queue and runs
     * after the caller returns.
     */
    public void setCurrentPrice(final Stock stock)
    {
        if (stock == null)
        {
            return;
        }
        post(new Runnable()
        {
            public void run()
            {
                priceCompareMode = WinnerApplication
                        .getInstance()
                        .getRuntimeConfig()
                        .getValue("funck_price_compare");
                // priceDigits is taken from currentStock, not from the stock argument, and
                // overrides the digits chosen in setFiledData or setRealTimeData when mCodeInfoNew
                // is set. currentStock must be non-null when this runnable runs.
                if (currentStock.getmCodeInfoNew() != null)
                {
                    priceDigits = H5DataCenter.getInstance().getDecimalDigits(currentStock.getmCodeInfoNew().getStockTypeCode());
                }
                // Shows a price only when the new price is non-zero and none of the price,
                // percentage or change strings is a placeholder; any other case falls to clearData
                // below.
                if (stock.getNewPrice() != 0
                        && !(Math.abs(stock.getNewPrice() - 0) <= epsilon)
                        && !"--".equals(stock.getNewPriceStr())
                        && !"0.0".equals(stock.getNewPriceStr())
                        && !"--".equals(stock.getAnyPersent())
                        && !"--".equals(stock.getUpDownNum()))
                {
                    // Price text of 7 or more characters uses the smaller large font: "1234.56"
                    // has 7 characters and gets font_super_largest, while "12.34" keeps
                    // font_super_super_largest.
                    String priceStr = Tool.formatDecimal(priceDigits,
                            stock.getNewPriceStr());

                    priceCurrentText.setText(priceStr);

                    if (priceStr.length() >= 7)
                    {
                        priceCurrentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimensionPixelSize(R.dimen.font_super_largest));

                    } else
                    {
                        priceCurrentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimensionPixelSize(R.dimen.font_super_super_largest));
                    }
                    stock.setAnyPersent(null);
                    zhangDie = stock.getAnyPersent();
                    zhangDie = Tool.stripSign(zhangDie);
                    // The change amount loses its sign here; the sign is put back below from the
                    // chosen colour, so text and colour always agree.
                    upDownAmount = Tool.stripSign(Tool.formatDecimal(priceDigits, stock.getUpDownNum()));
                    upDownAmount = Tool.formatDecimal(priceDigits, upDownAmount);

                    // Reference price order: previous settlement in "昨结" mode for
                    // settlement-capable types, falling back to the open price when the settlement
                    // is zero; otherwise previous close, also falling back to the open price when
                    // it is zero.
                    if ("昨结".equals(priceCompareMode)
                            && !Tool.isNoSettlementType(stock.getStockTypeCode()))
                    {
                        if (Tool.isZero(stock.getPrevSettlementPrice()))
                        {
                            priceColor = ColorUtils.colorForChangeValueAlt(stock.getNewPrice(), stock.getM_OpenPrice());
                        } else
                        {
                            priceColor = ColorUtils.colorForChangeValueAlt(
                                    stock.getNewPrice(),
                                    stock.getPrevSettlementPrice());
                        }

                    } else if (Tool.isZero(stock.getPrevClosePrice()))
                    {
                        priceColor = ColorUtils.colorForChangeValueAlt(stock.getNewPrice(), stock.getM_OpenPrice());

                    } else
                    {
                        priceColor = ColorUtils.colorForChangeValueAlt(
                                stock.getNewPrice(),
                                stock.getPrevClosePrice());
                    }


                    // Background colour is reset on every price update, whatever the direction.
                    headLayout.setBackgroundColor(ColorUtils.getOnDarkTextColorAlt());
                    setParentTitleBackGround(ColorUtils
                            .getOnDarkTextColorAlt());
                    // The percent sign is added before any sign prefix, so a fall reads like
                    // "-1.23%".
                    zhangDie = zhangDie + "%";
                    upDownValue.setTextColor(priceColor);
                    upDownLabel.setTextColor(priceColor);
                    priceCurrentText.setTextColor(priceColor);
                    upDownPersentText.setTextColor(priceColor);

                    // The colour decides the sign and the styling. Down colour adds "-" to the
                    // change amount and percentage. Up colour keeps the text unsigned. Any other
                    // colour (no change) resets every price text to colorTitleDefault.
                    if (priceColor == ColorUtils.getDownColorSoft())
                    {
                        upDownAmount = "-" + upDownAmount;
                        zhangDie = "-" + zhangDie;
                    } else if (priceColor != ColorUtils.getUpColorSoft())
                    {
                        priceCurrentText.setTextColor(ColorUtils
                                .colorTitleDefault);
                        updownPercentValue
                                .setTextColor(ColorUtils.colorTitleDefault);
                        updownValue.setTextColor(ColorUtils.colorTitleDefault);
                        upDownValue
                                .setTextColor(ColorUtils.colorTitleDefault);
                        upDownLabel
                                .setTextColor(ColorUtils.colorTitleDefault);
                        upDownPersentText
                                .setTextColor(ColorUtils.colorTitleDefault);
                        headLayout.setBackgroundColor(ColorUtils
                                .getOnDarkTextColorAlt());
                        setParentTitleBackGround(ColorUtils
                                .getOnDarkTextColorAlt());
                    }

                    // For other foreign types the change and rate from getOtherForienStock replace
                    // the values above and decide the colour by their own sign. A rate of 0.0123
                    // becomes 1.23 after multiplying by 100, shown as "1.23%" with 2 decimals.
                    if (currentStock.getmCodeInfoNew() != null
                            && Tool.isOtherForeignTypeCode(currentStock
                                    .getmCodeInfoNew().getStockTypeCode()))
                    {
                        upDownAmount = "" + currentStock.getOtherForienStock().getPx_change();
                        zhangDie = currentStock.getOtherForienStock().getPx_change_rate() * 100 + "";
                        upDownAmount = Tool.formatDecimal(2, upDownAmount);
                        zhangDie = Tool.formatDecimal(2, zhangDie) + "%";
                        if (currentStock.getOtherForienStock().getPx_change() == 0f)
                        {
                            priceCurrentText.setTextColor(ColorUtils.colorTitleDefault);
                            updownPercentValue
                                    .setTextColor(ColorUtils.colorTitleDefault);
                            updownValue.setTextColor(ColorUtils.colorTitleDefault);
                            upDownValue
                                    .setTextColor(ColorUtils.colorTitleDefault);
                            upDownLabel
                                    .setTextColor(ColorUtils.colorTitleDefault);
                            upDownPersentText
                                    .setTextColor(ColorUtils.colorTitleDefault);
                        } else if (currentStock.getOtherForienStock().getPx_change() > 0f)
                        {
                            priceCurrentText.setTextColor(ColorUtils.getUpColorSoft());
                            updownPercentValue
                                    .setTextColor(ColorUtils.getUpColorSoft());
                            updownValue.setTextColor(ColorUtils.getUpColorSoft());
                            upDownValue
                                    .setTextColor(ColorUtils.getUpColorSoft());
                            upDownLabel
                                    .setTextColor(ColorUtils.getUpColorSoft());
                            upDownPersentText
                                    .setTextColor(ColorUtils.getUpColorSoft());
                        } else
                        {
                            priceCurrentText.setTextColor(ColorUtils.getDownColorSoft());
                            updownPercentValue
                                    .setTextColor(ColorUtils.getDownColorSoft());
                            updownValue.setTextColor(ColorUtils.getDownColorSoft());
                            upDownValue
                                    .setTextColor(ColorUtils.getDownColorSoft());
                            upDownLabel
                                    .setTextColor(ColorUtils.getDownColorSoft());
                            upDownPersentText
                                    .setTextColor(ColorUtils.getDownColorSoft());
                        }
                    }

                    // Combined length decides the size of the change texts. "-0.15" plus "-1.23%"
                    // is 11 characters and keeps font_larger; 12 or more characters switches both
                    // to font_small.
                    if ((upDownAmount + zhangDie).length() < 12)
                    {
                        upDownValue
                                .setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        getResources()
                                                .getDimensionPixelSize(
                                                        R.dimen.font_larger));
                        upDownPersentText
                                .setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        getResources()
                                                .getDimensionPixelSize(
                                                        R.dimen.font_larger));
                    } else
                    {
                        upDownValue
                                .setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        getResources()
                                                .getDimensionPixelSize(
                                                        R.dimen.font_small));
                        upDownPersentText
                                .setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        getResources()
                                                .getDimensionPixelSize(
                                                        R.dimen.font_small));
                    }

                    // Both pairs of change views get the same strings.
                    upDownPersentText.setText(zhangDie);
                    upDownValue.setText(upDownAmount);
                    updownPercentValue.setText(zhangDie);
                    updownValue.setText(upDownAmount);
                } else
                {
                    // Missing or placeholder prices clear the price texts through clearData, which
                    // posts its own work to the top activity.
                    headLayout.setBackgroundColor(ColorUtils
                            .getOnDarkTextColorAlt());
                    setParentTitleBackGround(ColorUtils
                            .getOnDarkTextColorAlt());


                    clearData();
                }
                // A change amount that parses to zero, or falls back to the default 0 passed here,
                // resets the background once more.
                if (Tool.parseFloat(
                        upDownAmount, 0) == 0)
                {
                    headLayout.setBackgroundColor(ColorUtils
                            .getOnDarkTextColorAlt());
                    setParentTitleBackGround(ColorUtils
                            .getOnDarkTextColorAlt());
                }
            }
        });
    }

    /**
     * Push path: the work is posted, then packets for any code other than currentStock's are
     * dropped. For a match it updates the new price, redraws the price and change, the open and
     * previous close cells, and the four-cell row, in that order. currentStock must be non-null
     * when the runnable runs.
     */
    public void setAutoData(final QuoteRtdAutoPacket autoPacket)
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Packets for any other code are ignored, so the current stock's display is
                // refreshed only from its own packets.
                if (!autoPacket.matchesCodeInfo(currentStock.getCodeInfo()))
                {
                    return;
                }
                currentStock.setNewPrice(autoPacket.getNewPrice());

                currentStock.setAnyPersent(null);
                setCurrentPrice(currentStock);
                setTopValue(autoPacket);
                setChangeValue(autoPacket);
            }
        });
    }

    /**
     * Adds one watcher per view that sizes the text by its length after each change: under 7
     * characters font_medium, 7 or 8 font_smaller, 9 or more font_smallest. "12345.67" has 8
     * characters and gets font_smaller; "--" gets font_medium.
     */
    private void addTextSizeWatchers(final TextView... views)
    {
        for (final TextView view : views)
        {
            view.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                        int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                        int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Each watcher keeps its own view from the loop, so resizing touches only the
                    // view whose text changed.
                    if (s.toString().length() < 7)
                    {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                view.getContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
                    } else if (s.toString().length() < 9)
                    {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                view.getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
                    } else
                    {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                view.getContext().getResources().getDimensionPixelSize(R.dimen.font_smallest));
                    }
                }
            });
        }
    }

    /**
     * The open price is replaced only when the packet has one, so a "--" keeps the last shown
     * value; the previous close always comes from currentStock.
     */
    public void setTopValue(QuoteRealTimePacket realTimData)
    {
        if (!"--".equals(realTimData.getOpenPriceStr()))
        {
            openPriceValue.setText(realTimData.getOpenPriceStr());
        }
        Tool.isIndexInfo(currentStock.getCodeInfo());
        lastCloseValue.setText(currentStock.getPrevPriceStr());
    }

    /**
     * H5 path: fills open and previous close from realtime, the settlement row for futures, then
     * the head cells for the current headMode. realtime and currentStock must both be set, as
     * bindStock does before posting this call.
     */
    public void updateRealtimeValues()
    {
        String priceCompareMode = WinnerApplication
                .getInstance()
                .getRuntimeConfig()
                .getValue("funck_price_compare");
        // Futures show the previous settlement in the previous-close cell and fill the lower row
        // through setFutures.
        boolean future = Tool.isFuturesTypeCode(currentStock.getStockTypeCode());
        openPriceValue.setText(Tool.formatDecimal(priceDigits, realtime.getOpenPrice() + ""));
        lastCloseValue.setText(Tool.formatDecimal(priceDigits,
                (future ? realtime.getPrevSettlementPrice() : realtime.getPrevClosePrice()) + ""));
        if (future)
        {
            setFutures(realtime.getSettlementPrice(), realtime.getPrevSettlementPrice(), realtime.getChiCang() + "");
        }
        // Sizes come from the length of the raw number's string, not the formatted text: 12.5
        // gives "12.5" (4 characters, font_medium), 1234.5 gives "1234.5" (6, font_smaller).
        switch (headMode)
        {
        case 1:
            if (realtime == null)
            {
                return;
            }
            // Only level 0 of each side is shown: the best buy price goes into highestAssetsValue
            // and the best sell price into lowestAssetsValue.
            ArrayList<Realtime.PriceVolumeItem> bight = realtime.getBuyList();
            ArrayList<Realtime.PriceVolumeItem> sight = realtime.getSellList();
            if (bight != null)
            {
                if (String.valueOf(bight.get(0).price).length() < 5)
                {
                    highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_medium));
                } else if (String.valueOf(bight.get(0).price).length() < 7)
                {
                    highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_smaller));
                } else
                {
                    highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_smallest));
                }
            }
            if (sight != null)
            {
                if (String.valueOf(sight.get(0).price).length() < 5)
                {
                    lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_medium));
                } else if (String.valueOf(sight.get(0).price).length() < 7)
                {
                    lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_smaller));
                } else
                {
                    lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_smallest));
                }
            }
            // Open interest is sized here with a limit of 7 and again further down with a limit of
            // 8; the later call wins, so 1234567 ends at font_smaller rather than font_smallest.
            if (String.valueOf(realtime.getOpenInterest()).length() < 5)
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(realtime.getOpenInterest()).length() < 7)
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }
            if (String.valueOf(realtime.getOpenInterestChange()).length() < 5)
            {
                todayAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(realtime.getOpenInterestChange()).length() < 7)
            {
                todayAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                todayAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }

            if (bight != null)
            {
                highestAssetsValue.setText(Tool.formatDecimal(priceDigits, bight
                        .get(0).price
                        + ""));
                // Bid and ask colours follow the same rule as the current price: previous
                // settlement in "昨结" mode for settlement-capable types, otherwise previous close,
                // with no zero fallback here.
                if ("昨结".equals(priceCompareMode)
                        && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
                {
                    highestAssetsValue.setTextColor(ColorUtils
                            .colorForChangeValueAlt(bight.get(0).price,
                                    currentStock.getPrevSettlementPrice()));

                } else
                {
                    highestAssetsValue.setTextColor(ColorUtils
                            .colorForChangeValueAlt(bight.get(0).price,
                                    currentStock.getPrevClosePrice()));
                }
                // Volumes are shown as raw numbers with the highlight colour.
                buyAmount.setText(bight.get(0).volume + "");
                buyAmount.setTextColor(ColorUtils.getHighlightColor());
            }

            if (sight != null)
            {
                lowestAssetsValue.setText(Tool.formatDecimal(priceDigits, sight.get(0).price + ""));
                if ("昨结".equals(priceCompareMode)
                        && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
                {
                    lowestAssetsValue.setTextColor(ColorUtils
                            .colorForChangeValueAlt(sight.get(0).price,
                                    currentStock.getPrevSettlementPrice()));

                } else
                {
                    lowestAssetsValue.setTextColor(ColorUtils
                            .colorForChangeValueAlt(sight.get(0).price,
                                    currentStock.getPrevClosePrice()));
                }
                sellAmount.setText(sight.get(0).volume + "");
                sellAmount.setTextColor(ColorUtils.getHighlightColor());
            }
            totalAmountValue.setText(realtime.getOpenInterest() + "");
            totalAmountValue.setTextColor(ColorUtils.getHighlightColor());
            if (String.valueOf(realtime.getOpenInterest()).length() < 5)
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(realtime.getOpenInterest()).length() < 8)
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }
            // A zero daily change in open interest is shown as "--" and the text size is left as
            // it was.
            if (realtime.getOpenInterestChange() == 0)
            {
                todayAmount.setText("--");
            } else
            {
                todayAmount.setText(realtime.getOpenInterestChange() + "");
                if (String.valueOf(realtime.getOpenInterestChange()).length() < 5)
                {
                    todayAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_medium));
                } else if (String.valueOf(realtime.getOpenInterestChange()).length() < 8)
                {
                    todayAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_smaller));
                } else
                {
                    todayAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.font_smallest));
                }
            }
            break;

        case 2:
            // Mode 2 shows low, high and total volume; low and high are coloured against the
            // reference price and formatted with priceDigits.
            double realtimeLow = realtime.getLowPrice();
            if (String.valueOf(realtimeLow).length() < 5)
            {
                lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(realtimeLow).length() < 7)
            {
                lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }
            double realtimeHight = realtime.getHighPrice();
            if (String.valueOf(realtimeHight).length() < 5)
            {
                highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(realtimeHight).length() < 7)
            {
                highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }
            if (String.valueOf(realtime.getTotalVolume()).length() < 5)
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(realtime.getTotalVolume()).length() < 7)
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }
            if ("昨结".equals(priceCompareMode)
                    && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
            {
                lowestAssetsValue.setTextColor(ColorUtils
                        .colorForChangeValueAlt(realtimeLow,
                                currentStock.getPrevSettlementPrice()));


            } else
            {
                lowestAssetsValue.setTextColor(ColorUtils
                        .colorForChangeValueAlt(realtimeLow,
                                currentStock.getPrevClosePrice()));

            }
            if ("昨结".equals(priceCompareMode)
                    && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
            {

                highestAssetsValue.setTextColor(ColorUtils
                        .colorForChangeValueAlt(realtimeHight,
                                currentStock.getPrevSettlementPrice()));


            } else
            {
                highestAssetsValue.setTextColor(ColorUtils
                        .colorForChangeValueAlt(realtimeHight,
                                currentStock.getPrevClosePrice()));
            }
            lowestAssetsValue.setText(Tool.formatDecimal(priceDigits, realtimeLow + ""));
            highestAssetsValue.setText(Tool.formatDecimal(priceDigits, realtimeHight + ""));
            totalAmountValue.setText(realtime.getTotalVolume() + "");
            totalAmountValue.setTextColor(ColorUtils.getHighlightColor());
            break;
        case 3:
            // Mode 3 puts inner volume in the lowest cell and outer volume in the highest cell
            // with no decimals, and the average price in the total cell, or "--" when it is zero.
            double C_realtimeLow = realtime.getInnerVolume();
            if (String.valueOf(C_realtimeLow).length() < 5)
            {
                lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(C_realtimeLow).length() < 7)
            {
                lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                lowestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }
            double C_realtimeHight = realtime.getOuterVolume();
            if (String.valueOf(C_realtimeHight).length() < 5)
            {
                highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_medium));
            } else if (String.valueOf(C_realtimeHight).length() < 7)
            {
                highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else
            {
                highestAssetsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smallest));
            }

            totalAmountValue.setTextColor(ColorUtils.getHighlightColor());
            highestAssetsValue.setText(Tool.formatNumber(
                    C_realtimeHight, 0));

            lowestAssetsValue.setText(Tool.formatNumber(C_realtimeLow, 0));
            if (realtime.getAveragePrice() != 0)
            {
                totalAmountValue.setText(Tool.formatPrice(realtime.getAveragePrice() + "", priceDigits));
            } else
            {
                totalAmountValue.setText("--");
            }
            break;
        default:
            break;
        }
    }

    /**
     * Binds an H5 stock and snapshot: stores both, shares the stock and its price format through
     * dataModel, and copies the previous settlement and close onto the stock before
     * setCurrentPrice, so its colour comparison uses them. Both setCurrentPrice and
     * updateRealtimeValues are posted, and they run in that order.
     */
    public void bindStock(final Stock stock, final Realtime realtime)
    {
        currentStock = stock;
        this.realtime = realtime;
        // Digits here come from H5DataCenter by stock type, unlike the packet paths, which may use
        // QuoteSimpleInitPacket.
        priceDigits = H5DataCenter.getInstance().getDecimalDigits(
                currentStock.getStockTypeCode());
        dataModel.setStock(stock);
        DecimalFormat priceFormatter = QuoteSimpleInitPacket
                .getPriceFormat(currentStock.getCodeInfo());
        dataModel.setFormat(priceFormatter);
        newPrice = stock.getNewPrice();
        currentStock.setNewPrice(newPrice);
        // The double prices are narrowed to float because Stock keeps them as float.
        currentStock.setPrevSettlementPrice((float) realtime.getPrevSettlementPrice());
        currentStock.setPrevClosePrice((float) realtime.getPrevClosePrice());
        setCurrentPrice(currentStock);
        post(new Runnable()
        {
            @Override
            public void run()
            {
                updateRealtimeValues();
            }
        });
    }

    /**
     * Filled only by setFiledData; until a field packet arrives they are 0, so market-value cells
     * are computed from zero.
     */
    private double capitalization;// 流通股本
    private double capitalizationTotal;// 总股本
    private double financePerIncome;
    private double currentQuarter;

    /**
     * Broker packet path: digits and the shared model are updated at once, while the views are
     * filled in a handler runnable. That runnable checks the packet against currentStock as it is
     * when it runs, so a packet for a stock the header has moved away from is ignored.
     */
    @Override
    public void setRealTimeData(final Stock stock, final QuoteRealTimePacket realTimeData)
    {

        currentStock = stock;
        if (currentStock.getmCodeInfoNew() == null)
        {
            priceDigits = QuoteSimpleInitPacket.getPriceDigits(currentStock.getCodeInfo());
        } else if (Tool.isFuturesTypeCode(currentStock.getmCodeInfoNew()
                .getStockTypeCode()))
        {
            priceDigits = QuoteSimpleInitPacket.getPriceDigits(currentStock.getCodeInfo());
        } else
        {
            priceDigits = H5DataCenter.getInstance()
                    .getDecimalDigits(
                            currentStock.getmCodeInfoNew()
                                    .getStockTypeCode());
        }
        dataModel.setStock(currentStock);
        DecimalFormat priceFormatter = QuoteSimpleInitPacket
                .getPriceFormat(currentStock.getCodeInfo());
        dataModel.setFormat(priceFormatter);
        handler.post(new Runnable()
        {

            @Override
            public void run()
            {
                if ((realTimeData.hasCodeInfo(currentStock.getCodeInfo())))
                {
                    newPrice = realTimeData.getNewPrice();
                    stock.setNewPrice(newPrice);

                    // Digits 0 to 4 choose a pattern; any other value keeps "0.00". With 3 digits,
                    // 12.5 is shown as "12.500". This formatter serves the quick prices, open
                    // price and mode 3 average, while modes 1 and 2 format with priceDigits
                    // through Tool.formatNumber.
                    int digits = QuoteSimpleInitPacket.getPriceDigits(stock
                            .getCodeInfo());

                    DecimalFormat priceFormatter = new DecimalFormat("0.00");

                    if (digits == 2)
                    {
                        priceFormatter = new DecimalFormat("0.00");
                    } else if (digits == 3)
                    {
                        priceFormatter = new DecimalFormat("0.000");
                    } else if (digits == 0)
                    {
                        priceFormatter = new DecimalFormat("0");
                    } else if (digits == 1)
                    {
                        priceFormatter = new DecimalFormat("0.0");
                    } else if (digits == 4)
                    {
                        priceFormatter = new DecimalFormat("0.0000");
                    }


                    // Both cells are reset first; mode 0 leaves them at "--" because no case below
                    // fills them.
                    highestAssetsValue.setText("--");
                    lowestAssetsValue.setText("--");
                    // Every mode starts with open interest in the total cell; modes 2 and 3 then
                    // overwrite it.
                    if (realTimeData.getOpenInterest() >= 100000)
                    {
                        totalAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimensionPixelSize(R.dimen.t5));
                    }
                    totalAmountValue.setText(String.valueOf(realTimeData
                            .getOpenInterest()));


                    float[] buyPrice = new float[1];// 买一价
                    float[] sellPrice = new float[1];// 卖一价
                    // Daily increase is open interest minus previous open interest; level-quote
                    // codes force it to 0, so mode 1 shows "--" for them.
                    long currenttotal = realTimeData.getOpenInterest()
                            - realTimeData.getPrevOpenInterest();// 日增
                    long sellRemain;// 卖一量
                    long buyRemain;// 买一量
                    float highestPrice;// 最高
                    float lowestPrice;// 最低
                    long openRemain;// 总成交量

                    // Level-quote codes read level 0 through the indexed getters, other codes
                    // through the single-level getters; volume, high and low are read the same way
                    // in both.
                    if (Tool.usesLevelQuote(currentStock.getCodeType()))
                    {
                        buyPrice[0] = realTimeData.getBuyPriceAt(0);
                        sellPrice[0] = realTimeData.getSellPriceAt(0);
                        buyRemain = realTimeData.getBuyVolumeAt(0);
                        sellRemain = realTimeData.getSellVolumeAt(0);
                        openRemain = realTimeData.getTotalVolume();
                        highestPrice = realTimeData.getHighPrice();
                        lowestPrice = realTimeData.getLowPrice();
                        currenttotal = 0;
                    } else
                    {
                        buyPrice[0] = realTimeData.getBuyPrice();// 买价1
                        sellPrice[0] = realTimeData.getSellPrice();// 卖价1
                        buyRemain = realTimeData.getBuyVolume();// 买量1
                        sellRemain = realTimeData.getSellVolume();// 卖量1
                        openRemain = realTimeData.getTotalVolume();
                        highestPrice = realTimeData.getHighPrice();
                        lowestPrice = realTimeData.getLowPrice();
                    }

                    float outerDisc = realTimeData.getOuterVolume();
                    float innerDisc = realTimeData.getInnerVolume();
                    float averagePrice = realTimeData.getAveragePrice();


                    String priceCompareMode = WinnerApplication
                            .getInstance()
                            .getRuntimeConfig()
                            .getValue("funck_price_compare");

                    switch (headMode)
                    {
                    case 1:
                        // A zero price means no order on that side and shows "--" in white.
                        // Otherwise the size uses the float's string: 10.25f gives "10.25" (5
                        // characters, font_smaller).
                        if (sellPrice[0] != 0)// 显示卖一价
                        {
                            if (String.valueOf(sellPrice[0]).length() < 5)
                            {
                                lowestAssetsValue
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_medium));
                            } else if (String.valueOf(sellPrice[0]).length() < 8)
                            {
                                lowestAssetsValue
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_smaller));
                            } else
                            {
                                lowestAssetsValue
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_smallest));
                            }
                            lowestAssetsValue.setText(Tool.formatNumber(sellPrice[0], priceDigits));
                            if ("昨结".equals(priceCompareMode)
                                    && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
                            {

                                lowestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(
                                                        sellPrice[0],
                                                        currentStock.getPrevSettlementPrice()));

                            } else
                            {

                                lowestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(
                                                        sellPrice[0],
                                                        currentStock.getPrevClosePrice()));
                            }
                        } else
                        {
                            lowestAssetsValue.setText("--");
                            lowestAssetsValue.setTextColor(Color.WHITE);
                        }
                        if (buyPrice[0] != 0)// 显示买一价
                        {
                            if (String.valueOf(buyPrice[0]).length() < 5)
                            {
                                highestAssetsValue
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_medium));
                            } else if (String.valueOf(buyPrice[0]).length() < 8)
                            {
                                highestAssetsValue
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_smaller));
                            } else
                            {
                                highestAssetsValue
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_smallest));
                            }
                            highestAssetsValue.setText(Tool.formatNumber(buyPrice[0], priceDigits));
                            if ("昨结".equals(priceCompareMode)
                                    && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
                            {

                                highestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(
                                                        buyPrice[0],
                                                        currentStock.getPrevSettlementPrice()));

                            } else
                            {

                                highestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(
                                                        buyPrice[0],
                                                        currentStock.getPrevClosePrice()));
                            }
                        } else
                        {
                            highestAssetsValue.setText("--");
                            highestAssetsValue.setTextColor(Color.WHITE);
                        }

                        // The daily increase cell is sized by digit count, so a negative value
                        // counts its minus sign too.
                        if (currenttotal != 0)// 日增
                        {
                            if (String.valueOf(currenttotal).length() < 5)
                            {
                                todayAmount
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_medium));
                            } else if (String.valueOf(currenttotal).length() < 8)
                            {
                                todayAmount
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_smaller));
                            } else
                            {
                                todayAmount
                                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                                .getDimensionPixelSize(R.dimen.font_smallest));
                            }
                            todayAmount.setText(currenttotal + "");
                        } else
                        {
                            todayAmount.setText("--");
                        }
                        break;


                    // Mode 2 shows total volume and colours high and low against the reference
                    // price; a zero high or low shows "--" in white.
                    case 2:
                        totalAmountValue.setText(openRemain + "");

                        if (highestPrice != 0)
                        {
                            double temp = highestPrice;
                            highestAssetsValue.setText(Tool.formatNumber(temp, priceDigits));
                            if ("昨结".equals(priceCompareMode)
                                    && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
                            {

                                highestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(temp,
                                                        currentStock.getPrevSettlementPrice()));

                            } else
                            {
                                highestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(temp,
                                                        currentStock.getPrevClosePrice()));

                            }
                        } else
                        {
                            highestAssetsValue.setText("--");
                            highestAssetsValue.setTextColor(Color.WHITE);
                        }
                        if (lowestPrice != 0)
                        {
                            double temp = lowestPrice;
                            lowestAssetsValue.setText(Tool.formatNumber(temp, priceDigits));
                            if ("昨结".equals(priceCompareMode)
                                    && !Tool.isNoSettlementType(currentStock.getStockTypeCode()))
                            {

                                lowestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(temp,
                                                        currentStock.getPrevSettlementPrice()));

                            } else
                            {
                                lowestAssetsValue
                                        .setTextColor(ColorUtils
                                                .colorForChangeValueAlt(temp,
                                                        currentStock.getPrevClosePrice()));

                            }
                        } else
                        {
                            lowestAssetsValue.setText("--");
                            lowestAssetsValue.setTextColor(Color.WHITE);
                        }
                        break;

                    // Mode 3 ignores the zero checks: inner and outer volume are written with no
                    // decimals in the highlight colour, and the average price with priceFormatter.
                    case 3:
                        totalAmountValue.setText(priceFormatter.format(averagePrice));
                        lowestAssetsValue.setText(Tool.formatDecimal(0,
                                innerDisc + ""));
                        lowestAssetsValue.setTextColor(ColorUtils
                                .getHighlightColor());
                        highestAssetsValue.setText(Tool.formatDecimal(0,
                                outerDisc + ""));
                        highestAssetsValue.setTextColor(ColorUtils
                                .getHighlightColor());

                        break;
                    default:
                        break;
                    }
                    // Quick-trade prices are formatted even when zero, giving "0.00" under the
                    // default pattern.
                    fastBuyPrice = priceFormatter.format(buyPrice[0]);
                    fastSellPrice = priceFormatter.format(sellPrice[0]);
                    zhangTingPrice = priceFormatter
                            .format(realTimeData.getLimitUpPrice());
                    limitDownPrice = priceFormatter
                            .format(realTimeData.getLimitDownPrice());

                    // The listener gets the price view's text from before this update, because
                    // setCurrentPrice runs after this point and posts its own work.
                    if (currentPriceListener != null)
                    {
                        currentPriceListener.transferCurrentPrice(
                                fastBuyPrice, fastSellPrice,
                                priceCurrentText.getText().toString());
                    }



                    // Zero volumes show "--".
                    if (sellRemain != 0)// 显示卖量
                    {
                        sellAmount.setText(sellRemain + "");
                    } else
                    {
                        sellAmount.setText("--");
                    }
                    if (buyRemain != 0)// 显示买量
                    {
                        buyAmount.setText(buyRemain + "");
                    } else
                    {
                        buyAmount.setText("--");
                    }

                    setCurrentPrice(currentStock);
                    // A non-positive open price shows the no_data string; the open and previous
                    // close cells are then painted black.
                    float openPrice = realTimeData.getOpenPrice();// 今开
                    if (openPrice > 0)
                    {
                        openPriceValue.setText(priceFormatter.format(openPrice));
                    } else
                    {
                        openPriceValue
                                .setText(getContext().getResources().getString(R.string.no_data));
                    }
                    openPriceValue.setTextColor(Color.BLACK);
                    // The open price always goes into the shared model; its colour is set only
                    // when both the open price and the previous close are positive, against
                    // previous settlement for settlement code types.
                    dataModel.setOpenPrice(realTimeData.getOpenPrice());
                    if (realTimeData.getOpenPrice() > 0 && stock.getPrevClosePrice() > 0)
                    {
                        if (Tool.isSettlementCodeType(currentStock.getCodeType()))
                        {
                            dataModel.setOpenColor(ColorUtils.colorForChangeValueAlt(
                                    realTimeData.getOpenPrice(), currentStock.getPrevSettlementPrice()));
                        } else
                        {
                            dataModel.setOpenColor(ColorUtils.colorForChangeValueAlt(
                                    realTimeData.getOpenPrice(), currentStock.getPrevClosePrice()));
                        }
                    }

                    // Settlement code types show the packet's previous settlement text; others
                    // show the stock's previous price text.
                    if (Tool.isSettlementCodeType(stock.getCodeType()))
                    {
                        lastCloseValue.setText(realTimeData.getPrevSettlementPriceStr());
                    } else
                    {
                        lastCloseValue.setText(stock.getPrevPriceStr());
                    }
                    lastCloseValue.setTextColor(Color.BLACK);

                    // Indexes skip the low and high in the model. The low colour is set in every
                    // other case, falling back to previous close when a price is zero; the high
                    // colour is set only when both prices are positive.
                    if (!Tool.isIndexInfo(currentStock.getCodeInfo()))
                    {

                        dataModel.setLowPrice(realTimeData.getLowPrice());

                        if (realTimeData.getLowPrice() > 0 && currentStock.getPrevClosePrice() > 0)
                        {
                            if (Tool.isSettlementCodeType(currentStock.getCodeType()))
                            {
                                dataModel.setLowColor(ColorUtils.colorForChangeValueAlt(
                                        realTimeData.getLowPrice(), currentStock.getPrevSettlementPrice()));
                            } else
                            {
                                dataModel.setLowColor(ColorUtils.colorForChangeValueAlt(
                                        realTimeData.getLowPrice(), currentStock.getPrevClosePrice()));
                            }
                        } else
                        {
                            dataModel.setLowColor(ColorUtils.colorForChangeValueAlt(
                                    realTimeData.getLowPrice(), currentStock.getPrevClosePrice()));
                        }
                        dataModel.setHighPrice(realTimeData.getHighPrice());
                        if (realTimeData.getHighPrice() > 0 && currentStock.getPrevClosePrice() > 0)
                        {
                            if (Tool.isSettlementCodeType(currentStock.getCodeType()))
                            {
                                dataModel.setHighColor(ColorUtils.colorForChangeValueAlt(
                                        realTimeData.getHighPrice(),
                                        currentStock.getPrevSettlementPrice()));
                            } else
                            {
                                dataModel.setHighColor(ColorUtils.colorForChangeValueAlt(
                                        realTimeData.getHighPrice(),
                                        currentStock.getPrevClosePrice()));
                            }
                        }
                    }

                    // The four-cell row is filled last from the same packet, then the view is
                    // marked for redraw.
                    setChangeValue(realTimeData);

                    invalidate();
                }
            }
        });
    }

    /**
     * Index row: turnover amount times a unit (100 only for kind 0 in market 4096), total volume
     * and the rise count. An amount of 2.5e8 with unit 100 becomes 2.5e10 before formatting; the
     * fourth cell is not written here.
     */
    public void setZhiShuVlaue(QuoteRealTimePacket realTimeData)
    {
        int market = currentStock.getCodeInfo().getMarket();
        int kind = currentStock.getCodeInfo().getKind();
        int unit = 1;
        if (kind == 0 && market == 4096)
        {
            unit = 100;
        }
        float settlemantPrice = realTimeData.getTotalAmount() * unit;
        earningsRatioValue.setText(FormatUtils.formatLargeNumber(settlemantPrice));

        long totalAmount = realTimeData.getTotalVolume();
        totalAssetsValue.setText(FormatUtils.formatVolume(totalAmount));

        huanshouValue.setText(String.valueOf(realTimeData.getRiseCount()));
    }

    /**
     * Stock row: volume, circulating market value, price-earnings ratio and total market value, in
     * the order of volumeTitles. Volume is divided by the unit from QuoteTool, with a unit of 1
     * replaced by 100: 1234500 shares with unit 1 becomes 12345. A non-positive result shows
     * no_data.
     */
    public void setStockValue(QuoteRealTimePacket realTimeData)
    {
        DecimalFormat format = new DecimalFormat("0.00");
        int permillage = QuoteTool.getVolumeUnit(realTimeData.getQuoteCodeType());
        if (permillage == 1)
        {
            permillage = 100;
        }
        long totalVolume = realTimeData.getTotalVolume() / permillage;
        if (totalVolume > 0)
        {
            earningsRatioValue.setText(Tool.formatAmount(totalVolume + "", 2));
        } else
        {
            earningsRatioValue.setText(""
                    + getContext().getResources().getString(R.string.no_data));
        }

        // Market value is computed by the packet from the cached circulating capitalization.
        String marketValue = realTimeData
                .formatMarketValue((float) capitalization);
        totalAssetsValue.setText(marketValue);

        // 市盈率
        if (financePerIncome != 0)
        {

            // Ratio is new price over earnings per share; market 4096 scales it by currentQuarter
            // / 4. For price 20, earnings 0.5 and quarter 2, 40 times 0.5 gives "20.00"; kind 3 or
            // a zero product is set to -1 and shown as "-1.00".
            double returnValue = currentStock.getNewPrice()
                    / financePerIncome;

            if (currentStock.getCodeInfo().getMarket() == 4096)
            {
                returnValue = returnValue * (currentQuarter / 4);

                if (currentStock.getCodeInfo().getKind() == 3
                        || (0 == financePerIncome * currentQuarter))
                {
                    returnValue = -1;
                }

            }

            huanshouValue
                    .setText(format.format(returnValue));
        } else
        {
            huanshouValue.setText("--");
        }

        // Total market value is total capitalization times the new price, both as cached on this
        // view.
        totalAmountValue.setText(FormatUtils.formatLargeNumber(capitalizationTotal
                * currentStock.getNewPrice()));
    }

    /**
     * Row for codes that are both Hong Kong market and other-index type, in amplitudeTitles order:
     * turnover times the index unit (0 replaced by 100), amplitude, total market value and "--".
     * Amplitude is (high - low) / previous close * 100; high 105, low 100 and previous close 100
     * give 5.
     */
    public void setHKindex(QuoteRealTimePacket realTimeData)
    {

        int permillage = realTimeData.getIndexUnit();
        if (permillage == 0)
        {
            permillage = 100;
        }
        earningsRatioValue.setText(FormatUtils.formatLargeNumber(permillage * realTimeData.getTotalAmount()));
        String hkMarketValue = FormatUtils.formatLargeNumber(capitalizationTotal * currentStock.getNewPrice());
        String buySell = FormatUtils
                .formatPercent((double) (realTimeData.getHighPrice() - realTimeData.getLowPrice())
                        / (double) currentStock.getPrevClosePrice() * 100);
        totalAssetsValue.setText(buySell);
        huanshouValue.setText(hkMarketValue);
        totalAmountValue.setText("--");
    }

    /**
     * Packet form of setFutures; the open interest comes as the packet's own string.
     */
    public void setFutures(QuoteRealTimePacket realTimeData)
    {
        setFutures(realTimeData.getSettlementPrice(), realTimeData.getPrevSettlementPrice(), realTimeData.getOpenInterestStr());
    }

    /** 结算, 前结 and 总持 of a future, from the broker's packet or the H5 quote. */
    private void setFutures(double settlement, double prevSettlement, String openInterest)
    {
        // Both callers pass their own values: this packet overload and updateRealtimeValues for H5
        // futures, which passes open interest as a plain number.
        DecimalFormat df = QuoteSimpleInitPacket.getPriceFormat(currentStock.getCodeInfo());
        earningsRatioValue.setText(df.format(settlement));
        totalAssetsValue.setText(df.format(prevSettlement));
        huanshouValue.setText(openInterest);
    }

    /**
     * Picks the row filler by type, in the same order as updateLabels: index, stock market, Hong
     * Kong (other index or not), then future or ordinary. Other-index types outside those markets
     * fill nothing.
     */
    public void setChangeValue(QuoteRealTimePacket autoPacket)
    {
        if (!Tool.isIndex(currentStock.getCodeType()))
        {// 不是指数
            if (!Tool.isStockMarket(currentStock.getCodeInfo()))
            {
                if (!Tool.isHongKongMarket(currentStock.getCodeInfo()))
                {
                    if (!Tool.isOtherIndexType(currentStock.getCodeType()))
                    {
                        if (Tool.isFuturesTypeCode(currentStock.getStockTypeCode()))
                        {
                            setFutures(autoPacket);
                        } else
                        {
                            setStockValue(autoPacket);
                        }
                    }
                } else
                {
                    if (!Tool.isOtherIndexType(currentStock.getCodeType()))
                    {
                        setStockValue(autoPacket);
                    } else
                    {
                        setHKindex(autoPacket);
                    }
                }
            } else
            {
                setStockValue(autoPacket);
            }
        } else
        {// 是指数
            setZhiShuVlaue(autoPacket);
        }
    }

    /**
     * Chooses one four-label set for the lower row by the same type checks as setChangeValue.
     * Settlement code types that are not futures get no set, so their labels keep whatever text
     * they had.
     */
    public void updateLabels()
    {
        String[] titles;
        if (Tool.isIndex(currentStock.getCodeType()))
        {
            titles = amountTitles;
        } else if (Tool.isStockMarket(currentStock.getCodeInfo()))
        {
            titles = volumeTitles;
        } else if (Tool.isHongKongMarket(currentStock.getCodeInfo()))
        {
            if (Tool.isOtherIndexType(currentStock.getCodeType()))
            {
                titles = amplitudeTitles;
            } else
            {
                titles = volumeShareTitles;
            }
        } else
        {
            if (Tool.isFuturesTypeCode(currentStock.getStockTypeCode()))
            {
                titles = settlementTitles;
            } else
            {
                if (Tool.isSettlementCodeType(currentStock.getCodeType()))
                {
                    titles = null;
                } else
                {
                    titles = volumeTitles;
                }
            }
        }
        if (titles != null)
        {
            earningsRatioLabel.setText(titles[0]);
            totalAssetsLabel.setText(titles[1]);
            huanshouLabel.setText(titles[2]);
            totalAmountLabel.setText(titles[3]);
        }
    }

    /**
     * Adds the field ids this header needs to the caller's list; the caller's existing ids and any
     * duplicates are kept. Eight ids are always added, then one capitalization id chosen by kind,
     * then, except for market 4096 kind 3, id 117 for settlement code types or ids 40 and 7 for
     * the rest.
     */
    @Override
    public void addNeedRequestField(Stock stock, List<Byte> fieldIds)
    {
        fieldIds.add((byte) 2);
        fieldIds.add((byte) 3);
        fieldIds.add((byte) 4);
        fieldIds.add((byte) 5);
        fieldIds.add((byte) 8);
        fieldIds.add((byte) 41);
        fieldIds.add((byte) 1);
        fieldIds.add((byte) 77);

        if (stock.getCodeInfo().getKind() == 2)
        {
            fieldIds.add((byte) 12);// 流通股b
        } else
        {
            fieldIds.add((byte) 14);// 流通股本
        }

        if (!(stock.getCodeInfo().getMarket() == (short) 4096 && stock
                .getCodeInfo().getKind() == 3))
        {
            if (Tool.isSettlementCodeType(stock.getCodeInfo().getCodeType()))
            {
                fieldIds.add((byte) 117);
            } else
            {
                fieldIds.add((byte) 40);
                fieldIds.add((byte) 7);
            }
        }
    }

    /**
     * Tap on the current price opens a trade screen with that price, and only when a stock is set
     * and the price text is numeric, so taps on "--" do nothing.
     */
    @Override
    public void onClick(View view)
    {
        if (currentStock == null)
        {
            return;
        }
        Intent i;
        switch (view.getId())
        {
        case R.id.TV_price_current:
            // Market 16384, or market 8192 with a code type other than 9729, only shows a toast.
            if ((currentStock.getCodeType() != 9729 && currentStock.getCodeInfo()
                    .getMarket() == 8192)
                    || currentStock.getCodeInfo().getMarket() == 16384)
            {
                Tool.showToast("不支持港股和期货交易");
            } else
            {
                TextView textView = (TextView) view;
                if (Tool.isNumeric(textView.getText()
                        .toString()))
                {
                    // Code type 9729 opens page "1-21-39" with trade_is_buy_key false and the
                    // tapped price, after checking that a logged-in session uses the general
                    // account.
                    if (currentStock.getCodeType() == 9729)
                    {
                        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()
                                && !WinnerApplication.getInstance().getTradeInfoConfig()
                                        .getCurrentSession().isGeneralAccount())
                        {
                            Tool.showToast("请切换到普通交易账号,再重新操作");
                            return;
                        }

                        i = new Intent();
                        i.putExtra("index", 1);
                        i.putExtra("stock_key", currentStock);
                        i.putExtra("trade_is_buy_key", false);
                        i.putExtra("stock_price_key", Double.valueOf(textView
                                .getText().toString()));
                        ForwardUtils.forwardWithSession(getContext(), "1-21-39", i);
                    } else if (7168 == (currentStock.getCodeType() & 0xff00))
                    {
                        if (WinnerApplication.getInstance().getTradeSysConfig()
                                .getMenuItem("1-21-30") != null)
                        {
                            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()
                                    && !WinnerApplication.getInstance().getTradeInfoConfig()
                                            .getCurrentSession().isGeneralAccount())
                            {
                                Tool.showToast("请切换到普通交易账号,再重新操作");
                                return;
                            }
                            i = new Intent();
                            i.putExtra("index", "2");
                            i.putExtra("stock_key", currentStock);
                            i.putExtra("trade_is_buy_key", true);

                            ForwardUtils.forwardWithSession(getContext(), "1-21-30-3", i);
                        } else
                        {
                            Tool.showToast("本版本暂不支持股转交易");
                        }
                    } else
                    {
                        // Every other numeric case goes through ForwardUtils.forwardTrade with the
                        // tapped price.
                        ForwardUtils.forwardTrade((Activity) getContext(), currentStock,
                                true, false, Double.valueOf(textView.getText().toString()));
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Bundle path: digits are chosen from currentStock, while prices are written to the stock
     * argument. Float.valueOf throws on a missing or unparsable prevClosePrice or
     * prevSettlementPrice string; getFloat returns 0 for a missing closePrice. Only the percentage
     * text is updated on screen.
     */
    @Override
    public void setRealTimeData(Stock stock, Bundle bundle)
    {
        if (currentStock.getmCodeInfoNew() == null)
        {
            priceDigits = QuoteSimpleInitPacket.getPriceDigits(currentStock.getCodeInfo());
        } else if (Tool.isFuturesTypeCode(currentStock.getmCodeInfoNew()
                .getStockTypeCode()))
        {
            priceDigits = QuoteSimpleInitPacket.getPriceDigits(currentStock.getCodeInfo());
        } else
        {
            priceDigits = H5DataCenter.getInstance()
                    .getDecimalDigits(
                            currentStock.getmCodeInfoNew()
                                    .getStockTypeCode());
        }

        float prevClosePrice = Float.valueOf(bundle.getString("prevClosePrice"));
        float prevSettlementPrice = Float.valueOf(bundle.getString("prevSettlementPrice"));
        float newPrice = bundle.getFloat("closePrice");
        stock.setPrevClosePrice(prevClosePrice);
        stock.setPrevSettlementPrice(prevSettlementPrice);
        stock.setNewPrice(newPrice);
        stock.setAnyPersent(null);
        upDownPersentText.setText(bundle.getString("range"));

    }

    /**
     * Posts the reset to the top activity; with no top activity nothing is cleared. It resets the
     * price and change texts to "--" and their colours, and leaves the mode cells and the lower
     * row as they are.
     */
    @Override
    public void clearData()
    {
        Activity activity = WinnerApplication.getInstance().getTopActivity();
        if (activity != null)
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    upDownPersentText.setText("--");
                    upDownValue.setText("--");
                    updownPercentValue.setText("--");
                    updownValue.setText("--");
                    priceCurrentText.setText("--");
                    sellAmount.setText("--");
                    buyAmount.setText("--");
                    openPriceValue.setText("--");
                    lastCloseValue.setText("--");
                    upDownPersentText.setTextColor(ColorUtils.colorTitleDefault);
                    upDownValue.setTextColor(ColorUtils.colorTitleDefault);
                    updownPercentValue
                            .setTextColor(ColorUtils.colorTitleDefault);
                    updownValue.setTextColor(ColorUtils.colorTitleDefault);
                    priceCurrentText.setTextColor(ColorUtils.colorTitleDefault);
                    headLayout.setBackgroundColor(ColorUtils
                            .getOnDarkTextColorAlt());
                    setParentTitleBackGround(ColorUtils
                            .getOnDarkTextColorAlt());
                }
            });
        }
    }

    public void setCurrentActivity(Activity currentActivity)
    {
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void receiveAuto(Realtime autoRealTime)
    {
        if (currentStock != null
                && autoRealTime.getStock().getmCodeInfoNew()
                        .equals(currentStock.getmCodeInfoNew()))
        {
            boolean receive = receiveAutoData;
        }
    }

    /**
     * Returns a new one-element list holding the current code info, or null while no stock is set,
     * so callers must handle null.
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos()
    {
        CopyOnWriteArrayList<StockInfoNew> stockcodeinfo = null;
        if (currentStock != null)
        {
            stockcodeinfo = new CopyOnWriteArrayList<StockInfoNew>();
            stockcodeinfo.add(currentStock.getmCodeInfoNew());
        }
        return stockcodeinfo;
    }

    /**
     * Stores the flag that getReceiveAutoDataJug returns.
     */
    @Override
    public void setReceiveAutoData(boolean value)
    {
        this.receiveAutoData = value;
    }

    public boolean getReceiveAutoDataJug()
    {
        return this.receiveAutoData;
    }

    /**
     * Sets the stock and its static labels: futures get 昨结, 涨停 and 跌停, everything else 昨收, 最高 and
     * 最低, then the lower-row labels through updateLabels. The navigation buttons show only when
     * the stock list has more than one entry. A null stock is ignored.
     */
    @Override
    public void setStock(Stock stock)
    {
        if (stock == null)
        {
            return;
        }
        this.currentStock = stock;
        Tool.isIndex(currentStock.getCodeType());
        if (Tool.isFuturesTypeCode(currentStock.getStockTypeCode()))
        {
            zuoshouLabel.setText("昨结");
            highestAssetsLabel.setText("涨停");
            lowestAssetsLabel.setText("跌停");
        } else
        {
            zuoshouLabel.setText("昨收");
            highestAssetsLabel.setText("最高");
            lowestAssetsLabel.setText("最低");
        }
        updateLabels();
        List<Stock> stocks = WinnerApplication.getInstance().getStockList();
        if (stocks != null && stocks.size() > 1 && currentStock != null)
        {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            nameText.setText(currentStock.getStockName());
        } else
        {
            if (currentStock != null)
            {
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                nameText.setText(currentStock.getStockName());
            }
        }
    }

    /**
     * Null until setRealTimeData has handled a matching packet.
     */
    public String getFastBuyPrice()
    {
        return fastBuyPrice;
    }

    public String getFastSellPrice()
    {
        return fastSellPrice;
    }

    /**
     * Reads the stock's own price string, not the text on screen.
     */
    public String getCurrentPrice()
    {
        return currentStock.getNewPriceStr();
    }

    public String getZhangTing()
    {
        return zhangTingPrice;
    }

    /**
     * Signed percentage with "%" from the last setCurrentPrice run.
     */
    public String getZhangDie()
    {
        return zhangDie;
    }

    /**
     * Registers the receiver of quick-trade prices; passing null stops the calls.
     */
    public void setOnTransferListener(OnCurrentPriceLisener currentPriceListener)
    {
        this.currentPriceListener = currentPriceListener;
    }

    /**
     * Called with the head background colour on each reset; the body is empty, so the call has an
     * effect only if a subclass overrides it.
     */
    public void setParentTitleBackGround(int color)
    {

    }

    /**
     * Host-side callback for the navigation buttons; each method receives the stock that
     * showNextStock or showPreviousStock picked with wrap-around.
     */
    public interface PageChanger
    {

        void onNextButtonClicked(Stock stock);

        void onPreviousButtonClicked(Stock stock);
    }

}
