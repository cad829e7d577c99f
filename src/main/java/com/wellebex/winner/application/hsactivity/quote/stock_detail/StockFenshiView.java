/*
 * Builds its content from the stock_fenshi_view layout and routes quote data to two children:
 * field and real-time packets go to the head view, trend packets to the chart, and pushed realtime
 * quotes to the chart and, through updateRealtime, to the head view as well. The stock given at
 * construction or through setStock is kept, and the one-argument packet setters pass it along with
 * each packet. Several methods only forward to another (updateData, setTrend, setPositionLine).
 * fenShiData, keyboardTag and trendData all refer to the same object as headView.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockTrend53;
import com.wellebex.winner.search.Realtime;

/**
 * The time-sharing page of the futures detail: the quote head (ColligateHeadView) over the
 * time-sharing chart (FenshiView), both fed with the detail screen's answers, as StockKlineView
 * is for the K-line page.
 */
public class StockFenshiView extends LinearLayout {

    private Stock stock;
    private FenshiView fenShiView;
    public ColligateHeadView headView;
    /** The head view, as the quick-order keyboard reads it under these names. */
    public ColligateHeadView fenShiData;
    public ColligateHeadView keyboardTag;
    public ColligateHeadView trendData;

    public StockFenshiView(Context context, Stock stock) {
        super(context);
        setOrientation(VERTICAL);
        // Inflates into this view itself, so the findViewById lookups below find their children
        // only after this call.
        LayoutInflater.from(context).inflate(R.layout.stock_fenshi_view, this);
        headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
        fenShiView = (FenshiView) findViewById(R.id.fenshi_view);
        // These three point at the object headView held here; assigning headView again later would
        // not change them.
        fenShiData = headView;
        keyboardTag = headView;
        trendData = headView;
        // Comes after the lookups because setStock uses both children.
        setStock(stock);
    }

    public FenshiView getFenShiView() {
        return fenShiView;
    }

    public ColligateHeadView getBottomView() {
        return headView;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
        headView.setStock(stock);
        fenShiView.setStock(stock, true);
    }

    public void refreshSkin() {
        headView.refreshMode();
        fenShiView.refresh();
    }

    public void setStockFields(Stock stock, QuoteFieldsPacket packet) {
        headView.setFiledData(stock, packet);
    }

    public void setStockIndexPacket(QuoteFieldsPacket packet) {
        // Uses the stock kept by setStock (the constructor's argument at first), where
        // setStockFields takes one with each call.
        headView.setFiledData(stock, packet);
    }

    public void setQuoteRealTimePacket(QuoteRealTimePacket packet) {
        headView.setRealTimeData(stock, packet);
    }

    public void setQuoteTrendPacket(QuoteTrendPacket packet) {
        // The kept stock must be non-null here, since its code info is read.
        fenShiView.setTrendPacket(packet, stock.getCodeInfo());
    }

    /** A pushed quote: the chart's newest point moves. */
    public void set53AutoData(Realtime realtime) {
        fenShiView.setRealtime(realtime);
    }

    public void updateRealtime(Stock stock, Realtime realtime) {
        headView.bindStock(stock, realtime);
        // Head and chart get the same realtime; the stock passed here is not stored, so later
        // one-argument setters still use the kept one.
        fenShiView.updateRealtime(realtime, stock.getCodeInfo());
    }

    public void updateData(Stock stock, Realtime realtime) {
        updateRealtime(stock, realtime);
    }

    public void updateTrend(Stock stock, StockTrend53.Data data) {
        fenShiView.setTrendData(data, stock.getCodeInfo());
    }

    public void setTrend(Stock stock, StockTrend53.Data data) {
        updateTrend(stock, data);
    }

    /** A labelled horizontal line at a price (a held position). */
    public void addPositionLine(float price, String label) {
        // addPositionLine, setPositionLine and showPriceLabel all end in this same
        // setPositionPrice call.
        fenShiView.setPositionPrice(price, label);
    }

    public void setPositionLine(float price, String label) {
        addPositionLine(price, label);
    }

    public void showPriceLabel(float price, String label) {
        fenShiView.setPositionPrice(price, label);
    }
}
