/*
 * Shows nine quote values for one stock by combining a fields packet with real-time packets.
 * setFiledData stores the upper and lower limits and the five-day volume, then shows the limits
 * scaled by priceUnit. setRealTimeData fills the order rate, order difference, current amount,
 * volume rate, amplitude, outer and inner volume, and the limits again; the volume rate uses the
 * stored five-day volume. The realTimeShown flag lets the fields path write "N/A" only until
 * real-time data has arrived, and clearData resets that flag and both limits. Updates are posted
 * to the handler, so they run on the thread that built the view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class ColligateHKStockInfoView extends LinearLayout implements
        ColligateComponent {

    /**
     * 委比 textview
     */
    TextView orderRateView;

    /**
     * 流通市值 TextView
     */
    TextView currentAmountView;

    /**
     * 涨停 TextView
     */
    TextView dailyLimitView;

    /**
     * 托数 TextView
     */
    TextView traysView;

    /**
     * 委差 TextView
     */
    TextView diffView;

    /**
     * 量比 TextView
     */
    TextView volumeRateView;

    /**
     * 振幅 TextView
     */
    TextView amplitudeView;

    /**
     * 跌停 TextView
     */
    TextView limitDownView;

    /**
     * 外盘
     */
    TextView outerPlateView;

    /**
     * 涨停价格
     */
    float upLimit;

    /**
     * 跌停价格
     */
    float downLimit;

    /**
     * Written by setFiledData and read for the volume rate in setRealTimeData; clearData leaves it
     * as it is, so it holds the last stored value, or 0 before any field data.
     */
    long fiveDayVolume;

    /**
     * Limit divisor, e.g. 12340 / 1000 gives 12.34; setStock may replace it with the security
     * type's unit.
     */
    float priceUnit = 1000;

    /**
     * Set once a real-time update has filled the panel.
     */
    boolean realTimeShown;

    public ColligateHKStockInfoView(Context context) {
        super(context);
        initView();
    }

    public ColligateHKStockInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.quote_colligate_hk_stockinfo_view,
                this);
        findViews();
    }

    private void findViews() {
        orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
        currentAmountView = (TextView) findViewById(R.id.TV_current_amount_value);
        dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
        traysView = (TextView) findViewById(R.id.TV_trays_value);
        diffView = (TextView) findViewById(R.id.TV_weicha_value);
        volumeRateView = (TextView) findViewById(R.id.TV_volume_rate_value);
        amplitudeView = (TextView) findViewById(R.id.TV_zhenfu_value);
        limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
        outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
    }

    /**
     * Bound to the constructing thread's Looper, so both packet paths update views on that thread.
     */
    Handler handler = new Handler();

    /**
     * The loadCode check and the copies of the limits and five-day volume run on the caller's
     * thread before posting, so any real-time runnable that executes after this call sees the new
     * five-day volume.
     */
    @Override
    public void setFiledData(final Stock stock, final QuoteFieldsPacket packet) {
        if (!packet.loadCode(stock.getCodeInfo())) {
            return;
        }
        upLimit = packet.getUpLimit();
        downLimit = packet.getDownLimit();
        fiveDayVolume = packet.getFiveDayVol();
        handler.post(new Runnable() {

            @Override
            public void run() {
                // The fields packet carries none of these. They show "N/A" only while no
                // real-time update has filled them.
                if (!realTimeShown) {
                    orderRateView.setText("N/A");
                    currentAmountView.setText("N/A");
                    volumeRateView.setText("N/A");
                    traysView.setText("N/A");
                    outerPlateView.setText("N/A");
                    diffView.setText("N/A");
                }
                // The limits are written on every fields update, whether or not real-time data has
                // already been shown.
                dailyLimitView.setText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
                        .format(upLimit / priceUnit));
                limitDownView.setText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
                        .format(downLimit / priceUnit));
                invalidate();
            }
        });
    }

    @Override
    public void setRealTimeData(final Stock stock, final QuoteRealTimePacket packet) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // 委比
                if (!packet.loadCode(stock.getCodeInfo())) {
                    return;
                }
                // Set only after loadCode passes, so a rejected packet leaves the fields path
                // still writing N/A.
                realTimeShown = true;

                orderRateView.setText(packet.getOrderRate());
                orderRateView.setTextColor(ColorUtils.getRealTimeColor(packet));

                diffView.setText(QuoteSimpleInitPacket.defaultFormat.format(packet.getOrderDiff()));
                diffView.setTextColor(ColorUtils.getRealTimeColor(packet));

                // amountUnit divides the current amount and, unless the stock's kind is 0, the
                // outer and inner volume. Any value of 1 or below, or market 8192, becomes 1; e.g.
                // amountUnit 100 with a current amount of 500000 gives 5000, but 500000 in market
                // 8192.
                int digit = packet.getAmountUnit();
                if (digit <= 1 ||  packet.getCodeInfo().getMarket() == 8192 ) {
                    digit = 1;
                }

                currentAmountView.setText(
                        Tool.formatDecimal((QuoteSimpleInitPacket.getDecimalFormat(packet.getCodeInfo()).format(packet.getCurrentAmount() / digit)), 2));
                currentAmountView.setTextColor(Color.YELLOW);

                // The ratio uses fiveDayVolume from the last fields packet, so it depends on
                // setFiledData having run for this stock.
                volumeRateView.setText(packet.getVolumeRate(fiveDayVolume));
                volumeRateView.setTextColor(Color.YELLOW);

                // The packet computes amplitude from the previous close cast to float; the result
                // goes to Tool.formatDecimal with 2 and gets a percent sign appended.
                amplitudeView.setText(Tool.formatDecimal(packet.getAmplitude((float) stock.getPrevClosePrice()), 2) + "%");
                amplitudeView.setTextColor(-1363127);

                // A packet code of kind 3 shows no_data for both limits, and any other kind shows
                // the stored limits divided by priceUnit; the colors below are set in both cases.
                if (packet.getCodeInfo().getKind() == 3) {
                    dailyLimitView.setText(getResources().getString(R.string.no_data));
                    limitDownView.setText(getResources().getString(R.string.no_data));
                } else {
                    dailyLimitView.setText(QuoteSimpleInitPacket.getDecimalFormat(packet.getCodeInfo())
                            .format(upLimit / priceUnit));
                    limitDownView.setText(QuoteSimpleInitPacket.getDecimalFormat(packet.getCodeInfo())
                            .format(downLimit / priceUnit));
                }
                dailyLimitView.setTextColor(-1363127);
                limitDownView.setTextColor(-16601499);

                // This kind comes from the stock's code info, not the packet's. Kind 0 shows the
                // volumes unscaled, e.g. 25000 stays 25000 instead of 250 at amountUnit 100.
                if (stock.getCodeInfo().getKind() == 0) {
                    digit = 1;
                }
                // The float division keeps fractions, e.g. 2550 / 100.0 gives 25.5, before
                // Tool.formatDecimal with 2.
                outerPlateView.setText(Tool.formatDecimal(packet.getOuterVolume() / (float) digit + "", 2));
                outerPlateView.setTextColor(-1363127);

                traysView.setText(Tool.formatDecimal(packet.getInnerVolume() / (float) digit + "", 2));
                traysView.setTextColor(-16601499);
                invalidate();
            }
        });
    }
    @Override
    public void setRealTimeData(Stock stock, Bundle realPacket) {

    }

    /**
     * Clearing the flag lets the next fields update write N/A again. Zeroing the limits means a
     * real-time update that arrives before new field data shows 0 divided by priceUnit instead of
     * the previous stock's limits.
     */
    @Override
    public void clearData() {
        realTimeShown = false;
        upLimit = 0;
        downLimit = 0;
        String noData = getResources().getString(R.string.no_data);
        orderRateView.setText(noData);
        currentAmountView.setText(noData);
        dailyLimitView.setText(noData);
        traysView.setText(noData);
        diffView.setText(noData);
        volumeRateView.setText(noData);
        amplitudeView.setText(noData);
        limitDownView.setText(noData);
        outerPlateView.setText(noData);

    }

    /**
     * Returns on a null stock and does nothing with null code info. priceUnit changes only when a
     * security type is found for the code type. The label checks fund first, then bond, and
     * otherwise uses the default text.
     */
    @Override
    public void setStock(Stock stock) {
        if (stock == null) {
            return;
        }
        if (stock.getCodeInfo() != null) {
            SimpleSecuType simpleSecuType = QuoteSimpleInitPacket.getInstance().getSecuType(stock.getCodeInfo().getCodeType());
            if (simpleSecuType != null) {
                priceUnit = simpleSecuType.priceUnit;
            }

            TextView jingzi_tv = (TextView) this.findViewById(R.id.jingzi_tv);

            if (Tool.isFund(stock.getCodeInfo())) { // 基金
                jingzi_tv.setText(R.string.fund_nav_short_label);
            } else if (Tool.isBond(stock.getCodeInfo())) {
                jingzi_tv.setText(R.string.bund_lixi_label);
            } else {
                jingzi_tv.setText(R.string.jingzi_label);
            }
        }

    }

    @Override
    public void addNeedRequestField(Stock stock, List<Byte> requestFileds) {
    }

    @Override
    public void setReceiveAutoData(boolean isReceive) {

    }
}
