/*
 * Shows buy and sell counts for the current stock plus four volume rows filled from fixed
 * reference codes, as the lower part of a composite detail screen. Views are bound in
 * onFinishInflate, so this view must be inflated from XML before data arrives. setFiledData stores
 * the stock, refreshes the push registration and hands the packet to updateFields, which posts all
 * rendering to a handler. The stock's code type decides which four reference codes and which
 * captions are used. Push registration follows window visibility, while the push and real-time
 * callbacks leave the display unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 综合里查看指数详情的下部分
 */
public class ColligateIndexDetailDownView extends LinearLayout implements ColligateComponent, AutoPushListener {
    /**
     * Value labels bound in initViews; they stay null until onFinishInflate has run.
     */
    TextView buyCountText;
    TextView sellCountText;
    TextView stockADealText;
    TextView stockBDealText;
    TextView govLoanDealText;
    TextView fundDealText;
    TextView govLoanSmallText;
    TextView fundDealGemText;
    /**
     * Set by setFiledData; updateFields does nothing while it is null.
     */
    Stock stock;

    /**
     * Reference codes probed in the packet with loadCode: the 1A pair serves the 0x1100 branch of
     * updateFields, and the 2C pair and the 399 pair below serve the 0x1200 branch.
     */
    final CodeInfo stockAIndexCode = new CodeInfo("1A0002", 0x1100);
    final CodeInfo stockBIndexCode = new CodeInfo("1A0003", 0x1100);
    final CodeInfo stockAVolumeCode = new CodeInfo("2C02", 0x1200);
    final CodeInfo stockBVolumeCode = new CodeInfo("2C03", 0x1200);

    final CodeInfo govLoanIndexCode = new CodeInfo("1B0012", 0x1100);
    final CodeInfo fundIndexCode = new CodeInfo("1B0011", 0x1100);
    final CodeInfo govLoanGemCode = new CodeInfo("399005", 0x1200);
    final CodeInfo fundGemCode = new CodeInfo("399006", 0x1200);

    public ColligateIndexDetailDownView(Context context) {
        super(context);
    }

    public ColligateIndexDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        buyCountText = (TextView) findViewById(R.id.TV_buyshoushu_value);
        sellCountText = (TextView) findViewById(R.id.TV_sellshoushu_value);
        stockADealText = (TextView) findViewById(R.id.TV_stock_a_deal_value);
        stockBDealText = (TextView) findViewById(R.id.TV_stock_b_deal_value);
        govLoanDealText = (TextView) findViewById(R.id.TV_goverment_loan_deal_value);
        fundDealText = (TextView) findViewById(R.id.TV_fund_deal_value);

        govLoanSmallText = (TextView) findViewById(R.id.goverment_loan_small);
        fundDealGemText = (TextView) findViewById(R.id.fund_deal_gem);
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view, and updateFields touches views only from there.
     */
    Handler handler = new Handler();

    /* (non-Javadoc)
     * @see com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent#setFiledData(com.wellebex.winner.model.Stock, com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket)
     */
    @Override
    public void setFiledData(Stock stock, final QuoteFieldsPacket packet) {
        this.stock = stock;

        // Runs before updateFields, so the push registration is refreshed for the new stock before
        // its fields are drawn.
        AutoPushUtil.refreshListener(ColligateIndexDetailDownView.this);

        updateFields(packet);
    }

    /**
     * Renders asynchronously: the packet is read when the posted runnable runs, not when this is
     * called. Returns at once if no stock has been set.
     */
    public void updateFields(final QuoteFieldsPacket packet) {
        if (stock == null) {
            return;
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Masking with 0xff00 keeps bits 8 to 15 of the code type: 0x1234 gives 0x1200 and
                // enters this branch, 0x1105 gives 0x1100 and enters the next one, and any other
                // value skips both so only the buy and sell counts can change.
                if ((stock.getCodeInfo().getCodeType() & 0xff00) == 0x1200) {
                    // loadCode positions the packet on one code and reports whether it is present;
                    // a missing code leaves that row untouched, and a zero volume recolors the row
                    // but keeps its previous text.
                    if (packet.loadCode(stockAVolumeCode)) {
                        stockADealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            stockADealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                    if (packet.loadCode(stockBVolumeCode)) {
                        stockBDealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            stockBDealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                    // The same two rows show different series in each branch, so their captions
                    // are rewritten here.
                    govLoanSmallText.setText("中小板成交");
                    fundDealGemText.setText("创业板成交");
                    if (packet.loadCode(govLoanGemCode)) {
                        govLoanDealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            govLoanDealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                    if (packet.loadCode(fundGemCode)) {
                        fundDealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            fundDealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                }

                if ((stock.getCodeInfo().getCodeType() & 0xff00) == 0x1100) {
                    if (packet.loadCode(stockAIndexCode)) {
                        stockADealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            stockADealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                    if (packet.loadCode(stockBIndexCode)) {
                        stockBDealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            stockBDealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                    // Captions come from string resources in this branch, which restores them
                    // after a 0x1200 stock was shown.
                    govLoanSmallText.setText(R.string.goverment_loan_deal);
                    fundDealGemText.setText(R.string.fund_deal);
                    if (packet.loadCode(govLoanIndexCode)) {
                        govLoanDealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            govLoanDealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                    if (packet.loadCode(fundIndexCode)) {
                        fundDealText.setTextColor(-859136);
                        if (packet.getVolume() != 0)
                            fundDealText.setText(Tool.formatNumber(String.valueOf(packet.getVolume()), 2));
                    }
                }

                // Buy and sell counts are read from the stock's own code, so they update only when
                // the packet also carries that code.
                if (packet.loadCode(stock.getCodeInfo())) {
                    buyCountText.setText(Tool.formatNumber(String.valueOf(packet.getBuyCount()), 2));
                    buyCountText.setTextColor(-1363127);
                    sellCountText.setText(Tool.formatNumber(String.valueOf(packet.getSellCount()), 2));
                    sellCountText.setTextColor(-16601499);
                }
                invalidate();
            }
        });
    }

    /**
     * Listens for pushes only while the window is visible and unregisters otherwise.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            AutoPushUtil.registerListener(ColligateIndexDetailDownView.this);
        } else {
            AutoPushUtil.unregisterListener(ColligateIndexDetailDownView.this);
        }
    }

    @Override
    public void clearData() {
        String noData = getResources().getString(R.string.no_data);
        buyCountText.setText(noData);
        sellCountText.setText(noData);
        stockADealText.setText(noData);
        stockBDealText.setText(noData);
        govLoanDealText.setText(noData);
        fundDealText.setText(noData);
    }

    /**
     * Real-time packets are ignored; this view refreshes only through setFiledData and
     * updateFields.
     */
    @Override
    public void setRealTimeData(Stock stock, QuoteRealTimePacket rtpacket) {

    }

    @Override
    public void setRealTimeData(Stock stock, Bundle data) {

    }

    @Override
    public void receiveAuto(Realtime realtime) {
        HsLog.debug("主推", "--ColligateIndexDetailDownView----");
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        return new CopyOnWriteArrayList<StockInfoNew>();
    }

    @Override
    public void setReceiveAutoData(boolean isDataEnable) {

    }

    @Override
    public void setStock(Stock stock) {
    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> fields) {
    }
}
